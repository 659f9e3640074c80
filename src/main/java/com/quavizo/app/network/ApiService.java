package com.quavizo.app.network;

import com.quavizo.app.core.data.model.BaseResponseVo;

import io.reactivex.f_2;
import io.reactivex.m_2;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vg.c_2;
import vg.e_2;
import vg.l_2;
import vg.o_2;
import vg.q_2;
import vg.t_2;

/**
 * Each call here posts to a fixed path and returns a BaseResponseVo wrapped in f_2, except
 * authAutoLogin, indexInitObservable and indexSplashScreen, which use m_2. Almost every path
 * carries api_version=20241113 in its query string. That value is typed out in each literal, so
 * changing it means editing every path, and any path that is missed keeps sending the old value.
 * The server sees only the path string, so a method can be renamed freely but its path cannot.
 */
public interface ApiService {
    /**
     * Unlike most paths here, this one has no leading slash. marketInitTwoCopy declares the exact
     * same string, so keep the two literals identical if both are to keep reaching one endpoint.
     */
    @e_2
    @o_2("market/init_two?api_version=20241113")
    f_2<BaseResponseVo> marketInitTwo(@c_2("data") String str);

    @e_2
    @o_2("/trial/info?api_version=20241113")
    f_2<BaseResponseVo> trialInfo(@c_2("data") String str);

    @e_2
    @o_2("/trade/purchase?api_version=20241113")
    f_2<BaseResponseVo> tradePurchase(@c_2("data") String str);

    @e_2
    @o_2("/money_card/order_log?api_version=20241113")
    f_2<BaseResponseVo> moneyCardOrderLog(@c_2("data") String str);

    @e_2
    @o_2("/customer/game_feedback_info?api_version=20241113")
    f_2<BaseResponseVo> customerGameFeedbackInfo(@c_2("data") String str);

    @e_2
    @o_2("/mall/product_list?api_version=20241113")
    f_2<BaseResponseVo> mallProductList(@c_2("data") String str);

