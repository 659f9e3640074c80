package com.quavizo.app.core.data.model.transaction;

/**
 * A sub-account the user can sell.
 */
public class TradeMySellInfoVo {
    private String game_icon;
    private String gamename;
    private String xh_showname;
    private String xh_reg_day;
    private String xh_pay_game_total;
    private String ban_trade_info;
    private String otherGameName;
    private String gameid;
    private String xh_username;
    private String game_type;

    public String getGame_icon() {
        return game_icon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public String getXh_reg_day() {
        return xh_reg_day;
    }

    public String getXh_pay_game_total() {
        return xh_pay_game_total;
    }

    public String getBan_trade_info() {
        return ban_trade_info;
    }

    public String getOtherGameName() {
        return otherGameName;
    }

    public String getGameid() {
        return gameid;
    }

    public String getXh_username() {
        return xh_username;
    }

    public String getGame_type() {
        return game_type;
    }
}
