package com.quavizo.app.core.data.model.recycle;

/**
 * One recycled sub-account.
 */
public class XhRecycleRecordVo {
    private String game_icon;
    private String gamename;
    private String xh_showname;
    private String xh_username;

    public String getGame_icon() {
        return game_icon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public String getXh_username() {
        return xh_username;
    }
}
