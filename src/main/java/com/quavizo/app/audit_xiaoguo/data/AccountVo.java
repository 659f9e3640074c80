/*
 * Extends BaseVo with one String field, data, which stays null until setData is called.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

public class AccountVo extends BaseVo {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
