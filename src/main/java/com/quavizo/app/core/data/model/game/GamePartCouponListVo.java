/*
 * Models a coupon-list response whose data object holds game coupons, mall coupons and recharge
 * cards, and presents the cards as the same bean type as the coupons. The game and mall coupon
 * lists are stored and returned as given. getRecharge_card_list instead builds a NewCouponListBean
 * from each CardCouponBean every time it is called. Every nested bean is a non-static inner class,
 * so each instance needs an enclosing instance, and the conversion creates its beans against the
 * list object it runs on. NewCouponListBean formats its range through DateUtils only when it is
 * read, and getId gives the numeric coupon id as text.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper that adds a single data object to whatever BaseVo provides; the coupon lists
 * and the card conversion all live in the nested GamePartCouponList.
 */
public class GamePartCouponListVo extends BaseVo{

    /**
     * The only payload of this wrapper; it stays null until setData is called, so callers must
     * check getData() before reading any list from it.
     */
    private GamePartCouponList data;

    public GamePartCouponList getData() {
        return data;
    }

    public void setData(GamePartCouponList data) {
        this.data = data;
    }

    /**
     * Inner class, so each instance is bound to an enclosing GamePartCouponListVo; code outside
     * this class creates one with outerInstance.new GamePartCouponList().
     */
    public class GamePartCouponList{

        List<NewCouponListBean> game_coupon;
        List<NewCouponListBean> mall_coupon;

        /**
         * Raw cards kept in their own bean type; no getter returns them as CardCouponBean, because
         * the public getter converts them first.
         */
        List<CardCouponBean> recharge_card_list;

        /**
         * Returns the stored reference itself, so changes made through the returned list are seen
         * by every later reader, and the result is null if the list was never set.
         */
        public List<NewCouponListBean> getGame_coupon() {
            return game_coupon;
        }

        /**
         * Returned without conversion, unlike recharge cards: mall coupons are already
         * NewCouponListBean and keep whatever coupon_type they were given.
         */
        public List<NewCouponListBean> getMall_coupon() {
            return mall_coupon;
        }

        /**
         * Converts the recharge cards into coupon beans so they can be shown alongside game coupons.
         */
        public List<NewCouponListBean> getRecharge_card_list() {
            // Builds a new list and new beans on every call, so edits to the result never reach
            // the stored cards. An empty or unset card list gives an empty result.
            List<NewCouponListBean> list = new ArrayList<>();
            if (recharge_card_list == null) {
                return list;
            }
            // One bean is produced per card, in input order, so index i of the result matches
            // index i of recharge_card_list; a null element would throw NullPointerException when
            // its coupon_id is read.
            for (CardCouponBean entity: recharge_card_list){
                NewCouponListBean item = new NewCouponListBean();
                // Reads the field directly instead of calling getCoupon_id(); both give the same
                // value.
                item.setCoupon_id(entity.coupon_id);
                // Expiry is filled from the card's preformatted expiry_text, not from its numeric
                // expiry field, so that long value is not carried over.
                item.setExpiry(entity.getExpiry_text());
                // The card's total becomes the coupon amount and its name becomes the condition;
                // for example, a card with total "10" and name "Weekly card" yields amount "10"
                // and condition "Weekly card".
                item.setAmount(entity.getTotal());
                item.setCondition(entity.getName());
                // Every converted card gets the literal type "game_coupon", so code that branches
                // on coupon_type treats cards exactly like game coupons and cannot tell them apart
                // by type alone.
                item.setCoupon_type("game_coupon");
                // Range and end time are set to empty strings rather than left null; getRange
                // still passes that empty range through DateUtils.formatRange when read.
                item.setRange("");
                item.setEnd_time("");
                // Copies the card id, which is the field that lets a converted bean be traced back
                // to its source card.
                item.setCard_id(entity.getCard_id());
                item.setStatus(entity.getStatus());
                item.setLabel(entity.getLabel());
                item.setStatus(entity.getStatus());
                list.add(item);
            }

            // Because the list is rebuilt on each call, two calls return distinct objects with the
            // same values, and calling this inside a loop repeats the whole conversion each time.
            return list;
        }

        public void setGame_coupon(List<NewCouponListBean> game_coupon) {
            this.game_coupon = game_coupon;
        }

        public void setMall_coupon(List<NewCouponListBean> mall_coupon) {
            this.mall_coupon = mall_coupon;
        }

        /**
         * Stores the raw list reference; the getter's return type differs from this parameter
         * type, so reading the property back yields new converted beans, never the list passed in
         * here.
         */
        public void setRecharge_card_list(List<CardCouponBean> recharge_card_list) {
            this.recharge_card_list = recharge_card_list;
        }

