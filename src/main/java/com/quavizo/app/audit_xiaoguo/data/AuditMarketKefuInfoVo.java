/*
 * Extends BaseVo with a nested DataBean of five String fields, qq_qun, qq_qun_key, qq_num,
 * kefu_phone and ts_email, each with a getter and a setter; the outer class has a getter for data
 * but no setter.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * 审核客服信息
 */
public class AuditMarketKefuInfoVo extends BaseVo {

    /**
     * This names the nested AuditMarketKefuInfoVo.DataBean, not the package-level DataBean,
     * because the member type shadows it inside this class.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * Unlike AuditKefuInfoVo.DataBean, the qq strings sit directly on this type rather than inside
     * KefuInfoBeanVo groups, and there is no contact field.
     */
    public static class DataBean {

        private String qq_qun;
        private String qq_qun_key;
        private String qq_num;
        private String kefu_phone;
        private String ts_email;

        public String getQq_qun() {
            return qq_qun;
        }

        public String getQq_qun_key() {
            return qq_qun_key;
        }

        public String getQq_num() {
            return qq_num;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public String getTs_email() {
            return ts_email;
        }

        public void setQq_qun(String qq_qun) {
            this.qq_qun = qq_qun;
        }

        public void setQq_qun_key(String qq_qun_key) {
            this.qq_qun_key = qq_qun_key;
        }

        public void setQq_num(String qq_num) {
            this.qq_num = qq_num;
        }

        public void setKefu_phone(String kefu_phone) {
            this.kefu_phone = kefu_phone;
        }

        public void setTs_email(String ts_email) {
            this.ts_email = ts_email;
        }
    }
}
