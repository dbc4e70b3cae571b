/*
 * Robolectric tests of the main screen's banner ad, run against a local server that Host starts.
 * With ad mode and banner switch on and no VIP, a banner appears in layout_ad, logs a show event
 * and a click event, opens the ad page in a WebView, and disappears when closed. With either
 * switch off, or with VIP, nothing is shown or logged. RemoteConfig and UserUtils are static and
 * shared between tests, so reset restores them after each test.
 */
package com.draromex.education.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.draromex.education.activity.TestAdActivity;
import com.shengma.piano2.R;

import config.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.ApiServer;
import support.Host;
import user.UserUtils;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    /**
     * Created by a test's first startMain and stopped in reset, so reset relies on every test
     * calling startMain.
     */
    private ApiServer server;

    @After
    public void reset() {
        server.stop();
        RemoteConfig.adMode = 0;
        RemoteConfig.bannerSwitch = 0;
        UserUtils.setVip(false);
    }

    @Test
    public void bannerShowsAndOpensItsLink() throws Exception {
        ViewGroup ad = startMain(1, 1, false);
        // The banner arrives asynchronously, so the test waits until the container holds its one
        // child.
        Host.idleUntil(() -> ad.getChildCount() == 1);
        assertEquals("钢琴陪练会员", ((TextView) ad.findViewById(R.id.banner_tv_title)).getText().toString());
        assertEquals("全部教学视频与曲谱，一次开通", ((TextView) ad.findViewById(R.id.banner_tv_subtitle)).getText().toString());
        // The show is logged under the StatisticsManager tag as event 2 for page 1002, and a click
        // adds event 3.
        assertEquals(List.of("event 2 page 1002"), events());

        ad.findViewById(R.id.banner_layout_content).performClick();
        assertEquals(List.of("event 2 page 1002", "event 3 page 1002"), events());
        TestAdActivity page = Host.openStarted(TestAdActivity.class);
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The ad page loads files/ad.html from the test server.
        assertEquals(server.url() + "files/ad.html", shadowOf(webView).getLastLoadedUrl());

        ad.findViewById(R.id.banner_iv_close).performClick();
        // Tapping close removes the banner view from its container.
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void switchOffOrVipMakesNoRequest() throws Exception {
        ViewGroup off = startMain(1, 0, false);
        ViewGroup vip = startMain(1, 1, true);
        ViewGroup modeOff = startMain(0, 1, false);
        // Each screen answers its version check with a dialog, so three dialogs mean all three
        // screens got that far.
        Host.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 3); // each screen's version check answered
        // A short real wait followed by idling gives any request that should not happen time to
        // arrive before the counts are checked.
        Thread.sleep(300);
        Host.idleUntil(() -> true);
        assertEquals(0, off.getChildCount() + vip.getChildCount() + modeOff.getChildCount());
        assertEquals(List.of(), events());
    }

    private ViewGroup startMain(int adMode, int bannerSwitch, boolean vip) throws Exception {
        if (server == null) {
            server = Host.startServer();
        }
        RemoteConfig.adMode = adMode;
        RemoteConfig.bannerSwitch = bannerSwitch;
        UserUtils.setVip(vip);
        // setup moves the activity through create, start and resume before layout_ad is read.
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.layout_ad);
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // Only this tag's messages are kept, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsManager")) {
            events.add(item.msg);
        }
        return events;
    }
}
