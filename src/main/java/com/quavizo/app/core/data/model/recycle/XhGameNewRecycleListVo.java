package com.quavizo.app.core.data.model.recycle;

/**
 * Recyclable sub-accounts; DataBean is one sub-account.
 */
public class XhGameNewRecycleListVo {
    public static class DataBean {
        private String game_icon;
        private String gamename;
        private String genre_str;
        private String xh_showname;
        private String otherGameName;
        private String total;

        public String getGame_icon() {
            return game_icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public String getXh_showname() {
            return xh_showname;
        }

        public String getOtherGameName() {
            return otherGameName;
        }

        public String getTotal() {
            return total;
        }
    }
}
