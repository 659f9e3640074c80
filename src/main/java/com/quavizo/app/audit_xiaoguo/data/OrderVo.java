/*
 * Describes an order record read from JSON, with Gson's @SerializedName keys mapping snake_case
 * names onto the fields. The outer class holds order scalars plus two nested types:
 * ExtendAnalysisDTO, whose fields are all text, and TradeInfoDTO, which holds game and trade
 * details. Its data list holds further OrderVo instances, so one class can model both an outer
 * object wrapping an array and each entry in that array. Every member is a plain getter or setter
 * with no checks, so any value missing from the input keeps its default.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.google.gson.annotations.SerializedName;
import com.quavizo.app.core.data.model.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class OrderVo extends BaseVo {

    /**
     * This field has no annotation and is package-private, so Gson matches it to the key data by
     * the field's own name, and renaming it would stop it being filled. It starts as an empty
     * ArrayList, so an object with no data key yields an empty list instead of null. A key present
     * with an explicit null still overwrites it with null, and setData can also store null, so
     * code that iterates it cannot count on a non-null value.
     */
    List<OrderVo> data = new ArrayList<>();

    /**
     * This is a boxed Long, so a missing key leaves null, and unboxing that null into a long
     * throws NullPointerException. Its 64-bit range also takes values too large for an int.
     */
    @SerializedName("createtime")
    private Long createtime;
    /**
     * These are nested JSON objects that stay null when their key is absent, so check them for
     * null before calling any of their getters.
     */
    @SerializedName("extend_analysis")
    private ExtendAnalysisDTO extendAnalysis;
    @SerializedName("extend_info")
    private String extendInfo;
    @SerializedName("good_type")
    private Integer goodType;
    /**
     * Like goodType, status and uid, this is a boxed Integer that is null when absent. Gson also
     * accepts a quoted numeric string such as "7". A fractional or out-of-range number makes the
     * whole parse fail with JsonSyntaxException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("status")
    private Integer status;
    /**
     * This is kept as text. Gson's String adapter also accepts a JSON number here and stores its
     * literal form, so both 12.5 and "12.5" arrive as the string 12.5, and the caller must do any
     * arithmetic conversion.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("trade_info")
    private TradeInfoDTO tradeInfo;
    @SerializedName("uid")
    private Integer uid;

    public Long getCreatetime() {
        return createtime;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it alter this object.
     */
    public List<OrderVo> getData() {
        return data;
    }

    public ExtendAnalysisDTO getExtendAnalysis() {
        return extendAnalysis;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public Integer getGoodType() {
        return goodType;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public TradeInfoDTO getTradeInfo() {
        return tradeInfo;
    }

    public Integer getUid() {
        return uid;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    /**
     * Stores the given reference as it is; passing null replaces the default empty list.
     */
    public void setData(List<OrderVo> data) {
        this.data = data;
    }

    public void setExtendAnalysis(ExtendAnalysisDTO extendAnalysis) {
        this.extendAnalysis = extendAnalysis;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setGoodType(Integer goodType) {
        this.goodType = goodType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTradeInfo(TradeInfoDTO tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    /**
     * Every field here is a String, so Gson stores a JSON string, number or boolean as text. For
     * example, a uid sent as 42 arrives as "42", and true arrives as "true", so the caller parses
     * any value it needs in another type.
     */
    public static class ExtendAnalysisDTO {

        @SerializedName("androidid")
        private String androidid;
        @SerializedName("client_type")
        private String clientType;
        @SerializedName("device")
        private String device;
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("imei")
        private String imei;
        @SerializedName("ip")
        private String ip;
        @SerializedName("is_special")
        private String isSpecial;
        @SerializedName("mac")
        private String mac;
        @SerializedName("mh_type")
        private String mhType;
        private String my_good_pic;
        private String my_introduce;
        @SerializedName("oaid")
        private String oaid;
        @SerializedName("oldtgid")
        private String oldtgid;
        @SerializedName("pay_type")
        private String payType;
        @SerializedName("pay_url")
        private String payUrl;
        @SerializedName("plat_id")
        private String platId;
        @SerializedName("sign")
        private String sign;
        @SerializedName("source")
        private String source;
        @SerializedName("tgid")
        private String tgid;
        @SerializedName("token")
        private String token;
        @SerializedName("trade_id")
        private String tradeId;
        @SerializedName("ts_device_brand")
        private String tsDeviceBrand;
        @SerializedName("ts_device_model")
        private String tsDeviceModel;
        @SerializedName("ts_device_version")
        private String tsDeviceVersion;
        @SerializedName("ts_device_version_code")
        private String tsDeviceVersionCode;
        @SerializedName("uid")
        private String uid;
        @SerializedName("username")
        private String username;
        @SerializedName("vc")
        private String vc;
        @SerializedName("version")
        private String version;

        public String getAndroidid() {
            return androidid;
        }

        public String getClientType() {
            return clientType;
        }

        public String getDevice() {
            return device;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getImei() {
            return imei;
        }

        public String getIp() {
            return ip;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public String getMac() {
            return mac;
        }

        public String getMhType() {
            return mhType;
        }

        public String getMy_good_pic() {
            return my_good_pic;
        }

        public String getMy_introduce() {
            return my_introduce;
        }

        public String getOaid() {
            return oaid;
        }

        public String getOldtgid() {
            return oldtgid;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPlatId() {
            return platId;
        }

        public String getSign() {
            return sign;
        }

        public String getSource() {
            return source;
        }

        public String getTgid() {
            return tgid;
        }

        public String getToken() {
            return token;
        }

        public String getTradeId() {
            return tradeId;
        }

        public String getTsDeviceBrand() {
            return tsDeviceBrand;
        }

        public String getTsDeviceModel() {
            return tsDeviceModel;
        }

        public String getTsDeviceVersion() {
            return tsDeviceVersion;
        }

        public String getTsDeviceVersionCode() {
            return tsDeviceVersionCode;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getVc() {
            return vc;
        }

        public String getVersion() {
            return version;
        }

        public void setAndroidid(String androidid) {
            this.androidid = androidid;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsSpecial(String isSpecial) {
            this.isSpecial = isSpecial;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMhType(String mhType) {
            this.mhType = mhType;
        }

        public void setMy_good_pic(String my_good_pic) {
            this.my_good_pic = my_good_pic;
        }

        public void setMy_introduce(String my_introduce) {
            this.my_introduce = my_introduce;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public void setOldtgid(String oldtgid) {
            this.oldtgid = oldtgid;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPlatId(String platId) {
            this.platId = platId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTgid(String tgid) {
            this.tgid = tgid;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public void setTsDeviceBrand(String tsDeviceBrand) {
            this.tsDeviceBrand = tsDeviceBrand;
        }

        public void setTsDeviceModel(String tsDeviceModel) {
            this.tsDeviceModel = tsDeviceModel;
        }

        public void setTsDeviceVersion(String tsDeviceVersion) {
            this.tsDeviceVersion = tsDeviceVersion;
        }

        public void setTsDeviceVersionCode(String tsDeviceVersionCode) {
            this.tsDeviceVersionCode = tsDeviceVersionCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVc(String vc) {
            this.vc = vc;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Numeric fields here are boxed Integers that stay null when absent, while account and
     * password are typed as Object, so they take whatever JSON shape arrives.
     */
    public static class TradeInfoDTO {

        /**
         * Because this is declared as Object, Gson fills it with a String, Double, Boolean, List,
         * Map or null, depending on the JSON value. A number such as 5 arrives as the Double 5.0,
         * so check the runtime type before casting.
         */
        @SerializedName("account")
        private Object account;
        /**
         * As an Integer this holds at most 2147483647, and a larger or fractional JSON number
         * fails the parse instead of being truncated.
         */
        @SerializedName("expire_time")
        private Integer expireTime;
        @SerializedName("gameicon")
        private String gameicon;
        @SerializedName("gameid")
        private Integer gameid;
        @SerializedName("gamename")
        private String gamename;
        /**
         * Read as a number, so a JSON true or false here makes Gson fail the parse instead of
         * converting it.
         */
        @SerializedName("is_lease")
        private Integer isLease;
        /**
         * This has the same Object typing as account, so it needs the same runtime type check
         * before it is used.
         */
        @SerializedName("password")
        private Object password;

        public Object getAccount() {
            return account;
        }

        public Integer getExpireTime() {
            return expireTime;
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

        public Integer getIsLease() {
            return isLease;
        }

        public Object getPassword() {
            return password;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public void setExpireTime(Integer expireTime) {
            this.expireTime = expireTime;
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

        public void setIsLease(Integer isLease) {
            this.isLease = isLease;
        }

        public void setPassword(Object password) {
            this.password = password;
        }
    }
}
