package com.quavizo.app.audit_xiaoguo;

import com.quavizo.app.core.data.model.BaseResponseVo;

import io.reactivex.f_2;

import java.util.Map;

import vg.c_2;
import vg.d_2;
import vg.e_2;
import vg.o_2;

/**
 * Every endpoint except genre takes one "data" string and fixes api_version=20241113 in its path.
 * genre posts its parameter map to Marketappv2 instead.
 */
public interface OYApiService {
    //基本
    String Marketappv2 = "/index.php/APP";


    /*基础模块*/
    //查看基本类型
    @e_2
    @o_2(Marketappv2)
    f_2<BaseResponseVo> genre(@d_2 Map<String, String> params);


    /**
     * Some paths start with "/" and some do not; getTradeOrder and tradeOrder name trade/order
     * both ways. Keep each path exactly as written.
     */
    @e_2
    @o_2("market/page?api_version=20241113")
    f_2<BaseResponseVo> getMarketPage(@c_2("data") String data);
    //游戏列表
    @e_2
    @o_2("/market/game_list?api_version=20241113")
    f_2<BaseResponseVo> marketGameList(@c_2("data") String data);

    //游戏筛选
    @e_2
    @o_2("/market/game_find?api_version=20241113")
    f_2<BaseResponseVo> gameFind(@c_2("data") String data);

    //筛选类型
    @e_2
    @o_2("/market/game_type_list?api_version=20241113")
    f_2<BaseResponseVo> marketGameTypeList(@c_2("data") String data);

    //客服列表
    @e_2
    @o_2("/service/get_list?api_version=20241113")
    f_2<BaseResponseVo> serviceGetList(@c_2("data") String data);

    /*接口*/
    //自动登录
    @e_2
    @o_2("/auth/auth_auto_login?api_version=20241113")
    f_2<BaseResponseVo> authAutoLogin(@c_2("data") String data);
    //获取账号
    @e_2
    @o_2("market_app/get_account?api_version=20241113")
    f_2<BaseResponseVo> getAccount(@c_2("data") String data);
    //获取公告
    @e_2
    @o_2("market/vf_news_list?api_version=20241113")
    f_2<BaseResponseVo> getNews(@c_2("data") String data);

    //获取礼券列表
    @e_2
    @o_2("market_app/game_coupon_list?api_version=20241113")
    f_2<BaseResponseVo> getCoupon(@c_2("data") String data);
    //领取礼券
    @e_2
    @o_2("/market_app/receive_coupons?api_version=20241113")
    f_2<BaseResponseVo> getAllCoupons(@c_2("data") String data);
    //获取礼包列表
    @e_2
    @o_2("market_app/game_card_list?api_version=20241113")
    f_2<BaseResponseVo> getCard(@c_2("data") String data);
    //领取福利
    @e_2
    @o_2("market_app/receive_benefits?api_version=20241113")
    f_2<BaseResponseVo> getAllCard(@c_2("data") String data);

    //交易订单
    @e_2
    @o_2("trade/order?api_version=20241113")
    f_2<BaseResponseVo> getTradeOrder(@c_2("data") String data);

    /*商城*/

    @e_2
    @o_2("/market/get_local_article_list?api_version=20241113")
    f_2<BaseResponseVo> getLocalArticleList(@c_2("data") String data);
    /*平台资讯*/
    @e_2
    @o_2("market/news_list?api_version=20241113")
    f_2<BaseResponseVo> marketNewsList(@c_2("data") String data);


    /*玩家交易*/
    //交易订单
    @e_2
    @o_2("/trade/order?api_version=20241113")
    f_2<BaseResponseVo> tradeOrder(@c_2("data") String data);
    //订单列表
    @e_2
    @o_2("/trade/order_list?api_version=20241113")
    f_2<BaseResponseVo> tradeOrderList(@c_2("data") String data);

}
