/*
 * Has the same three fields and accessors as HomeBannerVo1, but c_type has no comment here; an
 * unset c_type reads 0, and list and titleVo read null.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class HomeBannerVo2 {

     int c_type;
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
