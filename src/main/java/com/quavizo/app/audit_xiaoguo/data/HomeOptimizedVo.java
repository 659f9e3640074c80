/*
 * Groups a HomeTitleVo and a list of DataBean items; neither setter copies or checks its argument,
 * and unset fields read null.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class HomeOptimizedVo {

    HomeTitleVo titleVo;
    List<DataBean> list;

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setTitleVo(HomeTitleVo titleVo) {
        this.titleVo = titleVo;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }
}
