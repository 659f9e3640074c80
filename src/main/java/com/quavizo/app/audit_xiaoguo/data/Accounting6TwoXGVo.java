/*
 * Holds two DataBean references that Accounting6XGVo uses as one list element; the getters return
 * whatever the setters last stored, null by default.
 */
package com.quavizo.app.audit_xiaoguo.data;

public class Accounting6TwoXGVo {
    DataBean bean1;
    DataBean bean2;


    public DataBean getBean1() {
        return bean1;
    }

    public DataBean getBean2() {
        return bean2;
    }

    public void setBean1(DataBean bean1) {
        this.bean1 = bean1;
    }

    public void setBean2(DataBean bean2) {
        this.bean2 = bean2;
    }
}
