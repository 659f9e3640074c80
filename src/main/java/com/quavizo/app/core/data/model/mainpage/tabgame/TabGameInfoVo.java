package com.quavizo.app.core.data.model.mainpage.tabgame;

/**
 * A tabbed game row of the main page.
 */
public class TabGameInfoVo extends model.GameListTabVo {
}
