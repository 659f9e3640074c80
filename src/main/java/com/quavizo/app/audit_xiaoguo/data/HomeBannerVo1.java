/*
 * Holds an int c_type with a DataBean list and a HomeTitleVo. An unset c_type reads 0, which
 * matches neither of the two values the field's comment names, and an unset list or title reads
 * null.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class HomeBannerVo1 {

    int c_type;//3是游戏  4是链接
    List<DataBean> list;
    HomeTitleVo titleVo;

    public int getC_type() {
        return c_type;
    }

    public List<DataBean> getList() {
        return list;
    }

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public void setTitleVo(HomeTitleVo titleVo) {
        this.titleVo = titleVo;
    }
}
