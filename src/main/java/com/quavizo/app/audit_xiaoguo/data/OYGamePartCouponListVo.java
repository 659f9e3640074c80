/*
 * Models a coupon response whose data splits into game coupons, mall coupons and recharge cards.
 * The game and mall lists are stored and returned as they arrive. Recharge cards are stored as
 * CardCouponBean and are only turned into OYNewCouponListBean when read, so callers get all three
 * lists in one element type. Nothing is cached, and each read of the card list repeats the
 * conversion.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class OYGamePartCouponListVo extends BaseVo {

    /**
     * Null until setData is called or the field is otherwise filled, and getData does not guard
     * against that.
     */
    private GamePartCouponList data;

    public GamePartCouponList getData() {
        return data;
    }

    public void setData(GamePartCouponList data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one with new needs an enclosing OYGamePartCouponListVo
     * instance.
     */
    public class GamePartCouponList {

        List<OYNewCouponListBean> game_coupon;

        List<OYNewCouponListBean> mall_coupon;

        /**
         * Kept in card form, and the getter below hands out converted copies rather than this list
         * itself.
         */
        List<CardCouponBean> recharge_card_list;

        public List<OYNewCouponListBean> getGame_coupon() {
            return game_coupon;
        }

        public List<OYNewCouponListBean> getMall_coupon() {
            return mall_coupon;
        }

        /**
         * Builds a new list on every call by turning each recharge card into an
         * OYNewCouponListBean, so cards can be handled like the other two coupon lists. Changes
         * made to the returned list are not kept. An empty or unset list gives an empty result.
         */
        public List<OYNewCouponListBean> getRecharge_card_list() {
            List<OYNewCouponListBean> list = new ArrayList<>();
            if (recharge_card_list == null) {
                return list;
            }
            // Each element must be non-null, since its getters are called without a check.
            for (CardCouponBean card : recharge_card_list) {
                OYNewCouponListBean coupon = new OYNewCouponListBean();
                coupon.setCoupon_id(card.getCoupon_id());
                // The readable expiry_text goes into expiry, while the numeric expiry and add_time
                // of the card are not carried over.
                coupon.setExpiry(card.getExpiry_text());
                // The card's total string becomes the coupon amount, and its name fills the
                // condition slot.
                coupon.setAmount(card.getTotal());
                coupon.setCondition(card.getName());
                // Every converted card is tagged game_coupon whatever the card's own type field
                // holds, so code that branches on coupon_type treats cards like game coupons.
                coupon.setCoupon_type("game_coupon");
                // range and end_time get empty strings rather than staying null, but getRange on
                // the result still passes this empty value through DateUtils.convertText.
                coupon.setRange("");
                coupon.setEnd_time("");
                // card_id and status are copied so the converted coupon can still be tied back to
                // its card.
                coupon.setCard_id(card.getCard_id());
                coupon.setStatus(card.getStatus());
                list.add(coupon);
            }
            return list;
        }

        public void setGame_coupon(List<OYNewCouponListBean> game_coupon) {
            this.game_coupon = game_coupon;
        }

        public void setMall_coupon(List<OYNewCouponListBean> mall_coupon) {
            this.mall_coupon = mall_coupon;
        }

        public void setRecharge_card_list(List<CardCouponBean> recharge_card_list) {
            this.recharge_card_list = recharge_card_list;
        }

        /**
         * Raw recharge-card record. gameid, type, obtain_method, obtain_frequency, obtain_cycle,
         * expiry and add_time are kept here but dropped by the conversion above.
         */
        public class CardCouponBean {

            int card_id;
            int coupon_id;
            int gameid;
            String name;
            String total;
            int type;
            int obtain_method;
            int obtain_frequency;
            String obtain_cycle;
            int status;
            String expiry_text;
            /**
             * Numeric expiry stored alongside expiry_text. The two are set independently, and
             * nothing here keeps them in step.
             */
            long expiry;
            long add_time;

            public long getAdd_time() {
                return add_time;
            }

            public int getCard_id() {
                return card_id;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public long getExpiry() {
                return expiry;
            }

            public String getExpiry_text() {
                return expiry_text;
            }

            public int getGameid() {
                return gameid;
            }

            public String getName() {
                return name;
            }

            public String getObtain_cycle() {
                return obtain_cycle;
            }

            public int getObtain_frequency() {
                return obtain_frequency;
            }

            public int getObtain_method() {
                return obtain_method;
            }

            public int getStatus() {
                return status;
            }

            public String getTotal() {
                return total;
            }

            public int getType() {
                return type;
            }

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setExpiry(long expiry) {
                this.expiry = expiry;
            }

            public void setExpiry_text(String expiry_text) {
                this.expiry_text = expiry_text;
            }

            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setObtain_cycle(String obtain_cycle) {
                this.obtain_cycle = obtain_cycle;
            }

            public void setObtain_frequency(int obtain_frequency) {
                this.obtain_frequency = obtain_frequency;
            }

            public void setObtain_method(int obtain_method) {
                this.obtain_method = obtain_method;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
