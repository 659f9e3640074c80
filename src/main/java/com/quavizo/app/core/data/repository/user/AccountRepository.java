package com.quavizo.app.core.data.repository.user;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.CancellationVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Account requests of the user screens: binding and unbinding the phone, the verification code
 * sent for an account, the cancellation check and the cancellation itself, and the market
 * template. The phone code itself comes from BaseRepository.getCode.
 */
public class AccountRepository extends BaseRepository {

    /**
     * 绑定手机号
     */
    public void bindPhone(String mobile, String code, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        request(iApiService.userBindMobile(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /**
     * 解绑手机号
     */
    public void unBindPhone(String mobile, String code, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        request(iApiService.userUnbindMobile(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /**
     * 按账号发送验证码 (to the phone bound to the account)
     */
    public void getCodeByUser(int action, String account, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("action", String.valueOf(action));
        params.put("account", account);
        request(iApiService.userGetCode(createPostData(params)), params,
                new TypeToken<VerificationCodeVo>() {
                }.getType(), callback);
    }

    /**
     * 账号注销
     */
    public void userCancel(int uid, String account, String code, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("account", account);
        params.put("code", code);
        request(iApiService.userDestroy(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /**
     * 账号注销1: the same request as userCancel.
     */
    public void userCancel1(int uid, String account, String code, HttpCallback2 callback) {
        userCancel(uid, account, code, callback);
    }

    /**
     * 注销检测: whether the account can be cancelled.
     */
    public void userCancelCheck(int uid, String account, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("account", account);
        request(iApiService.userCanDestroy(createPostData(params)), params,
                new TypeToken<CancellationVo>() {
                }.getType(), callback);
    }

    /**
     * 注销检测1: the same request as userCancelCheck.
     */
    public void userCancelCheck1(int uid, String account, HttpCallback2 callback) {
        userCancelCheck(uid, account, callback);
    }

    /**
     * 模板初始化: the answer's data is the encrypted template string, handed on as it came.
     */
    public void getMarketInit(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.marketInitOne(createPostData(params)), params,
                new TypeToken<BaseResponseVo>() {
                }.getType(), callback);
    }
}
