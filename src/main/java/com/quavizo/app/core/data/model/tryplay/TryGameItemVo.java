package com.quavizo.app.core.data.model.tryplay;

/**
 * A try-play game row of the main page.
 */
public class TryGameItemVo extends com.quavizo.app.core.data.model.game.GameInfoVo {
}
