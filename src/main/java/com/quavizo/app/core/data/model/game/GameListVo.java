/*
 * Wraps a list of games plus a showHead flag that starts true. Callers can set the whole list or
 * grow it one game at a time.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class GameListVo extends BaseVo {
    private boolean showHead = true;

    private List<GameInfoVo> data;

    public void addGameInfo(GameInfoVo gameInfoVo) {
        // The list is created on the first add, so data stays null until a game is added or a list
        // is set.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(gameInfoVo);
    }

    public List<GameInfoVo> getData() {
        return data;
    }

    public boolean isShowHead() {
        return showHead;
    }

    public void setData(List<GameInfoVo> data) {
        this.data = data;
    }

    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }
}
