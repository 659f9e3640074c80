/*
 * Pairs a HomeTitleVo with a list whose elements are Accounting6TwoXGVo, so each list entry
 * carries two DataBean values rather than one.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class Accounting6XGVo {
    HomeTitleVo titleVo;
    List<Accounting6TwoXGVo> list;

    public HomeTitleVo getTitleVo() {
        return titleVo;
    }

    public List<Accounting6TwoXGVo> getList() {
        return list;
    }

    public void setTitleVo(HomeTitleVo titleVo) {
        this.titleVo = titleVo;
    }

    public void setList(List<Accounting6TwoXGVo> list) {
        this.list = list;
    }
}
