package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data a page of trade goods.
 */
public class TradeGoodInfoListVo1 extends BaseVo {
    private List<TradeGoodInfoVo1> data;

    public List<TradeGoodInfoVo1> getData() {
        return data;
    }
}
