/*
 * Builds and sends the app's audit-mode API requests. createAuditPostData turns a parameter map
 * into one encrypted string. It adds fixed flags, the login fields unless isNeedAddUsernameParam
 * rules them out, the app version and, once privacy consent is stored, device identifiers. It then
 * signs, URL-encodes, encrypts and encodes the result again. submitParams and submitWithPic post
 * that string as the "data" field, with optional files, through OkGo. getCode and getUserInfo go
 * through ApiService with RxJava, and they turn the generic response into a typed one by a Gson
 * round trip.
 */
package com.quavizo.app.audit.data.repository;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quavizo.app.App;
import com.quavizo.app.AppConfig;
import com.quavizo.app.DeviceInfo;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.BaseApplication;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;
import com.quavizo.app.utils.SystemUtils;

import api.ApiUrls;

import prefs.PreferenceStore;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import appinfo.AppVersionUtils;
import appinfo.DeviceIdUtils;

import security.CryptoUtils;
import security.SignUtils;

import http.HttpClient;
import rxutil.RxSchedulers;
import app.util.Logger2;

import user.UserManager;

import callback.HttpCallback2;

public class AuditApiRepository extends BaseRepository {

    /**
     * 不需要添加用户名参数的API列表
     */
    protected String[] notNeedUsernameApis = {"get_code", "get_userinfo"};

