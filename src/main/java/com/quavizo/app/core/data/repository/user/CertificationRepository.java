package com.quavizo.app.core.data.repository.user;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Real-name certification of the main interface: the user's certification info (the user's
 * data, whose real_name/id_card tell), and the name, ID number, pictures and type submitted. The
 * code itself comes from BaseRepository.getCode.
 */
public class CertificationRepository extends BaseRepository {

    /**
     * 请求认证信息
     */
    public void getCertificationNum(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.userInfo(createPostData(params)), params,
                new TypeToken<LhhUserInfoVo>() {
                }.getType(), callback);
    }

    /**
     * 用户实名认证
     */
    public void userCertification(String name, String idNumber, String idCardFrontUrl, String idCardBackUrl, int type,
                                  HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("real_name", name);
        params.put("id_card", idNumber);
        params.put("id_card_front", idCardFrontUrl);
        params.put("id_card_back", idCardBackUrl);
        params.put("id_type", String.valueOf(type));
        request(iApiService.userCertAdd(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }
}
