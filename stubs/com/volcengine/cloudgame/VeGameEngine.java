/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the engine
 * singleton. prepare() reports the engine prepared (status 2); start() reports through the
 * player listener's onError that no cloud stream is available, so nothing ever plays and no
 * session service (message channel, clarity, pod control, input) is handed out.
 */
package com.volcengine.cloudgame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.volcengine.cloudphone.apiservice.GamePodControlService;
import com.volcengine.cloudphone.apiservice.IMessageChannel;
import com.volcengine.cloudphone.apiservice.LocalInputManager;
import com.volcengine.cloudphone.apiservice.StreamProfileManager;
import com.volcengine.cloudphone.apiservice.outinterface.ICloudCoreManagerStatusListener;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks are posted to the main thread, as the activity's views are touched in them.
 */
public class VeGameEngine {
    private static final int STATUS_PREPARED = 2;
    /** Error code of start(): outside the 10012-10016 range the activity reads as a pod gone offline. */
    private static final int ERROR_NO_CLOUD_STREAM = -1;

    private static final VeGameEngine INSTANCE = new VeGameEngine();

    private final List<ICloudCoreManagerStatusListener> statusListeners = new ArrayList<>();
    private int status;

    private VeGameEngine() {
    }

    public static VeGameEngine getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in has no SDK-internal logging to switch.
     */
    public static void setDebug(boolean debug) {
    }

    public void prepare(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            status = STATUS_PREPARED;
            for (ICloudCoreManagerStatusListener listener : new ArrayList<>(statusListeners)) {
                listener.onInitialed();
                listener.onPrepared();
            }
        });
    }

    public void addCloudCoreManagerListener(ICloudCoreManagerStatusListener listener) {
        statusListeners.add(listener);
    }

    public int getStatus() {
        return status;
    }

    public void start(GamePlayConfig config, IGamePlayerListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(ERROR_NO_CLOUD_STREAM, "No cloud stream is available: the cloud-game service is not part of this build"));
    }

    public void stop() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void rotate(int orientation) {
    }

    public boolean isPlaying() {
        return false;
    }

    public IMessageChannel getMessageChannel() {
        return null;
    }

    public StreamProfileManager getClarityService() {
        return null;
    }

    public GamePodControlService getGamePodControlService() {
        return null;
    }

    public LocalInputManager getLocalInputManager() {
        return null;
    }
}
