/*
 * Maps an order record from JSON through Gson @SerializedName keys such as app_id, pay_url and
 * total_price. It covers the buyer and app ids, device and IP, the game and item names, quantity
 * and prices, the payment type and URL, status and a signature. A nested MainGameOrder under data
 * lets an outer instance act as the envelope while the inner one holds the record. Every accessor
 * is a direct get or set with no conversion, so text fields keep whatever format the JSON sends.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.google.gson.annotations.SerializedName;
import com.quavizo.app.core.data.model.BaseVo;

public class MainGameOrder extends BaseVo {

    @SerializedName("app_id")
    private String appId;
    @SerializedName("client_type")
    private String clientType;
    @SerializedName("content")
    private String content;
    /**
     * createtime, goodType and status are boxed Integers, so they are null when the key is missing
     * rather than 0. Unboxing them straight into an int throws NullPointerException.
     */
    @SerializedName("createtime")
    private Integer createtime;
    MainGameOrder data;
    @SerializedName("device")
    private String device;
    @SerializedName("gamename")
    private String gamename;
    @SerializedName("good_type")
    private Integer goodType;
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private String id;
    @SerializedName("ip")
    private String ip;
    @SerializedName("name")
    private String name;
    /**
     * num, price, total and totalPrice are Strings, not numbers. Any arithmetic needs an explicit
     * parse, which fails on empty or non-numeric text, so two prices like "1.50" and "2" cannot be
     * added before parsing.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("pay_type")
    private String payType;
    /**
     * Holds whatever pay_url value arrives. Nothing in the class checks its form.
     */
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("price")
    private String price;
    @SerializedName("sign")
    private String sign;
    @SerializedName("source")
    private String source;
    @SerializedName("status")
    private Integer status;
    @SerializedName("tgid")
    private String tgid;
    @SerializedName("title")
    private String title;
    @SerializedName("token")
    private String token;
    @SerializedName("total")
    private String total;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("uid")
    private String uid;
    @SerializedName("version")
    private String version;

    public String getAppId() {
        return appId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getContent() {
        return content;
    }

    public Integer getCreatetime() {
        return createtime;
    }

    /**
     * Returns the nested order, which is null when the JSON had no data object.
     */
    public MainGameOrder getData() {
        return data;
    }

    public String getDevice() {
        return device;
    }

    public String getGamename() {
        return gamename;
    }

    public Integer getGoodType() {
        return goodType;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getSign() {
        return sign;
    }

    public String getSource() {
        return source;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTgid() {
        return tgid;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(Integer createtime) {
        this.createtime = createtime;
    }

    /**
     * Replaces the nested order reference. The argument is not copied, so later changes to that
     * object are seen through getData.
     */
    public void setData(MainGameOrder data) {
        this.data = data;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGoodType(Integer goodType) {
        this.goodType = goodType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTgid(String tgid) {
        this.tgid = tgid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
