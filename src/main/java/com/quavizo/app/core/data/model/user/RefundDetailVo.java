package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer of refund/detail: state and msg from BaseVo, data the user's refundable games,
 * each with what the user paid for it and the state of its refund (empty: none applied for).
 */
public class RefundDetailVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int gameid;
        private String gamename;
        private String pay_total;
        private String refund_status;

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPay_total() {
            return pay_total;
        }

        public String getRefund_status() {
            return refund_status;
        }
    }
}
