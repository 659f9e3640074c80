/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the answer to a video stream profile (clarity) switch.
 */
package com.volcengine.cloudphone.apiservice;

/**
 * Result of StreamProfileManager.switchVideoStreamProfileId.
 */
public interface StreamProfileChangeCallBack {

    void onVideoStreamProfileChange(boolean isChanged, int oldProfileId, int newProfileId);

    void onError(int errCode, String errMsg);
}
