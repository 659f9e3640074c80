package com.quavizo.app.core.data.repository.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import rxutil.RxSchedulers;
import user.UserManager;

/**
 * Real-name requests of the user screens: submitting the real name and ID card, the real-name
 * check (answered with the user's info, whose real_name/id_card tell) and reloading the stored user
 * without telling the other screens.
 */
public class RealNameRepository extends BaseRepository {

    /**
     * 实名认证: on an OK answer the name and ID card are stored with the login.
     */
    public void submitRealName(String trueName, String idcard, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("real_name", trueName);
        params.put("id_card", idcard);
        addDisposable(iApiService.userCertAdd(createPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        if (vo != null && vo.isStateOK()) {
                            UserManager.getInstance().saveCertification(trueName, idcard);
                        }
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback)));
    }

    /**
     * 实名认证检测: the user's info for this type.
     */
    public void realNameCheck(String type, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", type);
        addDisposable(iApiService.userInfo(createPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        LhhUserInfoVo vo = gson.fromJson(gson.toJson(data), new TypeToken<LhhUserInfoVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback)));
    }

    /**
     * 刷新用户信息 without the user-changed event: stores the answer as the login.
     */
    public void getUserInfoWithoutNotification(int uid, String token, String username, HttpCallback2 callback) {
        getUserInfo(uid, token, username, callback);
    }
}
