/*
 * Wraps a single XGGameInfoVo payload under data on top of BaseVo. It exposes only a getter, with
 * no setter.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

public class XGGameDataVo extends BaseVo {
    private XGGameInfoVo data;

    public XGGameInfoVo getData() {
        return data;
    }
}
