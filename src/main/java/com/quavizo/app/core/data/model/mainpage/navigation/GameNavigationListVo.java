package com.quavizo.app.core.data.model.mainpage.navigation;

/**
 * Game navigation row of the main page.
 */
public class GameNavigationListVo extends model.IconMenuVo {
}
