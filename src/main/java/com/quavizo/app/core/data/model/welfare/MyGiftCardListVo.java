package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Gift cards of the user; DataBean is one card.
 */
public class MyGiftCardListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gameicon;
        private String gamename;
        private String cardname;
        private int gameid;
        private int game_type;
        private String gettime;
        private String card;

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getCardname() {
            return cardname;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGame_type() {
            return game_type;
        }

        public String getGettime() {
            return gettime;
        }

        public String getCard() {
            return card;
        }
    }
}
