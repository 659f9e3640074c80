/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): statistics of the local stream, passed to IStreamListener.onLocalStreamStats; with no
 * stream none are ever reported.
 */
package com.volcengine.cloudcore.common.mode;

/**
 * Local stream statistics.
 */
public class LocalStreamStats {
}
