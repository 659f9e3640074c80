package com.quavizo.app.core.data.model.mainpage.gamealbum;

/**
 * A list of game albums on the main page.
 */
public class GameAlbumListVo extends model.PhotoCarouselVo {
}
