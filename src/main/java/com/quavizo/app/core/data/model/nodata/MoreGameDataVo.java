package com.quavizo.app.core.data.model.nodata;

/**
 * The "more games" row at the end of a game list.
 */
public class MoreGameDataVo {
    private int game_type;

    public int getGame_type() {
        return game_type;
    }
}
