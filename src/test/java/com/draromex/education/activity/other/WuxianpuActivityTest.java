/*
 * Robolectric tests of the wuxianpu screen on the er tab. Categories from the server become tabs,
 * the selected tab's scores fill the list, and switching tabs reloads the list. A server that is
 * started and then stopped at once checks that a failed request shows the network toast and closes
 * the loading dialog.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.showlib.image.LongImageActivity;
import com.google.android.material.tabs.TabLayout;
import com.shengma.piano2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class WuxianpuActivityTest {
    /**
     * The network test leaves this null, hence the null check in stopServer.
     */
    private ApiServer server;

    @Test
    public void categoriesAsTabsListTheirScores() throws Exception {
        server = Host.startServer();
        WuxianpuActivity activity = openWuxianpu();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Tabs and the first tab's scores both load asynchronously, so the test waits for two of
        // each.
        Host.idleUntil(() -> tabs.getTabCount() == 2 && list.getAdapter().getItemCount() == 2);
        assertEquals("入门", tabs.getTabAt(0).getText());

        tabs.getTabAt(1).select();
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The count changes before the row is laid out, so the test also waits for its view
        // holder.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("小奏鸣曲", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText());

        tabs.getTabAt(0).select();
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Going back to tab 0 reloads its two scores; row 1 opens its png with the t=2 query kept
        // in the URL.
        assertEquals(server.url() + "files/long.png?t=2", Host.tapAndWait(list, 1, LongImageActivity.class));
    }

    @Test
    public void networkErrorShowsToast() throws Exception {
        // The server is stopped at once, so the screen's request fails to connect.
        Host.startServer().stop();
        openWuxianpu();
        Host.idleUntil(() -> "网络连接错误，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, Host.loadingDialog().isShowing());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static WuxianpuActivity openWuxianpu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.er).performClick();
        main.findViewById(R.id.item_wuxianpu).performClick();
        return Host.openStarted(WuxianpuActivity.class);
    }
}
