/*
 * Wraps a payload of type T with a state string, a message and an int num, and answers status
 * checks. isOk and isErr compare state exactly against the literals ok and err, so a null or any
 * other state makes both return false.
 */
package com.quavizo.app.audit_xiaoguo.data;

import java.util.List;

public class BaseResult<T> {

    private T data;

    private String state;

    private String msg;
    private int num; //临时存放页码

    public BaseResult() {
    }

    public BaseResult(String msg) {
        this.msg = msg;
    }

    public BaseResult(String state, String msg) {
        this.state = state;
        this.msg = msg;
    }


    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }


    public String getState() {
        return state;
    }


    public boolean isOk() {
        return "ok".equals(state);
    }


    public boolean isErr() {
        return "err".equals(state);
    }

    /**
     * Returns false for null data or for a List of size 0; any other value, including an empty
     * non-List collection or an empty String, counts as having data.
     */
    public boolean hasData() {
        if (data == null) {
            return false;
        }
        if ((data instanceof List) && ((List) data).size() == 0) {
            return false;
        }
        return true;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Returns this as a raw BaseResult, so calls can be chained, for example
     * setState("ok").setNum(2); after the first call, the chain no longer carries the type
     * argument T.
     */
    public BaseResult setState(String state) {
        this.state = state;
        return this;
    }

    public int getNum() {
        return num;
    }

    public BaseResult setNum(int num) {
        this.num = num;
        return this;
    }
}
