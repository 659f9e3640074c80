// Stand-in for the unserved OkGo library (com.lzy.okgo): the state of one download, as stored by
// DownloadManager and reported to download listeners.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** The key the download is stored and found under. */
    public String tag;
    public String url;
    public String filePath;
    public long totalSize = -1;
    public long currentSize;
    /** Share downloaded, from 0 to 1. */
    public float fraction;
    public int status = NONE;
    /** Caller data stored with the download. */
    public Serializable extra1;
    public Serializable extra2;
    /** What ended the download with ERROR. */
    public Throwable exception;
}
