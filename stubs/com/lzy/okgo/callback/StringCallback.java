// Stand-in for the unserved OkGo library (com.lzy.okgo): a callback whose body is the answer's
// text.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Subclasses handle onSuccess; the other steps do nothing unless overridden.
 */
public abstract class StringCallback implements Callback<String> {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Response<String> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
