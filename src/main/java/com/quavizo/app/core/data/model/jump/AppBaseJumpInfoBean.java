package com.quavizo.app.core.data.model.jump;

import java.io.Serializable;

/**
 * Where a tap leads: the page type and its parameters, handed to AppJumpHelper.
 */
public class AppBaseJumpInfoBean {
    private String page_type;
    private ParamBean param;

    public AppBaseJumpInfoBean(String page_type, ParamBean param) {
        this.page_type = page_type;
        this.param = param;
    }

    public String getPage_type() {
        return page_type;
    }

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean implements Serializable {
        private String gid;
        private String target_url;
        private int gameid;
        private int game_genre_id;

        public String getGid() {
            return gid;
        }

        public String getTarget_url() {
            return target_url;
        }

        public int getGameid() {
            return gameid;
        }

        public int getGame_genre_id() {
            return game_genre_id;
        }
    }
}
