/*
 * Shows a fixed list of four exam-information cards and routes the button on each card to a
 * document or to an external viewer. onCreate builds the titles and image resources as KaojiItem
 * objects for the adapter to bind. A tap on a card's tv_btn reaches onItemChildClicked with that
 * card's position. An interstitial ad is requested each time the screen is created.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.showlib.pdf.PDFActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.shengma.piano2.R;
import com.shengma.piano2.databinding.KaojiActivityBinding;

import ads.AdManager;

import util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 钢琴考级
 */
public class KaojiActivity extends BaseActivity {
    private KaojiActivityBinding binding;
    private BaseQuickAdapter<KaojiItem, BaseViewHolder> adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, KaojiActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KaojiActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // The order of this list must match the cases in onItemChildClicked, which dispatches by
        // position and not by item content.
        List<KaojiItem> datas = new ArrayList<>();
        datas.add(new KaojiItem("钢琴考级注意事项", R.mipmap.kaoji_1));
        datas.add(new KaojiItem("中国音乐家协会钢琴考级事项", R.mipmap.kaoji_2));
        datas.add(new KaojiItem("中央音乐学院钢琴考级事项", R.mipmap.kaoji_3));
        datas.add(new KaojiItem("上海音乐家协会钢琴考级事项", R.mipmap.kaoji_4));

        adapter = new BaseQuickAdapter<KaojiItem, BaseViewHolder>(R.layout.kaoji_item, datas) {
            @Override
            protected void convert(BaseViewHolder helper, KaojiItem item) {
                helper.setText(R.id.tv_title, item.title)
                        .setImageResource(R.id.iv_image, item.imageRes);
            }
        };
        // Only taps on tv_btn are reported. No item click listener is set, so a tap elsewhere on
        // the card does nothing.
        adapter.addChildClickViewIds(R.id.tv_btn);
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
        int margin = DimenUtils.dp2px(this, 15);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first card gets 15dp above and below, and every other card gets 15dp below only, so
        // neighbouring cards are always 15dp apart.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, margin, 0, margin);
                } else {
                    outRect.set(0, 0, 0, margin);
                }
            }
        });

        showAd();
    }

    private void showAd() {
        // Both callbacks are empty, so the screen neither waits for the ad nor reacts to it.
        AdManager.getInstance().showInterstitial(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onItemChildClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (position) {
            case 0: {
                // 钢琴考级注意事项
                String path = getFilesDir().getAbsolutePath() + "/draromex/钢琴考级事项.pdf";
                PDFActivity.start(this, path);
                break;
            }
            case 1: {
                // 中国音乐家协会钢琴考级事项
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.chnmusic.org/")));
                break;
            }
            case 2:{
                // 中央音乐学院钢琴考级事项
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ccom.edu.cn/")));
                break;
            }
            case 3:{
                // 上海音乐家协会钢琴考级事项
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://kj.shmusic.org/")));
                break;
            }
        }
    }

    /**
     * Plain holder pairing a card title with a drawable resource id taken from R.mipmap.
     */
    private static class KaojiItem {
        public String title;
        public int imageRes;

        public KaojiItem(String title, int imageRes) {
            this.title = title;
            this.imageRes = imageRes;
        }
    }
}
