/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the session-mode control of a running cloud game; the engine has none to hand out.
 */
package com.volcengine.cloudphone.apiservice;

/**
 * Switches the session mode (1: hang-up mode) and reports the result.
 */
public interface GamePodControlService {

    void setSessionMode(int mode);

    void setListener(SessionModeListener listener);

    interface SessionModeListener {
        void onResult(int mode, boolean isImmediateChange);
    }
}
