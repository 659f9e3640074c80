package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the server (zone) list of a game.
 */
public class GameServerDataVo extends BaseVo {
    private List<GameInfoVo.ServerListBean> data;

    public List<GameInfoVo.ServerListBean> getData() {
        return data;
    }
}
