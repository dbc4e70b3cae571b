package com.draromex.showlib.pdf;

import android.content.Context;
import android.content.Intent;

import com.draromex.utillib.activity.BaseActivity;

// TODO least that compiles; finished by its issue
public class PDFActivity extends BaseActivity {

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, PDFActivity.class));
    }
}
