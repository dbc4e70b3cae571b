/*
 * Lists the videos of one category and sends the user on to play them or save them for later. The
 * category number comes from saved state or the launch intent and maps to the category id that
 * loadVideos sends to the API. The results are parsed into Type1 items and given to a
 * NativeAdAdapter, which also receives feed ads that AdManager loads under the same cacheKey.
 * Tapping a row opens VideoActivity, and tapping its menu icon opens a popup that writes the video
 * to the local database as watch-later. onDestroy releases the adapter and every feed ad it holds.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.showlib.R;
import com.draromex.showlib.databinding.VideoItemPopupBinding;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.showlib.video.VideoActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.adapter.NativeAdAdapter;
import com.draromex.utillib.entity.Type1;
import com.shengma.piano2.databinding.ShipinActivityBinding;

import ads.AdManager;
import api.ApiService;
import api.RetrofitClient;
import database.DbManager;
import database.VideoDao;
import io.reactivex.rxjava3.disposables.Disposable;
import observer.ApiObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.DimenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShipinActivity extends BaseActivity {
    private ShipinActivityBinding binding;

    private VideoDao videoDao;
    /**
     * Category number from the intent or saved state; 0 means not yet set and falls through to the
     * default category.
     */
    private int type;
    /**
     * Category id derived from type in onCreate; loadVideos reads it, so it must be set before
     * that call.
     */
    private String typeId;
    private NativeAdAdapter adapter;
    private List<TTFeedAd> feedAds;
    /**
     * Key shared by the adapter and loadFeed so both refer to the same ad cache.
     */
    private String cacheKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShipinActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        videoDao = DbManager.getInstance(this).getDatabase().videoDao();

        // 初始化广告
        cacheKey = ShipinActivity.class.getSimpleName() + "-xxl";
        // Rows are bound through bindItem; the cast there expects each content item to wrap a
        // Type1 in data.
        adapter = new NativeAdAdapter(this, cacheKey, R.layout.native_ad_adapter_item_normal) {
            @Override
            public void bindItem(View view, Object data, int position) {
                bindVideoItem(view, (NativeAdAdapter.Item) data, position);
            }

            private void bindVideoItem(View itemView, NativeAdAdapter.Item data, int position) {
                AppCompatImageView ivImage = itemView.findViewById(R.id.iv_image);
                MaterialTextView tvTitle = itemView.findViewById(R.id.tv_title);
                MaterialTextView tvView = itemView.findViewById(R.id.tv_view);

                Glide.with(ShipinActivity.this).load(((Type1) data.data).cover).placeholder(R.mipmap.all_image_place)
                        .error(R.mipmap.all_image_error).into(ivImage);
                tvTitle.setText(((Type1) data.data).title);
                // view is a String field, so the concatenation only guards against a null
                // reference, which shows as the text "null".
                tvView.setText(((Type1) data.data).view + "");
            }
        };
        adapter.addChildClickViewIds(R.id.iv_menu);
        adapter.setOnLItemChildClickListener(this::onItemChildClick);
        adapter.setOnLItemClickListener(this::onItemClick);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Saved state is checked first, so a recreated activity keeps its category.
        if (savedInstanceState != null) type = savedInstanceState.getInt("type");

        // Only when nothing was restored (or 0 was saved) is the intent extra used, with 0 as its
        // default.
        if (type == 0) type = getIntent().getIntExtra("type", 0);
        // Maps type to the request id and title, for example type 3 gives typeId "110"; 0, 1 and
        // any value above 8 take the default branch with "108".
        switch (type) {
            case 2:
                typeId = "109";
                binding.toolbar.setTitle("莱蒙");
                break;
            case 3:
                typeId = "110";
                binding.toolbar.setTitle("巴赫");
                break;
            case 4:
                typeId = "111";
                binding.toolbar.setTitle("薛之谦");
                break;
            case 5:
                typeId = "112";
                binding.toolbar.setTitle("车尔尼");
                break;
            case 6:
                typeId = "113";
                binding.toolbar.setTitle("肖邦");
                break;
            case 7:
                typeId = "114";
                binding.toolbar.setTitle("莫扎特钢琴曲");
                break;
            case 8:
                typeId = "115";
                binding.toolbar.setTitle("贝多芬钢琴曲");
                break;
            default:
                typeId = "108";
                binding.toolbar.setTitle("巴斯蒂安");
                break;
        }
        // Runs after the switch because the request needs typeId.
        loadVideos();

        loadFeed();
    }

    @Override
    protected void onDestroy() {
        // The adapter is destroyed first, then each ad that onFeedAdsLoaded stored.
        adapter.destroy();

        // feedAds holds the feed ads from onFeedAdsLoaded. It stays null if no ads arrived.
        if(feedAds != null) {
            for (int i = 0; i < feedAds.size(); i++) {
                feedAds.get(i).destroy();
            }
            feedAds.clear();
        }
        feedAds = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chosen category across recreation; onCreate reads this key before the intent.
        outState.putInt("type", type);
    }

    /**
     * Puts type in the extra that onCreate reads when there is no saved state.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, ShipinActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    private void loadVideos() {
        // Requests the category's list with the fixed arguments "1" and "1000"; work runs on the
        // io scheduler and results arrive on the main thread.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getList(
                        typeId, "1", "1000").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        dismissLoading();
                        // Any code other than 200 leaves type1List empty, so setItems then clears
                        // the list shown.
                        int status = response.get("code").getAsInt();
                        List<Type1> type1List = new ArrayList<>();
                        if (status == 200) {
                            JsonArray data = response.get("data").getAsJsonArray();
                            for (int i = 0; i < data.size(); i++) {
                                JsonObject object = data.get(i).getAsJsonObject();

                                Type1 video = new Type1();
                                // Each element must carry all seven fields as strings; a missing
                                // one makes get return null and the getAsString call fails.
                                video.id = object.get("id").getAsString();
                                video.title = object.get("title").getAsString();
                                video.type = object.get("type").getAsString();
                                video.cover = object.get("cover").getAsString();
                                video.description = object.get("description").getAsString();
                                video.author = object.get("author").getAsString();
                                video.view = object.get("view").getAsString();
                                type1List.add(video);
                            }
                        }
                        adapter.setItems(type1List);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registers the request with the base activity's compositeDisposable; the
                        // loading indicator shown here is hidden in onNext or onError.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onItemChildClick(LAdapter adapter, View view, int position) {
        // The row is read from the activity's adapter field and cast to Type1, so the tapped row
        // has to be a video item.
        Type1 video = (Type1) this.adapter.getItem(position);

        VideoItemPopupBinding videoItemPopupBinding = VideoItemPopupBinding.inflate(getLayoutInflater());
        PopupWindow window = new PopupWindow(videoItemPopupBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置窗口要获取焦点否则无法点击menu以外的区域
        window.setFocusable(true);
        // Together with focusable, a touch outside closes the popup.
        window.setOutsideTouchable(true);
        // 显示在下方，同时向上偏移
        window.showAsDropDown(view, 0, -DimenUtils.dp2px(this, 10));

        // The popup's only action here is watch-later; the window is passed along so it can be
        // closed after saving.
        videoItemPopupBinding.tvWatchLater.setOnClickListener(view1 -> addToWatchLater(video, window, view1));
    }

    /**
     * Reuses the stored row when the video is already in the database, so only the watch-later
     * flag and time change; otherwise a new row is filled from the list item. insert is called in
     * both cases on the main thread, and adding the same video again refreshes houDate to the
     * current time in milliseconds.
     */
    private void addToWatchLater(Type1 video, PopupWindow window, View view1) {
        VideoData videoData = videoDao.query(video.id);
        if (videoData == null) {
            videoData = new VideoData();
            videoData.videoId = video.id;
            videoData.title = video.title;
            videoData.cover = video.cover;
            videoData.view = video.view;
        }
        videoData.isHou = 1;
        videoData.houDate = Calendar.getInstance().getTimeInMillis();
        videoDao.insert(videoData);
        showToast("添加至稍后看！");
        window.dismiss();
    }

    private void onItemClick(LAdapter adapter, View view, int position) {
        Type1 video = (Type1) this.adapter.getItem(position);
        VideoActivity.start(this, video.id);
    }

    private void loadFeed() {
        // The screen width in pixels is the requested ad width; the height argument is 0.
        int width = DimenUtils.getScreenWidth(this);

        AdManager.getInstance().loadFeedAds(this, width, 0, cacheKey, this::onFeedAdsLoaded);
    }

    /**
     * Keeps the list so onDestroy can destroy these ads, then hands them to the adapter.
     */
    private void onFeedAdsLoaded(List<TTFeedAd> feedAds) {
        this.feedAds = feedAds;
        adapter.setAds(feedAds);
    }
}
