package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.repository.AuditApiRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import rxutil.RxSchedulers;

/**
 * Changes the audit account's login password (old password, new password twice). The code
 * request comes from the inherited getCode.
 */
public class OYModifyPasswordRepository extends AuditApiRepository {

    /**
     * 修改登录密码
     */
    public void modifyLoginPassword(String old_password, String new_password, String confirm_password, HttpCallback2 httpCallback) {
        Map<String, String> params = new TreeMap<>();
        params.put("old_password", old_password);
        params.put("new_password", new_password);
        params.put("confirm_password", confirm_password);
        addDisposable(iApiService.userModifyPassword(createAuditPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseVo>() {
                        }.getType();
                        BaseVo vo = gson.fromJson(gson.toJson(data), type);
                        if (httpCallback != null) {
                            httpCallback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(httpCallback)));
    }
}
