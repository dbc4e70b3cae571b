/*
 * Robolectric tests of the mine tab of MainActivity. Each test builds the activity, switches to
 * that tab through openMine, clicks one item, and then checks the toast, the cache directory or
 * the screen the item starts through Host.openStarted. Cache clearing is checked on files at two
 * depths and then run again, to show that the reported size drops to zero once the cache is empty.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draromex.zcpagelib.ZCAboutActivity;
import com.draromex.zcpagelib.ZCContractActivity;
import com.shengma.piano2.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void clearCacheDeletesFoldersTooAndTellsTheSize() throws Exception {
        MainActivity main = openMine();
        File cache = main.getCacheDir();
        // The 1536 bytes here plus the 1024 bytes two folders down make 2560 bytes, which the
        // toast reports as 2.50KB (2560 / 1024).
        Files.write(new File(cache, "a.bin").toPath(), new byte[1536]);
        File nested = new File(cache, "images/small");
        nested.mkdirs();
        Files.write(new File(nested, "b.bin").toPath(), new byte[1024]);

        main.findViewById(R.id.item_clear_cache).performClick();
        assertEquals("释放2.50KB", ShadowToast.getTextOfLatestToast());
        // The nested folders must go as well, so the cache directory is left with no entries at
        // all, not merely no files.
        assertEquals(0, cache.listFiles().length);

        // A second clear on the now empty cache reports zero, still with two decimals and the B
        // unit.
        main.findViewById(R.id.item_clear_cache).performClick();
        assertEquals("释放0.00B", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contractShowsTheAgreement() {
        openMine().findViewById(R.id.item_contract).performClick();
        Activity contract = Host.openStarted(ZCContractActivity.class);
        // The agreement text is read from the first child of the scroll view, so the layout must
        // keep that TextView at index 0.
        TextView text = (TextView) ((ViewGroup) contract.findViewById(R.id.scroll_view)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("用户协议与隐私政策"));
    }

    @Test
    public void aboutShowsIconNameAndVersion() {
        openMine().findViewById(R.id.item_about).performClick();
        Activity about = Host.openStarted(ZCAboutActivity.class);
        assertEquals("钢琴陪练", ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(((ImageView) about.findViewById(R.id.iv_icon)).getDrawable() != null);
    }

    /**
     * Runs MainActivity through its full setup lifecycle, then clicks the mine tab; tests click
     * items on the returned activity.
     */
    private static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine).performClick();
        return main;
    }
}
