package event;

import app.util.LogUtil;

/**
 * Records click events of game entries (type, event id, list position) in the log; there is no
 * analytics service behind it.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    private static EventTracker instance;

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void track(int type, int eventId, int position) {
        LogUtil.i(TAG, "type=" + type + " event=" + eventId + " position=" + position);
    }

    public void trackEvent(int type, int eventId, int position) {
        track(type, eventId, position);
    }

    public void track(int type, int eventId) {
        LogUtil.i(TAG, "type=" + type + " event=" + eventId);
    }
}
