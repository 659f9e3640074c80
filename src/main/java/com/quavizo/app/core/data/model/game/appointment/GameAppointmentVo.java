package com.quavizo.app.core.data.model.game.appointment;

import java.io.Serializable;

/**
 * A game that can be reserved, shown in the reservation lists: when it comes online and whether
 * the user has reserved it (is_reserve 1).
 */
public class GameAppointmentVo implements Serializable {
    private int gameid;
    private String gamename;
    private String gameicon;
    private String online_text;
    private int is_reserve;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getOnline_text() {
        return online_text;
    }

    public boolean isReserved() {
        return is_reserve == 1;
    }
}
