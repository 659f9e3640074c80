/*
 * Pairs a HomeTitleVo with a list of ABean items, so each list entry carries two DataBean
 * references rather than one.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class GameCenterVo1 {
    List<ABean> list;
    HomeTitleVo titleVo;

    public List<ABean> getList() {
        return list;
    }

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public void setList(List<ABean> list) {
        this.list = list;
    }

    public void setTitleVo(HomeTitleVo titleVo) {
        this.titleVo = titleVo;
    }
}
