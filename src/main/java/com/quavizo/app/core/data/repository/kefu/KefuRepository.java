package com.quavizo.app.core.data.repository.kefu;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;
import com.quavizo.app.core.data.model.kefu.QuestionListVo;
import com.quavizo.app.core.data.model.message.RedTipVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.IndexConfigVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Requests of the customer-service page and the user page: the kefu info record, the questions
 * of one question type, the user page's ad banners, coupon count, message red dots and config.
 */
public class KefuRepository extends BaseRepository {

    /**
     * 客服信息
     */
    public void getKefuInfo(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.customerInfo(createPostData(params)), params,
                new TypeToken<KefuInfoDataVo>() {
                }.getType(), callback);
    }

    /**
     * 某一类型下的问题列表
     */
    public void getQuestionList(int id, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        request(iApiService.customerQuestionList(createPostData(params)), params,
                new TypeToken<QuestionListVo>() {
                }.getType(), callback);
    }

    /**
     * 个人中心广告轮播
     */
    public void getAdSwiperList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.extendBanner(createPostData(params)), params,
                new TypeToken<AdSwiperListVo>() {
                }.getType(), callback);
    }

    /**
     * 券包数量统计
     */
    public void userCombineStat(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.userAssetsUserCombineStat(createPostData(params)), params,
                new TypeToken<MyCouponStatVo>() {
                }.getType(), callback);
    }

    /**
     * 消息红点: the newest interaction and message ids already seen.
     */
    public void getRedTips(String interactionMax, String messageMax, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("interaction_max", interactionMax);
        params.put("message_max", messageMax);
        request(iApiService.messageRedTip(createPostData(params)), params,
                new TypeToken<RedTipVo>() {
                }.getType(), callback);
    }

    /**
     * 首页配置 (cloud entry ...)
     */
    public void indexConfig(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.indexConfig(createPostData(params)), params,
                new TypeToken<IndexConfigVo>() {
                }.getType(), callback);
    }
}
