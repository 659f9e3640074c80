package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the user's sub-accounts that can be sold.
 */
public class TradeMySellListVo extends BaseVo {
    private List<TradeMySellInfoVo> data;

    public List<TradeMySellInfoVo> getData() {
        return data;
    }
}
