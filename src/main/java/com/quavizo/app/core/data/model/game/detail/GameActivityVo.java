package com.quavizo.app.core.data.model.game.detail;

/**
 * Activities of a game; ItemBean is one activity row.
 */
public class GameActivityVo {
    public static class ItemBean {
    }
}
