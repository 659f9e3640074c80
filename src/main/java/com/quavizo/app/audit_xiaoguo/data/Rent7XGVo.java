/*
 * Holds one section's data: a list of DataBean items and a HomeTitleVo. The setters store the
 * given references as they are, with no copying or null checks.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class Rent7XGVo {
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
