package com.draromex.pianolib.sound;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

/**
 * A short fading tone made from a pitch and played with AudioTrack; the piano screens sound their
 * notes with it.
 */
public final class Tone {
    private static final int RATE = 44100;

    /**
     * Plays half a second of the MIDI pitch (60 is middle C, 69 is A at 440 Hz).
     */
    public static void play(int pitch) {
        double frequency = 440 * Math.pow(2, (pitch - 69) / 12.0);
        byte[] pcm = new byte[RATE];
        for (int i = 0; i < pcm.length / 2; i++) {
            double t = (double) i / RATE;
            short sample = (short) (12000 * Math.exp(-6 * t) * Math.sin(2 * Math.PI * frequency * t));
            pcm[2 * i] = (byte) sample;
            pcm[2 * i + 1] = (byte) (sample >> 8);
        }
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        track.play();
        new Handler(Looper.getMainLooper()).postDelayed(track::release, 1000);
    }
}
