package com.quavizo.app.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * An answer of the server read with its own data type: state ("ok" on success), msg and data.
 */
public class BaseMessage<T> {

    public String state;

    @SerializedName("msg")
    public String message;

    public T data;

    public boolean isSuccess() {
        return "ok".equals(state);
    }
}
