package com.quavizo.app.core.data.model.mainpage;

/**
 * A choice list row of the main page.
 */
public class ChoiceListVo extends com.quavizo.app.core.data.model.game.GameMainPageTodayVo {
}
