package com.draromex.pianolib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.draromex.pianolib.data.PianoTiles;
import com.draromex.pianolib.sound.Tone;
import com.draromex.utillib.activity.BaseActivity;
import com.shengma.piano2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 钢琴块: a song's notes fall as tiles in four lanes, one row a beat; tapping the lowest tile sounds
 * its note and scores, and tapping beside it or letting it pass ends the game.
 */
public class PianoGameActivity extends BaseActivity {
    private static final String EXTRA_TILES = "tiles";
    private static final int LANES = 4;
    private static final int ROWS = 4;
    // Semitones above the key note of the major scale's degrees 1 to 7.
    private static final int[] SCALE = {0, 2, 4, 5, 7, 9, 11};

    private PianoTiles tiles;
    private final List<Integer> pitches = new ArrayList<>();
    private final List<Integer> lanes = new ArrayList<>();
    private GameView gameView;
    private int score;
    private long startTime;// when the first tile was tapped; 0 while it waits
    private boolean over;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The lowest tile has left the screen once its top has fallen past the bottom.
            if (beats() >= score + 1) {
                end();
            } else {
                gameView.invalidate();
                gameView.postDelayed(this, 16);
            }
        }
    };

    public static void start(Context context, PianoTiles tiles) {
        Intent starter = new Intent(context, PianoGameActivity.class);
        starter.putExtra(EXTRA_TILES, tiles);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piano_activity);
        initToolbar(findViewById(R.id.toolbar));

        tiles = (PianoTiles) getIntent().getSerializableExtra(EXTRA_TILES);
        setTitle(tiles.title);
        readNotes();
        gameView = new GameView(this);
        ((ViewGroup) findViewById(R.id.layout_content)).addView(gameView);
    }

    /**
     * Reads the tracks one after another: each note is a degree 1 to 7 of the song's key, raised an
     * octave by each ' after it and lowered by each , after it. Its lane follows the degree, one to
     * the right when the tile before is in that lane.
     */
    private void readNotes() {
        int key = SCALE["CDEFGAB".indexOf(tiles.tonality.charAt(0))];
        if (tiles.tonality.endsWith("#")) {
            key++;
        } else if (tiles.tonality.endsWith("b")) {
            key--;
        }
        for (String track : tiles.tracks) {
            for (String note : track.trim().split("\\s+")) {
                int degree = note.charAt(0) - '1';
                int octave = 0;
                for (char mark : note.substring(1).toCharArray()) {
                    octave += mark == '\'' ? 1 : -1;
                }
                int lane = degree % LANES;
                if (!lanes.isEmpty() && lanes.get(lanes.size() - 1) == lane) {
                    lane = (lane + 1) % LANES;
                }
                pitches.add(60 + key + SCALE[degree] + 12 * octave);
                lanes.add(lane);
            }
        }
    }

    /**
     * Rows the tiles have fallen since the first tap, one a beat.
     */
    private float beats() {
        return startTime == 0 ? 0 : (SystemClock.uptimeMillis() - startTime) * tiles.bpm / 60000f;
    }

    private void tap(float x, float y) {
        if (over) {
            return;
        }
        int lane = (int) (x * LANES / gameView.getWidth());
        int tile = (int) ((gameView.getHeight() - y) * ROWS / gameView.getHeight() + beats());
        if (lane != lanes.get(score) || tile != score) {
            end();
            return;
        }
        Tone.play(pitches.get(score));
        score++;
        if (startTime == 0) {
            startTime = SystemClock.uptimeMillis();
            gameView.post(tick);
        }
        if (score == pitches.size()) {
            end();
        }
        gameView.invalidate();
    }

    private void end() {
        over = true;
        gameView.removeCallbacks(tick);
        new AlertDialog.Builder(this)
                .setTitle(score == pitches.size() ? "完成" : "游戏结束")
                .setMessage("得分：" + score)
                .setCancelable(false)
                .setPositiveButton("再来一次", (dialog, which) -> restart())
                .setNegativeButton("退出", (dialog, which) -> finish())
                .show();
    }

    private void restart() {
        score = 0;
        startTime = 0;
        over = false;
        gameView.invalidate();
    }

    @Override
    protected void onDestroy() {
        gameView.removeCallbacks(tick);
        super.onDestroy();
    }

    /**
     * The lanes, the tiles still to tap and the score.
     */
    private class GameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GameView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float laneWidth = getWidth() / (float) LANES;
            float rowHeight = getHeight() / (float) ROWS;
            float fallen = beats();
            paint.setColor(Color.LTGRAY);
            for (int lane = 1; lane < LANES; lane++) {
                canvas.drawLine(lane * laneWidth, 0, lane * laneWidth, getHeight(), paint);
            }
            paint.setColor(Color.BLACK);
            for (int i = score; i < pitches.size() && i - fallen < ROWS; i++) {
                float bottom = getHeight() - (i - fallen) * rowHeight;
                int lane = lanes.get(i);
                canvas.drawRect(lane * laneWidth + 1, bottom - rowHeight + 1, (lane + 1) * laneWidth - 1, bottom - 1, paint);
            }
            paint.setColor(Color.RED);
            canvas.drawText(String.valueOf(score), getWidth() / 2f, paint.getTextSize() * 1.5f, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                int index = event.getActionIndex();
                tap(event.getX(index), event.getY(index));
            }
            return true;
        }
    }
}
