package com.draromex.showlib.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A video the user keeps: collected (isShou) or saved to watch later (isHou), with the time of each.
 */
@Entity(tableName = "video")
public class VideoData {
    @PrimaryKey
    @NonNull
    public String videoId = "";
    public String title;
    public String cover;
    public String view;
    public int isShou;
    public long shouDate;
    public int isHou;
    public long houDate;
}
