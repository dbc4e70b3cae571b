/*
 * Shows a modal dialog titled 版本更新 with the caller's message, and each button forwards to one
 * Callback method.
 */
package com.draromex.utillib.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Offers a new version: 更新 starts the update, 取消 declines it.
 */
public class VersionDialog {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onUpdate();

        void onCancel();
    }

    public VersionDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show(String message) {
        // Not cancelable, so the back key or an outside tap cannot dismiss it; the dialog closes
        // only through a button, which runs exactly one callback.
        new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("更新", (dialog, which) -> callback.onUpdate())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .show();
    }
}
