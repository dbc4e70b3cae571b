/*
 * Robolectric tests of the piano keyboard and the tile game. A listener on ShadowAudioTrack turns
 * each block of PCM that is written into one frequency, so tests can check both pitch and the
 * number of tones played. Game tests start PianoGameActivity directly with a PianoTiles built from
 * a tonality and one track, then tap lanes by sending touch events to the content view. The dialog
 * shown when a game ends gives the score and a choice to play again or quit.
 */
package com.draromex.pianolib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.pianolib.data.PianoTiles;
import com.shengma.piano2.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {
    // The frequency of each tone played, in Hz.
    private final List<Double> tones = new ArrayList<>();

    @Before
    public void listen() {
        // Registered before each test so that every audio buffer written is turned into a
        // frequency and recorded in order.
        ShadowAudioTrack.addAudioDataListener((track, pcm, format) -> tones.add(frequency(pcm, format.getSampleRate())));
    }

    @Test
    public void gameOpensOnABundledSong() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.item_piano_game).performClick();
        PianoGameActivity game = Host.openStarted(PianoGameActivity.class);
        assertTrue(Arrays.asList("小星星", "欢乐颂").contains(game.getTitle().toString()));
    }

    @Test
    public void keysSoundTheirPitch() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.item_piano_key).performClick();
        View keyboard = content(Host.openStarted(PianoKeyActivity.class));
        // The keyboard width is divided into 14 white keys.
        float white = keyboard.getWidth() / 14f;
        // Low on the keyboard, the middle of white key 5 (counting from 0) gives 440 Hz. Higher
        // up, at the border of keys 5 and 6, the tone is 466.2 Hz, one semitone up (440 ×
        // 2^(1/12)), within 1 Hz.
        touch(keyboard, 5.5f * white, keyboard.getHeight() * 0.9f);
        touch(keyboard, 6 * white, keyboard.getHeight() * 0.3f);
        assertEquals(440, tones.get(0), 1);
        assertEquals(466.2, tones.get(1), 1);
    }

    @Test
    public void tappedTileScoresAndAPassedTileEnds() {
        PianoGameActivity game = open("C", "1 2 3");
        tap(game, 0);
        assertEquals(1, tones.size());
        // 1.5 s after the tap there is no end dialog yet; one second later the next, untapped tile
        // has passed, and the game ends with a score of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("得分：1", message());
        // The negative button quits, which finishes the game.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void tapBesideTheTileEndsAndPlayAgainRestarts() {
        PianoGameActivity game = open("C", "1 2 3");
        // The tile for the first note is not in lane 3, so this tap misses: the score is 0 and no
        // tone plays.
        tap(game, 3);
        assertEquals("得分：0", message());
        assertTrue(tones.isEmpty());
        // Play again restarts the song, so the lane 0 tile can be tapped again and the dialog
        // closes.
        click(DialogInterface.BUTTON_POSITIVE);
        tap(game, 0);
        assertEquals(1, tones.size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tonalityMovesThePitch() {
        // The same note 1 is played in C and then in D. D is two semitones higher, so the ratio is
        // 2^(2/12), about 1.1225, within 0.002.
        tap(open("C", "1"), 0);
        assertEquals("得分：1", message());
        tap(open("D", "1"), 0);
        assertEquals(Math.pow(2, 2 / 12.0), tones.get(1) / tones.get(0), 0.002);
    }

    private static PianoGameActivity open(String tonality, String track) {
        // A bare Activity serves only as the context that starts the game.
        PianoGameActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), new PianoTiles("歌", 60, tonality, new String[]{track}));
        return Host.openStarted(PianoGameActivity.class);
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.layout_content)).getChildAt(0);
    }

    // Taps the bottom row of the lane.
    private static void tap(PianoGameActivity game, int lane) {
        View view = content(game);
        // x is the middle of the lane, with the view split into four equal lanes; for example,
        // lane 3 sits at 3.5/4 of the width.
        touch(view, (lane + 0.5f) * view.getWidth() / 4, view.getHeight() * 7 / 8f);
    }

    private static void touch(View view, float x, float y) {
        // Sends a down and an up at the same point, then idles the looper so that sound and dialog
        // work runs before the caller checks.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Counts the upward zero crossings between the first and the last.
    private static double frequency(byte[] pcm, int rate) {
        // Reads the bytes as 16-bit little-endian samples.
        ShortBuffer samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int first = -1;
        int last = 0;
        int count = 0;
        for (int i = 1; i < samples.limit(); i++) {
            if (samples.get(i - 1) < 0 && samples.get(i) >= 0) {
                first = first < 0 ? i : first;
                last = i;
                count++;
            }
        }
        // count-1 whole cycles over the samples between the first and last crossing give the
        // frequency, which leaves out partial cycles at the ends. For example, 11 crossings spread
        // over 1000 samples at 44100 Hz give 10 × 44100 / 1000 = 441 Hz.
        return (count - 1) * (double) rate / (last - first);
    }
}
