package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

public class TradeMainGoodInfoListVo1 extends BaseVo {

    private List<TradeMainGoodInfoVo1> data;

    /**
     * Callers need only a null check, because the empty list is replaced permanently on the first
     * call.
     */
    public List<TradeMainGoodInfoVo1> getData() {
        // an empty list is reported as no data
        if(data!=null&&data.size()==0){
            data = null;
        }
        return data;
    }
}
