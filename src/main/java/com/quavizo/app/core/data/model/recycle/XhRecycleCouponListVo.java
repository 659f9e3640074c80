/*
 * Models a coupon listing response: the inherited base response carries a data payload that groups
 * coupon entries into normal and off99 lists, each paired with its own URL string. A payload can
 * also hold another payload of the same shape through list. The classes only hold values through
 * plain getters and setters, with no checks or derived values.
 */
package com.quavizo.app.core.data.model.recycle;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class XhRecycleCouponListVo extends BaseVo{

    /**
     * Package-private and null until setData runs, so getData returns null for a response with no
     * payload.
     */
    RecycleCouponListVo data;

    public RecycleCouponListVo getData() {
        return data;
    }

    public void setData(RecycleCouponListVo data) {
        this.data = data;
    }

    /**
     * Static, so entries can be built without an enclosing response object; both the normal and
     * the off99 lists hold this type.
     */
    public static class DataBean {
        private int amount;
        private int count;
        private int coupon_id;
        private String name;

        public int getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getName() {
            return name;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Not static: every instance is bound to an enclosing XhRecycleCouponListVo, so creating one
     * needs an outer instance.
     */
    public class RecycleCouponListVo{

        String discount_url;
        /**
         * Refers to this same type, so payloads can nest inside one another to any depth.
         */
        RecycleCouponListVo list;
        private List<DataBean> normal;
        String normal_url;
        private List<DataBean> off99;

        public String getDiscount_url() {
            return discount_url;
        }

        public RecycleCouponListVo getList() {
            return list;
        }

        public List<DataBean> getNormal() {
            return normal;
        }

        public String getNormal_url() {
            return normal_url;
        }

        public List<DataBean> getOff99() {
            return off99;
        }

        public void setDiscount_url(String discount_url) {
            this.discount_url = discount_url;
        }

        public void setList(RecycleCouponListVo list) {
            this.list = list;
        }

        public void setNormal(List<DataBean> normal) {
            this.normal = normal;
        }

        public void setNormal_url(String normal_url) {
            this.normal_url = normal_url;
        }

        public void setOff99(List<DataBean> off99) {
            this.off99 = off99;
        }
    }

}
