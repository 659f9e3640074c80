/*
 * Describes one game trade listing that is both a Gson target and a LitePal record.
 * @SerializedName maps snake_case JSON keys onto camelCase fields, LitePalSupport lets an instance
 * be saved to and loaded from the local database, and Serializable lets it be passed as a whole
 * object. The fields are plain data with getters and setters and no logic; the only exception is
 * payType, which starts at 1. Four fields have no annotation (favorite, payUrl, payType and uid),
 * so Gson matches them by their own field names.
 */
package com.quavizo.app.core.data.model.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field makes earlier serialized copies fail to read.
 */
public class TradeMainGoodInfoVo1 extends LitePalSupport implements Serializable {

    @SerializedName("add_time")
    private String addTime;
    @SerializedName("bg_pic")
    private String bgPic;
    /**
     * Declared as Object, so its runtime type depends on how it was filled; from Gson it may be a
     * map, list, string, number or boolean, and callers must check the type before casting.
     */
    @SerializedName("extend_info")
    private Object extendInfo;
    /**
     * Has no key annotation, so it is matched by its own name; as a primitive, an absent value
     * reads as false.
     */
    private boolean favorite;
    @SerializedName("game_description")
    private String gameDescription;
    @SerializedName("game_summary")
    private String gameSummary;

    /**
     * Declared as Integer rather than int, so a missing id stays null, and unboxing it, as in an
     * int comparison, throws NullPointerException.
     */
    @SerializedName("gameid")
    private Integer gameid;
    @SerializedName("gameicon")
    private String gameicon;
    @SerializedName("gamename")
    private String gamename;
    @SerializedName("info")
    private String info;
    @SerializedName("introduce")
    private String introduce;
    /**
     * pic1 to pic6 and screenshot1 to screenshot5 are separate fields rather than a list, so code
     * that shows them must read each getter in turn and handle any null entries itself.
     */
    @SerializedName("pic1")
    private String pic1;
    @SerializedName("pic2")
    private String pic2;
    @SerializedName("pic3")
    private String pic3;
    @SerializedName("pic4")
    private String pic4;
    @SerializedName("pic5")
    private String pic5;
    @SerializedName("pic6")
    private String pic6;
    /**
     * A float, so the amount is held in binary floating point and absent input reads as 0.0f.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("screenshot1")
    private String screenshot1;
    @SerializedName("screenshot2")
    private String screenshot2;
    @SerializedName("screenshot3")
    private String screenshot3;
    @SerializedName("screenshot4")
    private String screenshot4;
    @SerializedName("screenshot5")
    private String screenshot5;
    @SerializedName("video_pic")
    private String videoPic;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * sortHot and tradeId are also Integer and can be null, unlike price and uid, which fall back
     * to 0.
     */
    @SerializedName("sort_hot")
    private Integer sortHot;
    @SerializedName("trade_id")
    private Integer tradeId;
    private String payUrl;

    /**
     * Starts at 1 when an instance is constructed, unlike the other primitives, which start at 0;
     * setPayType replaces it with no range check.
     */
    private int payType = 1;

    /**
     * Reads the package-private uid field declared below it; as an int it returns 0 when never
     * set.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Package-private, so code in the same package can write it directly without going through
     * setUid.
     */
    int uid;

    public String getAddTime() {
        return addTime;
    }

    public String getBgPic() {
        return bgPic;
    }

    public Object getExtendInfo() {
        return extendInfo;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public String getGameSummary() {
        return gameSummary;
    }

    public String getGameicon() {
        return gameicon;
    }

    public Integer getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getInfo() {
        return info;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public String getPic6() {
        return pic6;
    }

    public float getPrice() {
        return price;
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

    public Integer getSortHot() {
        return sortHot;
    }

    public Integer getTradeId() {
        return tradeId;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    /**
     * Stores whatever object is passed, with no type check, so getExtendInfo may return any type.
     */
    public void setExtendInfo(Object extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    public void setGameSummary(String gameSummary) {
        this.gameSummary = gameSummary;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    /**
     * Accepts null, which clears the id instead of setting it to 0.
     */
    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public void setPic6(String pic6) {
        this.pic6 = pic6;
    }

    public void setPrice(float price) {
        this.price = price;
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

    public void setSortHot(Integer sortHot) {
        this.sortHot = sortHot;
    }

    public void setTradeId(Integer tradeId) {
        this.tradeId = tradeId;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
