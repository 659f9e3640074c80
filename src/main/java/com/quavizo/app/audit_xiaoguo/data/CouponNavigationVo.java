package com.quavizo.app.audit_xiaoguo.data;

/**
 * A genre tab of the coupon page; click marks the selected one.
 */
public class CouponNavigationVo {
    private boolean click;
    private int genre_id;
    private int id;
    private String name;

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getGenre_id() {
        return genre_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
