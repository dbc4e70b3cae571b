/*
 * Lists the watch-later videos. VideoListActivity builds the screen and calls query, which here
 * returns the DAO's queryHou rows.
 */
package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;

import com.draromex.showlib.db.entity.VideoData;

import database.VideoDao;

import java.util.List;

/**
 * 稍后看: the videos saved to watch later, newest first.
 */
public class VideoHouActivity extends VideoListActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoHouActivity.class));
    }

    @Override
    protected List<VideoData> query(VideoDao videoDao) {
        return videoDao.queryHou();
    }
}
