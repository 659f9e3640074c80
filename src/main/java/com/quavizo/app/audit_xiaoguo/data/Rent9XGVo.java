/*
 * Holds one section's data: a list of DataBean items, a HomeTitleVo, and an XGMoreVo that carries
 * link text and jump details. Every field starts as null until its setter is called, and the
 * setters store references as they are.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class Rent9XGVo {
    List<DataBean> list;
    XGMoreVo moreVo;
    HomeTitleVo titleVo;

    public List<DataBean> getList() {
        return list;
    }

    public XGMoreVo getMoreVo() {
        return moreVo;
    }

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public void setMoreVo(XGMoreVo moreVo) {
        this.moreVo = moreVo;
    }

    public void setTitleVo(HomeTitleVo titleVo) {
        this.titleVo = titleVo;
    }
}
