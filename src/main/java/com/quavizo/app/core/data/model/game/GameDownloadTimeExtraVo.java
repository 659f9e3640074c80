package com.quavizo.app.core.data.model.game;

import java.io.Serializable;

/**
 * Download-time record of a game, reported back to the server.
 */
public class GameDownloadTimeExtraVo implements Serializable {
    private int id;
    private int type;
    private long download_time;
    private long last_refresh_time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getDownload_time() {
        return download_time;
    }

    public void setDownload_time(long download_time) {
        this.download_time = download_time;
    }

    public long getLast_refresh_time() {
        return last_refresh_time;
    }

    public void setLast_refresh_time(long last_refresh_time) {
        this.last_refresh_time = last_refresh_time;
    }
}
