package com.quavizo.app.core.data.model.recycle;

import com.quavizo.app.core.data.model.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Recyclable sub-accounts; DataBean is one sub-account.
 */
public class XhGameNewRecycleListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String gameid;
        private String game_icon;
        private String gamename;
        private String genre_str;
        private String xh_username;
        private String xh_showname;
        private String otherGameName;
        private String total;

        public String getGameid() {
            return gameid;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGenre_str() {
            return genre_str;
        }

        public String getXh_username() {
            return xh_username;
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
