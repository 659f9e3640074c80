package com.quavizo.app.core.data.model;

/**
 * Fields every answer of the server carries: state ("ok" on success, "no_login" when the token is
 * no longer valid) and msg, the text shown to the user.
 */
public class BaseVo {
    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isStateOK() {
        return "ok".equals(state);
    }

    public boolean isNoLogin() {
        return "no_login".equals(state);
    }
}
