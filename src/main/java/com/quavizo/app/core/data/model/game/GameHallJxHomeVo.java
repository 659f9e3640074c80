package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * Game hall answer; CollectionListBean is one collection of games.
 */
public class GameHallJxHomeVo {
    public static class CollectionListBean {
        private String title;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private List<GameInfoVo> game_list;

        public String getTitle() {
            return title;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public List<GameInfoVo> getGame_list() {
            return game_list;
        }
    }
}
