/*
 * Main screen that hosts three tabs in one container and switches among them by hiding and showing
 * them rather than replacing them, so each tab keeps its view. On creation it may request a
 * server-chosen banner ad and render it in layoutAd. On each resume it tries an interstitial, and
 * on the first resume only it asks the server for version info. A newer version opens a dialog
 * whose update action downloads the APK into the cache directory and hands it to the system
 * installer; for an enforced update, declining or a failed download closes the screen.
 */
package com.draromex.education.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonObject;
import com.draromex.education.activity.TestAdActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.shengma.piano2.R;
import com.shengma.piano2.databinding.MainActivityBinding;

import ads.AdManager;

import api.AdApi;

import config.RemoteConfig;

import com.bumptech.glide.load.MultiTransformation;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadTask;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import api.ApiService;
import api.RetrofitClient;

import observer.ApiObserver;

import statistics.StatisticsManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import user.UserUtils;

import util.DimenUtils;

public class MainActivity extends BaseActivity {

    private MainActivityBinding binding;
    /**
     * Set once the interstitial is shown, so later resumes that load another ad do not show it
     * again.
     */
    private boolean adShown;
    /**
     * Guards checkVersion so it runs on the first onResume only, not on every return to the
     * screen.
     */
    private boolean updateChecked;
    private HomeFragment homeFragment;
    private ErFragment erFragment;
    private MineFragment mineFragment;
    /**
     * The tab currently visible; switchFragment hides it before showing the next one.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(binding.toolbar);

        binding.navigation.setOnNavigationItemSelectedListener(this::onNavItemSelected);
        // Tabs are created only on a fresh start; after recreation the fragment manager has
        // already restored them, and adding them again would stack duplicates in layout_content.
        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            erFragment = new ErFragment();
            mineFragment = new MineFragment();
            // All three are added in one transaction, with tags used later to find them; home
            // stays visible and the other two are hidden, so switching only toggles visibility.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.layout_content, homeFragment, "home")
                    .add(R.id.layout_content, erFragment, "er")
                    .hide(erFragment)
                    .add(R.id.layout_content, mineFragment, "mine")
                    .hide(mineFragment)
                    .commit();
            currentFragment = homeFragment;
        } else {
            // A recreated screen gets its three tabs, and the one shown, back from the fragment manager
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            erFragment = (ErFragment) getSupportFragmentManager().findFragmentByTag("er");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
            // The visible tab is whichever of er or mine is not hidden, or else home; for example,
            // if mine was showing before rotation, then er is hidden and mine is not, so mine is
            // chosen.
            currentFragment = !erFragment.isHidden() ? erFragment : !mineFragment.isHidden() ? mineFragment : homeFragment;
        }

        // Server-provided banner ad, only for non-VIP users when enabled
        if (!UserUtils.isVip() && RemoteConfig.adMode == 1 && RemoteConfig.bannerSwitch == 1) {
            // getAd(2) runs on the io scheduler and its reply is handled on the main thread,
            // because the handler adds views.
            AdApi adApi = RetrofitClient.getInstance().getRetrofit().create(AdApi.class);
            adApi.getAd(2).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription to compositeDisposable lets it be disposed
                            // together with the activity's other subscriptions.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(JsonObject o) {
                            onSuccess(o);
                        }

                        public void onSuccess(JsonObject response) {
                            // Only a code of 200 builds the ad; data must then carry cover, link,
                            // title and description, because a missing key makes get return null
                            // and the chained call throw.
                            if (response.get("code").getAsInt() == 200) {
                                JsonObject adObject = response.get("data").getAsJsonObject();
                                String adCover = adObject.get("cover").getAsString();
                                String adLink = adObject.get("link").getAsString();
                                String adTitle = adObject.get("title").getAsString();
                                String adDesc = adObject.get("description").getAsString();

                                StatisticsManager.getInstance().onEvent("", "", "2", "1002", null);

                                // Inflated with a null parent, so the root's XML layout attributes
                                // are dropped and addView gives it the default parameters of
                                // layoutAd.
                                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.test_banner_ad, null);
                                ConstraintLayout layoutContent = view.findViewById(R.id.banner_layout_content);
                                AppCompatImageView ivImage = view.findViewById(R.id.banner_iv_image);
                                MaterialTextView tvTitle = view.findViewById(R.id.banner_tv_title);
                                MaterialTextView tvSubtitle = view.findViewById(R.id.banner_tv_subtitle);
                                AppCompatImageView ivClose = view.findViewById(R.id.banner_iv_close);

                                binding.layoutAd.addView(view);
                                int cornerSize = DimenUtils.dp2px(MainActivity.this, 5f);
                                // Crops first and then rounds the corners, so the rounding applies
                                // to the cropped image; the radius is 5dp in pixels, for example
                                // 15px at density 3.
                                RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerSize)));
                                Glide.with(MainActivity.this)
                                        .load(adCover)
                                        .placeholder(R.mipmap.all_image_place)
                                        .error(R.mipmap.all_image_error)
                                        .apply(options)
                                        .into(ivImage);
                                tvTitle.setText(adTitle);
                                tvSubtitle.setText(adDesc);
                                // Closing removes every child of layoutAd, taking the banner off
                                // the screen for this activity instance.
                                ivClose.setOnClickListener((v) -> {
                                    binding.layoutAd.removeAllViews();
                                });

                                // Tapping the banner body records a statistics event and then
                                // opens TestAdActivity with the ad link.
                                layoutContent.setOnClickListener((v) -> {
                                    StatisticsManager.getInstance().onEvent("", "", "3", "1002", null);

                                    TestAdActivity.start(MainActivity.this, adLink);
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        StatisticsManager.getInstance().release();
        DownloadManager.getInstance().cancelAll();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, but adShown limits the actual display to once per activity
        // instance; checkUpdateOnce does the same for the version check.
        showInterstitialAd();
        checkUpdateOnce();
    }

    private void checkUpdateOnce() {
        if (!updateChecked) {
            updateChecked = true;
            checkVersion();
        }
    }

    private void checkVersion() {
        ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        apiService.getVersionInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        onSuccess(o);
                    }

                    public void onSuccess(JsonObject response) {
                        // With code 200 and a JSON null in data, nothing is shown; a non-null data
                        // object must hold is_enforce, version, content and download_url.
                        if (response.get("code").getAsInt() == 200 && !response.get("data").isJsonNull()) {
                            JsonObject data = response.get("data").getAsJsonObject();
                            // An is_enforce value of 1 marks an enforced update, and any other
                            // value is treated as optional.
                            final int isEnforce = data.get("is_enforce").getAsInt();
                            String version = data.get("version").getAsString();
                            String content = data.get("content").getAsString();
                            String downloadUrl = data.get("download_url").getAsString();
                            String title = "新版本：" + version;
                            // The dialog text has three lines: the version title, the enforcement
                            // type chosen from isEnforce, and the update content.
                            String message = title + "\n类型：" + (isEnforce == 1 ? "强制" : "非强制") + "\n更新内容：" + content;
                            VersionDialog dialog = new VersionDialog(MainActivity.this, new VersionDialog.Callback() {
                                @Override
                                public void onUpdate() {
                                    downloadUpdate(downloadUrl, isEnforce);
                                }

                                @Override
                                public void onCancel() {
                                    // Declining an enforced update finishes this activity, while
                                    // declining an optional one leaves the screen running.
                                    if (isEnforce == 1) {
                                        finish();
                                    }
                                }
                            });
                            dialog.show(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void downloadUpdate(String downloadUrl, int isEnforce) {
        // The loading overlay shows progress until the download completes or fails, and both of
        // those paths dismiss it.
        showLoading();

        // The file name is the text after the last slash of the URL, so a URL ending in
        // /app-release.apk saves as app-release.apk in the cache directory; with no slash,
        // lastIndexOf gives -1 and the whole URL is used.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        File outFile = new File(getCacheDir(), fileName);
        String filePath = outFile.getAbsolutePath();
        DownloadManager.getInstance().url(downloadUrl).path(filePath).listener(new DownloadListener() {
            @Override
            protected void onStarted(DownloadTask task) {

            }

            @Override
            protected void onConnected(DownloadTask task, int totalIndex, int totalLength) {

            }

            @Override
            protected void onProgress(DownloadTask task, int index, int totalLength) {
                // Multiplying by 100f first keeps the division in float; for example, index 512 of
                // totalLength 2048 gives 25.
                int progress = (int) (index * 100f / totalLength);
                updateLoadingMessage("下载新版本：" + progress + "%");
            }

            @Override
            protected void onCompleted(DownloadTask task) {
                dismissLoading();

                // Hand the downloaded APK to the system installer
                File file = new File(filePath);
                // NEW_TASK lets the installer start as its own task, and the read grant lets it
                // open the content URI, which exposes the cache file through the FileProvider
                // authority made of the package name plus .fileprovider.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                startActivity(intent);

                // Finishing after the hand-off leaves the installer in front.
                finish();
            }

            @Override
            protected void onError(DownloadTask task, Throwable e) {
                dismissLoading();

                showToast("网络连接错误，请重试！");
                // A failed download ends the screen only for an enforced update; otherwise the
                // current version keeps running.
                if (isEnforce == 1) {
                    finish();
                }
            }

            @Override
            protected void onPending(DownloadTask task, int totalIndex, int totalLength) {

            }
        }).start();
    }

    /**
     * Returning false tells the navigation view not to mark the item selected by itself, which is
     * why each branch checks its menu item by index (0 home, 1 er, 2 mine) before switching.
     */
    private boolean onNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.home) {
            binding.navigation.getMenu().getItem(0).setChecked(true);
            switchFragment(homeFragment);
        } else if (itemId == R.id.er) {
            binding.navigation.getMenu().getItem(1).setChecked(true);
            switchFragment(erFragment);
        } else if (itemId == R.id.mine) {
            binding.navigation.getMenu().getItem(2).setChecked(true);
            switchFragment(mineFragment);
        }
        return false;
    }

    private void switchFragment(Fragment fragment) {
        // With no current tab, the target is only shown and nothing is hidden.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commit();
        }
        currentFragment = fragment;
    }

    private void showInterstitialAd() {
        // Loads the interstitial with argument 1 for this activity; onAdLoaded shows it only the
        // first time, and the close callback does nothing.
        AdManager.getInstance().loadInterstitial(this, 1, new AdManager.InterstitialListener() {
            @Override
            public void onAdLoaded() {
                if (!adShown) {
                    adShown = true;
                    AdManager.getInstance().showInterstitial(MainActivity.this, 1);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }
}
