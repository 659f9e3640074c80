package com.quavizo.app.core.data.model.game.search;

/**
 * A plain search result row.
 */
public class GameSimpleInfoVo {
}
