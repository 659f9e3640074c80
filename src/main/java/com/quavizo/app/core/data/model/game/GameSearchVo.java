package com.quavizo.app.core.data.model.game;

/**
 * The search bar row of the main page.
 */
public class GameSearchVo {
}
