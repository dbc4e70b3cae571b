/*
 * Robolectric tests of the metronome screen. RxJava's computation scheduler is swapped for a
 * TestScheduler so that tick can move time forward in 250 ms steps and drain the main looper after
 * each step. assertBeats then reads the screen's private SoundPool to count plays of the high,
 * middle and low sounds. Speed and time signature are stored through Paper between openings, and
 * the last test checks this by building the activity again.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draromex.education.activity.main.MainActivity;
import com.shengma.piano2.R;

import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class PaiActivityTest {
    /**
     * A virtual clock that stands in for the computation scheduler; scheduled actions run only
     * when tick advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // Must be installed before the activity is built, so that any timer the activity creates
        // uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        // Restores RxJava's default schedulers so that later tests do not stay on this clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void startPlaysFourFourAtTheSpeedUntilStopped() throws Exception {
        // A stored position of 2 sets up the four-four pattern this test expects.
        Paper.book().write("position", 2);
        PaiActivity pai = openFromHome();
        TextView start = pai.findViewById(R.id.btn_start);
        ((EditText) pai.findViewById(R.id.et_speed)).setText("120");

        start.performClick();
        // While playing, the button reads 暂停; stopping switches it back to 开始.
        assertEquals("暂停", start.getText().toString());
        tick(1500); // beats at 0, 500, 1000 and 1500 ms: high, low, middle, low
        assertBeats(pai, 1, 1, 2);

        start.performClick();
        assertEquals("开始", start.getText().toString());
        tick(2000);
        // After the stop, another 2000 ms of time plays nothing, so the counts stay the same.
        assertBeats(pai, 1, 1, 2);
    }

    @Test
    public void speedRulesAndEditingStops() throws Exception {
        PaiActivity pai = openFromHome();
        EditText speed = pai.findViewById(R.id.et_speed);
        TextView start = pai.findViewById(R.id.btn_start);
        start.performClick();
        // Runs the beat due at time zero, so one high beat plays before the speed is edited.
        tick(0);
        // Any edit stops playback; a speed below 30 is saved as 30.
        speed.setText("5");
        assertEquals("开始", start.getText().toString());
        assertEquals(30, (int) Paper.book().read("speed"));
        // A speed above 200 is saved as 200.
        speed.setText("600");
        assertEquals(200, (int) Paper.book().read("speed"));
        // An empty field saves 73.
        speed.setText("");
        assertEquals(73, (int) Paper.book().read("speed"));
        // Playback stopped at the first edit, so five more seconds add nothing beyond that first
        // high beat.
        tick(5000);
        assertBeats(pai, 1, 0, 0);
    }

    @Test
    public void signatureAndSpeedComeBackOnTheNextOpen() throws Exception {
        PaiActivity pai = openFromHome();
        ((EditText) pai.findViewById(R.id.et_speed)).setText("60");
        pai.findViewById(R.id.tv_signature).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 of the signature list is 3/8.
        dialog.getListView().performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/8", ((TextView) pai.findViewById(R.id.tv_signature)).getText().toString());

        // A new activity reads the saved speed and signature back from Paper.
        pai = reopen();
        assertEquals("60", ((EditText) pai.findViewById(R.id.et_speed)).getText().toString());
        pai.findViewById(R.id.btn_start).performClick();
        tick(1500); // 3/8 halves the beat: 0, 500, 1000, 1500 ms give high, low, low, high
        assertBeats(pai, 2, 0, 2);
    }

    private static PaiActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_pai).performClick();
        return Host.openStarted(PaiActivity.class);
    }

    private static PaiActivity reopen() {
        return Robolectric.buildActivity(PaiActivity.class).setup().get();
    }

    /**
     * First runs the actions already due and idles the main looper. It then advances 250 ms at a
     * time and idles after each step, so main-thread work posted by a beat runs before the next
     * beat. For example, tick(1500) makes six steps up to 1500 ms, while tick(0) runs only the due
     * actions.
     */
    private void tick(long millis) {
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        for (long t = 0; t < millis; t += 250) {
            clock.advanceTimeBy(250, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads the private soundPool field by reflection and counts plays of each raw resource
     * through Robolectric's shadow; the field name must match the activity's.
     */
    private static void assertBeats(PaiActivity pai, int high, int middle, int low) throws Exception {
        Field field = PaiActivity.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(pai);
        assertEquals(high, shadowOf(pool).getResourcePlaybacks(R.raw.high).size());
        assertEquals(middle, shadowOf(pool).getResourcePlaybacks(R.raw.middle).size());
        assertEquals(low, shadowOf(pool).getResourcePlaybacks(R.raw.low).size());
    }
}
