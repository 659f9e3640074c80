package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer: state and msg from BaseVo, data the favourite action that was done.
 */
public class GameFavoriteVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String action;

        public String getAction() {
            return action;
        }
    }
}
