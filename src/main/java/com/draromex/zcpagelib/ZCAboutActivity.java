/*
 * Screen that shows this app's icon, label and version name, all read through PackageManager for
 * the app's own package; the static start method opens it from a Context.
 */
package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.draromex.utillib.activity.BaseActivity;
import com.shengma.piano2.R;

/**
 * The app's icon, name and version, as the package reports them.
 */
public class ZCAboutActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZCAboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_about_activity);
        // initToolbar comes from BaseActivity and runs after setContentView, so the toolbar view
        // already exists to be found.
        initToolbar(findViewById(R.id.toolbar));

        PackageManager packageManager = getPackageManager();
        ApplicationInfo info = getApplicationInfo();
        ((ImageView) findViewById(R.id.iv_icon)).setImageDrawable(info.loadIcon(packageManager));
        ((TextView) findViewById(R.id.tv_name)).setText(info.loadLabel(packageManager));
        try {
            String versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so this is not expected to happen; if it does,
            // the screen fails with a crash instead of showing no version.
            throw new IllegalStateException(e);
        }
    }
}
