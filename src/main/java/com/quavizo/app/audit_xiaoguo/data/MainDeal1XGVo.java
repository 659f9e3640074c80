/*
 * Pairs a list of DataBean items with one HomeTitleVo. Both fields are null until their setters
 * run, so callers must check before iterating.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class MainDeal1XGVo {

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
