/*
 * Sends user-account requests to the server: verification codes, account cancellation, password
 * change, phone binding and unbinding, avatar upload, nickname change and real-name certification.
 * Each method builds a sorted map of string parameters whose "api" entry names the server action.
 * It passes that map to submitParams or submitWithPic, inherited from AuditApiRepository. The
 * BaseVoCallback it supplies receives the response body as a JSON string, parses it with Gson and
 * hands the object to the HttpCallback2's onSuccess. No state is kept between calls, and every
 * method accepts a null listener.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.repository.AuditApiRepository;
import com.quavizo.app.audit.data.repository.BaseVoCallback;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.BindPhoneTempVo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

public class AuditUserRepository extends AuditApiRepository {

    /**
     * 获取验证码
     */
    public void getVerificationCodeByName(String username, final HttpCallback2 onNetWorkListener) {

        // A TreeMap iterates its keys in sorted order, so the parameters come out in the same
        // order however they were put in; here "api" comes before "username".
        Map<String, String> params = new TreeMap<>();
        params.put("api", "get_code_by_name");
        params.put("username", username);

        // The listener is given to submitParams as well as captured by the callback, while
        // handlerBaseVo only ever receives the raw response string.
        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                // The null check comes before parsing, so when no listener is given the response
                // is never parsed.
                if (onNetWorkListener != null) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass yields the reflected type Gson needs; for a
                    // plain class like BaseVo this is the same as BaseVo.class.
                    Type type = new TypeToken<BaseVo>() {
                    }.getType();
                    BaseVo baseVo = gson.fromJson(dataVo, type);
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }

    /**
     * 注销用户
     */
    public void cancellationUser(int uid, String token, String password, final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "user_cancel");
        // The numeric user id is sent as text, for example 42 becomes "42".
        params.put("uid", String.valueOf(uid));
        params.put("token", token);
        params.put("password", password);
        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                // Unlike getVerificationCodeByName, parsing here runs before the listener check,
                // so a body that is not valid JSON makes Gson throw even when no listener was
                // given.
                Gson gson = new Gson();
                Type type = new TypeToken<BaseVo>() {
                }.getType();
                BaseVo baseVo = gson.fromJson(dataVo, type);
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }

    /**
     * 修改登录密码
     */
    public void modifyLoginPassword(String phone, String verificationCode, String password, final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "get_pwd");
        params.put("code", verificationCode);
        params.put("mobile", phone);
        // The same new password is sent under both the "newpwd" and "password" keys.
        params.put("newpwd", password);
        params.put("password", password);

        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                if (onNetWorkListener != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseVo>() {
                    }.getType();
                    BaseVo baseVo = gson.fromJson(dataVo, type);
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }

    /**
     * 绑定，解绑手机
     */
    public void bindPhone(String phone, String verificationCode, final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "bound_mobile");
        params.put("code", verificationCode);
        params.put("mobile", phone);
        // "type" separates this call from unBindPhone, which sends the same "bound_mobile" action
        // with type "2".
        params.put("type", "1");

        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                if (onNetWorkListener != null) {
                    Gson gson = new Gson();
                    // The reply is parsed into BindPhoneTempVo rather than BaseVo, so the listener
                    // receives the bind-specific object.
                    Type type = new TypeToken<BindPhoneTempVo>() {
                    }.getType();
                    BindPhoneTempVo baseVo = gson.fromJson(dataVo, type);
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }

    /**
     * Sends the same action and fields as bindPhone except type "2", and parses the reply as a
     * plain BaseVo.
     */
    public void unBindPhone(String phone, String verificationCode, final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "bound_mobile");
        params.put("code", verificationCode);
        params.put("mobile", phone);
        params.put("type", "2");

        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                if (onNetWorkListener != null) {

                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseVo>() {
                    }.getType();
                    BaseVo baseVo = gson.fromJson(dataVo, type);
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }

    /**
     * 上传头像
     */
    public void uploadUserIcon(File file, final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "user_icon_apply");

        // Files go in a separate map keyed by form field name, and submitWithPic takes both maps;
        // only "api" is sent as a text parameter.
        Map<String, File> fileMap = new TreeMap<>();
        fileMap.put("upload_user_icon", file);

        submitWithPic(params, fileMap, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                // As in cancellationUser, the body is parsed before the listener is checked.
                Gson gson = new Gson();
                Type type = new TypeToken<BaseVo>() {
                }.getType();
                BaseVo baseVo = gson.fromJson(dataVo, type);
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    public void modifyNickName(String nickName, final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "user_nick_apply");
        params.put("nickname", nickName);

        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseVo>() {
                }.getType();
                BaseVo baseVo = gson.fromJson(dataVo, type);
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }

    /**
     * 实名验证
     *
     * @param realname            真实姓名
     * @param hpUserCertification 身份证号
     */
    public void userCertification(String realname, String hpUserCertification, final HttpCallback2 onNetWorkListener) {

        Map<String, String> params = new TreeMap<>();
        params.put("api", "cert_add");
        // The name and the ID number are each sent twice, under "real_name"/"sfzname" and
        // "idcard"/"sfzid", with identical values.
        params.put("real_name", realname);
        params.put("idcard", hpUserCertification);
        params.put("sfzname", realname);
        params.put("sfzid", hpUserCertification);

        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String dataVo) {
                if (onNetWorkListener != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseVo>() {
                    }.getType();
                    BaseVo baseVo = gson.fromJson(dataVo, type);
                    onNetWorkListener.onSuccess(baseVo);
                }
            }
        });
    }
}
