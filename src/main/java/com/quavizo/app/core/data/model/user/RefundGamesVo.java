package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the ids of the games with refund.
 */
public class RefundGamesVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> ids;

        public List<Integer> getIds() {
            return ids;
        }
    }
}
