/*
 * Holds the parsed reply for one trade-goods item still waiting for payment. The outer object
 * extends BaseVo and wraps a single DataBean, which in turn carries a list of PicBean picture
 * records. The outer data field has a getter but no setter, so whatever builds the object must
 * write that field directly. DataBean and PicBean are plain holders with one getter and one setter
 * per field and no logic or shared state, so call order does not matter.
 */
package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.ArrayList;

public class TradeGoodsWaitPayInfoVo extends BaseVo {

    /**
     * Only getData reads this field and nothing in this class writes it, so it stays null until
     * something fills the field directly; callers should expect null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * Static nested, so it can be created without a TradeGoodsWaitPayInfoVo instance. Its fields
     * are package-private and carry no name annotations, so their snake_case spelling is the only
     * name any by-name mapper could match; renaming one changes which key fills it.
     */
    public static class DataBean {

        /**
         * A primitive, so an absent value reads as 0, not null; nothing here checks which values
         * are allowed.
         */
        int game_is_close;
        String gid;
        String gamename;
        String gameicon;
        String genre_ids;
        String server_info;
        /**
         * Money-like values use mixed types: goods_price and xh_pay_total are Strings that callers
         * must parse, while xh_pay_game_total and profit_rate are floats.
         */
        String goods_price;
        String game_type;
        String orderid;
        String goods_status;
        String goods_title;
        String gameid;
        String genre_str;
        String uid;
        String show_time;
        /**
         * Float fields default to 0.0f when never set, so a real 0 cannot be told apart from a
         * missing value.
         */
        float xh_pay_game_total;
        String xh_pay_total;
        float profit_rate;
        String game_suffix;
        String play_count;
        /**
         * count_down and trade_time are longs that default to 0; this class fixes no unit for
         * them, and nothing here decrements count_down.
         */
        long count_down;
        String xh_showname;
        long trade_time;
        /**
         * fail_reason and fail_reason_id are two separate Strings, and nothing here keeps them
         * consistent with each other or with goods_status.
         */
        String fail_reason;
        String fail_reason_id;
        ArrayList<PicBean> pic;

        public long getCount_down() {
            return count_down;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public String getFail_reason_id() {
            return fail_reason_id;
        }

        public int getGame_is_close() {
            return game_is_close;
        }

        public String getGame_suffix() {
            return game_suffix;
        }

        public String getGame_type() {
            return game_type;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGenre_ids() {
            return genre_ids;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public String getGid() {
            return gid;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getOrderid() {
            return orderid;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller alter this
         * bean; it is null unless setPic or a direct write has filled it.
         */
        public ArrayList<PicBean> getPic() {
            return pic;
        }

        public String getPlay_count() {
            return play_count;
        }

        public float getProfit_rate() {
            return profit_rate;
        }

        public String getServer_info() {
            return server_info;
        }

        public String getShow_time() {
            return show_time;
        }

        public long getTrade_time() {
            return trade_time;
        }

        public String getUid() {
            return uid;
        }

        public float getXh_pay_game_total() {
            return xh_pay_game_total;
        }

        public String getXh_pay_total() {
            return xh_pay_total;
        }

        public String getXh_showname() {
            return xh_showname;
        }

        public void setCount_down(long count_down) {
            this.count_down = count_down;
        }

        public void setFail_reason(String fail_reason) {
            this.fail_reason = fail_reason;
        }

        public void setFail_reason_id(String fail_reason_id) {
            this.fail_reason_id = fail_reason_id;
        }

        public void setGame_is_close(int game_is_close) {
            this.game_is_close = game_is_close;
        }

        public void setGame_suffix(String game_suffix) {
            this.game_suffix = game_suffix;
        }

        public void setGame_type(String game_type) {
            this.game_type = game_type;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGenre_ids(String genre_ids) {
            this.genre_ids = genre_ids;
        }

        public void setGenre_str(String genre_str) {
            this.genre_str = genre_str;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        /**
         * Stores the caller's list by reference, so later edits to that list show through getPic.
         */
        public void setPic(ArrayList<PicBean> pic) {
            this.pic = pic;
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }

        public void setProfit_rate(float profit_rate) {
            this.profit_rate = profit_rate;
        }

        public void setServer_info(String server_info) {
            this.server_info = server_info;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public void setTrade_time(long trade_time) {
            this.trade_time = trade_time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setXh_pay_game_total(float xh_pay_game_total) {
            this.xh_pay_game_total = xh_pay_game_total;
        }

        public void setXh_pay_total(String xh_pay_total) {
            this.xh_pay_total = xh_pay_total;
        }

        public void setXh_showname(String xh_showname) {
            this.xh_showname = xh_showname;
        }

        /**
         * This is an inner, non-static class, so each PicBean keeps a hidden reference to an
         * enclosing DataBean, and Java code that creates one directly needs an existing DataBean,
         * as in dataBean.new PicBean().
         */
        public class PicBean {

            /**
             * This gid is an int while DataBean.gid is a String, so comparing the two needs a
             * conversion.
             */
            int gid;
            int pid;
            String pic_path;
            /**
             * Width and height both default to 0 when unset, so code that divides by either, for
             * example to get an aspect ratio, must check for zero first.
             */
            int pic_width;
            int pic_height;

            public int getGid() {
                return gid;
            }

            public int getPic_height() {
                return pic_height;
            }

            public String getPic_path() {
                return pic_path;
            }

            public int getPic_width() {
                return pic_width;
            }

            public int getPid() {
                return pid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setPic_height(int pic_height) {
                this.pic_height = pic_height;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public void setPic_width(int pic_width) {
                this.pic_width = pic_width;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }
        }
    }
}
