package com.quavizo.app.core.data.model.transaction;

import java.util.List;

/**
 * A trade goods row of the market list.
 */
public class TradeGoodInfoVo1 {
    private int isSelled;
    private long show_time;
    private List<PicBean> pic;
    private String gameicon;
    private String gamename;
    private String goods_price;
    private String xh_pay_game_total;
    private String game_type;
    private int profit_rate;
    private String goods_description;
    private String server_info;
    private String game_suffix;
    private String gid;
    private String gameid;
    private String goods_title;

    public int getIsSelled() {
        return isSelled;
    }

    public void setIsSelled(int isSelled) {
        this.isSelled = isSelled;
    }

    public long getShow_time() {
        return show_time;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getXh_pay_game_total() {
        return xh_pay_game_total;
    }

    public String getGame_type() {
        return game_type;
    }

    public int getProfit_rate() {
        return profit_rate;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public String getServer_info() {
        return server_info;
    }

    public String getGame_suffix() {
        return game_suffix;
    }

    public String getGid() {
        return gid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public static class PicBean {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }
    }
}
