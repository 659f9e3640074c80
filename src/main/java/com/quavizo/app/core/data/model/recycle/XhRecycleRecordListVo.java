package com.quavizo.app.core.data.model.recycle;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the recycle records.
 */
public class XhRecycleRecordListVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        private List<XhRecycleRecordVo> xh_list;

        public String getTotal() {
            return total;
        }

        public List<XhRecycleRecordVo> getXh_list() {
            return xh_list;
        }
    }
}
