/*
 * Shows a two-octave piano keyboard and sounds a tone for each key pressed. KeyboardView maps a
 * touch to a MIDI pitch with keyAt and passes it to Tone.play. It also keeps that pitch in
 * pressed, so onDraw shades the key until the finger lifts. White keys share the width evenly, and
 * black keys straddle the boundary after each white key except E and B, covering the top 60% of
 * the height.
 */
package com.draromex.pianolib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.draromex.pianolib.sound.Tone;
import com.draromex.utillib.activity.BaseActivity;
import com.shengma.piano2.R;

/**
 * 钢琴键盘: two octaves of white and black keys from middle C; pressing a key sounds its pitch.
 */
public class PianoKeyActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PianoKeyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piano_activity);
        initToolbar(findViewById(R.id.toolbar));
        ((ViewGroup) findViewById(R.id.layout_content)).addView(new KeyboardView(this));
    }

    /**
     * The keys, as MIDI pitches: white keys side by side, black keys over their upper part.
     */
    private static class KeyboardView extends View {
        /**
         * Two octaves of seven white keys, from C4 (pitch 60) up to B5 (pitch 83).
         */
        private static final int WHITE_KEYS = 14;
        /**
         * Fraction of the view's height, measured from the top, that black keys cover; a touch
         * below it always hits a white key.
         */
        private static final float BLACK_HEIGHT = 0.6f;
        // Semitones above C of the white keys in an octave.
        private static final int[] WHITE = {0, 2, 4, 5, 7, 9, 11};
        private final Paint paint = new Paint();
        /**
         * MIDI pitch of the key held down, or -1 when none is. Only one key is tracked, so a
         * second finger replaces the first.
         */
        private int pressed = -1;

        KeyboardView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float width = getWidth() / (float) WHITE_KEYS;
            // Each white key is filled and then outlined, so black borders separate neighbouring
            // keys.
            for (int i = 0; i < WHITE_KEYS; i++) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(white(i) == pressed ? Color.LTGRAY : Color.WHITE);
                canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // Black keys are drawn after all the white keys so they lie on top. Each spans 0.3 key
            // widths on either side of the boundary, e.g. from 0.7 to 1.3 widths for the key after
            // C.
            for (int i = 0; i < WHITE_KEYS; i++) {
                if (hasBlackAfter(i)) {
                    paint.setColor(white(i) + 1 == pressed ? Color.DKGRAY : Color.BLACK);
                    canvas.drawRect((i + 0.7f) * width, 0, (i + 1.3f) * width, getHeight() * BLACK_HEIGHT, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                int index = event.getActionIndex();
                // On ACTION_POINTER_DOWN the action index picks the finger that just touched, not
                // the first one.
                pressed = keyAt(event.getX(index), event.getY(index));
                Tone.play(pressed);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Only the last finger lifting, or a cancel, clears the highlight.
                pressed = -1;
            }
            invalidate();
            return true;
        }

        private int keyAt(float x, float y) {
            float position = x * WHITE_KEYS / getWidth();
            // The min keeps a touch at the very right edge (position 14.0) on the last key.
            int i = Math.min((int) position, WHITE_KEYS - 1);
            if (y < getHeight() * BLACK_HEIGHT) {
                // The right 0.3 of a white key's upper part belongs to the black key after it,
                // e.g. position 0.8 gives white(0) + 1 = 61, C sharp.
                if (position - i > 0.7f && hasBlackAfter(i)) {
                    return white(i) + 1;
                }
                // The left 0.3 belongs to the black key before it, e.g. position 1.2 on D gives
                // white(1) - 1 = 61, the same C sharp.
                if (position - i < 0.3f && i > 0 && hasBlackAfter(i - 1)) {
                    return white(i) - 1;
                }
            }
            return white(i);
        }

        private static int white(int i) {
            // The octave comes from i / 7 and the scale step from i % 7, e.g. i = 9 gives 60 + 12
            // + 4 = 76.
            return 60 + 12 * (i / 7) + WHITE[i % 7];
        }

        // E and B have no black key above them.
        private static boolean hasBlackAfter(int i) {
            // Index 2 is E and index 6 is B in each octave, matching the order of WHITE.
            return i % 7 != 2 && i % 7 != 6;
        }
    }
}
