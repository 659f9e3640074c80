package com.quavizo.app.core.data.repository.user;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * The login password of the main interface: changed with the old password, the new one and the
 * code sent to the bound phone. The code itself comes from BaseRepository.getCode.
 */
public class PasswordRepository extends BaseRepository {

    /**
     * 修改登录密码
     */
    public void modifyLoginPassword(String oldPsw, String newPsw, String code, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("old_password", oldPsw);
        params.put("new_password", newPsw);
        params.put("code", code);
        request(iApiService.userModifyPassword(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }
}
