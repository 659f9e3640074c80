package com.quavizo.app.core.data.model.transaction;

/**
 * A trade goods row of the record lists.
 */
public class TradeGoodInfoVo {
    private String gameid;
    private String gameicon;
    private String game_suffix;
    private String goods_title;
    private String gamename;
    private String goods_price;
    private String game_type;
    private int profit_rate;
    private String server_info;
    private String goods_description;
    private String xh_pay_game_total;
    private int goods_status;
    private String fail_reason;
    private String gid;
    private int game_is_close;
    private int is_seller;
    private String goods_pic;
    private String genre_str;
    private String play_count;
    private String xh_showname;
    private long endTime;
    private long show_time;

    public String getGameid() {
        return gameid;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGame_suffix() {
        return game_suffix;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGame_type() {
        return game_type;
    }

    public int getProfit_rate() {
        return profit_rate;
    }

    public String getServer_info() {
        return server_info;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public String getXh_pay_game_total() {
        return xh_pay_game_total;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public String getGid() {
        return gid;
    }

    public int getGame_is_close() {
        return game_is_close;
    }

    public int getIs_seller() {
        return is_seller;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getShow_time() {
        return show_time;
    }
}
