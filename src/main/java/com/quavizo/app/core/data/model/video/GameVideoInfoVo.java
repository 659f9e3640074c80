package com.quavizo.app.core.data.model.video;

/**
 * A game video row of the main page.
 */
public class GameVideoInfoVo extends com.quavizo.app.core.data.model.game.GameInfoVo {
}
