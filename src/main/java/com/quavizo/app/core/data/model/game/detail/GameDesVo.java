package com.quavizo.app.core.data.model.game.detail;

/**
 * Description block of the game detail page.
 */
public class GameDesVo {
    private String game_description;
    private VipNewsBean vipNews;
    private String data_exchange;

    public String getGame_description() {
        return game_description;
    }

    public VipNewsBean getVipNews() {
        return vipNews;
    }

    public String getData_exchange() {
        return data_exchange;
    }

    public static class VipNewsBean {
        private String title2;
        private String title;
        private String url;

        public String getTitle2() {
            return title2;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
