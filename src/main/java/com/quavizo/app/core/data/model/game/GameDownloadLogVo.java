package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer to a download's start: where the package is served, the game it installs (kept
 * with the download task as its extra1) and the download record whose time is reported at the
 * end (extra2).
 */
public class GameDownloadLogVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private GameExtraVo game;
        private GameDownloadTimeExtraVo record;

        public String getUrl() {
            return url;
        }

        public GameExtraVo getGame() {
            return game;
        }

        public GameDownloadTimeExtraVo getRecord() {
            return record;
        }
    }
}
