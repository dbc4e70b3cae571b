package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;

import com.draromex.utillib.activity.BaseActivity;

// TODO least that compiles; finished by its issue
public class VideoActivity extends BaseActivity {

    public static void start(Context context, String videoId) {
        context.startActivity(new Intent(context, VideoActivity.class));
    }
}
