/*
 * Holds one section's data: a HomeTitleVo and two separate lists, list of MainGameType and list2
 * of MainGame. Each list is set and read on its own, and nothing keeps the two lists in step with
 * each other.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class XGOverseaVo4 {
    List<MainGameType> list;
    List<MainGame> list2;
    HomeTitleVo titleVo;

    public List<MainGameType> getList() {
        return list;
    }

    public List<MainGame> getList2() {
        return list2;
    }

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public void setList(List<MainGameType> list) {
        this.list = list;
    }

    public void setList2(List<MainGame> list2) {
        this.list2 = list2;
    }

    public void setTitleVo(HomeTitleVo titleVo) {
        this.titleVo = titleVo;
    }
}
