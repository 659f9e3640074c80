package stats;

import android.util.Log;

/**
 * Usage statistics: this build has no statistics service, so each event is written to the log.
 */
public class StatisticsManager {
    private static volatile StatisticsManager instance;

    public static StatisticsManager getInstance() {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public void track(String event) {
        Log.d("StatisticsManager", "track: " + event);
    }
}
