/*
 * Holds a DataBean list and a HomeTitleVo through plain getters and setters; both fields are null
 * until they are assigned.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class HomeHotVo {
    List<DataBean> list;
    HomeTitleVo titleVo;

    public List<DataBean> getList() {
        return list;
    }

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public void setTitleVo(HomeTitleVo titleVo) {
        this.titleVo = titleVo;
    }
}
