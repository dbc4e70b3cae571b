/*
 * Plays a single video and records when the user collects it. onCreate reads the stored row for
 * the videoId extra to set the 收藏 button. loadContent then asks the server for the content, whose
 * content field is the playable URL. collect writes the row through VideoDao with isShou set, and
 * fills a new row's title, cover and view count from the answer kept in content.
 */
package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.draromex.showlib.R;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonObject;

import api.ApiService;
import api.RetrofitClient;
import database.DbManager;
import database.VideoDao;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import observer.ApiObserver;

/**
 * Plays one video, whose URL it asks the server for, and lets the user collect it (收藏).
 */
public class VideoActivity extends BaseActivity {
    private static final String EXTRA_VIDEO_ID = "videoId";

    private VideoDao videoDao;
    private String videoId;
    private VideoView videoView;
    private Button btnShou;
    /** The server's content answer for this video, whose fields fill a new collected row. */
    private JsonObject content;

    public static void start(Context context, String videoId) {
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        initToolbar(findViewById(R.id.toolbar));

        // query on this DAO returns null when no row exists for the id, which both onCreate and
        // collect test.
        videoDao = DbManager.getInstance(this).getDatabase().videoDao();
        videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        btnShou = findViewById(R.id.btn_shou);
        btnShou.setOnClickListener(view -> collect());
        VideoData videoData = videoDao.query(videoId);
        // Only isShou == 1 counts as collected, so a row kept only for watch later leaves the
        // button enabled.
        showCollected(videoData != null && videoData.isShou == 1);

        loadContent();
    }

    private void loadContent() {
        // The request runs on an io thread, and its callbacks come back on the main thread so they
        // can touch views.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getContent(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the Disposable lets BaseActivity cancel the request when the
                        // screen closes.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        dismissLoading();
                        // The server reports failure as a code other than 200 inside a normal
                        // answer, so onNext needs this check as well as onError.
                        if (response.get("code").getAsInt() != 200) {
                            showToast("视频加载失败！");
                            return;
                        }
                        // Kept so collect can fill a new row; it stays null until a successful
                        // answer arrives.
                        content = response.getAsJsonObject("data");
                        String url = content.get("content").getAsString();
                        videoView.setVideoURI(Uri.parse(url));
                        // Playback starts as soon as the URI is set, and the MediaController gives
                        // the user pause and seek.
                        videoView.start();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Network and parsing failures arrive here rather than in onNext.
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Marks the video collected now, in its stored row if there is one, keeping the row's other fields.
     * A new row takes its title, cover and view count from the content answer, once that has come.
     */
    private void collect() {
        VideoData videoData = videoDao.query(videoId);
        // With no stored row yet, a new one is started with the id as its primary key.
        if (videoData == null) {
            videoData = new VideoData();
            videoData.videoId = videoId;
            // If the user collects before the content answer arrives, the new row has no title,
            // cover or view count.
            if (content != null) {
                videoData.title = content.get("title").getAsString();
                videoData.cover = content.get("cover").getAsString();
                videoData.view = content.get("view").getAsString();
            }
        }
        videoData.isShou = 1;
        videoData.shouDate = System.currentTimeMillis();
        // The same insert call serves both a new row and an existing one whose isShou and shouDate
        // were just changed.
        videoDao.insert(videoData);
        showCollected(true);
    }

    private void showCollected(boolean collected) {
        btnShou.setText(collected ? "已收藏" : "收藏");
        // Once the video is collected the button is disabled, and this screen offers no way to
        // undo it.
        btnShou.setEnabled(!collected);
    }
}
