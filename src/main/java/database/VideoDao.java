/*
 * Room queries over the video table: a lookup by videoId, an insert that overwrites, and the rows
 * flagged isShou or isHou, newest first.
 */
package database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.draromex.showlib.db.entity.VideoData;

import java.util.List;

@Dao
public interface VideoDao {

    /**
     * Returns null when no row has this videoId.
     */
    @Query("SELECT * FROM video WHERE videoId = :videoId")
    VideoData query(String videoId);

    /**
     * REPLACE removes the row whose key conflicts and inserts this one, so saving a known video
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoData videoData);

    @Query("SELECT * FROM video WHERE isShou = 1 ORDER BY shouDate DESC")
    List<VideoData> queryShou();

    @Query("SELECT * FROM video WHERE isHou = 1 ORDER BY houDate DESC")
    List<VideoData> queryHou();
}
