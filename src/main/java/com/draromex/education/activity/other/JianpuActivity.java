/*
 * Shows a two-column grid of entries fetched from the server and opens the one that is tapped.
 * onCreate builds the grid and calls loadList, whose response is parsed into Type1 objects and
 * handed to the adapter. A tap passes the chosen Type1 to loadContent, which requests that entry's
 * content path and hands it to openContent to choose a PDF page or a long-image page. Both
 * requests run on the io scheduler and deliver on the main thread. Each registers its Disposable
 * with the inherited compositeDisposable and shows a loading indicator until a result or an error
 * arrives.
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.showlib.image.LongImageActivity;
import com.draromex.showlib.pdf.PDFActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.entity.Type1;
import com.shengma.piano2.R;
import com.shengma.piano2.databinding.JianpuActivityBinding;

import api.ApiService;
import api.RetrofitClient;

import io.reactivex.rxjava3.disposables.Disposable;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import observer.ApiObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import util.DimenUtils;

/**
 * 简谱
 */
public class JianpuActivity extends BaseActivity {
    private JianpuActivityBinding binding;
    /**
     * Created with null data, so the grid starts empty; it is filled only by the setList call in
     * loadList.
     */
    private BaseQuickAdapter<Type1, BaseViewHolder> adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, JianpuActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JianpuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // Each row loads item.cover through Glide into iv_image, showing the placeholder while it
        // loads and the error image if the load fails, and puts item.title in tv_title.
        adapter = new BaseQuickAdapter<Type1, BaseViewHolder>(R.layout.jianpu_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, Type1 item) {
                ImageView image = helper.getView(R.id.iv_image);
                Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.all_image_place).error(R.mipmap.all_image_error).into(image);
                helper.setText(R.id.tv_title, item.title);
            }
        };
        adapter.setOnItemClickListener(this::onItemClicked);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int margin = DimenUtils.dp2px(this, 15);
        // Spacing is set by adapter position. Positions 0 and 1 form the first row of the
        // two-column grid and get only a 15dp top gap. Every later item gets 15dp above and below,
        // so the second and third rows sit 30dp apart (bottom of one plus top of the next), while
        // the first and second rows are 15dp apart.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position <= 1) {
                    outRect.set(0, margin, 0, 0);
                } else {
                    outRect.set(0, margin, 0, margin);
                }
            }
        });

        // The list is requested only here, once per creation of the screen, with the type string
        // "107".
        loadList("107");
    }

    private void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The listener's adapter is wildcard-typed, so the item is cast back to Type1, the element
        // type this adapter was built with.
        Type1 item = (Type1) adapter.getItem(position);
        loadContent(item);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * 加载列表数据
     */
    private void loadList(String type) {
        // A new ApiService proxy is created from the shared Retrofit instance on every call.
        ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        apiService.getList(type, "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the Disposable lets the inherited compositeDisposable cancel the
                        // request. The loading indicator shown here is dismissed in onNext or
                        // onError.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        dismissLoading();
                        // Only code 200 produces entries. Any other code leaves the list empty,
                        // and setList below then clears the grid.
                        int code = jsonObject.get("code").getAsInt();
                        List<Type1> array = new ArrayList<>();
                        if (code == 200) {
                            // Each element of the data array becomes one Type1, with every field
                            // read through getAsString, so all of them are stored as strings.
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject item = jsonArray.get(i).getAsJsonObject();
                                Type1 type1 = new Type1();
                                type1.id = item.get("id").getAsString();
                                type1.title = item.get("title").getAsString();
                                type1.type = item.get("type").getAsString();
                                type1.cover = item.get("cover").getAsString();
                                type1.description = item.get("description").getAsString();
                                type1.author = item.get("author").getAsString();
                                type1.view = item.get("view").getAsString();
                                array.add(type1);
                            }
                        }
                        adapter.setList(array);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // A failure only shows a toast; the adapter is not touched, so the grid
                        // keeps what it showed before.
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载列表里的一条内容数据
     */
    private void loadContent(Type1 type1) {
        ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
        apiService.getContent(type1.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JsonObject>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        dismissLoading();
                        // Only code 200 leads anywhere: its data.content string becomes the path
                        // handed to openContent. Any other code just closes the loading indicator,
                        // and nothing opens.
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            String content = data.get("content").getAsString();
                            openContent(content);
                        }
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
     * 按地址中的文件名后缀选择用 PDF 还是长图页面打开
     */
    private void openContent(String path) {
        // The file name runs from the last '/' to the last '?', or to the end when there is no
        // '?'. It is URL-decoded and lowercased, so ".PDF" also matches. For example,
        // ".../Score%20A.PDF?t=1" gives "score a.pdf" and opens in the PDF page. The full
        // undecoded path is what gets passed on.
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf("?") < 0 ? path.length() : path.lastIndexOf("?");
        // When the path has no '/', start is -1, so the name begins at index 0.
        String fileName = URLDecoder.decode(path.substring(start + 1, end)).toLowerCase();
        // Anything whose name does not end in .pdf, including a name with no extension, opens in
        // the long-image page.
        if (fileName.endsWith(".pdf")) {
            PDFActivity.start(this, path);
        } else {
            LongImageActivity.start(this, path);
        }
    }
}
