/*
 * Models a game-selection response: data carries a cover banner and a list of GameInfoVo entries,
 * both stored and returned without copying. GameSelectionVo is an inner class, so each instance
 * needs an enclosing GameSelectionItemVo.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;

import java.util.List;

public class GameSelectionItemVo extends BaseVo{

    /**
     * Null until setData is called.
     */
    private GameSelectionVo data;

    public GameSelectionVo getData() {
        return data;
    }

    public void setData(GameSelectionVo data) {
        this.data = data;
    }

    public class GameSelectionVo{

        private BannerVo cover;
        private List<GameInfoVo> list;

        public BannerVo getCover() {
            return cover;
        }

        public List<GameInfoVo> getList() {
            return list;
        }

        public void setCover(BannerVo cover) {
            this.cover = cover;
        }

        public void setList(List<GameInfoVo> list) {
            this.list = list;
        }
    }
}
