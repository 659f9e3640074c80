/*
 * Pairs a HomeTitleVo with a DataBean list. Both references start null and are stored as given,
 * with no copying or checks.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class Pic25XGVo {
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
