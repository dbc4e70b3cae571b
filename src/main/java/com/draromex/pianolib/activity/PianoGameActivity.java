package com.draromex.pianolib.activity;

import android.content.Context;
import android.content.Intent;

import com.draromex.utillib.activity.BaseActivity;

// TODO least that compiles; finished by its issue
public class PianoGameActivity extends BaseActivity {

    public static void start(Context context, com.draromex.pianolib.data.PianoTiles tiles) {
        context.startActivity(new Intent(context, PianoGameActivity.class));
    }
}
