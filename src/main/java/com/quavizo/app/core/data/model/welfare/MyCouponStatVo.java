package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer: state and msg from BaseVo, data the count of usable coupons.
 */
public class MyCouponStatVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String usable;

        public String getUsable() {
            return usable;
        }
    }
}
