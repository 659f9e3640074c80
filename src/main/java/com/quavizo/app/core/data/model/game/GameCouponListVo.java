package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer of game/coupon_list: state and msg from BaseVo, data the coupons of a game;
 * DataBean is one coupon.
 */
public class GameCouponListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String use_cdt;
        private String range;
        private String expiry;
        private int status;
        private int coupon_id;

        public String getAmount() {
            return amount;
        }

        public String getUse_cdt() {
            return use_cdt;
        }

        public String getRange() {
            return range;
        }

        public String getExpiry() {
            return expiry;
        }

        public int getStatus() {
            return status;
        }

        public int getCoupon_id() {
            return coupon_id;
        }
    }
}
