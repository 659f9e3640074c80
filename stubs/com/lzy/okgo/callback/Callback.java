// Stand-in for the unserved OkGo library (com.lzy.okgo): what a request reports to while it runs.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * onStart before sending; then onSuccess or onError, then onFinish, on the main thread.
 * convertResponse turns the HTTP answer into the body, off the main thread.
 */
public interface Callback<T> {
    void onStart();

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
