package com.quavizo.app.core.data.model.user.newvip;

/**
 * Coupons given to paying users; CouponListBean is one coupon.
 */
public class RmbusergiveVo {
    public static class CouponListBean {
        private String coupon_name;
        private String condition;
        private float discount;

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCondition() {
            return condition;
        }

        public float getDiscount() {
            return discount;
        }
    }
}