        /**
         * Display bean shared by game coupons, mall coupons and converted recharge cards; as an
         * inner class, each instance belongs to one GamePartCouponList.
         */
        public class NewCouponListBean{

            String condition;
            String end_time;
            int coupon_id;
            String coupon_type;
            String amount;
            String expiry;
            /**
             * Raw range text; getRange and getOhterRange both format this same value through
             * DateUtils on every read, never at assignment.
             */
            String range;
            private String label;
            int status;
            /**
             * Defaults to 0, so a bean not built from a recharge card reports card id 0 unless
             * setCard_id is called.
             */
            int card_id=0;
            /**
             * Held as text, not a number; nothing in this bean parses it.
             */
            private String user_get_count;

            /**
             * sign and gameid are never set by the card conversion, so converted cards keep 0 for
             * both.
             */
            private int sign;
            private int gameid;

            public String getCondition() {
                return condition;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getAmount() {
                return amount;
            }

            public String getExpiry() {
                return expiry;
            }

            /**
             * Formatting runs on each call and leaves the stored range unchanged, so setRange
             * followed by getRange returns the formatted form, not the text that was set.
             */
            public String getRange() {
                return DateUtils.formatRange(range);
            }

            /**
             * Reads the same stored range as getRange but passes it through
             * DateUtils.formatOtherRange, so the two getters can return different text for one
             * value.
             */
            public String getOhterRange() {
                return DateUtils.formatOtherRange(range);
            }

            public int getStatus() {
                return status;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }
            public int getCard_id() {
                return card_id;
            }

            /**
             * Gives the numeric coupon id as a decimal string: coupon_id 42 gives "42", and a bean
             * whose id was never set gives "0".
             */
            public String getId(){
                return ""+coupon_id;
            }
            public int getSign() {
                return sign;
            }

            public int getGameid() {
                return gameid;
            }

            public String getUser_get_count() {
                return user_get_count;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public void setUser_get_count(String user_get_count) {
                this.user_get_count = user_get_count;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Inner class of NewCouponListBean, so each instance needs an enclosing
             * NewCouponListBean; its fields form a separate record and share no state with the
             * outer bean's fields of the same name.
             */
            public class CouponListBean {

                private int page_type;
                private String coupon_name;
                private String coupon_type;
                private String condition;
                private int usable;
                private int used_count;
                private int total_count;
                private int expiry_type;
                private int expiry_hours;
                private String can_get_label;
                private int get_count;
                /**
                 * These time fields and the others below are plain long values; the class applies
                 * no unit conversion, and the getters return them exactly as stored.
                 */
                private long expiry_begin;
                private long expiry_end;
                private String id;
                private String expiry_label;
                private int gameid;
                private int admin_id;
                private long add_time;
                private long begin_time;
                /**
                 * end_time is a long here but a String in NewCouponListBean, so the two beans'
                 * end_time values cannot be copied across without conversion.
                 */
                private long end_time;
                private int status;
                private int is_del;
                private int thecost;
                private int m_price;
                private String range;
                private String sundry;
                /**
                 * amount is a double here, while NewCouponListBean holds amount as a String, so
                 * moving a value between the two beans needs explicit formatting or parsing.
                 */
                private double amount;
                private long cdt;
                private int game_type;
                private int sign;

                private String pft;
                private int platform_coupon_id;
                private long delete_time;
                private int delete_admin_id;

                public int getPage_type() {
                    return page_type;
                }

                public void setPage_type(int page_type) {
                    this.page_type = page_type;
                }

                public String getCoupon_name() {
                    return coupon_name;
                }

                public void setCoupon_name(String coupon_name) {
                    this.coupon_name = coupon_name;
                }

                public String getCoupon_type() {
                    return coupon_type;
                }

                public void setCoupon_type(String coupon_type) {
                    this.coupon_type = coupon_type;
                }

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public int getUsable() {
                    return usable;
                }

                public void setUsable(int usable) {
                    this.usable = usable;
                }

                public int getUsed_count() {
                    return used_count;
                }

                public void setUsed_count(int used_count) {
                    this.used_count = used_count;
                }

                public int getTotal_count() {
                    return total_count;
                }

                public void setTotal_count(int total_count) {
                    this.total_count = total_count;
                }

                public int getExpiry_type() {
                    return expiry_type;
                }

                public void setExpiry_type(int expiry_type) {
                    this.expiry_type = expiry_type;
                }

                public int getExpiry_hours() {
                    return expiry_hours;
                }

                public void setExpiry_hours(int expiry_hours) {
                    this.expiry_hours = expiry_hours;
                }

                public String getCan_get_label() {
                    return can_get_label;
                }

                public void setCan_get_label(String can_get_label) {
                    this.can_get_label = can_get_label;
                }

                public int getGet_count() {
                    return get_count;
                }

                public void setGet_count(int get_count) {
                    this.get_count = get_count;
                }

                public long getExpiry_begin() {
                    return expiry_begin;
                }

                public void setExpiry_begin(long expiry_begin) {
                    this.expiry_begin = expiry_begin;
                }

                public long getExpiry_end() {
                    return expiry_end;
                }

                public void setExpiry_end(long expiry_end) {
                    this.expiry_end = expiry_end;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getExpiry_label() {
                    return expiry_label;
                }

                public void setExpiry_label(String expiry_label) {
                    this.expiry_label = expiry_label;
                }

                public int getGameid() {
                    return gameid;
                }

                public void setGameid(int gameid) {
                    this.gameid = gameid;
                }

                public int getAdmin_id() {
                    return admin_id;
                }

                public void setAdmin_id(int admin_id) {
                    this.admin_id = admin_id;
                }

                public long getAdd_time() {
                    return add_time;
                }

                public void setAdd_time(long add_time) {
                    this.add_time = add_time;
                }

                public long getBegin_time() {
                    return begin_time;
                }

                public void setBegin_time(long begin_time) {
                    this.begin_time = begin_time;
                }

                public long getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(long end_time) {
                    this.end_time = end_time;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getIs_del() {
                    return is_del;
                }

                public void setIs_del(int is_del) {
                    this.is_del = is_del;
                }

                public int getThecost() {
                    return thecost;
                }

                public void setThecost(int thecost) {
                    this.thecost = thecost;
                }

                public int getM_price() {
                    return m_price;
                }

                public void setM_price(int m_price) {
                    this.m_price = m_price;
                }

                /**
                 * Returns range unformatted, unlike NewCouponListBean.getRange, which passes it
                 * through DateUtils.
                 */
                public String getRange() {
                    return range;
                }

                public void setRange(String range) {
                    this.range = range;
                }

                public String getSundry() {
                    return sundry;
                }

                public void setSundry(String sundry) {
                    this.sundry = sundry;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public long getCdt() {
                    return cdt;
                }

                public void setCdt(long cdt) {
                    this.cdt = cdt;
                }

                public int getGame_type() {
                    return game_type;
                }

                public void setGame_type(int game_type) {
                    this.game_type = game_type;
                }

                public int getSign() {
                    return sign;
                }

                public void setSign(int sign) {
                    this.sign = sign;
                }

                public String getPft() {
                    return pft;
                }

                public void setPft(String pft) {
                    this.pft = pft;
                }

                public int getPlatform_coupon_id() {
                    return platform_coupon_id;
                }

                public void setPlatform_coupon_id(int platform_coupon_id) {
                    this.platform_coupon_id = platform_coupon_id;
                }

                public long getDelete_time() {
                    return delete_time;
                }

                public void setDelete_time(long delete_time) {
                    this.delete_time = delete_time;
                }

                public int getDelete_admin_id() {
                    return delete_admin_id;
                }

                public void setDelete_admin_id(int delete_admin_id) {
                    this.delete_admin_id = delete_admin_id;
                }
            }

        }

        /**
         * Raw recharge-card record; the conversion reads card_id, coupon_id, status, label, total,
         * name and expiry_text, and leaves out gameid, type, obtain_frequency, obtain_method,
         * obtain_cycle, add_time and expiry.
         */
        public class CardCouponBean{
            /**
             * Fields are package-private, so any class in this package can read them without the
             * getters; the conversion reads coupon_id this way.
             */
            int card_id,coupon_id,gameid,type,obtain_frequency,obtain_method,status;
            String name,label,total,obtain_cycle,expiry_text;
            /**
             * add_time and expiry are numeric and have no counterpart in NewCouponListBean.
             */
            long add_time,expiry;

            public int getCard_id() {
                return card_id;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public int getGameid() {
                return gameid;
            }

            public int getType() {
                return type;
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

            public long getAdd_time() {
                return add_time;
            }

            public long getExpiry() {
                return expiry;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getTotal() {
                return total;
            }

            public String getObtain_cycle() {
                return obtain_cycle;
            }

            public String getExpiry_text() {
                return expiry_text;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public void setType(int type) {
                this.type = type;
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

            public void setAdd_time(long add_time) {
                this.add_time = add_time;
            }

            public void setExpiry(long expiry) {
                this.expiry = expiry;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setObtain_cycle(String obtain_cycle) {
                this.obtain_cycle = obtain_cycle;
            }

            public void setExpiry_text(String expiry_text) {
                this.expiry_text = expiry_text;
            }
        }
    }

}
