package com.quavizo.app.core.data.model.game;

/**
 * A search result row.
 */
public class GameSearchVo {
}
