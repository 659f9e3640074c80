/*
 * Represents a coupon as the app lists and shows it, and because it extends LitePalSupport it can
 * also be stored with LitePal. Amount, expiry and end time are kept as strings. The two range
 * getters never return the stored range directly but pass it through DateUtils. Instances are
 * filled through the setters, as the recharge-card conversion does. A nested CouponListBean holds
 * a much fuller coupon record with numeric amounts and timestamps and shares no state with the
 * outer bean.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.utils.DateUtils;

import org.litepal.crud.LitePalSupport;

public class OYNewCouponListBean extends LitePalSupport{

    /**
     * Fields from here to card_id are package-private, so classes in this package can reach them
     * directly and bypass the setters. coupon_id is also exposed as a string by getId.
     */
    int coupon_id;
    String amount;
    String expiry;
    String condition;
    String coupon_type;
    String range;
    String end_time;
    int status;
    int userid;
    int card_id;
    /**
     * Builds the id by string concatenation, so coupon_id 1024 gives "1024" and an unset id gives
     * "0", never null.
     */
    public String getId() {
        return coupon_id+"";
    }

    public String getLabel() {
        return label;
    }

    public String getUser_get_count() {
        return user_get_count;
    }

    /**
     * Unlike the fields above, label, user_get_count, gameid and sign are private and reached only
     * through their getters and setters.
     */
    private String label;
    private String user_get_count;
    private int gameid;

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    /**
     * Declared after its accessors, and defaults to 0 until setSign is called.
     */
    private int sign;


    /**
     * Returns DateUtils.convertOtherRange applied to the stored range, giving a second view of the
     * same field next to getRange.
     */
    public String getOhterRange() {
        return DateUtils.convertOtherRange(range);
    }

    /**
     * Returns DateUtils.convertText of range rather than the raw value, so what setRange stored
     * cannot be read back unchanged through either getter.
     */
    public String getRange() {
        return DateUtils.convertText(range);
    }


    public int getUserid() {
        return userid;
    }

    public int getStatus() {
        return status;
    }

    /**
     * end_time is a string here, unlike the long end_time in CouponListBean.
     */
    public String getEnd_time() {
        return end_time;
    }

    public int getCoupon_id() {
        return coupon_id;
    }



    public String getAmount() {
        return amount;
    }

    /**
     * Returns expiry exactly as stored. For converted recharge cards, this is the card's
     * expiry_text.
     */
    public String getExpiry() {
        return expiry;
    }

    public String getCondition() {
        return condition;
    }

    /**
     * Returned as stored. Converted recharge cards always carry game_coupon here.
     */
    public String getCoupon_type() {
        return coupon_type;
    }

    /**
     * Stays 0 unless setCard_id was called, which the recharge-card conversion does.
     */
    public int getCard_id() {
        return card_id;
    }

    /**
     * Non-static inner class describing a full coupon definition with counts, validity windows,
     * deletion data and flags. It reads and writes only its own fields and none of the outer
     * bean's.
     */
    public class CouponListBean {

        /**
         * A string id, unlike the int coupon_id of the outer bean.
         */
        private String id;
        private String coupon_name;
        /**
         * A double, while the outer bean keeps amount as a string.
         */
        private double amount;
        private String condition;
        private int thecost;
        private String coupon_type;
        /**
         * get_count, used_count and total_count are independent ints, and nothing here keeps them
         * consistent.
         */
        private int get_count;
        private int used_count;
        private int total_count;
        private int expiry_type;
        private int expiry_hours;
        /**
         * expiry_begin, expiry_end, begin_time, end_time, delete_time, add_time and cdt are longs
         * with no unit or conversion applied in this class.
         */
        private long expiry_begin;
        private long expiry_end;
        private long begin_time;
        private long end_time;
        private String range;
        private int m_price;
        private int gameid;
        private int game_type;
        private int status;
        private int page_type;
        private String sundry;
        private int is_del;
        private int admin_id;
        private int delete_admin_id;
        private long delete_time;
        private long add_time;
        private long cdt;
        private int sign;
        private String expiry_label;
        private String can_get_label;
        private int platform_coupon_id;
        private String pft;
        private int usable;

        public long getAdd_time() {
            return add_time;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public double getAmount() {
            return amount;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public String getCan_get_label() {
            return can_get_label;
        }

        public long getCdt() {
            return cdt;
        }

        public String getCondition() {
            return condition;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public int getDelete_admin_id() {
            return delete_admin_id;
        }

        public long getDelete_time() {
            return delete_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getExpiry_begin() {
            return expiry_begin;
        }

        public long getExpiry_end() {
            return expiry_end;
        }

        public int getExpiry_hours() {
            return expiry_hours;
        }

        public String getExpiry_label() {
            return expiry_label;
        }

        public int getExpiry_type() {
            return expiry_type;
        }

        public int getGame_type() {
            return game_type;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGet_count() {
            return get_count;
        }

        public String getId() {
            return id;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getM_price() {
            return m_price;
        }

        public int getPage_type() {
            return page_type;
        }

        public String getPft() {
            return pft;
        }

        public int getPlatform_coupon_id() {
            return platform_coupon_id;
        }

        public String getRange() {
            return range;
        }

        public int getSign() {
            return sign;
        }

        public int getStatus() {
            return status;
        }

        public String getSundry() {
            return sundry;
        }

        public int getThecost() {
            return thecost;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getUsable() {
            return usable;
        }

        public int getUsed_count() {
            return used_count;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public void setCan_get_label(String can_get_label) {
            this.can_get_label = can_get_label;
        }

        public void setCdt(long cdt) {
            this.cdt = cdt;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setDelete_admin_id(int delete_admin_id) {
            this.delete_admin_id = delete_admin_id;
        }

        public void setDelete_time(long delete_time) {
            this.delete_time = delete_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setExpiry_begin(long expiry_begin) {
            this.expiry_begin = expiry_begin;
        }

        public void setExpiry_end(long expiry_end) {
            this.expiry_end = expiry_end;
        }

        public void setExpiry_hours(int expiry_hours) {
            this.expiry_hours = expiry_hours;
        }

        public void setExpiry_label(String expiry_label) {
            this.expiry_label = expiry_label;
        }

        public void setExpiry_type(int expiry_type) {
            this.expiry_type = expiry_type;
        }

        public void setGame_type(int game_type) {
            this.game_type = game_type;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }

        public void setGet_count(int get_count) {
            this.get_count = get_count;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public void setM_price(int m_price) {
            this.m_price = m_price;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        public void setPft(String pft) {
            this.pft = pft;
        }

        public void setPlatform_coupon_id(int platform_coupon_id) {
            this.platform_coupon_id = platform_coupon_id;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSundry(String sundry) {
            this.sundry = sundry;
        }

        public void setThecost(int thecost) {
            this.thecost = thecost;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public void setUsable(int usable) {
            this.usable = usable;
        }

        public void setUsed_count(int used_count) {
            this.used_count = used_count;
        }
    }

    /**
     * These setters store values unchanged, and formatting happens only in the range getters on
     * read.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Stores the raw range that both range getters convert again on each read.
     */
    public void setRange(String range) {
        this.range = range;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_get_count(String user_get_count) {
        this.user_get_count = user_get_count;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
