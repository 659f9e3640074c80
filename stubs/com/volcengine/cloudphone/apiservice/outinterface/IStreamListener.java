/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the stream callbacks set with GamePlayConfig.Builder.streamListener; with no stream none
 * is ever called.
 */
package com.volcengine.cloudphone.apiservice.outinterface;

import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudcore.common.mode.LocalStreamStats;

/**
 * Audio/video stream events of a cloud game.
 */
public interface IStreamListener {

    void onFirstAudioFrame(String streamId);

    void onFirstRemoteVideoFrame(String streamId);

    void onStreamStarted();

    void onStreamPaused();

    void onStreamResumed();

    void onStreamStats(StreamStats streamStats);

    void onLocalStreamStats(LocalStreamStats localStreamStats);

    void onStreamConnectionStateChanged(int state);

    void onDetectDelay(long detectDelay);

    void onRotation(int rotation);
}
