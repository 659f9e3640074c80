package com.quavizo.app.audit.data.repository;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;

import callback.HttpCallback2;

/**
 * Answer of a submitParams request: the listener hears onBefore when it is sent and onAfter when
 * it ends; the answer's text goes to handlerBaseVo, a failure's message to the listener's
 * onFailure.
 */
public abstract class BaseVoCallback extends StringCallback {
    private HttpCallback2 listener;

    public BaseVoCallback addListener(HttpCallback2 listener) {
        this.listener = listener;
        return this;
    }

    protected abstract void handlerBaseVo(String dataVo);

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onBefore();
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        handlerBaseVo(response.body());
    }

    @Override
    public void onError(Response<String> response) {
        if (listener != null) {
            listener.onFailure(response.getException().getMessage());
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onAfter();
        }
    }
}
