package com.draromex.showlib.image;

import android.content.Context;
import android.content.Intent;

import com.draromex.utillib.activity.BaseActivity;

// TODO least that compiles; finished by its issue
public class LongImageActivity extends BaseActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, LongImageActivity.class));
    }
}