    /*
     * 请求参数处理
     * */
    @Override
    protected String createAuditPostData(Map<String, String> params) {

        // The caller's own map receives every key added below, including sign and the URL-encoded
        // values, so a caller that reuses it sees them afterwards. A null map is replaced by a
        // TreeMap, whose sorted keys keep the query string in a fixed order.
        if (params != null) {
        } else {
            params = new TreeMap<>();
        }

        params.put("client_type", "1");
        // This is read before any other key is added. A map without "api" gives null here, which
        // isNeedAddUsernameParam treats as needing login fields.
        String api = params.get("api");

        params.put("oldtgid", SignUtils.getOldTgid());
        params.put("tgid", SignUtils.getTgid());
        params.put("vc", "1");
        //discount
        if (!AppConfig.discountDisabled) {
            // no_discount is sent only when discountDisabled is false and discountEnabled is true;
            // every other pair of flag values omits the key.
            if (AppConfig.discountEnabled) {
                params.put("no_discount", "1");
            }
        }
        if (AppConfig.mhTypeEnabled) {
            params.put("mh_type", "2");
        }

        LhhUserInfoVo.DataBean loginInfo = UserManager.getInstance().getUserData();
        // Login fields are added only for a logged-in user whose api is outside
        // notNeedUsernameApis. For example, api "get_code" skips uid, username and token even when
        // a user is logged in.
        if (isNeedAddUsernameParam(api) && loginInfo != null) {
            params.put("uid", String.valueOf(loginInfo.getUid()));
            params.put("username", String.valueOf(loginInfo.getUsername()));
            params.put("token", loginInfo.getToken());
        }
        // Any exception while reading is_special still leaves the key present, set to "0", the
        // same as when no one is logged in.
        try {
            if (loginInfo != null) {
                params.put("is_special", String.valueOf(loginInfo.getIs_special()));
            } else {
                params.put("is_special", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            params.put("is_special", "0");
        }

        //提交app版本号
        params.put("version", String.valueOf(AppVersionUtils.getVersionCode(App.getContext())));


        /* 添加私有化收集数据设置 */
        PreferenceStore sp = new PreferenceStore("SP_COMMON_NAME");
        boolean app_private_yes = sp.getBoolean("app_private_yes", false);
        boolean app_audit_private_yes = sp.getBoolean("app_audit_private_yes", false);

        // Device identifiers are collected only after either consent flag is stored as true;
        // otherwise none of these keys, and not source either, is sent.
        if (app_private_yes || app_audit_private_yes) {

            // Each field is looked up only while it is null and is written back onto the shared
            // DeviceInfo, so later requests reuse the cached values. A lookup that returns null is
            // tried again on the next call.
            DeviceInfo deviceInfo = App.getDeviceInfo();
            if (deviceInfo.getMac() == null) {
                deviceInfo.setMac(DeviceIdUtils.getMacAddress(App.getContext()));
            }
            if (deviceInfo.getImei() == null) {
                deviceInfo.setImei(DeviceIdUtils.getImei(App.getContext()));
            }
            if (deviceInfo.getIp() == null) {
                deviceInfo.setIp(NetworkUtils.getIPAddress(true));
            }
            if (deviceInfo.getAndroidId() == null) {
                deviceInfo.setAndroidId(DeviceIdUtils.getAndroidId(App.getContext()));
            }
            if (deviceInfo.getOaid() == null) {
                deviceInfo.setOaid(AppConfig.oaid);
            }
            if (deviceInfo.getDeviceId() == null) {
                deviceInfo.setDeviceId(SystemUtils.getDeviceId(BaseApplication.getAppContext()));
            }

            if (deviceInfo.getVersion() == null) {
                deviceInfo.setVersion(String.valueOf(Build.VERSION.RELEASE));
            }
            if (deviceInfo.getVersionCode() == null) {
                deviceInfo.setVersionCode(String.valueOf(Build.VERSION.SDK_INT));
            }
            if (deviceInfo.getBrand() == null) {
                deviceInfo.setBrand(String.valueOf(Build.BRAND));
            }
            if (deviceInfo.getModel() == null) {
                deviceInfo.setModel(String.valueOf(Build.MODEL));
            }

            params.put("mac", deviceInfo.getMac());
            params.put("imei", deviceInfo.getImei());
            params.put("ip", deviceInfo.getIp());
            params.put("androidid", deviceInfo.getAndroidId());
            params.put("oaid", deviceInfo.getOaid());
            params.put("device_id", deviceInfo.getDeviceId());
            params.put("ts_device_version", deviceInfo.getVersion());
            params.put("ts_device_version_code", deviceInfo.getVersionCode());
            params.put("ts_device_brand", deviceInfo.getBrand());
            params.put("ts_device_model", deviceInfo.getModel());
            // device repeats the device_id value, so both keys carry the same identifier.
            params.put("device", deviceInfo.getDeviceId());

            params.put("source", "1");
        }
        /* end */

        String sign = SignUtils.sign(params);
        // sign is computed over the raw values before URL-encoding and is added afterwards, so it
        // does not cover itself, and any key added after this line would not be covered.
        params.put("sign", sign);

        Set<String> keys = params.keySet();

        // Replacing the value of an existing key is not a structural change to a TreeMap, so
        // writing back during keySet iteration does not throw ConcurrentModificationException. A
        // null value becomes "" because URLEncoder.encode rejects null. For example, "a b&c"
        // becomes "a+b%26c".
        for (String key : keys) {
            String paramsValue = params.get(key);
            if (paramsValue == null) paramsValue = "";
            try {
                params.put(key, URLEncoder.encode(paramsValue, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // the token is kept out of the log
        Map<String, String> logParams = new TreeMap<>(params);
        // The token is removed only from this copy, so it stays in the encrypted payload.
        logParams.remove("token");
        Logger2.d("targetParams:" + SignUtils.toQueryString(logParams));
        String result = "";
        try {
            // The already encoded query string is encrypted and then URL-encoded a second time. If
            // this step throws UnsupportedEncodingException, the method returns the empty string.
            result = URLEncoder.encode(CryptoUtils.encrypt(SignUtils.toQueryString(params)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取验证码
     *
     * @param type        获取验证码类型
     */
    @Override
    public void getCode(String mobile, int type, HttpCallback2 httpCallback) {
        // A request is sent only for type 1 or 3 (authGetCode) and type 2 (userGetCode). Any other
        // type sends nothing and never calls httpCallback. Both paths subscribe through the
        // io-to-main schedulers and register the subscription with addDisposable.
        Map<String, String> params = new TreeMap<>();

        params.put("mobile", mobile);
        params.put("is_vir", "1");
        switch (type) {
            case 1:
            case 3:
                addDisposable(HttpClient.getInstance().createApi("https://api.example/", ApiService.class).authGetCode(createPostData(params))
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                            @Override
                            public void onFailure(String error) {

                            }

                            @Override
                            public void onSuccess(BaseResponseVo data) {
                                Gson gson = new Gson();
                                // Serialising the generic response to JSON and reading it back as
                                // VerificationCodeVo recovers the typed fields. In this branch the
                                // conversion runs even when httpCallback is null, unlike the type
                                // 2 branch.
                                VerificationCodeVo verificationCodeVo = gson.fromJson(gson.toJson(data), new TypeToken<VerificationCodeVo>() {
                                }.getType());
                                if (httpCallback != null) {
                                    httpCallback.onSuccess(verificationCodeVo);
                                }
                            }
                        }.addListener(httpCallback)));
                break;
            case 2:
                addDisposable(HttpClient.getInstance().createApi("https://api.example/", ApiService.class).userGetCode(createPostData(params))
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                            @Override
                            public void onFailure(String error) {

                            }

                            @Override
                            public void onSuccess(BaseResponseVo data) {
                                if (httpCallback != null) {
                                    Gson gson = new Gson();
                                    VerificationCodeVo verificationCodeVo = gson.fromJson(gson.toJson(data), new TypeToken<VerificationCodeVo>() {
                                    }.getType());
                                    httpCallback.onSuccess(verificationCodeVo);
                                }
                            }
                        }.addListener(httpCallback)));
                break;
            default:
                break;
        }
    }

    /*
     * 获取用户最新信息
     * */
    @SuppressLint("CheckResult")
    public void getUserInfo(final int uid, final String token, String device_id, HttpCallback2 httpCallback) {
        // The token argument is sent in the request and is also set on the stored login data. The
        // saved DataBean therefore keeps the caller's token rather than whatever the response
        // carries.
        Map<String, String> params = new TreeMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("token", token);
        params.put("is_vir", "1");

        HttpClient.getInstance().createApi("https://api.example/", ApiService.class)
                .userInfo(createPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onFailure(String error) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        LhhUserInfoVo userInfoVo = gson.fromJson(gson.toJson(data), new TypeToken<LhhUserInfoVo>() {
                        }.getType());

                        // UserManager is updated only when the state is OK and data is present.
                        // httpCallback still receives userInfoVo on every success callback,
                        // including a non-OK state.
                        if (userInfoVo.isStateOK()) {
                            if (userInfoVo.getData() != null) {
                                LhhUserInfoVo.DataBean loginInfo = userInfoVo.getData();
                                loginInfo.setToken(token);
                                UserManager.getInstance().saveUserInfo(loginInfo);
                            }
                        }
                        if (httpCallback != null) {
                            httpCallback.onSuccess(userInfoVo);
                        }
                    }
                }.addListener(httpCallback));
    }

    /**
     * 判断部分API接口是否不需要添加用户名称参数
     *
     * @param api api
     * @return boolean
     */
    @Override
    protected boolean isNeedAddUsernameParam(String api) {
        // A null or empty api returns true, so requests without an api key get login fields.
        // Otherwise an exact, case-sensitive match against notNeedUsernameApis returns false.
        if (TextUtils.isEmpty(api)) {
            return true;
        }
        for (int i = 0; i < notNeedUsernameApis.length; i++) {
            if (api.equals(notNeedUsernameApis[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void submitParams(Map<String, String> params, HttpCallback2 httpCallback, BaseVoCallback baseVoCallback) {
        // Passing null for the files makes submitWithPic send only the data field.
        submitWithPic(params, null, httpCallback, baseVoCallback);
    }

    @Override
    public void submitWithPic(Map<String, String> params, Map<String, File> fileParamsMap, HttpCallback2 httpCallback, BaseVoCallback baseVoCallback) {
        // params must be non-null and mutable, because is_vir is put into the caller's map before
        // createAuditPostData adds its own keys to the same map.
        params.put("is_vir", "1");
        String postData = createAuditPostData(params);
        PostRequest request = OkGo.<String>post(ApiUrls.getBaseUrl())
                .params("data", postData);
        if (fileParamsMap != null) {
            // Each file becomes its own request part, named by its map key.
            for (String key : fileParamsMap.keySet()) {//循环上传多个文件
                File file = fileParamsMap.get(key);
                request.params(key, file);
            }
        }
        // baseVoCallback must be non-null; OkGo reports the response to the object that
        // addListener returns.
        request.execute(baseVoCallback.addListener(httpCallback));
    }
}
