/*
 * Wraps one MarketPageBean.ModulesBean that the constructor takes and setInfo can replace. The
 * class has no no-argument constructor.
 */
package com.quavizo.app.audit_xiaoguo.data;

public class HomeTopVo3 {

    MarketPageBean.ModulesBean info;

    public HomeTopVo3(MarketPageBean.ModulesBean info) {
        this.info = info;
    }

    public MarketPageBean.ModulesBean getInfo() {
        return info;
    }

    public void setInfo(MarketPageBean.ModulesBean info) {
        this.info = info;
    }
}
