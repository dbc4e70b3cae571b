package database;

import android.content.Context;

import androidx.room.Room;

/**
 * The app's one database. The screens read and write it on the main thread.
 */
public class DbManager {
    private static DbManager instance;
    private final AppDatabase database;

    private DbManager(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }
}
