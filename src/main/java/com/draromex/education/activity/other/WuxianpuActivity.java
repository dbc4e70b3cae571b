/*
 * Shows score categories as tabs and, for the chosen tab, a two-column grid of scores.
 * loadCategories fetches the categories of the fixed id "106" and rebuilds the categories list and
 * the tabs in the same order, so a tab's position indexes categories. Adding the first tab to an
 * empty TabLayout selects it, which fires onTabSelected and so loads that category's scores
 * through loadScoresByCategory. Tapping a score fetches its content URL in loadContent, and
 * openContent opens it in the PDF viewer or the long-image viewer depending on the file name.
 * Every request is registered with the base activity's compositeDisposable and shows a loading
 * indicator until its answer or error arrives.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.showlib.image.LongImageActivity;
import com.draromex.showlib.pdf.PDFActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.entity.Category1;
import com.draromex.utillib.entity.Type1;
import com.shengma.piano2.R;
import com.shengma.piano2.databinding.WuxianpuActivityBinding;

import api.ApiService;
import api.RetrofitClient;
import observer.ApiObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.DimenUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class WuxianpuActivity extends BaseActivity {
    private WuxianpuActivityBinding binding;
    private BaseQuickAdapter<Type1, BaseViewHolder> adapter;
    /**
     * Kept in the same order as the tabs; cleared and refilled on every loadCategories call.
     */
    private final List<Category1> categories = new ArrayList<>();

    /**
     * Needs no extras; the category list is always fetched for the fixed id.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WuxianpuActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WuxianpuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Guards against a tab position that has no category entry yet; such a selection
                // loads nothing.
                if (position <= categories.size() - 1) {
                    loadScoresByCategory(categories.get(position).id);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 初始化五线谱
        adapter = new BaseQuickAdapter<Type1, BaseViewHolder>(R.layout.wuxianpu_item, null) {
            // Called by the adapter for each visible score; only the cover and title are shown.
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Type1 item) {
                bindWuxianpuItem(helper, item);
            }

            private void bindWuxianpuItem(BaseViewHolder viewHolder, Type1 type1) {
                ImageView ivImage = viewHolder.getView(R.id.iv_image);
                // Glide shows the placeholder while loading and the error image when the cover
                // fails.
                Glide.with(getContext()).load(type1.cover).placeholder(R.mipmap.all_image_place)
                        .error(R.mipmap.all_image_error).into(ivImage);
                viewHolder.setText(R.id.tv_title, type1.title);
            }
        };
        // Item taps go to onItemClick, which fetches the score's content before opening it.
        adapter.setOnItemClickListener(this::onItemClick);

        binding.recyclerView.setAdapter(adapter);
        // Two columns, so adapter positions 0 and 1 form the first row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // 15 dp converted to pixels for the current screen density.
        int spacing = DimenUtils.dp2px(this,15);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 and 1 get only a top gap, every later item gets a top and a bottom
                // gap. With spacing 45 px, the first row sits 45 px below the top, rows one and
                // two are 45 px apart, and later rows are 90 px apart, because one item's bottom
                // gap adds to the next row's top gap. A view with no adapter position (-1) also
                // takes the first branch.
                int position = parent.getChildAdapterPosition(view);
                if (position <= 1) {
                    outRect.set(0, spacing, 0, 0);
                } else {
                    outRect.set(0, spacing, 0, spacing);
                }
            }
        });

        loadCategories();
    }

    private void loadCategories() {
        // Categories always come from the fixed id "106"; each result becomes one tab.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getType("106").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        // A non-200 code adds no tabs, leaving the list and tabs empty after
                        // onSubscribe cleared them.
                        dismissLoading();
                        int status = response.get("code").getAsInt();
                        if (status == 200) {
                            JsonArray array = response.get("data").getAsJsonArray();
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject object = array.get(i).getAsJsonObject();
                                // Category1.fromJson builds each entry; its id is what a tab
                                // selection sends to loadScoresByCategory.
                                Category1 category = Category1.fromJson(object);
                                categories.add(category);
                                // 设置标题
                                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.name));
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                        // Clearing the list and tabs before the answer arrives keeps tab positions
                        // and list indexes in step, and repeat calls do not add duplicates.
                        categories.clear();
                        // 清除分类
                        binding.tabLayout.removeAllTabs();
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

    @Override
    protected void onDestroy() {
        // Drops the tab listener so no selection started during teardown triggers a new request.
        binding.tabLayout.clearOnTabSelectedListeners();
        super.onDestroy();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the score from the activity's adapter field, not the callback's parameter.
        loadContent(this.adapter.getItem(position));
    }

    private void loadContent(Type1 type1) {
        // Fetches the full record for the tapped score by its id.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getContent(type1.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        dismissLoading();
                        int status = response.get("code").getAsInt();
                        if (status == 200) {
                            // The content field holds the URL that openContent inspects to choose
                            // a viewer; a non-200 code opens nothing.
                            JsonObject jsonObject = response.get("data").getAsJsonObject();
                            String content = jsonObject.get("content").getAsString();
                            openContent(content);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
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

    private void loadScoresByCategory(String categoryId) {
        // Same fixed arguments "1" and "1000" as the video list; categoryId is captured so onNext
        // can compare it with the tab selected when the answer arrives.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getList(
                        categoryId, "1", "1000").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject response) {
                        dismissLoading();
                        // A late answer for a tab that is no longer selected is dropped.
                        if (!categories.get(binding.tabLayout.getSelectedTabPosition()).id.equals(categoryId)) {
                            return;
                        }
                        int status = response.get("code").getAsInt();
                        // A non-200 code passes an empty list to setList.
                        List<Type1> type1List = new ArrayList<>();
                        if (status == 200) {
                            JsonArray data = response.get("data").getAsJsonArray();
                            for (int i = 0; i < data.size(); i++) {
                                JsonObject object = data.get(i).getAsJsonObject();

                                Type1 score = new Type1();
                                score.id = object.get("id").getAsString();
                                score.title = object.get("title").getAsString();
                                score.type = object.get("type").getAsString();
                                score.cover = object.get("cover").getAsString();
                                score.description = object.get("description").getAsString();
                                score.author = object.get("author").getAsString();
                                score.view = object.get("view").getAsString();
                                type1List.add(score);
                            }
                        }
                        // setList replaces the grid's whole contents with this category's scores.
                        adapter.setList(type1List);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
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

    /**
     * Takes the file name between the last "/" and the last "?", percent-decodes it and chooses
     * the viewer by its extension. For a URL ending in /files/Song%20A.PDF?v=2, end stops at "?",
     * name is "Song%20A.PDF", decoding gives "Song A.PDF", and the lower-case check matches
     * ".pdf", so the PDF viewer opens. The full URL, not the decoded name, is passed to the
     * viewer.
     */
    private void openContent(String url) {
        // 没有查询参数时文件名截取到末尾
        int end = url.lastIndexOf("?");
        if (end < 0) {
            end = url.length();
        }
        String name = url.substring(url.lastIndexOf("/") + 1, end);
        // Turns percent escapes into characters and "+" into a space.
        name = URLDecoder.decode(name);

        // Lower-casing makes ".PDF" and ".pdf" match alike; any other name, including one with no
        // extension, goes to the image viewer.
        if (name.toLowerCase().endsWith(".pdf")) {
            // 加载pdf
            PDFActivity.start(this, url);
        } else {
            // 加载图片
            LongImageActivity.start(this, url);
        }
    }
}
