/*
 * Runs a metronome that plays one of three click sounds on each tick and, on some ticks, swings a
 * pointer image. The tempo typed into etSpeed is clamped into bpm, and the signature picked from a
 * dialog is stored in signatureIndex. Both are saved with Paper, so they come back on the next
 * launch. startMetronome turns bpm into a tick interval and subscribes an RxJava interval; its
 * callback runs on the main thread and uses a per-signature counter to choose the sound and swing.
 * Editing the tempo, opening the signature dialog, the start/stop button and onPause all dispose
 * the timer, so a new setting applies only from the next start.
 */
package com.draromex.education.activity.other;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.draromex.utillib.activity.BaseActivity;
import com.shengma.piano2.R;
import com.shengma.piano2.databinding.PaiActivityBinding;

import ads.AdManager;

import io.reactivex.rxjava3.functions.Consumer;

import io.paperdb.Paper;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import util.DimenUtils;

/**
 * 节拍器
 */
public class PaiActivity extends BaseActivity {
    /**
     * Handle to the running interval subscription. A null or disposed handle means stopped, which
     * is what isRunning checks.
     */
    private Disposable timer;
    private int bpm;//每分钟节拍数
    /**
     * There is one counter per signature. Each advances once per tick while its signature is
     * active, and startMetronome resets all of them to 0, so every start begins on the accented
     * beat.
     */
    private int quarterBeats;//4分音符的节拍数
    private int threeFourBeats;//3/4拍的节拍数
    private int fourFourBeats;//四四拍的节拍数
    private int threeEightBeats;//3/8拍的节拍数
    /**
     * Sound ids returned by SoundPool.load, in the order high, middle, low. The play methods read
     * them at indexes 0, 1 and 2.
     */
    private List<Integer> soundIds;
    /**
     * Ranges from 0 to 3 and indexes the names array in onSignatureClicked: 1/4, 3/4, 4/4, 3/8.
     */
    private int signatureIndex;
    private PaiActivityBinding binding;
    private SoundPool soundPool;

    public static void start(Context context) {
        Intent starter = new Intent(context, PaiActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // The pointer rotates about a point 15dp from its left edge and 200dp from its top, not
        // about its centre.
        int pivotY = DimenUtils.dp2px(this, 200);
        int pivotX = DimenUtils.dp2px(this, 15);
        binding.ivPointer.setPivotX(pivotX);
        binding.ivPointer.setPivotY(pivotY);
        binding.tvSignature.setOnClickListener(this::onSignatureClicked);
        binding.etSpeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit stops a running metronome and resets the button label, so the new tempo
                // is used only on the next start.
                stopMetronome();
                binding.btnStart.setText("开始");
                try {
                    // Parsed values below 10 become 30 and values above 500 become 200. Text that
                    // is not an integer, including empty text, becomes 73. For example, typing 5
                    // stores 30 while the field still shows 5.
                    bpm = Integer.parseInt(s.toString());
                    if (bpm < 10) {
                        bpm = 30;
                    }
                    if (bpm > 500) {
                        bpm = 200;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    bpm = 73;
                }
                // The adjusted value is saved under "speed" on every edit, even when it differs
                // from the text shown.
                Paper.book().write("speed", bpm);
            }
        });

        // At most three streams play at once on the music stream. The three loads below run
        // asynchronously and return the ids that play needs.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundIds = new ArrayList<>();
        soundIds.add(soundPool.load(this, R.raw.high, 1));
        soundIds.add(soundPool.load(this, R.raw.middle, 1));
        soundIds.add(soundPool.load(this, R.raw.low, 1));

        // Paper returns the given default when a key was never written, so the first run uses 73
        // bpm and signature index 2 (4/4).
        bpm = Paper.book().read("speed", 73);
        signatureIndex = Paper.book().read("position", 2);
        // The watcher is already attached, so this setText runs afterTextChanged, which clamps and
        // saves bpm again before anything can start.
        binding.etSpeed.setText("" + bpm);
        binding.btnStart.setOnClickListener(this::onStartStopClicked);

