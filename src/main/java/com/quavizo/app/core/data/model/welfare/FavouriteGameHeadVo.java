package com.quavizo.app.core.data.model.welfare;

/**
 * Header row of the favourite games list.
 */
public class FavouriteGameHeadVo {
}
