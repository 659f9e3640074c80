package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the activities of a game.
 */
public class GameActivityListVo extends BaseVo {
    private List<ItemBean> data;

    public List<ItemBean> getData() {
        return data;
    }

    public static class ItemBean extends GameActivityVo.ItemBean {
        private String url;
        private String rebate_url;
        private int rebate_apply_type;
        private String title;
        private String create_time;
        private int begin_time;
        private int end_time;
        private boolean is_newest;
        private String news_status;

        public String getUrl() {
            return url;
        }

        public String getRebate_url() {
            return rebate_url;
        }

        public int getRebate_apply_type() {
            return rebate_apply_type;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getBegin_time() {
            return begin_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public boolean isIs_newest() {
            return is_newest;
        }

        public String getNews_status() {
            return news_status;
        }
    }
}
