package com.draromex.pianolib.activity;

import android.content.Context;
import android.content.Intent;

import com.draromex.utillib.activity.BaseActivity;

// TODO least that compiles; finished by its issue
public class PianoKeyActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PianoKeyActivity.class));
    }
}
