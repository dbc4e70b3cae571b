/*
 * Robolectric tests of the video list screen opened from MainActivity's items. Each test serves
 * the bundled data and opens a category, then reads its first row or uses that row's menu to add
 * the video to watch-later, checking the stored row through VideoDao. openMain builds one
 * MainActivity per test, which every step of that test reuses. stop shuts the server and resets
 * the database so that stored rows do not carry over between tests.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.showlib.db.entity.VideoData;
import com.shengma.piano2.R;

import database.DbManager;
import database.VideoDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class ShipinActivityTest {
    private ApiServer server;
    /**
     * Each item click on this home screen starts a new ShipinActivity.
     */
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        server = Host.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        // Otherwise stored videos would carry into the next test's queries.
        Host.resetDatabase();
    }

    /** Item 1's type has no category of its own, so it shows 108. */
    @Test
    public void itemsListTheirCategorysVideos() {
        // The arguments are the toolbar title, then the first video's title and its view count as
        // shown.
        assertFirstRow(R.id.item_shipin1, "巴斯蒂安", "巴斯蒂安 第一课", "100");
        assertFirstRow(R.id.item_shipin2, "莱蒙", "莱蒙 练习曲1", "134");
        // Item 8 sits on the er tab, so that tab is opened first.
        main.findViewById(R.id.er).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFirstRow(R.id.item_shipin8, "贝多芬钢琴曲", "贝多芬 致爱丽丝", "236");
    }

    @Test
    public void watchLaterStoresTheVideo() {
        PopupWindow popup = watchLaterFirstVideo();
        assertEquals("添加至稍后看！", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        // Video id 10 is the first row of item 1's list.
        VideoData stored = videoDao().query("10");
        assertEquals(1, stored.isHou);
        // Marking a video sets houDate to a positive value.
        assertTrue(stored.houDate > 0);
        assertEquals("巴斯蒂安 第一课", stored.title);
    }

    @Test
    public void watchLaterKeepsAStoredRowsFields() {
        // A row saved earlier with its own title and favourite mark must keep them; only the
        // watch-later fields change.
        VideoData kept = new VideoData();
        kept.videoId = "10";
        kept.title = "旧标题";
        kept.isShou = 1;
        kept.shouDate = 5;
        videoDao().insert(kept);
        watchLaterFirstVideo();
        VideoData stored = videoDao().query("10");
        assertEquals(1, stored.isHou);
        assertEquals("旧标题", stored.title);
        assertEquals(1, stored.isShou);
        assertEquals(5, stored.shouDate);
    }

    /**
     * Opens the menu of item 1's first row, picks watch later in the popup Robolectric recorded
     * last, and returns that popup so the caller can check that it closed.
     */
    private PopupWindow watchLaterFirstVideo() {
        firstRow(R.id.item_shipin1).findViewById(R.id.iv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_watch_later).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    private void assertFirstRow(int item, String title, String videoTitle, String view) {
        View row = firstRow(item);
        // The row's context is the ShipinActivity that hosts the list, which owns the toolbar.
        ShipinActivity shipin = (ShipinActivity) row.getContext();
        assertEquals(title, ((Toolbar) shipin.findViewById(R.id.toolbar)).getTitle());
        assertEquals(videoTitle, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(view, ((TextView) row.findViewById(R.id.tv_view)).getText().toString());
    }

    private View firstRow(int item) {
        main.findViewById(item).performClick();
        RecyclerView list = Host.openStarted(ShipinActivity.class).findViewById(R.id.recycler_view);
        // Rows come from an asynchronous load, so the test waits until position 0 has a view
        // holder.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static VideoDao videoDao() {
        return DbManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().videoDao();
    }
}
