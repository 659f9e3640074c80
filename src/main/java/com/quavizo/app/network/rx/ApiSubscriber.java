/*
 * Base observer for API calls that routes each response by its JSON "state" field and turns
 * failures into error strings for display. onStart records the start time, calls the optional
 * HttpCallback2 onBefore and then onRequest. When NetStateReceiver reports no network, onStart
 * itself calls onNoNetwork, onAfter and onError. onNext calls onAfter, then serializes the value
 * with Gson and dispatches it. Subclasses supply showError and onSuccess.
 */
package com.quavizo.app.network.rx;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.ui.receiver.NetStateReceiver;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.network.ApiException;
import com.quavizo.app.utils.ActivityManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import callback.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import app.util.Logger2;

import observer.BaseObserver;

import user.UserManager;

public abstract class ApiSubscriber<T> extends BaseObserver<T> {
    private HttpCallback2 listener;
    private long startTime;
    private long endTime;
    private final int timeoutMillis = 3000;//超时时间 3s


    public ApiSubscriber(Map<String, String>... params) {

    }

    /**
     * Re-serializes the already parsed value to JSON only to read its state. "no_login" starts the
     * token-expiry path, and every other state, including "1" and "", reaches onSuccess.
     */
    private void dispatchResult(T value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        Logger2.d(json.toString());
        String state = extractState(json);
        switch (state) {
            case "1": {
                onSuccess(value);
                break;
            }
            case "no_login": {
                handleTokenExpired();
                break;
            }
            default: {
                onSuccess(value);
                break;
            }
        }
    }

    /**
     * Returns "" when state is absent, is JSON null, or the text does not parse as an object, for
     * example a serialized list. That sends the switch to its default branch.
     */
    private String extractState(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.isNull("state")) {
                return "";
            } else {
                return jsonObject.getString("state");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Clears the user data first and then opens LoginActivity from the current activity. Any
     * exception, such as a cast failure when the current activity is not a BaseActivity, is caught
     * and only printed.
     */
    private void handleTokenExpired() {
        Logger2.d("用户token过期");
        try {
            Context context = (BaseActivity) ActivityManager.getInstance().currentActivity();

            //退出用户信息
            UserManager.getInstance().logout();

            context.startActivity(new Intent(context, LoginActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void showError(String errorMsg);

    public abstract void onSuccess(T data);

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
        //这里可以根据网络状态决定是否进行请求数据
        if (null != listener) {
            listener.onBefore();
        }
        onRequest();

        // Without network, onAfter and onError are called directly. A plain Throwable matches no
        // branch in onError, so showError receives null rather than this text.
        if (!NetStateReceiver.isNetworkAvailable()) {
            onNoNetwork();
            if (null != listener) {
                listener.onAfter();
            }
            onError(new Throwable("没有网络"));
        }
    }

    protected void onNoNetwork() {
    }

    protected void onRequest() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        String msg = null;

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
        } else if (throwable instanceof ApiException) {
            msg = ((ApiException) throwable).message;
        }
        showError(msg);

        if (null != listener) {
            listener.onAfter();
            listener.onFailure(msg);
        }
    }

    @Override
    public void onNext(T value) {
        endTime = System.currentTimeMillis();
        if (null != listener) {
            listener.onAfter();
        }
        dispatchResult(value);
    }
}
