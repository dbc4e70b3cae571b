/*
 * Screen that shows a fixed agreement layout under a toolbar; the static start method opens it
 * from a Context.
 */
package com.draromex.zcpagelib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draromex.utillib.activity.BaseActivity;
import com.shengma.piano2.R;

/**
 * The user agreement and privacy policy.
 */
public class ZCContractActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZCContractActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zc_contract_activity);
        // Runs after setContentView so that findViewById can find the toolbar.
        initToolbar(findViewById(R.id.toolbar));
    }
}
