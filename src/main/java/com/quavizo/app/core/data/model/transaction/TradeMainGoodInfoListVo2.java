/*
 * Wraps one TradeMainGoodInfoVo1 as data, readable through getData, on top of BaseVo.
 */
package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

public class TradeMainGoodInfoListVo2 extends BaseVo {

    private TradeMainGoodInfoVo1 data;

    public TradeMainGoodInfoVo1 getData() {
        return data;
    }
}
