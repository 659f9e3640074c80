/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): one entry of the play queue passed to IGamePlayerListener.onQueueUpdate.
 */
package com.volcengine.cloudcore.common.mode;

/**
 * A place in the queue for a cloud game.
 */
public class QueueInfo {
    /** Players ahead of this user. */
    public int userPosition;
}
