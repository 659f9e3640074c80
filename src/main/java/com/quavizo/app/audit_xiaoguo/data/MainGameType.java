/*
 * Describes a game in the same shape as MainGame, adding a game_type string. Its nested data list
 * holds MainGameType items, so one instance can serve as element and container. Fields are read
 * and written only through plain getters and setters, with no checks or conversion.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class MainGameType extends BaseVo {


    private String gamename;
    private String bgPic;
    private String gameDescription;
    private String gameicon;
    private String gameSummary;
    private String screenshot1;
    private String screenshot2;
    private String screenshot3;
    private String screenshot4;
    private String screenshot5;
    private String videoPic;
    private String videoUrl;

    /**
     * A single string, unlike MiniGameInfo, which keeps game types as a list of objects. Its
     * getter and setter keep the underscore: getGame_type and setGame_type.
     */
    private String game_type;

    /**
     * Starts as an empty ArrayList, so getData is non-null on a fresh instance until setData puts
     * in another reference, possibly null.
     */
    List<MainGameType> data = new ArrayList<>();

    /**
     * Primitive ints default to 0 when absent, so a 0 typeid or gameid cannot be told apart from a
     * missing one.
     */
    private int typeid;
    /**
     * Starts false and changes only through setClick. Its getter isClick() exposes it as the bean
     * property "click".
     */
    private boolean isClick = false;

    private int gameid;



    public String getBgPic() {
        return bgPic;
    }

    public List<MainGameType> getData() {
        return data;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public String getGameSummary() {
        return gameSummary;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGameicon() {
        return gameicon;
    }

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getScreenshot1() {
        return screenshot1;
    }

    public String getScreenshot2() {
        return screenshot2;
    }

    public String getScreenshot3() {
        return screenshot3;
    }

    public String getScreenshot4() {
        return screenshot4;
    }

    public String getScreenshot5() {
        return screenshot5;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    /**
     * Writes isClick directly. The parameter name click differs from the field, so no this.
     * qualifier is needed.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Stores the given list reference as is, without copying. Passing null removes the empty-list
     * default.
     */
    public void setData(List<MainGameType> data) {
        this.data = data;
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    public void setGameSummary(String gameSummary) {
        this.gameSummary = gameSummary;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setScreenshot1(String screenshot1) {
        this.screenshot1 = screenshot1;
    }

    public void setScreenshot2(String screenshot2) {
        this.screenshot2 = screenshot2;
    }

    public void setScreenshot3(String screenshot3) {
        this.screenshot3 = screenshot3;
    }

    public void setScreenshot4(String screenshot4) {
        this.screenshot4 = screenshot4;
    }

    public void setScreenshot5(String screenshot5) {
        this.screenshot5 = screenshot5;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
