package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer: state and msg from BaseVo, data the gift card that was taken.
 */
public class GetCardInfoVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String card;

        public String getCard() {
            return card;
        }
    }
}
