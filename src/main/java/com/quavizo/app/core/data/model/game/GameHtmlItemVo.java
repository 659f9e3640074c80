/*
 * Holds a response whose data is one GameSelectionVo grouping three lists for a game page: cover
 * banners, newly listed games and selected games.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;

import java.util.List;

public class GameHtmlItemVo extends BaseVo {

    private GameSelectionVo data;

    public GameSelectionVo getData() {
        return data;
    }

    public void setData(GameSelectionVo data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing GameHtmlItemVo. Each list
     * stays null until it is set.
     */
    public class GameSelectionVo {
        /**
         * The cover list holds BannerVo items, while the other two lists share GameInfoVo.
         */
        private List<BannerVo> cover;
        private List<GameInfoVo> new_list;
        private List<GameInfoVo> selection_list;

        public List<BannerVo> getCover() {
            return cover;
        }

        public List<GameInfoVo> getNew_list() {
            return new_list;
        }

        public List<GameInfoVo> getSelection_list() {
            return selection_list;
        }

        public void setCover(List<BannerVo> cover) {
            this.cover = cover;
        }

        public void setNew_list(List<GameInfoVo> new_list) {
            this.new_list = new_list;
        }

        public void setSelection_list(List<GameInfoVo> selection_list) {
            this.selection_list = selection_list;
        }
    }

}
