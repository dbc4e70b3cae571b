package statistics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service: each event is written to the log under this class's name.
 */
public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String userId, String channel, String event, String page, Map<String, String> extra) {
        Log.i("StatisticsManager", "event " + event + " page " + page);
    }

    public void release() {
    }
}
