/*
 * Fetches community user data, pages of integral balance details, and uploads a user icon, all
 * through request helpers inherited via AuditLoginRepository. Each call builds a TreeMap body,
 * subscribes on RxSchedulers.io(), registers the subscription with addDisposable, and converts the
 * BaseResponseVo with a Gson round trip. getCommunityUserData also writes the returned user,
 * carrying the caller's token, into UserManager before notifying the listener.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.integral.IntegralDetailListVo;
import com.quavizo.app.network.rx.ApiObserver;
import com.quavizo.app.network.ApiService;

import config.NewApiUrls;
import http.HttpClient;
import callback.HttpCallback2;
import rxutil.RxSchedulers;
import user.UserManager;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class AopCommunityRepository extends AuditLoginRepository {

    @SuppressLint("CheckResult")
    public void getCommunityUserData(final int uid, final String token, final HttpCallback2 onNetWorkListener){
        Map<String, String> params = new TreeMap<>();
        params.put("uid",String.valueOf(uid));
        params.put("is_vir","1");
        params.put("token",token);
        addDisposable(HttpClient.getInstance().createServiceWithUrl("https://api.gamehall.example/", ApiService.class)
                .userInfo(createPostData(params))
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        LhhUserInfoVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<LhhUserInfoVo>() {}.getType());
                        // A reply counts as success only when the state is OK and data is present.
                        // Any other reply is reported to a non-null listener as onFailure with a
                        // fixed message, even though the request itself completed.
                        if (bean.isStateOK() &&
                                bean.getData() != null) {
                            // The caller's token is put on the data before saveUserInfo, so the
                            // stored user keeps the token used for this request.
                            LhhUserInfoVo.DataBean data = bean.getData();
                            data.setToken(token);//刷新本地token
                            UserManager.getInstance().saveUserInfo(data);//刷新本地内存
                            if (onNetWorkListener != null) {
                                onNetWorkListener.onSuccess(bean);
                            }
                        }else if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure("用户数据错误");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));

    }

    /**
     * 获取积分明细
     * @param onNetWorkListener
     */
    public void getIntegralListData(int balance_type,int page,int pagecount,final HttpCallback2 onNetWorkListener) {
        // Every value is sent as a string: for example balance_type 2, page 1, pagecount 20 become
        // type "2", page "1", pagecount "20". NewApiUrls.getApiPath builds the path from the same
        // map.
        Map<String, String> params = new TreeMap<>();
        params.put("api", "community_integral_balance");
        params.put("type", String.valueOf(balance_type));
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pagecount));
        params.put("is_vir","1");

        String requestBody = createAuditPostData(params);
        addDisposable(HttpClient.getInstance().createService(NewApiUrls.getBaseUrl(), ApiService.class)
                .indexPhpAppIndexWithApi(NewApiUrls.getApiPath(params), requestBody)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        IntegralDetailListVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<IntegralDetailListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }


    /**
     * 上传头像
     */
    public void uploadUserIcon(File file, HttpCallback2 onNetWorkListener) {
        // An empty map is turned into an audit body and wrapped by createPostPicData. The file
        // goes as a separate part under the key upload_user_icon. This call uses the inherited
        // iApiService rather than HttpClient, and the reply is read as a plain BaseVo.
        Map<String, String> params = new TreeMap<>();
        String requestBody = createAuditPostData(params);

        Map<String, File> paramsFile = new TreeMap<>();
        paramsFile.put("upload_user_icon", file);

        addDisposable(
                iApiService.userChangeIcon(createPostPicData(requestBody), createPostPicPartData(paramsFile))
                        .compose(
                                RxSchedulers.io())
                        .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                            @Override
                            public void onSuccess(BaseResponseVo baseResponseVo) {
                                Gson gson = new Gson();
                                BaseVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<BaseVo>() {}.getType());
                                if (onNetWorkListener != null) {
                                    onNetWorkListener.onSuccess(bean);
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                            }
                        }.addListener(onNetWorkListener)));
    }
}
