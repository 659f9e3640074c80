/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the clarity service of a running stream; the engine has none to hand out.
 */
package com.volcengine.cloudphone.apiservice;

/**
 * Switches the video stream profile (clarity) of the running stream.
 */
public interface StreamProfileManager {

    void setStreamProfileChangeListener(StreamProfileChangeCallBack callBack);

    void switchVideoStreamProfileId(int profileId);
}
