/*
 * Wraps a single MiniGameInfo payload in the shared BaseVo response shape, with a plain getter and
 * setter.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

public class MiniGameVo extends BaseVo {
    private MiniGameInfo data;

    public MiniGameInfo getData() {
        return data;
    }

    public void setData(MiniGameInfo data) {
        this.data = data;
    }
}
