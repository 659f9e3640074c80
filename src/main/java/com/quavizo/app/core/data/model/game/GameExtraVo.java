package com.quavizo.app.core.data.model.game;

import java.io.Serializable;

/**
 * The game a download belongs to, kept with the download task.
 */
public class GameExtraVo implements Serializable {
    private int gameid;
    private String client_package_name;
    private String game_type;
    private String gamename;
    private String gameicon;

    public int getGameid() {
        return gameid;
    }

    public String getClient_package_name() {
        return client_package_name;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }
}
