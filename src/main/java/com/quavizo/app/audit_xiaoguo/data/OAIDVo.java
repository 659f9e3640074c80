/*
 * Holds two OAID strings that Gson fills from the JSON keys named in the annotations, with no
 * logic beyond getters and setters.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.google.gson.annotations.SerializedName;

public class OAIDVo {

    @SerializedName("oaid")
    private String oaid;
    @SerializedName("oaid_false")
    private String oaidFalse;

    public String getOaid() {
        return oaid;
    }

    public String getOaidFalse() {
        return oaidFalse;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOaidFalse(String oaidFalse) {
        this.oaidFalse = oaidFalse;
    }

}
