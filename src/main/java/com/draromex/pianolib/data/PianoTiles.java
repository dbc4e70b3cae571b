/*
 * Holds one song for the tiles game and is Serializable so it can travel in an Intent extra. It
 * carries a title, beats per minute, a key name and tracks of space-separated notes.
 */
package com.draromex.pianolib.data;

import java.io.Serializable;

/**
 * A song for the falling-tiles game.
 */
public class PianoTiles implements Serializable {
    public final String title;
    public final int bpm;
    public final String tonality;
    public final String[] tracks;

    public PianoTiles(String title, int bpm, String tonality, String[] tracks) {
        this.title = title;
        this.bpm = bpm;
        this.tonality = tonality;
        this.tracks = tracks;
    }
}
