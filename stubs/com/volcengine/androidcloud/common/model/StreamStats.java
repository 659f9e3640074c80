/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): statistics of the remote stream, passed to IStreamListener.onStreamStats; with no stream
 * none are ever reported.
 */
package com.volcengine.androidcloud.common.model;

/**
 * Remote stream statistics.
 */
public class StreamStats {
}
