/*
 * Models a search response whose data carries a best-match title pair, a game list, a list of
 * picture entries with jump targets, and a list of hot search words. DataBean is a static nested
 * class, while the picture and hot-word entries are inner classes of the outer response. The outer
 * class exposes data only through a getter, and no setter is present.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

public class OYGameSearchDataVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Two titles held separately, and nothing here derives one from the other.
         */
        private String s_best_title;
        private String s_best_title_show;
        private List<GameInfoVo> game_list;
        private List<SearchJumpInfoVo> pic_list;
        /**
         * Read and written through getSearch_hot_word and setSearch_hot_word, so the accessor
         * names do not match this field's name.
         */
        private List<SearchHotInfoVo> word_list;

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

        public List<SearchHotInfoVo> getSearch_hot_word() {
            return word_list;
        }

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

    /**
     * Non-static inner class, so creating one with new requires an enclosing OYGameSearchDataVo
     * instance, and the same holds for SearchJumpInfoVo.
     */
    public class SearchHotInfoVo {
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

    public class SearchJumpInfoVo {
        private String client_type;
        private String jump_target;
        private String page_type;
        /**
         * Carries the same parameter type that AppBaseJumpInfoBean uses for its jump parameters.
         */
        private AppBaseJumpInfoBean.ParamBean param;
        private String pic;

        public String getClient_type() {
            return client_type;
        }

        public String getJump_target() {
            return jump_target;
        }

        /**
         * Camel-case accessor over the snake-case page_type field, unlike the other accessors of
         * this class.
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

        public void setPageType(String page_type) {
            this.page_type = page_type;
        }

        public void setParam(AppBaseJumpInfoBean.ParamBean param) {
            this.param = param;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
