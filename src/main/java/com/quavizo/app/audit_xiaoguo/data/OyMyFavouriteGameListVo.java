/*
 * Exposes a private DataBean list, data, only through getData; the class itself never assigns it.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class OyMyFavouriteGameListVo extends BaseVo {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }




}
