/*
 * Opens the banner ad's link in a full-screen WebView. start passes the link to it as an Intent
 * extra.
 */
package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draromex.utillib.activity.BaseActivity;

/**
 * Shows the link page of the server's banner ad.
 */
public class TestAdActivity extends BaseActivity {

    public static void start(Context context, String link) {
        Intent starter = new Intent(context, TestAdActivity.class);
        // The key must match the one onCreate reads back.
        starter.putExtra("link", link);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links tapped on the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
