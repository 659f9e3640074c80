/*
 * Gson binds this class to service entries, using the @SerializedName keys to fill the annotated
 * fields. The same type works both as a single entry and, through data, as a wrapper around a list
 * of entries. The fields click and pay_num hold client-side state and have defaults. The three
 * nested classes model the small JSON objects found inside an entry.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.google.gson.annotations.SerializedName;
import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class ServersListVo extends BaseVo {

    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("type")
    private String type;
    @SerializedName("day")
    private Integer day;
    @SerializedName("gameid")
    private Integer gameid;
    @SerializedName("label")
    private String label;
    @SerializedName("price")
    private Double price;
    @SerializedName("extend_info")
    private ExtendInfoDTO extendInfo;
    @SerializedName("add_time")
    private String addTime;
    @SerializedName("service")
    private ServiceDTO service;
    @SerializedName("recharge_way")
    private RechargeWayDTO rechargeWay;
    @SerializedName("service_id")
    private Integer serviceId;
    @SerializedName("tag_list")
    private List<String> tagList;
    /**
     * This field has no annotation, so Gson matches it by its field name "data" under default
     * naming; each element is a full ServersListVo.
     */
    List<ServersListVo> data;

    /**
     * This selection flag starts as false. It has no annotation, so Gson would still read a
     * "click" key if the payload contained one.
     */
    boolean click = false;

    /**
     * The quantity starts at 1 for objects built through the constructor. Gson binds this field by
     * its name "pay_num" if that key is present.
     */
    private int pay_num = 1;

    public List<ServersListVo> getData() {
        return data;
    }

    public void setData(List<ServersListVo> data) {
        this.data = data;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The value is boxed, so it is null when "day" is absent; unboxing it into an int would then
     * throw a NullPointerException.
     */
    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getGameid() {
        return gameid;
    }

    public void setGameid(Integer gameid) {
        this.gameid = gameid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The value is boxed and null when "price" is missing, so callers must check for null before
     * doing arithmetic with it.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public ExtendInfoDTO getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ExtendInfoDTO extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public ServiceDTO getService() {
        return service;
    }

    public void setService(ServiceDTO service) {
        this.service = service;
    }

    public RechargeWayDTO getRechargeWay() {
        return rechargeWay;
    }

    public void setRechargeWay(RechargeWayDTO rechargeWay) {
        this.rechargeWay = rechargeWay;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getPay_num() {
        return pay_num;
    }

    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }

    public static class ExtendInfoDTO {

        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Only the JSON key "1" is mapped, to value. Any other keys in the object are ignored by Gson,
     * so an object without "1" leaves value null.
     */
    public static class ServiceDTO {

        @SerializedName("1")
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * This has the same shape as ServiceDTO. Only key "1" fills value, and value stays null when
     * that key is absent.
     */
    public static class RechargeWayDTO {

        @SerializedName("1")
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
