package com.quavizo.app.core.data;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The LiveData channels between repositories and screens, one per key: repositories post page
 * states (showPageState) and data under a key, screens observe the key their getStateEventKey()
 * (and getStateEventTag()) or registerObserver names. A channel keeps its last value.
 */
public final class StateEvents {
    private static final Map<Object, MutableLiveData<Object>> EVENTS = new HashMap<>();

    private StateEvents() {
    }

    /**
     * The channel for this key, made on first use. The type is the caller's view of its values.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> MutableLiveData<T> get(Object key, Class<T> type) {
        MutableLiveData<Object> liveData = EVENTS.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            EVENTS.put(key, liveData);
        }
        return (MutableLiveData<T>) liveData;
    }

    /**
     * The channel for a key narrowed by a tag (e.g. one game's id); an empty tag means the key's
     * own channel.
     */
    public static <T> MutableLiveData<T> get(Object key, String tag, Class<T> type) {
        return get(TextUtils.isEmpty(tag) ? key : key + tag, type);
    }
}
