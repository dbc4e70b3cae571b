package com.draromex.utillib.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the app's screens: the toolbar, a loading dialog, toasts, and the requests that end with
 * the screen.
 */
public class BaseActivity extends AppCompatActivity {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ProgressDialog loadingDialog;

    /**
     * Makes the toolbar the screen's action bar, titled with the screen's label; its navigation
     * button goes back.
     */
    protected void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();
    }

    protected void updateLoadingMessage(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        dismissLoading();
        super.onDestroy();
    }
}
