/*
 * Holds a response whose data is a list of gift packs for a game. Each GameGiftVo keeps stock,
 * content, type and top-up rules, classifies itself by card_type, and builds a three-part
 * requirement text from the top-up fields. A second set of legacy-named getters reads the
 * snake_case fields, while their setters write separate legacy fields.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.utils.DateUtils;

import java.util.List;

public class GameGiftItemVo extends BaseVo {

    private List<GameGiftVo> data;

    public List<GameGiftVo> getData() {
        return data;
    }

    public void setData(List<GameGiftVo> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing GameGiftItemVo.
     */
    public class GameGiftVo {
        String card;
        String sort;
        String card_name;
        String card_total;
        String card_stock;
        String card_content;
        String card_usage;
        int card_type;
        String label;
        String user_already_commented;
        int stock_percent;

        /**
         * The top-up rule fields are strings. getGiftRequirement compares need_pay_type and
         * need_pay_end to literal strings and parses the begin and end values as seconds.
         */
        String need_pay_total;
        String need_pay_type;
        String need_pay_begin;
        String need_pay_end;

        /**
         * need_pay_min and need_pay_max are kept as ints, but getGiftRequirement reads only
         * need_pay_total.
         */
        int need_pay_min;
        int need_pay_max;
        /**
         * A flag separate from card_type, exposed only through getIs_get_card and setIs_get_card.
         */
        boolean is_get_card;
        String expiry_label;


        String sign;
        String gameid;//礼包游戏ID
        String cardid;//游戏礼包ID
        String cardcontent;//游戏礼包内容
        String cardkucun;//礼包库存
        String cardname;//礼包标题
        String cardusage;
        String cardcountall;//礼包数量
        String id;//礼包ID


        /**
         * Only card_type 4 counts as a comment gift.
         */
        public boolean isCommentGift(){
            return 4 == card_type;
        }

        public boolean isRechargeGift(){
            return 2 == card_type;
        }



        /**
         * Tests the same value, card_type 2, as isRechargeGift and does not read is_get_card.
         */
        public boolean isGetCard() {
            return 2 == card_type;
        }

        public String getExpiry_label() {
            return expiry_label;
        }

        public void setExpiry_label(String expiry_label) {
            this.expiry_label = expiry_label;
        }

        public boolean getIs_get_card() {
            return is_get_card;
        }

        public void setIs_get_card(boolean is_get_card) {
            this.is_get_card = is_get_card;
        }

        public int getNeed_pay_max() {
            return need_pay_max;
        }

        public void setNeed_pay_max(int need_pay_max) {
            this.need_pay_max = need_pay_max;
        }

        public int getNeed_pay_min() {
            return need_pay_min;
        }

        public void setNeed_pay_min(int need_pay_min) {
            this.need_pay_min = need_pay_min;
        }

        public int getStock_percent() {
            return stock_percent;
        }

        public void setStock_percent(int stock_percent) {
            this.stock_percent = stock_percent;
        }



        /**
         * 礼包要求说明
         */

        public String getGiftRequirement(){
            // Builds three numbered paragraphs separated by blank lines. String concatenation
            // turns a null field into the text "null".
            StringBuilder sb = new StringBuilder();

            // need_pay_type "1" gives the cumulative top-up wording. Any other value, including
            // null, gives the single-payment wording, with need_pay_total inserted as given.
            if("1".equals(getNeed_pay_type())){
                sb.append("1.活动期间累计充值达到"+getNeed_pay_total()+"元，可领取该礼包");
            }else {
                sb.append("1.活动期间单笔充值达到"+getNeed_pay_total()+"元，可领取该礼包");
            }

            sb.append("\n\n");

            // need_pay_end "0" means no end date, so the begin value is never read. Otherwise both
            // values must be numeric strings, or Integer.parseInt throws NumberFormatException.
            if("0".equals(getNeed_pay_end())){
                sb.append("2.活动长期为："+"长期有效");
            }else {
                // Seconds are multiplied by 1000L in long arithmetic, so 1700000000 becomes
                // 1700000000000 ms instead of overflowing int. Both ends use the pattern
                // yyyy-MM-dd HH:mm.
                sb.append("2.活动长期为："+ DateUtils.format(Integer.parseInt(getNeed_pay_begin())*1000L,"yyyy-MM-dd HH:mm") +"~"+DateUtils.format(Integer.parseInt(getNeed_pay_end())*1000L,"yyyy-MM-dd HH:mm"));
            }
            sb.append("\n\n");

            // The third paragraph is appended whatever the type or period.
            sb.append("3.该礼包领完即止，达到要求的亲亲请尽快领取哦");

            return sb.toString();
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getUser_already_commented() {
            return user_already_commented;
        }

        public void setUser_already_commented(String user_already_commented) {
            this.user_already_commented = user_already_commented;
        }

        public String getNeed_pay_total() {
            return need_pay_total;
        }

        public void setNeed_pay_total(String need_pay_total) {
            this.need_pay_total = need_pay_total;
        }

        public String getNeed_pay_type() {
            return need_pay_type;
        }

        public void setNeed_pay_type(String need_pay_type) {
            this.need_pay_type = need_pay_type;
        }

        public String getNeed_pay_begin() {
            return need_pay_begin;
        }

        public void setNeed_pay_begin(String need_pay_begin) {
            this.need_pay_begin = need_pay_begin;
        }

        public String getNeed_pay_end() {
            return need_pay_end;
        }

        public void setNeed_pay_end(String need_pay_end) {
            this.need_pay_end = need_pay_end;
        }



        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCard_content() {
            return card_content;
        }

        public void setCard_content(String card_content) {
            this.card_content = card_content;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_stock() {
            return card_stock;
        }

        public void setCard_stock(String card_stock) {
            this.card_stock = card_stock;
        }

        public String getCard_total() {
            return card_total;
        }

        public void setCard_total(String card_total) {
            this.card_total = card_total;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public String getCard_usage() {
            return card_usage;
        }

        public void setCard_usage(String card_usage) {
            this.card_usage = card_usage;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        /**
         * Returns id, not the cardid field. setCardid writes cardid, which no getter here reads.
         */
        public String getCardid() {
            return id;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        /**
         * Like getCardkucun, getCardname and getCardcountall, this legacy name reads a snake_case
         * field, here card_content. The matching setter writes the separate cardcontent field.
         */
        public String getCardcontent() {
            return card_content;
        }

        public void setCardcontent(String cardcontent) {
            this.cardcontent = cardcontent;
        }

        public String getCardkucun() {
            return card_stock;
        }

        public void setCardkucun(String cardkucun) {
            this.cardkucun = cardkucun;
        }

        public String getCardname() {
            return card_name;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        /**
         * Unlike the other legacy getters, this one returns its own cardusage field, not
         * card_usage.
         */
        public String getCardusage() {
            return cardusage;
        }

        public void setCardusage(String cardusage) {
            this.cardusage = cardusage;
        }

        public String getCardcountall() {
            return card_total;
        }

        public void setCardcountall(String cardcountall) {
            this.cardcountall = cardcountall;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
