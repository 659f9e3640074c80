/*
 * Sends phone verification-code, phone binding, unbinding and real-name certification requests
 * through ApiService, extending BaseRepository. Each method puts its arguments in a sorted map and
 * always adds "is_vir" set to "1". It serializes the map with createAuditPostData and runs the
 * call with RxSchedulers.ioMain(). The call is subscribed with an ApiObserver carrying the
 * listener, and the subscription is handed to addDisposable. On a successful reply, binding,
 * unbinding and certification first update the local UserManager record when the reply's state is
 * OK, then notify the listener. getCode and bindPhone create the service from HttpClient with a
 * fixed base URL on each call. unBindPhone and userCertification use the inherited iApiService.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.user.BindPhoneTempVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;
import user.UserManager;
import http.HttpClient;
import rxutil.RxSchedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

public class OYBindPhoneRepository extends BaseRepository {

    /**
     * type picks the endpoint: 1 and 3 call authGetCode, 2 calls userGetCode. Any other value
     * sends no request, so the listener is never called.
     */
    @Override
    public void getCode(String mobile, int type, HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("is_vir", "1");

        switch (type) {
            case 1:
            case 3:
                // The subscription returned by subscribeWith is handed to addDisposable, keeping
                // it with the repository's other subscriptions.
                addDisposable(HttpClient.getInstance()
                        .createService("https://api.service.example/", ApiService.class)
                        .authGetCode(createAuditPostData(params))
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(new ApiObserver<BaseResponseVo>(params){
                            @Override
                            public void onSuccess(BaseResponseVo vo) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<VerificationCodeVo>() {
                                }.getType();
                                // The response is converted by serializing it to JSON and parsing
                                // that into VerificationCodeVo. Fields whose JSON names match are
                                // copied, and fields the response lacks keep their defaults.
                                VerificationCodeVo baseVo = gson.fromJson(gson.toJson(vo), type);
                                if (onNetWorkListener != null) {
                                    onNetWorkListener.onSuccess(baseVo);
                                }
                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        }.addListener(onNetWorkListener))
                );
                break;
            case 2:
                addDisposable(HttpClient.getInstance()
                        .createService("https://api.service.example/", ApiService.class)
                        .userGetCode(createAuditPostData(params))
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(new ApiObserver<BaseResponseVo>(params){
                            @Override
                            public void onSuccess(BaseResponseVo vo) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<VerificationCodeVo>() {
                                }.getType();
                                VerificationCodeVo baseVo = gson.fromJson(gson.toJson(vo), type);
                                if (onNetWorkListener != null) {
                                    onNetWorkListener.onSuccess(baseVo);
                                }
                            }

                            @Override
                            public void onFailure(String message) {

                            }
                        }.addListener(onNetWorkListener))
                );
                break;
            default:
                break;
        }
    }

    /**
     * 绑定手机
     */
    public void bindPhone(String mobile, String code, HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("is_vir", "1");

        String postData = createAuditPostData(params);
        addDisposable(HttpClient.getInstance()
                .createService("https://api.service.example/", ApiService.class)
                .userBindMobile(postData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        // The result is assembled by hand rather than parsed: only state and msg
                        // are copied from the response.
                        BindPhoneTempVo baseVo = new BindPhoneTempVo();
                        baseVo.setState(vo.getState());
                        baseVo.setMsg(vo.getMsg());
                        if (baseVo.isStateOK()) {
                            // data is filled only on an OK state, and it holds the mobile number
                            // that was sent, not a value from the reply.
                            BindPhoneTempVo.DataBean dataBean = new BindPhoneTempVo.DataBean();
                            dataBean.setMob(mobile);
                            baseVo.setData(dataBean);

                            // The stored mobile number is updated before the listener is notified.
                            UserManager.getInstance().saveMobile(mobile);
                        }
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(baseVo);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                }.addListener(onNetWorkListener))
        );
    }

    /**
     * 解绑手机
     *
     * @param mobile            手机号
     * @param code              验证码
     * @param onNetWorkListener 回调监听器
     */
    public void unBindPhone(String mobile, String code, HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("code", code);
        params.put("mobile", mobile);
        // "type" "2" is sent alongside the code and mobile, matching the unbind request in
        // AuditUserRepository.
        params.put("type", "2");
        params.put("is_vir", "1");

        String postData = createAuditPostData(params);
        // Unlike getCode and bindPhone, this uses the inherited iApiService instead of creating a
        // service from HttpClient.
        addDisposable(iApiService.userUnbindMobile(postData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        // clearBoundPhone runs only for an OK state. The listener receives the raw
                        // response whatever its state.
                        if (vo.isStateOK()) {
                            UserManager.getInstance().clearBoundPhone();
                        }
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                }.addListener(onNetWorkListener))
        );
    }

    /**
     * 实名验证
     *
     * @param sfzname           真实姓名
     * @param sfzid             身份证号
     * @param code              验证码
     * @param mobile            手机号
     */
    public void userCertification(final String sfzname, final String sfzid, String code, String mobile, int is_vir, HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("real_name", sfzname);
        params.put("id_card", sfzid);
        // code and mobile are optional: a null leaves the key out of the map. For example, a call
        // with both null sends only real_name, id_card and is_vir.
        if (code != null) {
            params.put("code", code);
        }
        if (mobile != null) {
            params.put("mobile", mobile);
        }
        // "is_vir" is sent as the fixed string "1", as in every request in this class.
        params.put("is_vir", "1");

        String postData = createAuditPostData(params);
        addDisposable(iApiService.userCertAdd(postData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        // The response is null-checked before its state is read. On success the
                        // name and ID captured from the final parameters are saved through
                        // UserManager before the listener runs.
                        if (vo != null && vo.isStateOK()) {
                            UserManager.getInstance().saveCertification(sfzname, sfzid);
                        }
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                }.addListener(onNetWorkListener))
        );
    }
}
