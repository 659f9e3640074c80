package com.quavizo.app.core.data.model.transaction;

/**
 * Zero-price goods; TradeZeroBuyGoodInfo is one of them.
 */
public class TradeZeroBuyGoodInfoListVo {
    public static class TradeZeroBuyGoodInfo {
        private String gameid;
        private String game_type;
        private String integral;
        private String id;
        private String gameicon;
        private String gamename;
        private String xh_reg_day;
        private String xh_pay_total;
        private String xh_server;

        public String getGameid() {
            return gameid;
        }

        public String getGame_type() {
            return game_type;
        }

        public String getIntegral() {
            return integral;
        }

        public String getId() {
            return id;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getXh_reg_day() {
            return xh_reg_day;
        }

        public String getXh_pay_total() {
            return xh_pay_total;
        }

        public String getXh_server() {
            return xh_server;
        }
    }
}
