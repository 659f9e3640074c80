/*
 * Handles password login, username and mobile registration, and password reset, and keeps the
 * logged-in user in static fields and preferences. Login and username registration post to a fixed
 * https host, convert the reply with handlerUserResponse, then call getUserInfo before notifying
 * the listener. Mobile registration goes through submitParams and notifies the listener before
 * getUserInfo. Password reset forwards the raw response without touching user state.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.App;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit.data.repository.AuditApiRepository;
import com.quavizo.app.audit.data.repository.BaseVoCallback;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import http.HttpClient;
import io.reactivex.schedulers.Schedulers;
import callback.HttpCallback2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import prefs.PreferenceStore;
import rxutil.RxSchedulers;

import java.util.Map;
import java.util.TreeMap;

public class AuditLoginRepository extends AuditApiRepository {
    /**
     * These static fields are shared by every instance and subclass, including
     * AopCommunityRepository, and are written only by getUserInfo. mUid stays 0 until a reply with
     * OK state and data has been processed.
     */
    public static int mUid = 0;
    public static String mToken;
    public static String mAuth;
    private boolean can_bind_password = false;
    private String act = "";
    private int recall_pop;
    private String xx;
    /**
     * Posts user_ident, password and is_vir=1 to authPasswordLogin.
     */
    public void login(final String loginAccount, final String loginPwd, final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_ident", loginAccount);
        params.put("password", loginPwd);

        params.put("is_vir", "1");
        String postData = createPostData(params);
        addDisposable(HttpClient.getInstance()
                .createServiceWithUrl("https://api.gamehall.example/", ApiService.class)
                .authPasswordLogin(postData)
                .compose(RxSchedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        LhhUserInfoVo data = handlerUserResponse(baseResponseVo, loginAccount);
                        // Runs before the listener, so mUid, mToken, mAuth and the stored
                        // preferences are already updated when the listener receives data.
                        getUserInfo(data);

                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }).addListener(onNetWorkListener));
    }

    /**
     * Does nothing unless data is non-null, its state is OK and it carries a DataBean. In that
     * case it copies uid, token and auth into the static fields, then passes uid, token and
     * username to the four-argument getUserInfo with a null callback.
     */
    public void getUserInfo(LhhUserInfoVo data) {
        if (data != null) {
            if (data.isStateOK() &&
                    data.getData() != null) {
                LhhUserInfoVo.DataBean dataBean = data.getData();
                //全局用户对象
                int uid = data.getData().getUid();
                mUid = dataBean.getUid();
                mToken = dataBean.getToken();//本地用户token
                mAuth = dataBean.getAuth();
                PreferenceStore loginIn = new PreferenceStore(App.getContext(), "LHH_SP_USER_INFO_MODEL");
                // Auth and uid are written to the LHH_SP_USER_INFO_MODEL preferences only when
                // auth is non-empty. The static fields are updated either way.
                if (!mAuth.isEmpty()) {
                    loginIn.putString("LHH_KEY_USER_LAST_LOGIN_AUTH", data.getData().getAuth());
                    loginIn.putInt("LHH_KEY_USER_LAST_LOGIN_UID", mUid);
                    Log.d("AuditLogin", "getUserInfo: mAuth saved");
                    Log.d("AuditLogin", "getUserInfo: mUid"+mUid);
                }
                String username = data.getData().getUsername();//用户名
                getUserInfo(uid, data.getData().getToken(), username, null);
            }
        }
    }
    /**
     * Converts the BaseResponseVo to LhhUserInfoVo by a Gson JSON round trip. It is protected, so
     * subclasses can replace the conversion used by login and username registration.
     */
    protected LhhUserInfoVo handlerUserResponse(BaseResponseVo baseResponseVo, final String loginAccount) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<LhhUserInfoVo>() {
        }.getType());
    }
    /**
     * 账号注册
     */
    public void mobileRegister(String mobile, String code, String pwd, HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "mobile_register");
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", pwd);
        params.put("is_vir","1");
        // Posts api=mobile_register with mobile, code, password and is_vir=1. The listener gets
        // the parsed user before getUserInfo stores it, and both happen only when a listener is
        // given, so without one nothing is saved.
        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String json) {
                if (onNetWorkListener != null) {
                    Gson gson = new Gson();
                    LhhUserInfoVo bean = gson.fromJson(json, new TypeToken<LhhUserInfoVo>() {
                    }.getType());
                    onNetWorkListener.onSuccess(bean);
                    getUserInfo(bean);
                }
            }
        });
    }

    /**
     * 重置密码
     *
     * @param mobile
     * @param code
     * @param password
     * @param onNetWorkListener
     */
    public void resetLoginPassword(final String mobile, final String code, final String password, final HttpCallback2 onNetWorkListener) {

        // No api key is added, because the authModifyPassword endpoint is chosen by the service
        // method. The unconverted BaseResponseVo goes to the listener, and no static user fields
        // change.
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        params.put("is_vir", "1");

        String postData = createPostData(params);
        addDisposable(HttpClient.getInstance()
                .createServiceWithUrl("https://api.gamehall.example/", ApiService.class)
                .authModifyPassword(postData)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(baseResponseVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 用户名注册
     */
    public void userNameRegister(final String username, final String password, final HttpCallback2 onNetWorkListener) {
        // Follows the same flow as login but calls authUsernameRegister. The username passed to
        // handlerUserResponse is the account name, and getUserInfo stores the new user before the
        // listener runs on the main thread.
        Map<String, String> params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("is_vir", "1");

        String postData = createPostData(params);
        addDisposable(HttpClient.getInstance()
                .createServiceWithUrl("https://api.gamehall.example/", ApiService.class)
                .authUsernameRegister(postData)
                .compose(RxSchedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        LhhUserInfoVo bean = handlerUserResponse(baseResponseVo, username);
                        getUserInfo(bean);
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }
}
