/*
 * Holds a list of DataBean items together with one HomeTitleVo. Both fields start null and change
 * only through the setters.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class HomeTopVo {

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
