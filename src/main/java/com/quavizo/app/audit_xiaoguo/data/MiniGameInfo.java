/*
 * Maps one game's detail JSON through Gson @SerializedName keys: names and text, images and
 * screenshot slots, an H5 URL, run type values and a trade count. It also holds three nested
 * types. ExtendInfoDTO carries a list of RechargeWayDTO entries. RunTypeCollectDTO reads a single
 * key. GameTypeDTO gives each listed game type its own id and run type. Every accessor is a direct
 * get or set, so nested objects and lists are null whenever their JSON keys are missing.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiniGameInfo {

    @SerializedName("bg_pic")
    private String bgPic;
    /**
     * Null when extend_info is absent, so reaching the recharge list takes two null checks: this
     * field, then getRechargeWay().
     */
    @SerializedName("extend_info")
    private ExtendInfoDTO extendInfo;
    @SerializedName("game_description")
    private String gameDescription;
    @SerializedName("game_summary")
    private String gameSummary;
    /**
     * The structured form of the game types, a list of objects that each carry their own typeid
     * and run_type. gameTypeStr next to it is a separate string that Gson fills independently, and
     * nothing here keeps the two consistent.
     */
    @SerializedName("game_type")
    private List<GameTypeDTO> gameType;
    @SerializedName("game_type_str")
    private String gameTypeStr;
    @SerializedName("gameicon")
    private String gameicon;
    /**
     * gameid, runType and tradeCount are boxed Integers, so they are null when their keys are
     * missing. Unboxing one into an int then throws NullPointerException.
     */
    @SerializedName("gameid")
    private Integer gameid;
    @SerializedName("gamename")
    private String gamename;
    @SerializedName("h5_url")
    private String h5Url;
    @SerializedName("main_pic")
    private String mainPic;
    /**
     * A single top-level run type. Each GameTypeDTO in gameType has its own runType, and the two
     * may differ because nothing links them.
     */
    @SerializedName("run_type")
    private Integer runType;
    /**
     * Null when run_type_collect is missing from the JSON. Otherwise it holds only the value under
     * the key "3".
     */
    @SerializedName("run_type_collect")
    private RunTypeCollectDTO runTypeCollect;
    /**
     * Five fixed screenshot fields rather than a list, so an unused slot is simply null.
     */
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
    @SerializedName("trade_count")
    private Integer tradeCount;
    @SerializedName("video_pic")
    private String videoPic;
    @SerializedName("video_url")
    private String videoUrl;

    public String getBgPic() {
        return bgPic;
    }

    public ExtendInfoDTO getExtendInfo() {
        return extendInfo;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public String getGameSummary() {
        return gameSummary;
    }

    /**
     * Returns the list reference Gson built, or the one last set. Callers changing it change this
     * object's state.
     */
    public List<GameTypeDTO> getGameType() {
        return gameType;
    }

    public String getGameTypeStr() {
        return gameTypeStr;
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

    public String getH5Url() {
        return h5Url;
    }

    public String getMainPic() {
        return mainPic;
    }

    public Integer getRunType() {
        return runType;
    }

    public RunTypeCollectDTO getRunTypeCollect() {
        return runTypeCollect;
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

    public Integer getTradeCount() {
        return tradeCount;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public void setExtendInfo(ExtendInfoDTO extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    public void setGameSummary(String gameSummary) {
        this.gameSummary = gameSummary;
    }

    public void setGameType(List<GameTypeDTO> gameType) {
        this.gameType = gameType;
    }

    public void setGameTypeStr(String gameTypeStr) {
        this.gameTypeStr = gameTypeStr;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setRunType(Integer runType) {
        this.runType = runType;
    }

    public void setRunTypeCollect(RunTypeCollectDTO runTypeCollect) {
        this.runTypeCollect = runTypeCollect;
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

    public void setTradeCount(Integer tradeCount) {
        this.tradeCount = tradeCount;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Wraps the extend_info object. Only its recharge_way array is mapped, and Gson skips any
     * other keys in that object.
     */
    public static class ExtendInfoDTO {

        @SerializedName("recharge_way")
        private List<RechargeWayDTO> rechargeWay;

        public List<RechargeWayDTO> getRechargeWay() {
            return rechargeWay;
        }

        public void setRechargeWay(List<RechargeWayDTO> rechargeWay) {
            this.rechargeWay = rechargeWay;
        }

        /**
         * One recharge option from the recharge_way array, with an id, a name, description text
         * and a service string. A local click flag is added on top of these.
         */
        public static class RechargeWayDTO {

            @SerializedName("desc_info")
            private String descInfo;
            @SerializedName("recharge_way_id")
            private String rechargeWayId;
            @SerializedName("recharge_way_name")
            private String rechargeWayName;
            @SerializedName("service_str")
            private String serviceStr;

            boolean click = false;

            public String getDescInfo() {
                return descInfo;
            }

            public String getRechargeWayId() {
                return rechargeWayId;
            }

            public String getRechargeWayName() {
                return rechargeWayName;
            }

            public String getServiceStr() {
                return serviceStr;
            }

            public boolean isClick() {
                return click;
            }

            /**
             * Only flips this entry's flag. Clearing other entries in the same list, so that only
             * one stays selected, is left to the caller.
             */
            public void setClick(boolean click) {
                this.click = click;
            }

            public void setDescInfo(String descInfo) {
                this.descInfo = descInfo;
            }

            public void setRechargeWayId(String rechargeWayId) {
                this.rechargeWayId = rechargeWayId;
            }

            public void setRechargeWayName(String rechargeWayName) {
                this.rechargeWayName = rechargeWayName;
            }

            public void setServiceStr(String serviceStr) {
                this.serviceStr = serviceStr;
            }
        }
    }

    /**
     * Maps an object from which Gson reads only the member named "3". Other members are ignored,
     * and if "3" is absent the value stays null.
     */
    public static class RunTypeCollectDTO {

        // value stored under the JSON key "3"
        @SerializedName("3")
        private String collectValue;

        public String getCollectValue() {
            return collectValue;
        }

        /**
         * The parameter is named value, unlike the field, so the assignment uses this. only for
         * clarity.
         */
        public void setCollectValue(String value) {
            this.collectValue = value;
        }
    }

    /**
     * One element of the game_type array. Its typeid and runType are boxed Integers, so either may
     * be null per entry, and a lookup by typeid must allow for that.
     */
    public static class GameTypeDTO {

        @SerializedName("game_type")
        private String gameType;
        @SerializedName("run_type")
        private Integer runType;
        @SerializedName("typeid")
        private Integer typeid;

        public String getGameType() {
            return gameType;
        }

        public Integer getRunType() {
            return runType;
        }

        public Integer getTypeid() {
            return typeid;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public void setRunType(Integer runType) {
            this.runType = runType;
        }

        public void setTypeid(Integer typeid) {
            this.typeid = typeid;
        }
    }
}
