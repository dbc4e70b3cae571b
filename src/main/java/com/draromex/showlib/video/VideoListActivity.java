/*
 * Base screen for the kept-video lists. onCreate gets the rows once from the subclass's query and
 * shows each with its cover, title and view count in a RecyclerView. Tapping a row opens
 * VideoActivity for its videoId. The list is read only when the screen is created, so changes made
 * in VideoActivity appear only after this screen is opened again.
 */
package com.draromex.showlib.video;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draromex.showlib.R;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.utillib.activity.BaseActivity;

import database.DbManager;
import database.VideoDao;

import java.util.List;

/**
 * A list of the videos the user keeps, as query gives them; a row opens the video.
 */
public abstract class VideoListActivity extends BaseActivity {

    /**
     * Subclasses choose which rows appear and in what order; the list is shown exactly as
     * returned.
     */
    protected abstract List<VideoData> query(VideoDao videoDao);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list_activity);
        initToolbar(findViewById(R.id.toolbar));

        List<VideoData> videos = query(DbManager.getInstance(this).getDatabase().videoDao());
        BaseQuickAdapter<VideoData, BaseViewHolder> adapter = new BaseQuickAdapter<VideoData, BaseViewHolder>(
                R.layout.native_ad_adapter_item_normal, videos) {
            @Override
            protected void convert(BaseViewHolder helper, VideoData item) {
                Glide.with(VideoListActivity.this).load(item.cover).placeholder(R.mipmap.all_image_place)
                        .error(R.mipmap.all_image_error).into((ImageView) helper.getView(R.id.iv_image));
                helper.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_view, item.view)
                        .setGone(R.id.iv_menu, true);
            }
        };
        // position indexes the same list given to the adapter, so videos.get(position) is the
        // tapped row.
        adapter.setOnItemClickListener((a, view, position) -> VideoActivity.start(this, videos.get(position).videoId));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
