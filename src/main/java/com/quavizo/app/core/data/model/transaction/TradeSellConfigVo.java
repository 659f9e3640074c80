package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer: state and msg from BaseVo, data the selling rules and the goods being sold.
 */
public class TradeSellConfigVo extends BaseVo {
    private SellConfig data;

    public SellConfig getData() {
        return data;
    }

    public static class SellConfig {
        private float rate;
        private float super_user_rate;
        private float super_user_min_charge;
        private float min_charge;
        private boolean is_super_user;
        private SellConfig.GoodsConfig trade_goods;

        public float getRate() {
            return rate;
        }

        public float getSuper_user_rate() {
            return super_user_rate;
        }

        public float getSuper_user_min_charge() {
            return super_user_min_charge;
        }

        public float getMin_charge() {
            return min_charge;
        }

        public boolean isIs_super_user() {
            return is_super_user;
        }

        public SellConfig.GoodsConfig getTrade_goods() {
            return trade_goods;
        }

        public static class GoodsConfig {
            private String gameicon;
            private String gamename;
            private String otherGameName;
            private String xh_showname;
            private String xh_reg_day;
            private String xh_pay_game_total;
            private String gameid;
            private String xh_username;

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getOtherGameName() {
                return otherGameName;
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

            public String getGameid() {
                return gameid;
            }

            public String getXh_username() {
                return xh_username;
            }
        }
    }
}
