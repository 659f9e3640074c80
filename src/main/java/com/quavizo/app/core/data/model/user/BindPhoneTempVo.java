package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Result of binding a phone number: state and msg copied from the answer, the number in data.
 */
public class BindPhoneTempVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mob;

        public void setMob(String mob) {
            this.mob = mob;
        }
    }
}
