/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): the game session callbacks given to VeGameEngine.start; the stand-in engine only ever
 * calls onError.
 */
package com.volcengine.cloudphone.apiservice.outinterface;

import com.volcengine.cloudcore.common.mode.QueueInfo;

import java.util.List;
import java.util.Map;

/**
 * Session, queue and pod events of a cloud game.
 */
public interface IGamePlayerListener {

    void onPlaySuccess(String roundId, int clarityId, Map<String, String> extra, String gameId, String reservedId);

    void onError(int errorCode, String errorMessage);

    void onWarning(int warningCode, String warningMessage);

    void onNetworkChanged(int netWorkType);

    void onNetworkQuality(int networkQuality);

    void onServiceInit();

    void onPodExit(int reasonCode, String reason);

    void onQueueUpdate(List<QueueInfo> list);

    void onQueueSuccessAndStart(int remainTime);
}
