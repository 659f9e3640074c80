/*
 * Wraps one MarketPageBean.ModulesBean from the constructor and adds an optional color string.
 */
package com.quavizo.app.audit_xiaoguo.data;

public class HomeTopVo2 {

    MarketPageBean.ModulesBean info;

    /**
     * The constructor does not set color, so getColor returns null until setColor is called.
     */
    String color;

    public HomeTopVo2(MarketPageBean.ModulesBean info) {
        this.info = info;
    }

    public String getColor() {
        return color;
    }

    public MarketPageBean.ModulesBean getInfo() {
        return info;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInfo(MarketPageBean.ModulesBean info) {
        this.info = info;
    }
}
