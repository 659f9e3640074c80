/*
 * Declares Retrofit endpoints for the market, coupon, customer service, login and trade features.
 * Every method is a form-encoded POST that returns a Flowable of the generic BaseResponseVo. genre
 * sends an arbitrary field map to the fixed Marketappv2 path. Every other method sends a single
 * string under the field name data, with api_version in the query string.
 */
package com.quavizo.app.audit_xiaoguo;

import com.quavizo.app.core.data.model.BaseResponseVo;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations alone. Changing a path, a field name
 * or a return type therefore changes the request or response contract directly.
 */
public interface OYApiService {
    //基本
    String Marketappv2 = "/index.php/APP";


    /*基础模块*/
    //查看基本类型
    @FormUrlEncoded
    @POST(Marketappv2)
    Flowable<BaseResponseVo> genre(@FieldMap Map<String, String> params);


    /**
     * Paths with a leading slash resolve from the host root and ignore any path in the base URL,
     * while paths without one resolve relative to the base URL. getTradeOrder and tradeOrder
     * differ only by this slash, so they reach the same endpoint only when the base URL has no
     * path.
     */
    @FormUrlEncoded
    @POST("market/page?api_version=20241113")
    Flowable<BaseResponseVo> getMarketPage(@Field("data") String data);
    //游戏列表
    @FormUrlEncoded
    @POST("/market/game_list?api_version=20241113")
    Flowable<BaseResponseVo> marketGameList(@Field("data") String data);

    //游戏筛选
    @FormUrlEncoded
    @POST("/market/game_find?api_version=20241113")
    Flowable<BaseResponseVo> gameFind(@Field("data") String data);

    //筛选类型
    @FormUrlEncoded
    @POST("/market/game_type_list?api_version=20241113")
    Flowable<BaseResponseVo> marketGameTypeList(@Field("data") String data);

    //客服列表
    @FormUrlEncoded
    @POST("/service/get_list?api_version=20241113")
    Flowable<BaseResponseVo> serviceGetList(@Field("data") String data);

    /*接口*/
    //自动登录
    @FormUrlEncoded
    @POST("/auth/auth_auto_login?api_version=20241113")
    Flowable<BaseResponseVo> authAutoLogin(@Field("data") String data);
    //获取账号
    @FormUrlEncoded
    @POST("market_app/get_account?api_version=20241113")
    Flowable<BaseResponseVo> getAccount(@Field("data") String data);
    //获取公告
    @FormUrlEncoded
    @POST("market/vf_news_list?api_version=20241113")
    Flowable<BaseResponseVo> getNews(@Field("data") String data);

    //获取礼券列表
    @FormUrlEncoded
    @POST("market_app/game_coupon_list?api_version=20241113")
    Flowable<BaseResponseVo> getCoupon(@Field("data") String data);
    //领取礼券
    @FormUrlEncoded
    @POST("/market_app/receive_coupons?api_version=20241113")
    Flowable<BaseResponseVo> getAllCoupons(@Field("data") String data);
    //获取礼包列表
    @FormUrlEncoded
    @POST("market_app/game_card_list?api_version=20241113")
    Flowable<BaseResponseVo> getCard(@Field("data") String data);
    //领取福利
    @FormUrlEncoded
    @POST("market_app/receive_benefits?api_version=20241113")
    Flowable<BaseResponseVo> getAllCard(@Field("data") String data);

    //交易订单
    @FormUrlEncoded
    @POST("trade/order?api_version=20241113")
    Flowable<BaseResponseVo> getTradeOrder(@Field("data") String data);

    /*商城*/

    @FormUrlEncoded
    @POST("/market/get_local_article_list?api_version=20241113")
    Flowable<BaseResponseVo> getLocalArticleList(@Field("data") String data);
    /*平台资讯*/
    @FormUrlEncoded
    @POST("market/news_list?api_version=20241113")
    Flowable<BaseResponseVo> marketNewsList(@Field("data") String data);


    /*玩家交易*/
    //交易订单
    @FormUrlEncoded
    @POST("/trade/order?api_version=20241113")
    Flowable<BaseResponseVo> tradeOrder(@Field("data") String data);
    //订单列表
    @FormUrlEncoded
    @POST("/trade/order_list?api_version=20241113")
    Flowable<BaseResponseVo> tradeOrderList(@Field("data") String data);

}
