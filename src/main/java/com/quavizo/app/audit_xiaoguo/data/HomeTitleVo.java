/*
 * Holds three text fields (title, title_suffix and description), an int style and three app_
 * strings, each with a getter and a setter. Every class in this package that has a titleVo field
 * stores one of these. The String fields read null until set.
 */
package com.quavizo.app.audit_xiaoguo.data;

public class HomeTitleVo {
    String title;
    String title_suffix;
    String description;
    /**
     * The explicit 0 is the value an int field would get anyway, so removing the initializer would
     * not change behavior; code that never calls setStyle sees 0.
     */
    int style = 0;

    String app_icon_url;//APP图标地址
    String app_name_text;//APP名字
    String app_desc_text;//APP描述

    public String getApp_desc_text() {
        return app_desc_text;
    }

    public String getApp_icon_url() {
        return app_icon_url;
    }

    public String getApp_name_text() {
        return app_name_text;
    }

    public String getDescription() {
        return description;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_suffix() {
        return title_suffix;
    }

    public void setApp_desc_text(String app_desc_text) {
        this.app_desc_text = app_desc_text;
    }

    public void setApp_icon_url(String app_icon_url) {
        this.app_icon_url = app_icon_url;
    }

    public void setApp_name_text(String app_name_text) {
        this.app_name_text = app_name_text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_suffix(String title_suffix) {
        this.title_suffix = title_suffix;
    }
}
