/*
 * Robolectric tests that drive the video screens against a local ApiServer, from the main screen
 * down to the lists on the mine tab. The first test follows the app's own path: it opens the video
 * list, plays row 0 and taps btn_shou, then reads the result back from the database and the
 * VideoShouActivity list. The second test writes VideoData rows straight into the database with
 * keep() and checks how the two saved lists order them by date. Each test gets a fresh server and
 * MainActivity from openMain(), and stop() tears both down so that no rows carry over between
 * tests.
 */
package com.draromex.showlib.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.ShipinActivity;
import com.draromex.showlib.db.entity.VideoData;
import com.shengma.piano2.R;

import database.DbManager;
import database.VideoDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import server.ApiServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Started anew before each test on a free port and stopped after it, so its URL and port
     * differ per run.
     */
    private ApiServer server;
    private MainActivity main;

    /**
     * The server starts before MainActivity is built, so the base URL that Host.startServer sets
     * is already in place for any request the screens make.
     */
    @Before
    public void openMain() throws Exception {
        server = Host.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * resetDatabase closes the DbManager singleton and clears it, so rows stored by keep() or
     * btn_shou in one test are gone in the next.
     */
    @After
    public void stop() throws Exception {
        server.stop();
        Host.resetDatabase();
    }

    @Test
    public void playsTheServersVideoAndCollectsIt() {
        // This tap starts ShipinActivity; openStarted then asserts that type and builds it from
        // the recorded intent.
        main.findViewById(R.id.item_shipin1).performClick();
        RecyclerView list = Host.openStarted(ShipinActivity.class).findViewById(R.id.recycler_view);
        // The rows arrive from the server asynchronously, so the test waits until position 0 is
        // bound before clicking it.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoActivity video = Host.openStarted(VideoActivity.class);
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.video_view));
        Host.idleUntil(() -> player.getVideoURIString() != null);
        assertEquals(server.url() + "files/video.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // The check below runs without idling the looper, so the isShou flag for video "10" must
        // already be stored when the click returns.
        video.findViewById(R.id.btn_shou).performClick();
        assertEquals(1, videoDao().query("10").isShou);
        main.findViewById(R.id.mine).performClick();
        // The looper is idled so that the switch to the mine tab settles before item_shou_video is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.item_shou_video).performClick();
        // Row 0 is read right after openStarted has idled the looper once; its title and view
        // count "100" must come from the record that btn_shou stored.
        View row = ((RecyclerView) Host.openStarted(VideoShouActivity.class).findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("巴斯蒂安 第一课", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("100", ((TextView) row.findViewById(R.id.tv_view)).getText().toString());
    }

    @Test
    public void mineListsKeptVideosNewestFirst() {
        // Video 甲 has shouDate 1 and houDate 2, and 乙 has shouDate 2 and houDate 1. So the shou
        // list reads 乙, 甲 and the hou list reads 甲, 乙, newest date first. 丙 has both flags at 0
        // and appears in neither list.
        keep("10", "甲", 1, 2);
        keep("11", "乙", 2, 1);
        keep("12", "丙", 0, 0);
        main.findViewById(R.id.mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.item_shou_video).performClick();
        assertEquals(Arrays.asList("乙", "甲"), titles(Host.openStarted(VideoShouActivity.class)));
        main.findViewById(R.id.item_hou_video).performClick();
        VideoHouActivity hou = Host.openStarted(VideoHouActivity.class);
        assertEquals(Arrays.asList("甲", "乙"), titles(hou));

        ((RecyclerView) hou.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 of the hou list is 甲, stored as id "10", so the started intent must carry videoId
        // "10". getNextStartedActivity takes intents from a queue, and the earlier openStarted
        // calls have already taken theirs.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10", started.getStringExtra("videoId"));
    }

    /** Stores a video collected at shouDate and saved to watch later at houDate; 0 for neither. */
    private static void keep(String id, String title, long shouDate, long houDate) {
        VideoData video = new VideoData();
        video.videoId = id;
        video.title = title;
        // A date of 0 leaves the flag at 0, so such a row is stored but belongs to neither list.
        video.isShou = shouDate > 0 ? 1 : 0;
        video.shouDate = shouDate;
        video.isHou = houDate > 0 ? 1 : 0;
        video.houDate = houDate;
        videoDao().insert(video);
    }

    /**
     * Reads the title of every adapter position, in order. It assumes each row is bound, as it is
     * for these short lists; an unbound position has no view holder.
     */
    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * This is the same DbManager singleton the app uses, so rows written here are the ones its
     * screens read.
     */
    private static VideoDao videoDao() {
        return DbManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().videoDao();
    }
}
