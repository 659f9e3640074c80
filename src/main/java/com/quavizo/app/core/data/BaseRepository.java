package com.quavizo.app.core.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quavizo.app.App;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit.data.repository.BaseVoCallback;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import api.ApiUrls;
import appinfo.AppVersionUtils;
import callback.HttpCallback2;
import config.NewApiUrls;
import http.HttpClient;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxutil.RxSchedulers;
import security.CryptoUtils;
import security.SignUtils;
import user.UserManager;

/**
 * Base of every repository: the Retrofit service, the subscriptions it holds, the request body
 * protocol (common fields, sign, URL-encoding, encryption, sent as the single "data" field) and
 * the page states it posts to the screens through {@link StateEvents}.
 */
public class BaseRepository {

    protected ApiService iApiService = HttpClient.getInstance().createService(NewApiUrls.getBaseUrl(), ApiService.class);

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /** Disposes of the requests still running, so none answers a screen that has closed. */
    public void unDisposable() {
        compositeDisposable.clear();
    }

    /**
     * Adds the common fields (and the login fields unless the "api" value is exempt), signs the
     * raw values, URL-encodes each value, then encrypts the query string and URL-encodes it once
     * more. The map is left signed and encoded.
     */
    protected String createPostData(Map<String, String> params) {
        if (params == null) {
            params = new TreeMap<>();
        }
        params.put("client_type", "1");
        String api = params.get("api");
        params.put("oldtgid", SignUtils.getOldTgid());
        params.put("tgid", SignUtils.getTgid());
        params.put("vc", "1");

        LhhUserInfoVo.DataBean loginInfo = UserManager.getInstance().getUserData();
        if (isNeedAddUsernameParam(api) && loginInfo != null) {
            if (!params.containsKey("uid")) {
                params.put("uid", String.valueOf(loginInfo.getUid()));
            }
            params.put("username", String.valueOf(loginInfo.getUsername()));
            if (!params.containsKey("token")) {
                params.put("token", loginInfo.getToken());
            }
        }
        params.put("version", String.valueOf(AppVersionUtils.getVersionCode(App.getContext())));

        params.put("sign", SignUtils.sign(params));
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value == null) value = "";
            try {
                params.put(key, URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        String result = "";
        try {
            result = URLEncoder.encode(CryptoUtils.encrypt(SignUtils.toQueryString(params)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The audit screens' request body; the audit repositories add their own fields.
     */
    protected String createAuditPostData(Map<String, String> params) {
        return createPostData(params);
    }

    /**
     * Whether the login fields go with a request of this "api" value.
     */
    protected boolean isNeedAddUsernameParam(String api) {
        return true;
    }

    /**
     * The "data" part of a multipart upload, from a body made by createPostData.
     */
    protected RequestBody createPostPicData(String postData) {
        return RequestBody.create(MediaType.parse("text/plain"), postData);
    }

    /**
     * One file part per entry, under the entry's key as the form field name.
     */
    protected List<MultipartBody.Part> createPostPicPartData(Map<String, File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String key : files.keySet()) {
            File file = files.get(key);
            parts.add(MultipartBody.Part.createFormData(key, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        return parts;
    }

    /**
     * Posts a page state ("1" no network, "2" error, "4" success ...) to the screens observing key.
     */
    protected void showPageState(Object key, String state) {
        StateEvents.get(key, String.class).postValue(state);
    }

    /**
     * Posts a page state to the screens observing key with this tag.
     */
    protected void showPageState(Object key, String tag, String state) {
        StateEvents.get(key, tag, String.class).postValue(state);
    }

    /**
     * 获取验证码: types 1 and 3 through auth/get_code, type 2 through user/get_code.
     */
    public void getCode(String mobile, int type, HttpCallback2 httpCallback) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        Flowable<BaseResponseVo> request;
        switch (type) {
            case 1:
            case 3:
                request = iApiService.authGetCode(createPostData(params));
                break;
            case 2:
                request = iApiService.userGetCode(createPostData(params));
                break;
            default:
                return;
        }
        addDisposable(request
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        VerificationCodeVo verificationCodeVo = gson.fromJson(gson.toJson(data), new TypeToken<VerificationCodeVo>() {
                        }.getType());
                        if (httpCallback != null) {
                            httpCallback.onSuccess(verificationCodeVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(httpCallback)));
    }

    /**
     * Fetches the user's latest info and stores it as the login, keeping the token passed in.
     */
    public void getUserInfo(final int uid, final String token, String device_id, HttpCallback2 httpCallback) {
        Map<String, String> params = new TreeMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("token", token);
        addDisposable(iApiService.userInfo(createPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        LhhUserInfoVo userInfoVo = gson.fromJson(gson.toJson(data), new TypeToken<LhhUserInfoVo>() {
                        }.getType());
                        if (userInfoVo.isStateOK() && userInfoVo.getData() != null) {
                            LhhUserInfoVo.DataBean loginInfo = userInfoVo.getData();
                            loginInfo.setToken(token);
                            UserManager.getInstance().saveUserInfo(loginInfo);
                        }
                        if (httpCallback != null) {
                            httpCallback.onSuccess(userInfoVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(httpCallback)));
    }

    /**
     * Posts the fields to the legacy "api" gateway; the answer's text goes to baseVoCallback.
     */
    public void submitParams(Map<String, String> params, HttpCallback2 httpCallback, BaseVoCallback baseVoCallback) {
        submitWithPic(params, null, httpCallback, baseVoCallback);
    }

    /**
     * As submitParams, with each file attached under its key.
     */
    public void submitWithPic(Map<String, String> params, Map<String, File> fileParamsMap, HttpCallback2 httpCallback, BaseVoCallback baseVoCallback) {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getBaseUrl())
                .params("data", createPostData(params));
        if (fileParamsMap != null) {
            for (String key : fileParamsMap.keySet()) {
                request.params(key, fileParamsMap.get(key));
            }
        }
        request.execute(baseVoCallback.addListener(httpCallback));
    }

    /**
     * Sends a request and hands its answer to the callback as the given type (the answer is read
     * again from its JSON); failures reach the callback's onBefore/onAfter only.
     */
    protected void request(Flowable<BaseResponseVo> flowable, Map<String, String> params, Type type, HttpCallback2 callback) {
        addDisposable(flowable
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        Object vo = gson.fromJson(gson.toJson(data), type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback)));
    }
}
