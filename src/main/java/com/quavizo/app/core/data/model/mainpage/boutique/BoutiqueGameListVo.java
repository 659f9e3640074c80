package com.quavizo.app.core.data.model.mainpage.boutique;

/**
 * A boutique game list row of the main page.
 */
public class BoutiqueGameListVo extends com.quavizo.app.core.data.model.game.GameMainPageTodayVo {
}
