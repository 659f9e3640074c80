package com.quavizo.app.core.data.model.game.detail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer of game/info: state and msg from BaseVo, data the game's detail, read as each
 * block of the detail page takes it (GameInfoVo, GameDesVo, GameLikeListVo).
 */
public class GameDetailVo extends BaseVo {
    private JsonObject data;

    public <T> T getData(Class<T> type) {
        return data == null ? null : new Gson().fromJson(data, type);
    }
}
