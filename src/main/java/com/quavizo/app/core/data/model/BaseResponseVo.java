package com.quavizo.app.core.data.model;

/**
 * The answer of a Retrofit call before it is mapped to its own Vo: state and msg from BaseVo, data
 * as Gson parsed it (a String when the server sends it encrypted).
 */
public class BaseResponseVo extends BaseVo {
    private Object data;

    public Object getData() {
        return data;
    }
}