    @e_2
    @o_2("/market/trade_list?api_version=20241113")
    f_2<BaseResponseVo> marketTradeList(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/get_demo_key?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineGetDemoKey(@c_2("data") String str);

    @e_2
    @o_2("/game/download_log?api_version=20241113")
    f_2<BaseResponseVo> gameDownloadLog(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/getlist?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineGetList(@c_2("data") String str);

    @e_2
    @o_2("/user/home?api_version=20241113")
    f_2<BaseResponseVo> userHome(@c_2("data") String str);

    @e_2
    @o_2("/comment/info?api_version=20241113")
    f_2<BaseResponseVo> commentInfo(@c_2("data") String str);

    @e_2
    @o_2("/server/list?api_version=20241113")
    f_2<BaseResponseVo> serverList(@c_2("data") String str);

    @e_2
    @o_2("/market_app/get_account_log?api_version=20241113")
    f_2<BaseResponseVo> marketAppGetAccountLog(@c_2("data") String str);

    @e_2
    @o_2("/trial/user_trial?api_version=20241113")
    f_2<BaseResponseVo> trialUserTrial(@c_2("data") String str);

    @e_2
    @o_2("/member/get_birthday_reward?api_version=20241113")
    f_2<BaseResponseVo> memberGetBirthdayReward(@c_2("data") String str);

    @e_2
    @o_2("/user/bind_mobile?api_version=20241113")
    f_2<BaseResponseVo> userBindMobile(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/receive_coupon?api_version=20241113")
    f_2<BaseResponseVo> userAssetsReceiveCoupon(@c_2("data") String str);

    @e_2
    @o_2("/recycle/xh_list?api_version=20241113")
    f_2<BaseResponseVo> recycleXhList(@c_2("data") String str);

    @e_2
    @o_2("/news/shut_down_list?api_version=20241113")
    f_2<BaseResponseVo> newsShutDownList(@c_2("data") String str);

    @e_2
    @o_2("/market_app/game_list?api_version=20241113")
    f_2<BaseResponseVo> marketAppGameList(@c_2("data") String str);

    @e_2
    @o_2("/recycle/cancel?api_version=20241113")
    f_2<BaseResponseVo> recycleCancel(@c_2("data") String str);

    @e_2
    @o_2("/member/day_reward_list?api_version=20241113")
    f_2<BaseResponseVo> memberDayRewardList(@c_2("data") String str);

    @e_2
    @o_2("/refund/refund?api_version=20241113")
    f_2<BaseResponseVo> refundRefund(@c_2("data") String str);

    @e_2
    @o_2("/customer/feedback_add?api_version=20241113")
    f_2<BaseResponseVo> customerFeedbackAdd(@c_2("data") String str);

    @e_2
    @o_2("/extend/banner?api_version=20241113")
    f_2<BaseResponseVo> extendBanner(@c_2("data") String str);

    @e_2
    @o_2("/money_card/info?api_version=20241113")
    f_2<BaseResponseVo> moneyCardInfo(@c_2("data") String str);

    @e_2
    @o_2("/rmb_user/reward?api_version=20241113")
    f_2<BaseResponseVo> rmbUserReward(@c_2("data") String str);

    @e_2
    @o_2("/money_card/buy?api_version=20241113")
    f_2<BaseResponseVo> moneyCardBuy(@c_2("data") String str);

    @e_2
    @o_2("/pop/game_advert?api_version=20241113")
    f_2<BaseResponseVo> popGameAdvert(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/receive_benefit?api_version=20241113")
    f_2<BaseResponseVo> userAssetsReceiveBenefit(@c_2("data") String str);

    @e_2
    @o_2("/index/game_list?api_version=20241113")
    f_2<BaseResponseVo> indexGameList(@c_2("data") String str);

    @e_2
    @o_2("/user/cert_add?api_version=20241113")
    f_2<BaseResponseVo> userCertAdd(@c_2("data") String str);

    @e_2
    @o_2("/game/like_game_list?api_version=20241113")
    f_2<BaseResponseVo> gameLikeGameList(@c_2("data") String str);

    @e_2
    @o_2("/index/home_page?api_version=20241113")
    f_2<BaseResponseVo> indexHomePage(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/recharge_card_detail?api_version=20241113")
    f_2<BaseResponseVo> userAssetsRechargeCardDetail(@c_2("data") String str);

    @e_2
    @o_2("/message/red_tip?api_version=20241113")
    f_2<BaseResponseVo> messageRedTip(@c_2("data") String str);

    @e_2
    @o_2("/game/coupon?api_version=20241113")
    f_2<BaseResponseVo> gameCoupon(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/get_cloud_key?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineGetCloudKey(@c_2("data") String str);

    @e_2
    @o_2("/recycle/record_add?api_version=20241113")
    f_2<BaseResponseVo> recycleRecordAdd(@c_2("data") String str);

    @e_2
    @o_2("/trade/collect?api_version=20241113")
    f_2<BaseResponseVo> tradeCollect(@c_2("data") String str);

    /**
     * Marked l_2 rather than e_2. This call sends "data" as a RequestBody followed by a list of
     * parts, in that order, instead of a single string field. The caller builds both arguments.
     */
    @l_2
    @o_2("/user/change_icon?api_version=20241113")
    f_2<BaseResponseVo> userChangeIcon(@q_2("data") RequestBody requestBody, @q_2 List<MultipartBody.Part> list);

    @e_2
    @o_2("/game/reserve_list?api_version=20241113")
    f_2<BaseResponseVo> gameReserveList(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/getkey?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineGetKey(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/capture_screen?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineCaptureScreen(@c_2("data") String str);

    /**
     * Same l_2 shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @l_2
    @o_2("/comment/add?api_version=20241113")
    f_2<BaseResponseVo> commentAdd(@q_2("data") RequestBody requestBody, @q_2 List<MultipartBody.Part> list);

    @e_2
    @o_2("/index/init?api_version=20241113")
    f_2<BaseResponseVo> indexInit(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/cloud_start?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineCloudStart(@c_2("data") String str);

    @e_2
    @o_2("/monitor/launches?api_version=20241113")
    f_2<BaseResponseVo> monitorLaunches(@c_2("data") String str);

    @e_2
    @o_2("/trade/price_adjustment?api_version=20241113")
    f_2<BaseResponseVo> tradePriceAdjustment(@c_2("data") String str);

    @e_2
    @o_2("/index/init_more?api_version=20241113")
    f_2<BaseResponseVo> indexInitMore(@c_2("data") String str);

    @e_2
    @o_2("/comment/types?api_version=20241113")
    f_2<BaseResponseVo> commentTypes(@c_2("data") String str);

    @e_2
    @o_2("/refund/refund_games?api_version=20241113")
    f_2<BaseResponseVo> refundRefundGames(@c_2("data") String str);

    /**
     * No api_version appears in this query. Calls to this path differ only by the t_2 "api" value
     * and the "data" field, so the "api" argument decides which request the server receives.
     */
    @e_2
    @o_2("/index.php/App/index")
    f_2<BaseResponseVo> indexPhpAppIndexWithApi(@t_2("api") String str, @c_2("data") String str2);

    @e_2
    @o_2("/money_card/change_log?api_version=20241113")
    f_2<BaseResponseVo> moneyCardChangeLog(@c_2("data") String str);

    @e_2
    @o_2("/cloud/getlist?api_version=20241113")
    f_2<BaseResponseVo> cloudGetList(@c_2("data") String str);

    @e_2
    @o_2("/user/unbind_mobile?api_version=20241113")
    f_2<BaseResponseVo> userUnbindMobile(@c_2("data") String str);

    @e_2
    @o_2("/trade/get_code?api_version=20241113")
    f_2<BaseResponseVo> tradeGetCode(@c_2("data") String str);

    @e_2
    @o_2("/trial/join?api_version=20241113")
    f_2<BaseResponseVo> trialJoin(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/pay?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcenginePay(@c_2("data") String str);

    @e_2
    @o_2("/member/sign_luck?api_version=20241113")
    f_2<BaseResponseVo> memberSignLuck(@c_2("data") String str);

    @e_2
    @o_2("/market/trade_find?api_version=20241113")
    f_2<BaseResponseVo> marketTradeFind(@c_2("data") String str);

    @e_2
    @o_2("/user/comment_list?api_version=20241113")
    f_2<BaseResponseVo> userCommentList(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/coupon_stat?api_version=20241113")
    f_2<BaseResponseVo> userAssetsCouponStat(@c_2("data") String str);

    @e_2
    @o_2("/user/pay_gold?api_version=20241113")
    f_2<BaseResponseVo> userPayGold(@c_2("data") String str);

    @e_2
    @o_2("/member/buy_card?api_version=20241113")
    f_2<BaseResponseVo> memberBuyCard(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/rand_benefit?api_version=20241113")
    f_2<BaseResponseVo> userAssetsRandBenefit(@c_2("data") String str);

    @e_2
    @o_2("/game/search_page?api_version=20241113")
    f_2<BaseResponseVo> gameSearchPage(@c_2("data") String str);

    @e_2
    @o_2("/pop/group?api_version=20241113")
    f_2<BaseResponseVo> popGroup(@c_2("data") String str);

    @e_2
    @o_2("/trade/unpaid_list?api_version=20241113")
    f_2<BaseResponseVo> tradeUnpaidList(@c_2("data") String str);

    @e_2
    @o_2("/task/everyday_task_list?api_version=20241113")
    f_2<BaseResponseVo> taskEverydayTaskList(@c_2("data") String str);

    /**
     * The path spells "can_destory" while the method is userCanDestroy. The path string is what
     * gets sent, so correcting its spelling would point the call at a different endpoint.
     */
    @e_2
    @o_2("/user/can_destory?api_version=20241113")
    f_2<BaseResponseVo> userCanDestroy(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/faq?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineFaq(@c_2("data") String str);

    @e_2
    @o_2("/game/selection_list?api_version=20241113")
    f_2<BaseResponseVo> gameSelectionList(@c_2("data") String str);

    @e_2
    @o_2("/comment/reply?api_version=20241113")
    f_2<BaseResponseVo> commentReply(@c_2("data") String str);

    @e_2
    @o_2("/index/five_figure_control?api_version=20241113")
    f_2<BaseResponseVo> indexFiveFigureControl(@c_2("data") String str);

    @e_2
    @o_2("/member/lottery_log?api_version=20241113")
    f_2<BaseResponseVo> memberLotteryLog(@c_2("data") String str);

    @e_2
    @o_2("/refund/detail?api_version=20241113")
    f_2<BaseResponseVo> refundDetail(@c_2("data") String str);

    @e_2
    @o_2("/game/hall_jx?api_version=20241113")
    f_2<BaseResponseVo> gameHallJx(@c_2("data") String str);

    @e_2
    @o_2("/member/info?api_version=20241113")
    f_2<BaseResponseVo> memberInfo(@c_2("data") String str);

    @e_2
    @o_2("/trade/goods_off?api_version=20241113")
    f_2<BaseResponseVo> tradeGoodsOff(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/favorite_list?api_version=20241113")
    f_2<BaseResponseVo> userAssetsFavoriteList(@c_2("data") String str);

    @e_2
    @o_2("/user/get_code?api_version=20241113")
    f_2<BaseResponseVo> userGetCode(@c_2("data") String str);

    @e_2
    @o_2("/task/newbie_task_list?api_version=20241113")
    f_2<BaseResponseVo> taskNewbieTaskList(@c_2("data") String str);

    @e_2
    @o_2("/user/game_track?api_version=20241113")
    f_2<BaseResponseVo> userGameTrack(@c_2("data") String str);

    @e_2
    @o_2("/money_card/get_reward?api_version=20241113")
    f_2<BaseResponseVo> moneyCardGetReward(@c_2("data") String str);

    @e_2
    @o_2("/pop/init?api_version=20241113")
    f_2<BaseResponseVo> popInit(@c_2("data") String str);

    @e_2
    @o_2("/customer/vip_info?api_version=20241113")
    f_2<BaseResponseVo> customerVipInfo(@c_2("data") String str);

    /**
     * Returns m_2 rather than f_2. Callers handle it as m_2, so changing the wrapper type changes
     * every call site.
     */
    @e_2
    @o_2("/auth/auth_auto_login?api_version=20241113")
    m_2<BaseResponseVo> authAutoLogin(@c_2("data") String str);

    @e_2
    @o_2("/trade/cancel_purchase?api_version=20241113")
    f_2<BaseResponseVo> tradeCancelPurchase(@c_2("data") String str);

    @e_2
    @o_2("/index/huge?api_version=20241113")
    f_2<BaseResponseVo> indexHuge(@c_2("data") String str);

    @e_2
    @o_2("/index/get_version?api_version=20241113")
    f_2<BaseResponseVo> indexGetVersion(@c_2("data") String str);

    @e_2
    @o_2("/extend/app_float_icon?api_version=20241113")
    f_2<BaseResponseVo> extendAppFloatIcon(@c_2("data") String str);

    @e_2
    @o_2("/user/balance_record?api_version=20241113")
    f_2<BaseResponseVo> userBalanceRecord(@c_2("data") String str);

    @e_2
    @o_2("/auth/init_password?api_version=20241113")
    f_2<BaseResponseVo> authInitPassword(@c_2("data") String str);

    @e_2
    @o_2("/game/activity?api_version=20241113")
    f_2<BaseResponseVo> gameActivity(@c_2("data") String str);

    /**
     * Same l_2 shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @l_2
    @o_2("/customer/cloud_feedback_add?api_version=20241113")
    f_2<BaseResponseVo> customerCloudFeedbackAdd(@q_2("data") RequestBody requestBody, @q_2 List<MultipartBody.Part> list);

    @e_2
    @o_2("/game/server?api_version=20241113")
    f_2<BaseResponseVo> gameServer(@c_2("data") String str);

    @e_2
    @o_2("/cloud/getnew?api_version=20241113")
    f_2<BaseResponseVo> cloudGetNew(@c_2("data") String str);

    /**
     * The path spells "destory" while the method is userDestroy. The literal is what reaches the
     * server, so it must stay as written to hit the same endpoint.
     */
    @e_2
    @o_2("/user/destory?api_version=20241113")
    f_2<BaseResponseVo> userDestroy(@c_2("data") String str);

    @e_2
    @o_2("/user/info?api_version=20241113")
    f_2<BaseResponseVo> userInfo(@c_2("data") String str);

    @e_2
    @o_2("/game/benefit?api_version=20241113")
    f_2<BaseResponseVo> gameBenefit(@c_2("data") String str);

    @e_2
    @o_2("/sign/into?api_version=20241113")
    f_2<BaseResponseVo> signInto(@c_2("data") String str);

    @e_2
    @o_2("/comment/list?api_version=20241113")
    f_2<BaseResponseVo> commentList(@c_2("data") String str);

    @e_2
    @o_2("/comment/reply_like?api_version=20241113")
    f_2<BaseResponseVo> commentReplyLike(@c_2("data") String str);

    @e_2
    @o_2("/trade/xh_list?api_version=20241113")
    f_2<BaseResponseVo> tradeXhList(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/start?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineStart(@c_2("data") String str);

    @e_2
    @o_2("/trial/list?api_version=20241113")
    f_2<BaseResponseVo> trialList(@c_2("data") String str);

    @e_2
    @o_2("/user/modify_password?api_version=20241113")
    f_2<BaseResponseVo> userModifyPassword(@c_2("data") String str);

    @e_2
    @o_2("/user/integral_log?api_version=20241113")
    f_2<BaseResponseVo> userIntegralLog(@c_2("data") String str);

    /**
     * Same l_2 shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @l_2
    @o_2("/trade/goods_edit?api_version=20241113")
    f_2<BaseResponseVo> tradeGoodsEdit(@q_2("data") RequestBody requestBody, @q_2 List<MultipartBody.Part> list);

    @e_2
    @o_2("/user/invite_add?api_version=20241113")
    f_2<BaseResponseVo> userInviteAdd(@c_2("data") String str);

    @e_2
    @o_2("/customer/question?api_version=20241113")
    f_2<BaseResponseVo> customerQuestion(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/get_card?api_version=20241113")
    f_2<BaseResponseVo> getCard(@c_2("data") String str);

    @e_2
    @o_2("/download/err_log?api_version=20241113")
    f_2<BaseResponseVo> downloadErrLog(@c_2("data") String str);

    @e_2
    @o_2("/user/change_nickname?api_version=20241113")
    f_2<BaseResponseVo> userChangeNickname(@c_2("data") String str);

    @e_2
    @o_2("/task/finished_task?api_version=20241113")
    f_2<BaseResponseVo> taskFinishedTask(@c_2("data") String str);

    /**
     * Like marketInitTwo, this path has no leading slash, unlike the paths around it.
     */
    @e_2
    @o_2("market/init_one?api_version=20241113")
    f_2<BaseResponseVo> marketInitOne(@c_2("data") String str);

    @e_2
    @o_2("/trade/goods_list?api_version=20241113")
    f_2<BaseResponseVo> tradeGoodsList(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/favorite?api_version=20241113")
    f_2<BaseResponseVo> userAssetsFavorite(@c_2("data") String str);

    /**
     * Same l_2 shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @l_2
    @o_2("/customer/game_feedback_add?api_version=20241113")
    f_2<BaseResponseVo> customerGameFeedbackAdd(@q_2("data") RequestBody requestBody, @q_2 List<MultipartBody.Part> list);

    @e_2
    @o_2("/cloud_volcengine/payinfo?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcenginePayInfo(@c_2("data") String str);

    @e_2
    @o_2("/customer/question_list?api_version=20241113")
    f_2<BaseResponseVo> customerQuestionList(@c_2("data") String str);

    @e_2
    @o_2("/auth/username_register?api_version=20241113")
    f_2<BaseResponseVo> authUsernameRegister(@c_2("data") String str);

    @e_2
    @o_2("/task/get_reward?api_version=20241113")
    f_2<BaseResponseVo> taskGetReward(@c_2("data") String str);

    @e_2
    @o_2("/member/get_month_coupon?api_version=20241113")
    f_2<BaseResponseVo> memberGetMonthCoupon(@c_2("data") String str);

    @e_2
    @o_2("/game/reserve?api_version=20241113")
    f_2<BaseResponseVo> gameReserve(@c_2("data") String str);

    @e_2
    @o_2("/cloud/faq?api_version=20241113")
    f_2<BaseResponseVo> cloudFaq(@c_2("data") String str);

    /**
     * Same l_2 shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @l_2
    @o_2("/trade/goods_add?api_version=20241113")
    f_2<BaseResponseVo> tradeGoodsAdd(@q_2("data") RequestBody requestBody, @q_2 List<MultipartBody.Part> list);

    @e_2
    @o_2("/trade/search_page?api_version=20241113")
    f_2<BaseResponseVo> tradeSearchPage(@c_2("data") String str);

    /**
     * Same path and field as indexInit. Only the wrapper differs: m_2 here, f_2 there. Both reach
     * one endpoint, so any change to the path has to be made in both declarations.
     */
    @e_2
    @o_2("/index/init?api_version=20241113")
    m_2<BaseResponseVo> indexInitObservable(@c_2("data") String str);

    @e_2
    @o_2("/customer/info?api_version=20241113")
    f_2<BaseResponseVo> customerInfo(@c_2("data") String str);

    @e_2
    @o_2("/game/h5_list?api_version=20241113")
    f_2<BaseResponseVo> gameH5List(@c_2("data") String str);

    @e_2
    @o_2("/member/lottery?api_version=20241113")
    f_2<BaseResponseVo> memberLottery(@c_2("data") String str);

    @e_2
    @o_2("/report/report_list?api_version=20241113")
    f_2<BaseResponseVo> reportReportList(@c_2("data") String str);

    /**
     * Apart from the two index.php paths, this is the only path with no api_version query. This
     * call reaches the server without that parameter.
     */
    @e_2
    @o_2("/recycle/record_list")
    f_2<BaseResponseVo> recycleRecordList(@c_2("data") String str);

    @e_2
    @o_2("/game/get_lsb_card?api_version=20241113")
    f_2<BaseResponseVo> gameGetLsbCard(@c_2("data") String str);

    @e_2
    @o_2("/game/info?api_version=20241113")
    f_2<BaseResponseVo> gameInfo(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/buyfaq?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineBuyFaq(@c_2("data") String str);

    @e_2
    @o_2("/trade/goods_del?api_version=20241113")
    f_2<BaseResponseVo> tradeGoodsDel(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/update?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineUpdate(@c_2("data") String str);

    @e_2
    @o_2("/user/invite_data?api_version=20241113")
    f_2<BaseResponseVo> userInviteData(@c_2("data") String str);

    @e_2
    @o_2("/comment/like?api_version=20241113")
    f_2<BaseResponseVo> commentLike(@c_2("data") String str);

    @e_2
    @o_2("/message/interaction?api_version=20241113")
    f_2<BaseResponseVo> messageInteraction(@c_2("data") String str);

    @e_2
    @o_2("/auth/sms_login_or_register?api_version=20241113")
    f_2<BaseResponseVo> authSmsLoginOrRegister(@c_2("data") String str);

    @e_2
    @o_2("/member/index?api_version=20241113")
    f_2<BaseResponseVo> memberIndex(@c_2("data") String str);

    @e_2
    @o_2("/market_app/get_account_xh?api_version=20241113")
    f_2<BaseResponseVo> marketAppGetAccountXh(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/gamelist?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineGameList(@c_2("data") String str);

    @e_2
    @o_2("/index/ui_config?api_version=20241113")
    f_2<BaseResponseVo> indexUiConfig(@c_2("data") String str);

    @e_2
    @o_2("/mall/product_exchange?api_version=20241113")
    f_2<BaseResponseVo> mallProductExchange(@c_2("data") String str);

    @e_2
    @o_2("/advert/active?api_version=20241113")
    f_2<BaseResponseVo> advertActive(@c_2("data") String str);

    @e_2
    @o_2("/pop/rookie?api_version=20241113")
    f_2<BaseResponseVo> popRookie(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/coupon?api_version=20241113")
    f_2<BaseResponseVo> userAssetsCoupon(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/getnew?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineGetNew(@c_2("data") String str);

    @e_2
    @o_2("/rmb_user/receive?api_version=20241113")
    f_2<BaseResponseVo> rmbUserReceive(@c_2("data") String str);

    @e_2
    @o_2("/trade/bargain?api_version=20241113")
    f_2<BaseResponseVo> tradeBargain(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/outof?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineOutOf(@c_2("data") String str);

    @e_2
    @o_2("/member/card_info?api_version=20241113")
    f_2<BaseResponseVo> memberCardInfo(@c_2("data") String str);

    @e_2
    @o_2("/game/hall_option?api_version=20241113")
    f_2<BaseResponseVo> gameHallOption(@c_2("data") String str);

    @e_2
    @o_2("/trial/get_reward?api_version=20241113")
    f_2<BaseResponseVo> trialGetReward(@c_2("data") String str);

    @e_2
    @o_2("/auth/get_code?api_version=20241113")
    f_2<BaseResponseVo> authGetCode(@c_2("data") String str);

    @e_2
    @o_2("/message/list?api_version=20241113")
    f_2<BaseResponseVo> messageList(@c_2("data") String str);

    @e_2
    @o_2("/trade/collect_list?api_version=20241113")
    f_2<BaseResponseVo> tradeCollectList(@c_2("data") String str);

    @e_2
    @o_2("/user/game_reserve?api_version=20241113")
    f_2<BaseResponseVo> userGameReserve(@c_2("data") String str);

    @e_2
    @o_2("/auth/one_key_login_or_register?api_version=20241113")
    f_2<BaseResponseVo> authOneKeyLoginOrRegister(@c_2("data") String str);

    @e_2
    @o_2("/index/config?api_version=20241113")
    f_2<BaseResponseVo> indexConfig(@c_2("data") String str);

    @e_2
    @o_2("/game/coupon_list?api_version=20241113")
    f_2<BaseResponseVo> gameCouponList(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/user_combine?api_version=20241113")
    f_2<BaseResponseVo> userAssetsUserCombine(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/benefit?api_version=20241113")
    f_2<BaseResponseVo> userAssetsBenefit(@c_2("data") String str);

    @e_2
    @o_2("/trade/config?api_version=20241113")
    f_2<BaseResponseVo> tradeConfig(@c_2("data") String str);

    @e_2
    @o_2("/sign/info?api_version=20241113")
    f_2<BaseResponseVo> signInfo(@c_2("data") String str);

    @e_2
    @o_2("/game/container?api_version=20241113")
    f_2<BaseResponseVo> gameContainer(@c_2("data") String str);

    /**
     * Shares its path with indexPhpAppIndexWithApi but sends no "api" value, so the "data" field
     * alone varies between calls made through it.
     */
    @e_2
    @o_2("/index.php/App/index")
    f_2<BaseResponseVo> indexPhpAppIndex(@c_2("data") String str);

    @e_2
    @o_2("/user/check_code?api_version=20241113")
    f_2<BaseResponseVo> userCheckCode(@c_2("data") String str);

    @e_2
    @o_2("/game/list?api_version=20241113")
    f_2<BaseResponseVo> gameList(@c_2("data") String str);

    @e_2
    @o_2("/auth/modify_password?api_version=20241113")
    f_2<BaseResponseVo> authModifyPassword(@c_2("data") String str);

    @e_2
    @o_2("/member/game_list?api_version=20241113")
    f_2<BaseResponseVo> memberGameList(@c_2("data") String str);

    @e_2
    @o_2("/recycle/coupon_list?api_version=20241113")
    f_2<BaseResponseVo> recycleCouponList(@c_2("data") String str);

    @e_2
    @o_2("/trade/goods_info?api_version=20241113")
    f_2<BaseResponseVo> tradeGoodsInfo(@c_2("data") String str);

    @e_2
    @o_2("/member/birthday_reward_status?api_version=20241113")
    f_2<BaseResponseVo> memberBirthdayRewardStatus(@c_2("data") String str);

    @e_2
    @o_2("/game/ranking?api_version=20241113")
    f_2<BaseResponseVo> gameRanking(@c_2("data") String str);

    /**
     * Same path, field and return type as marketInitTwo, so either method reaches the same
     * endpoint. Keep the two path strings identical when editing.
     */
    @e_2
    @o_2("market/init_two?api_version=20241113")
    f_2<BaseResponseVo> marketInitTwoCopy(@c_2("data") String str);

    @e_2
    @o_2("/game/launched_list?api_version=20241113")
    f_2<BaseResponseVo> gameLaunchedList(@c_2("data") String str);

    @e_2
    @o_2("/cloud_volcengine/demo_start?api_version=20241113")
    f_2<BaseResponseVo> cloudVolcengineDemoStart(@c_2("data") String str);

    @e_2
    @o_2("/customer/feedback_info?api_version=20241113")
    f_2<BaseResponseVo> customerFeedbackInfo(@c_2("data") String str);

    @e_2
    @o_2("/market_app/game_info?api_version=20241113")
    f_2<BaseResponseVo> marketAppGameInfo(@c_2("data") String str);

    @e_2
    @o_2("/auth/password_login?api_version=20241113")
    f_2<BaseResponseVo> authPasswordLogin(@c_2("data") String str);

    /**
     * Returns m_2, like authAutoLogin and indexInitObservable. Its callers depend on that wrapper
     * type.
     */
    @e_2
    @o_2("/index/splash_screen?api_version=20241113")
    m_2<BaseResponseVo> indexSplashScreen(@c_2("data") String str);

    @e_2
    @o_2("/user_assets/user_combine_stat?api_version=20241113")
    f_2<BaseResponseVo> userAssetsUserCombineStat(@c_2("data") String str);

    @e_2
    @o_2("/recycle/get_code?api_version=20241113")
    f_2<BaseResponseVo> recycleGetCode(@c_2("data") String str);
}
