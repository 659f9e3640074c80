/*
 * Extends BaseVo with a nested DataBean that carries a contact string, a kefu_phone string, a
 * ts_email string and three KefuInfoBeanVo groups, h5_kf, jy_kf and lhh_kf. Each KefuInfoBeanVo
 * holds the int is_yinxiao together with yinxiao_url and three qq strings. The outer class has a
 * getter for data but no setter.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * 审核客服信息
 */
public class AuditKefuInfoVo extends BaseVo {

    /**
     * The type here is the nested AuditKefuInfoVo.DataBean: inside this class the member type
     * shadows the package-level DataBean that the other classes in this package use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * All six fields have getters, but only h5_kf, kefu_phone, lhh_kf and ts_email have setters;
     * contact and jy_kf are read-only through this class.
     */
    public static class DataBean {

        private String contact;
        private KefuInfoBeanVo h5_kf;
        private KefuInfoBeanVo jy_kf;
        private String kefu_phone;
        private KefuInfoBeanVo lhh_kf;
        private String ts_email;

        public String getContact() {
            return contact;
        }

        public KefuInfoBeanVo getH5_kf() {
            return h5_kf;
        }

        public KefuInfoBeanVo getJy_kf() {
            return jy_kf;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public KefuInfoBeanVo getLhh_kf() {
            return lhh_kf;
        }

        public String getTs_email() {
            return ts_email;
        }

        public void setH5_kf(KefuInfoBeanVo h5_kf) {
            this.h5_kf = h5_kf;
        }

        public void setKefu_phone(String kefu_phone) {
            this.kefu_phone = kefu_phone;
        }

        public void setLhh_kf(KefuInfoBeanVo lhh_kf) {
            this.lhh_kf = lhh_kf;
        }

        public void setTs_email(String ts_email) {
            this.ts_email = ts_email;
        }
    }


    /**
     * is_yinxiao is an int, so it reads 0 when it has never been set, while the four String fields
     * read null in that case.
     */
    public static class KefuInfoBeanVo {

        private int is_yinxiao;
        private String yinxiao_url;
        private String qq_qun;
        private String qq_qun_key;
        private String qq_num;


        public int getIs_yinxiao() {
            return is_yinxiao;
        }

        public void setIs_yinxiao(int is_yinxiao) {
            this.is_yinxiao = is_yinxiao;
        }

        public String getYinxiao_url() {
            return yinxiao_url;
        }

        public void setYinxiao_url(String yinxiao_url) {
            this.yinxiao_url = yinxiao_url;
        }

        public String getQq_qun() {
            return qq_qun;
        }

        public void setQq_qun(String qq_qun) {
            this.qq_qun = qq_qun;
        }

        public String getQq_qun_key() {
            return qq_qun_key;
        }

        public void setQq_qun_key(String qq_qun_key) {
            this.qq_qun_key = qq_qun_key;
        }

        public String getQq_num() {
            return qq_num;
        }

        public void setQq_num(String qq_num) {
            this.qq_num = qq_num;
        }
    }
}
