/*
 * Lists the collected videos. VideoListActivity builds the screen and calls query, which here
 * returns the DAO's queryShou rows.
 */
package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;

import com.draromex.showlib.db.entity.VideoData;

import database.VideoDao;

import java.util.List;

/**
 * 收藏视频: the collected videos, newest first.
 */
public class VideoShouActivity extends VideoListActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoShouActivity.class));
    }

    @Override
    protected List<VideoData> query(VideoDao videoDao) {
        return videoDao.queryShou();
    }
}
