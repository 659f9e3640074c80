/*
 * Holds a list of MiniGameNews under data. Unlike MainGame's data, it has no initializer, so
 * getData returns null until setData or a parser fills it.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class MiniGameNewsVo extends BaseVo {


    private List<MiniGameNews> data;


    public List<MiniGameNews> getData() {
        return data;
    }

    public void setData(List<MiniGameNews> data) {
        this.data = data;
    }
}
