package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer: state and msg from BaseVo, data the birthday reward taken.
 */
public class BirthdayRewardVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }
    }
}
