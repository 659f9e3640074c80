package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * "You may also like" block of the game detail page.
 */
public class GameLikeListVo {
    private List<GameInfoVo> like_game_list;

    public List<GameInfoVo> getLike_game_list() {
        return like_game_list;
    }
}
