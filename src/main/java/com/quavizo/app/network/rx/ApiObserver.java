package com.quavizo.app.network.rx;

import com.google.gson.JsonParseException;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.ui.receiver.NetStateReceiver;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import callback.HttpCallback2;
import event.EventMessage;
import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;
import user.UserManager;

/**
 * Subscriber of one API request. The listener hears onBefore when it starts and onAfter when it
 * ends; every answer goes to onSuccess, where callers check its state. A "no_login" answer first
 * logs the stored user out and tells the screens (EventMessage 20000, and the logout's 30001) so
 * they reload as logged out. A failed request goes to onFailure with a message; without a network the request is
 * cancelled and onNoNetWork is called instead.
 */
public abstract class ApiObserver<T> extends ResourceSubscriber<T> {
    private HttpCallback2 listener;

    /**
     * Takes the request's fields, as the repositories pass them.
     */
    public ApiObserver(Map<String, String>... params) {
    }

    public ApiObserver<T> addListener(HttpCallback2 listener) {
        this.listener = listener;
        return this;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String msg);

    protected void onNoNetWork() {
    }

    @Override
    protected void onStart() {
        if (listener != null) {
            listener.onBefore();
        }
        if (!NetStateReceiver.isNetworkAvailable()) {
            onNoNetWork();
            if (listener != null) {
                listener.onAfter();
            }
            dispose();
            return;
        }
        super.onStart();
    }

    @Override
    public void onNext(T value) {
        if (listener != null) {
            listener.onAfter();
        }
        if (value instanceof BaseVo && ((BaseVo) value).isNoLogin()) {
            UserManager userManager = UserManager.getInstance();
            if (userManager.isLogin()) {
                userManager.logout();
                EventBus.getDefault().post(new EventMessage<>(20000));
            }
        }
        onSuccess(value);
    }

    @Override
    public void onError(Throwable throwable) {
        String msg;
        if (throwable instanceof UnknownHostException) {
            msg = "没有网络";
        } else if (throwable instanceof HttpException) {
            msg = "网络错误";
        } else if (throwable instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException) {
            msg = "解析错误";
        } else if (throwable instanceof ConnectException) {
            msg = "连接失败";
        } else {
            msg = throwable.getMessage();
        }
        if (listener != null) {
            listener.onAfter();
        }
        onFailure(msg);
    }

    @Override
    public void onComplete() {
    }
}
