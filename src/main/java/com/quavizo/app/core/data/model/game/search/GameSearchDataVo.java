package com.quavizo.app.core.data.model.game.search;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * Response wrapper for a game search; the payload is held in data, which stays null until
 * something assigns it, since this class has no setter for it.
 */
public class GameSearchDataVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Inner, not static, so every instance keeps a reference to an enclosing GameSearchDataVo and
     * cannot be built without one.
     */
    public class SearchJumpInfoVo{
        private String client_type;
        private String jump_target;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private String pic;

        public String getClient_type() {
            return client_type;
        }

        public String getJump_target() {
            return jump_target;
        }

        /**
         * The accessor is named getPageType, but the field it reads is page_type. Anything that
         * maps by field name sees page_type.
         */
        public String getPageType() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public String getPic() {
            return pic;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public void setJump_target(String jump_target) {
            this.jump_target = jump_target;
        }

        public void setPageType(String pageType) {
            this.page_type = pageType;
        }

        public void setParam(AppBaseJumpInfoBean.ParamBean param) {
            this.param = param;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Inner, not static, like SearchJumpInfoVo, so creating one needs an enclosing
     * GameSearchDataVo instance.
     */
    public class SearchHotInfoVo{
        private String game_genre_id;
        private String icon;
        private String title;

        public String getGame_genre_id() {
            return game_genre_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setGame_genre_id(String game_genre_id) {
            this.game_genre_id = game_genre_id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static, so it can be created on its own. Its lists may be null when nothing has set them.
     */
    public static class DataBean {
        private List<GameInfoVo> game_list;
        private List<SearchJumpInfoVo> pic_list;

        public List<GameInfoVo> getGame_list() {
            return game_list;
        }

        public List<SearchJumpInfoVo> getPic_list() {
            return pic_list;
        }

        public String getS_best_title() {
            return s_best_title;
        }

        public String getS_best_title_show() {
            return s_best_title_show;
        }

        /**
         * Exposed as search_hot_word but backed by the word_list field. Renaming either side
         * breaks the pairing with setSearch_hot_word.
         */
        public List<SearchHotInfoVo> getSearch_hot_word() {
            return word_list;
        }

        /**
         * s_best_title and s_best_title_show have getters but no setters in this class.
         */
        private String s_best_title;

        private String s_best_title_show;

        private List<SearchHotInfoVo> word_list;

        public void setGame_list(List<GameInfoVo> game_list) {
            this.game_list = game_list;
        }

        public void setPic_list(List<SearchJumpInfoVo> pic_list) {
            this.pic_list = pic_list;
        }

        public void setSearch_hot_word(List<SearchHotInfoVo> word_list) {
            this.word_list = word_list;
        }
    }


}
