package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons and cards of the user; CombineBean is one of them.
 */
public class UserCombineVo extends BaseVo {
    private List<CombineBean> data;

    public List<CombineBean> getData() {
        return data;
    }

    public static class CombineBean implements Serializable {
        private String balance;
        private String title;
        private String expiry;
        private int id;
        private RangeBean range;
        private GameinfoBean gameinfo;
        private int type;
        private String condition;
        private String label;

        public String getBalance() {
            return balance;
        }

        public String getTitle() {
            return title;
        }

        public String getExpiry() {
            return expiry;
        }

        public int getId() {
            return id;
        }

        public RangeBean getRange() {
            return range;
        }

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public int getType() {
            return type;
        }

        public String getCondition() {
            return condition;
        }

        public String getLabel() {
            return label;
        }

        public static class GameinfoBean implements Serializable {
            private int gameid;
            private int game_type;

            public int getGameid() {
                return gameid;
            }

            public int getGame_type() {
                return game_type;
            }
        }

        public static class RangeBean implements Serializable {
            private String tip_type;
            private String url;
            private String text;

            public String getTip_type() {
                return tip_type;
            }

            public String getUrl() {
                return url;
            }

            public String getText() {
                return text;
            }
        }
    }
}
