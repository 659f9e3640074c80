package com.quavizo.app.core.data.model.game.bt;

/**
 * A game row of the main page.
 */
public class MainBTPageGameVo extends com.quavizo.app.core.data.model.game.GameInfoVo {
}
