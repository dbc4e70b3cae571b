/*
 * Robolectric tests of the main screen's tabs: the launcher intent opens MainActivity on home, the
 * bottom items switch among three tab fragments, and recreating the activity keeps exactly three
 * fragments with the chosen tab still shown. assertShown idles the main looper so pending fragment
 * transactions run, then checks that exactly one fragment is visible, that it has the expected
 * class, and that a known item in its view has the expected text.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.shengma.piano2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndBottomItemsSwitchTabs() {
        // Builds the launcher intent from the manifest, the same way a home screen starts the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Confirms that the manifest's launcher entry names MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertShown(main, HomeFragment.class, R.id.item_kaoji, "钢琴考级");

        main.findViewById(R.id.er).performClick();
        assertShown(main, ErFragment.class, R.id.item_jianpu, "简谱");
        main.findViewById(R.id.mine).performClick();
        assertShown(main, MineFragment.class, R.id.item_clear_cache, "清除缓存");
        main.findViewById(R.id.home).performClick();
        assertShown(main, HomeFragment.class, R.id.item_pai, "节拍器");
    }

    @Test
    public void aRecreatedScreenKeepsOneSetOfTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.mine).performClick();
        // Lets the tab switch's transaction run before recreate saves the state.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.recreate().get();
        // Three fragments means the restored tabs were reused and not added a second time.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        assertShown(main, MineFragment.class, R.id.item_clear_cache, "清除缓存");
        main.findViewById(R.id.er).performClick();
        assertShown(main, ErFragment.class, R.id.item_jianpu, "简谱");
    }

    private static void assertShown(MainActivity main, Class<?> type, int itemId, String itemText) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails the test here.
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        // If no fragment is visible, shown is null and this line throws.
        assertEquals(type, shown.getClass());
        // The tab is identified by one of its items and that item's text, such as item_clear_cache
        // reading 清除缓存.
        assertEquals(itemText, ((TextView) shown.requireView().findViewById(itemId)).getText().toString());
    }
}
