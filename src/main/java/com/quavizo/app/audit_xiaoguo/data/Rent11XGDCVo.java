/*
 * Groups a HomeTitleVo with a DataBean list. getList returns the stored list itself, not a copy,
 * so edits reach this object.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class Rent11XGDCVo {
    HomeTitleVo titleVo;
    List<DataBean> list;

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
