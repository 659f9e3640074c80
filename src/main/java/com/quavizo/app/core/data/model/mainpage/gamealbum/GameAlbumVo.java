package com.quavizo.app.core.data.model.mainpage.gamealbum;

/**
 * A game album row of the main page.
 */
public class GameAlbumVo extends com.quavizo.app.core.data.model.mainpage.figurepush.GameFigurePushVo {
}
