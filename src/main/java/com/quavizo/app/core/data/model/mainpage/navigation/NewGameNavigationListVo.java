package com.quavizo.app.core.data.model.mainpage.navigation;

/**
 * New-game navigation row of the main page.
 */
public class NewGameNavigationListVo {
}
