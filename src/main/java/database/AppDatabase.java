/*
 * Room database at schema version 1, holding only the VideoData table, whose queries videoDao
 * provides.
 */
package database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.draromex.showlib.db.entity.VideoData;

@Database(entities = {VideoData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract VideoDao videoDao();
}
