/*
 * Loads one image into the layout's ImageView with Glide, using the URL that start passes as an
 * Intent extra. A placeholder shows while the image loads, and an error image shows if the load
 * fails.
 */
package com.draromex.showlib.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.draromex.showlib.R;
import com.draromex.utillib.activity.BaseActivity;

/**
 * 长图曲谱: one image from a URL at full width, scrolled vertically.
 */
public class LongImageActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, LongImageActivity.class);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.long_image_activity);
        initToolbar(findViewById(R.id.toolbar));

        ImageView image = findViewById(R.id.iv_image);
        // Glide.with(this) ties the load to this activity, so the request stops when the screen is
        // destroyed.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).placeholder(R.mipmap.all_image_place).error(R.mipmap.all_image_error).into(image);
    }
}