        showAd();
    }

    private void showAd() {
        AdManager.getInstance().showInterstitial(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The pool is released before super.onDestroy. The timer was already disposed in onPause,
        // so no tick reaches the released pool.
        soundPool.release();
        super.onDestroy();
    }

    private void onStartStopClicked(View view) {
        // isRunning decides the toggle, and the label is set to the action the next tap will take.
        if (isRunning()) {
            binding.btnStart.setText("开始");
            stopMetronome();
        } else {
            binding.btnStart.setText("暂停");
            startMetronome();
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSignatureClicked(View view) {
        // The dialog stops the metronome first. Picking an item sets signatureIndex from its
        // position in names and saves it under "position"; dismissing without a pick keeps the old
        // value.
        binding.btnStart.setText("开始");
        stopMetronome();
        String[] names = new String[]{"1/4", "3/4", "4/4", "3/8"};
        new AlertDialog.Builder(this).setTitle("选择").setItems(names, (dialog, which) -> {
            signatureIndex = which;
            binding.tvSignature.setText(names[which]);
            Paper.book().write("position", signatureIndex);
        }).create().show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always stops the ticks and resets the label, so coming back shows a
        // stopped metronome.
        binding.btnStart.setText("开始");
        stopMetronome();
    }

    //是否在运行
    private boolean isRunning() {
        return timer != null && !timer.isDisposed();
    }

    private void stopMetronome() {
        // Works whether the metronome is running, stopped or never started: only a live
        // subscription is disposed, and the field is cleared in every case.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = null;
    }

    private void startMetronome() {
        quarterBeats = 0;
        fourFourBeats = 0;
        threeFourBeats = 0;
        threeEightBeats = 0;
        // One beat in milliseconds, using integer division: 73 bpm gives 60000 / 73 = 821 ms. bpm
        // is at least 10 after clamping, so this never divides by zero.
        long interval = 60 * 1000L / bpm;
        if (signatureIndex == 3) {
            //此时一个4分音符是两个8分音符的速度
            interval /= 2;
        }
        // Any earlier timer is disposed before the new subscription replaces it, so two timers
        // never tick at once.
        stopMetronome();
        // An initial delay of 0 fires the first tick at once, then one every interval ms. Ticks
        // are produced on the computation scheduler and handled on the main thread, where the
        // sounds and animations run.
        timer = Observable.interval(0, interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Each case plays its accent when its counter modulo the cycle length is
                        // 0, and advances only its own counter. For 3/4, ticks 0, 1 and 2 give
                        // high with a left swing, low with a right swing, then low with no swing,
                        // and the cycle repeats.
                        switch (signatureIndex) {
                            case 1: {//3/4
                                int i = threeFourBeats % 3;
                                switch (i) {
                                    case 0: {
                                        playHighBeat();
                                        swingLeft();
                                        break;
                                    }
                                    case 1: {
                                        playLowBeat();
                                        swingRight();
                                        break;
                                    }
                                    case 2: {
                                        playLowBeat();
                                        break;
                                    }
                                }
                                threeFourBeats++;
                                break;
                            }
                            // 4/4 cycles through four ticks: high and left, low and right, middle
                            // with the small nudge, then low and right.
                            case 2: {//4/4
                                int i = fourFourBeats % 4;
                                switch (i) {
                                    case 0: {
                                        playHighBeat();
                                        swingLeft();
                                        break;
                                    }
                                    case 1: {
                                        playLowBeat();
                                        swingRight();
                                        break;
                                    }
                                    case 2: {
                                        playMiddleBeat();
                                        nudge();
                                        break;
                                    }
                                    case 3: {
                                        playLowBeat();
                                        swingRight();
                                        break;
                                    }
                                }
                                fourFourBeats++;
                                break;
                            }
                            // 3/8 plays the same three-tick pattern as 3/4, at the halved interval
                            // set in startMetronome.
                            case 3: {//3/8
                                int i = threeEightBeats % 3;
                                switch (i) {
                                    case 0: {
                                        playHighBeat();
                                        swingLeft();
                                        break;
                                    }
                                    case 1: {
                                        playLowBeat();
                                        swingRight();
                                        break;
                                    }
                                    case 2: {
                                        playLowBeat();
                                        break;
                                    }
                                }
                                threeEightBeats++;
                                break;
                            }
                            // Index 0 (1/4) and any other unmatched index land here: a four-tick
                            // cycle of high with a left swing, low with a right swing, then two
                            // low beats with no swing.
                            default: {//1/4
                                int i = quarterBeats % 4;
                                switch (i) {
                                    case 0: {
                                        playHighBeat();
                                        swingLeft();
                                        break;
                                    }
                                    case 1: {
                                        playLowBeat();
                                        swingRight();
                                        break;
                                    }
                                    case 2: {
                                        playLowBeat();
                                        break;
                                    }
                                    case 3: {
                                        playLowBeat();
                                        break;
                                    }
                                }
                                quarterBeats++;
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 左边滑动 -15度
     */
    private void swingLeft() {
        // Each swing starts from 0 degrees, so the pointer jumps back upright, tilts to the target
        // over 100 ms and stays tilted until the next animation starts.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.ivPointer, "rotation", 0, -15);
        anim.setDuration(100);
        anim.setRepeatCount(0);
        anim.start();
    }

    /**
     * 右边滑动 15度
     */
    private void swingRight() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.ivPointer, "rotation", 0, 15);
        anim.setDuration(100);
        anim.setRepeatCount(0);
        anim.start();
    }

    /**
     * 微调
     */
    private void nudge() {
        // Same pattern as the swings but only -5 degrees; used on the third tick of 4/4.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.ivPointer, "rotation", 0, -5);
        anim.setDuration(100);
        anim.setRepeatCount(0);
        anim.start();
    }

    private void playHighBeat() {
        // Plays at full left and right volume, priority 1, with no loop and at normal rate.
        soundPool.play(soundIds.get(0), 1, 1, 1, 0, 1.0f);
    }

    private void playMiddleBeat() {
        soundPool.play(soundIds.get(1), 1, 1, 1, 0, 1.0f);
    }

    private void playLowBeat() {
        soundPool.play(soundIds.get(2), 1, 1, 1, 0, 1.0f);
    }
}
