package com.quavizo.app.audit_xiaoguo.data;

import org.litepal.crud.LitePalSupport;

/**
 * One spending record of the tally tool, kept with LitePal per user and game.
 */
public class TallyVo extends LitePalSupport {
    private String price;
    private String type;
    private String time;
    private String tips;
    private String gameName;
    private String uid;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
