/*
 * Defines the app's backend endpoints as a Retrofit interface: each method maps one POST path to a
 * reactive stream that emits the parsed BaseResponseVo. Nearly every method sends its whole
 * payload as one form field named data, so callers build that string before calling and read the
 * result from BaseResponseVo after subscribing. Six methods instead send a multipart body made of
 * a data part followed by file parts. Two methods share the index.php/App/index path. Retrofit
 * generates the implementation from these annotations, so the annotations alone decide each
 * request's URL, encoding and body.
 */
package com.quavizo.app.network;

import com.quavizo.app.core.data.model.BaseResponseVo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Each call here posts to a fixed path and returns a BaseResponseVo wrapped in Flowable, except
 * authAutoLogin, indexInitObservable and indexSplashScreen, which use Observable. Almost every path
 * carries api_version=20241113 in its query string. That value is typed out in each literal, so
 * changing it means editing every path, and any path that is missed keeps sending the old value.
 * The server sees only the path string, so a method can be renamed freely but its path cannot.
 */
public interface ApiService {
    /**
     * The literal has no leading slash, so Retrofit resolves it against the base URL's full path
     * and keeps any segments after the host. Slash-prefixed paths such as trialInfo's replace the
     * base URL's path entirely. The two forms reach the same URL only when the base URL's path is
     * just the root.
     */
    @FormUrlEncoded
    @POST("market/init_two?api_version=20241113")
    Flowable<BaseResponseVo> marketInitTwo(@Field("data") String data);

    /**
     * Retrofit URL-encodes the data string and posts it as the single form field data=..., with
     * content type application/x-www-form-urlencoded. A FormUrlEncoded method must declare at
     * least one Field, or Retrofit throws when it first builds the method.
     */
    @FormUrlEncoded
    @POST("/trial/info?api_version=20241113")
    Flowable<BaseResponseVo> trialInfo(@Field("data") String data);

    /**
     * The returned Flowable is cold. Nothing is sent until a subscriber attaches, and each new
     * subscription, including a retry, posts the same data again as a separate request.
     */
    @FormUrlEncoded
    @POST("/trade/purchase?api_version=20241113")
    Flowable<BaseResponseVo> tradePurchase(@Field("data") String data);

    /**
     * Each Flowable here emits at most one BaseResponseVo and then completes or errors, so
     * backpressure never comes into play despite the Flowable type.
     */
    @FormUrlEncoded
    @POST("/money_card/order_log?api_version=20241113")
    Flowable<BaseResponseVo> moneyCardOrderLog(@Field("data") String data);

    /**
     * customerGameFeedbackInfo takes the data form field, while customerGameFeedbackAdd, in the
     * same customer group, posts a multipart body. The two take different argument types even
     * though they share a prefix.
     */
    @FormUrlEncoded
    @POST("/customer/game_feedback_info?api_version=20241113")
    Flowable<BaseResponseVo> customerGameFeedbackInfo(@Field("data") String data);

    /**
     * Because the return type asks for the body directly, a non-2xx response reaches subscribers
     * as an error rather than as a BaseResponseVo.
     */
    @FormUrlEncoded
    @POST("/mall/product_list?api_version=20241113")
    Flowable<BaseResponseVo> mallProductList(@Field("data") String data);

    /**
     * marketTradeList and marketTradeFind use the market prefix, which is separate from both
     * market_app and trade. Moving a method between these prefixes changes which server route
     * answers it.
     */
    @FormUrlEncoded
    @POST("/market/trade_list?api_version=20241113")
    Flowable<BaseResponseVo> marketTradeList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/get_demo_key?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineGetDemoKey(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/download_log?api_version=20241113")
    Flowable<BaseResponseVo> gameDownloadLog(@Field("data") String data);

    /**
     * This posts to /cloud_volcengine/getlist, while cloudGetList posts to /cloud/getlist, so the
     * similar method names map to two separate paths. cloudFaq and cloudGetNew likewise pair with
     * cloudVolcengineFaq and cloudVolcengineGetNew on different prefixes.
     */
    @FormUrlEncoded
    @POST("/cloud_volcengine/getlist?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineGetList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/home?api_version=20241113")
    Flowable<BaseResponseVo> userHome(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/info?api_version=20241113")
    Flowable<BaseResponseVo> commentInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/server/list?api_version=20241113")
    Flowable<BaseResponseVo> serverList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/market_app/get_account_log?api_version=20241113")
    Flowable<BaseResponseVo> marketAppGetAccountLog(@Field("data") String data);

    /**
     * trialUserTrial, trialInfo, trialJoin, trialList and trialGetReward all sit under /trial/ and
     * each posts only the data field. Which trial action runs is fixed by the chosen method's
     * path.
     */
    @FormUrlEncoded
    @POST("/trial/user_trial?api_version=20241113")
    Flowable<BaseResponseVo> trialUserTrial(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/get_birthday_reward?api_version=20241113")
    Flowable<BaseResponseVo> memberGetBirthdayReward(@Field("data") String data);

    /**
     * userBindMobile and userUnbindMobile post to sibling paths under /user/ with the same single
     * data field. The path literal is the only thing that tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("/user/bind_mobile?api_version=20241113")
    Flowable<BaseResponseVo> userBindMobile(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/receive_coupon?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsReceiveCoupon(@Field("data") String data);

    /**
     * recycleXhList and tradeXhList differ only in their first path segment, recycle versus trade.
     * Both take the same data field and return the same wrapper.
     */
    @FormUrlEncoded
    @POST("/recycle/xh_list?api_version=20241113")
    Flowable<BaseResponseVo> recycleXhList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/news/shut_down_list?api_version=20241113")
    Flowable<BaseResponseVo> newsShutDownList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/market_app/game_list?api_version=20241113")
    Flowable<BaseResponseVo> marketAppGameList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle/cancel?api_version=20241113")
    Flowable<BaseResponseVo> recycleCancel(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/day_reward_list?api_version=20241113")
    Flowable<BaseResponseVo> memberDayRewardList(@Field("data") String data);

    /**
     * The path repeats its segment as /refund/refund. refundRefundGames and refundDetail live
     * under the same /refund/ prefix.
     */
    @FormUrlEncoded
    @POST("/refund/refund?api_version=20241113")
    Flowable<BaseResponseVo> refundRefund(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/feedback_add?api_version=20241113")
    Flowable<BaseResponseVo> customerFeedbackAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/extend/banner?api_version=20241113")
    Flowable<BaseResponseVo> extendBanner(@Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/info?api_version=20241113")
    Flowable<BaseResponseVo> moneyCardInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/rmb_user/reward?api_version=20241113")
    Flowable<BaseResponseVo> rmbUserReward(@Field("data") String data);

    /**
     * As with tradePurchase, each subscription posts a new buy request. The money_card group also
     * covers info, order_log, change_log and get_reward, all single-field form posts.
     */
    @FormUrlEncoded
    @POST("/money_card/buy?api_version=20241113")
    Flowable<BaseResponseVo> moneyCardBuy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/pop/game_advert?api_version=20241113")
    Flowable<BaseResponseVo> popGameAdvert(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/receive_benefit?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsReceiveBenefit(@Field("data") String data);

    /**
     * There are three game-list paths: /index/game_list here, /game/list in gameList and
     * /user/game_list in getUserGameList. Each is its own route, so swapping one method for
     * another changes the server endpoint.
     */
    @FormUrlEncoded
    @POST("/index/game_list?api_version=20241113")
    Flowable<BaseResponseVo> indexGameList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/cert_add?api_version=20241113")
    Flowable<BaseResponseVo> userCertAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/like_game_list?api_version=20241113")
    Flowable<BaseResponseVo> gameLikeGameList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/home_page?api_version=20241113")
    Flowable<BaseResponseVo> indexHomePage(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/recharge_card_detail?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsRechargeCardDetail(@Field("data") String data);

    /**
     * messageRedTip, messageInteraction and messageList all post to /message/ subpaths with one
     * data field each.
     */
    @FormUrlEncoded
    @POST("/message/red_tip?api_version=20241113")
    Flowable<BaseResponseVo> messageRedTip(@Field("data") String data);

    /**
     * This posts to /game/coupon, a different route from gameCouponList's /game/coupon_list and
     * from userAssetsCoupon's /user_assets/coupon.
     */
    @FormUrlEncoded
    @POST("/game/coupon?api_version=20241113")
    Flowable<BaseResponseVo> gameCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/get_cloud_key?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineGetCloudKey(@Field("data") String data);

    /**
     * recycleRecordAdd carries the api_version query, but recycleRecordList, which shares the
     * /recycle/record_ prefix, does not. A version change therefore touches the two literals
     * differently.
     */
    @FormUrlEncoded
    @POST("/recycle/record_add?api_version=20241113")
    Flowable<BaseResponseVo> recycleRecordAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/collect?api_version=20241113")
    Flowable<BaseResponseVo> tradeCollect(@Field("data") String data);

    /**
     * Marked Multipart rather than FormUrlEncoded. This call sends "data" as a RequestBody followed by a list of
     * parts, in that order, instead of a single string field. The caller builds both arguments.
     */
    @Multipart
    @POST("/user/change_icon?api_version=20241113")
    Flowable<BaseResponseVo> userChangeIcon(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    /**
     * gameReserveList, gameReserve and userGameReserve use three different paths, and only
     * gameReserve sits directly at /game/reserve.
     */
    @FormUrlEncoded
    @POST("/game/reserve_list?api_version=20241113")
    Flowable<BaseResponseVo> gameReserveList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/getkey?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineGetKey(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/capture_screen?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineCaptureScreen(@Field("data") String data);

    /**
     * Same Multipart shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @Multipart
    @POST("/comment/add?api_version=20241113")
    Flowable<BaseResponseVo> commentAdd(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    /**
     * Each subscription here sends its own request, separate from any made through
     * indexInitObservable, so the two methods never share a response.
     */
    @FormUrlEncoded
    @POST("/index/init?api_version=20241113")
    Flowable<BaseResponseVo> indexInit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/cloud_start?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineCloudStart(@Field("data") String data);

    /**
     * monitorLaunches, like advertActive, is a plain form post. The returned Flowable still has to
     * be subscribed before the request is sent.
     */
    @FormUrlEncoded
    @POST("/monitor/launches?api_version=20241113")
    Flowable<BaseResponseVo> monitorLaunches(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/price_adjustment?api_version=20241113")
    Flowable<BaseResponseVo> tradePriceAdjustment(@Field("data") String data);

    /**
     * This uses its own path, /index/init_more, so it is a separate endpoint from indexInit's.
     */
    @FormUrlEncoded
    @POST("/index/init_more?api_version=20241113")
    Flowable<BaseResponseVo> indexInitMore(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/types?api_version=20241113")
    Flowable<BaseResponseVo> commentTypes(@Field("data") String data);

    @FormUrlEncoded
    @POST("/refund/refund_games?api_version=20241113")
    Flowable<BaseResponseVo> refundRefundGames(@Field("data") String data);

    /**
     * No api_version appears in this query. Calls to this path differ only by the Query "api" value
     * and the "data" field, so the "api" argument decides which request the server receives.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> indexPhpAppIndexWithApi(@Query("api") String api, @Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/change_log?api_version=20241113")
    Flowable<BaseResponseVo> moneyCardChangeLog(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud/getlist?api_version=20241113")
    Flowable<BaseResponseVo> cloudGetList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/unbind_mobile?api_version=20241113")
    Flowable<BaseResponseVo> userUnbindMobile(@Field("data") String data);

    /**
     * Four get_code routes exist under different prefixes: trade here, user in userGetCode, auth
     * in authGetCode and recycle in recycleGetCode. Picking the method picks the route, and in
     * each case the caller shapes the data field.
     */
    @FormUrlEncoded
    @POST("/trade/get_code?api_version=20241113")
    Flowable<BaseResponseVo> tradeGetCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trial/join?api_version=20241113")
    Flowable<BaseResponseVo> trialJoin(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/pay?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcenginePay(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/sign_luck?api_version=20241113")
    Flowable<BaseResponseVo> memberSignLuck(@Field("data") String data);

    @FormUrlEncoded
    @POST("/market/trade_find?api_version=20241113")
    Flowable<BaseResponseVo> marketTradeFind(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/comment_list?api_version=20241113")
    Flowable<BaseResponseVo> userCommentList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/coupon_stat?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsCouponStat(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/pay_gold?api_version=20241113")
    Flowable<BaseResponseVo> userPayGold(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/buy_card?api_version=20241113")
    Flowable<BaseResponseVo> memberBuyCard(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/rand_benefit?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsRandBenefit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/search_page?api_version=20241113")
    Flowable<BaseResponseVo> gameSearchPage(@Field("data") String data);

    @FormUrlEncoded
    @POST("/pop/group?api_version=20241113")
    Flowable<BaseResponseVo> popGroup(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/unpaid_list?api_version=20241113")
    Flowable<BaseResponseVo> tradeUnpaidList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/task/everyday_task_list?api_version=20241113")
    Flowable<BaseResponseVo> taskEverydayTaskList(@Field("data") String data);

    /**
     * The path literal spells the segment can_destory, while the method name spells Destroy. The
     * server receives the literal, so making the path match the method would send a different
     * route. userDestroy's /user/destory uses the same spelling.
     */
    @FormUrlEncoded
    @POST("/user/can_destory?api_version=20241113")
    Flowable<BaseResponseVo> userCanDestroy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/faq?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineFaq(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/selection_list?api_version=20241113")
    Flowable<BaseResponseVo> gameSelectionList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/reply?api_version=20241113")
    Flowable<BaseResponseVo> commentReply(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/five_figure_control?api_version=20241113")
    Flowable<BaseResponseVo> indexFiveFigureControl(@Field("data") String data);

    /**
     * memberLotteryLog and memberLottery are separate routes under /member/, and the log path is
     * reached only through this method.
     */
    @FormUrlEncoded
    @POST("/member/lottery_log?api_version=20241113")
    Flowable<BaseResponseVo> memberLotteryLog(@Field("data") String data);

    @FormUrlEncoded
    @POST("/refund/detail?api_version=20241113")
    Flowable<BaseResponseVo> refundDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/hall_jx?api_version=20241113")
    Flowable<BaseResponseVo> gameHallJx(@Field("data") String data);

    /**
     * memberInfo, memberIndex and memberCardInfo post to three different /member/ paths: info,
     * index and card_info.
     */
    @FormUrlEncoded
    @POST("/member/info?api_version=20241113")
    Flowable<BaseResponseVo> memberInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/goods_off?api_version=20241113")
    Flowable<BaseResponseVo> tradeGoodsOff(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/favorite_list?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsFavoriteList(@Field("data") String data);

    /**
     * userGetCode and userCheckCode post to neighbouring /user/ paths, each taking only the data
     * field. Any pairing between fetching a code and checking it is done by the caller, not here.
     */
    @FormUrlEncoded
    @POST("/user/get_code?api_version=20241113")
    Flowable<BaseResponseVo> userGetCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/task/newbie_task_list?api_version=20241113")
    Flowable<BaseResponseVo> taskNewbieTaskList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/game_track?api_version=20241113")
    Flowable<BaseResponseVo> userGameTrack(@Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/get_reward?api_version=20241113")
    Flowable<BaseResponseVo> moneyCardGetReward(@Field("data") String data);

    /**
     * popInit, popGroup, popGameAdvert and popRookie make up the /pop/ group, each a single-field
     * form post.
     */
    @FormUrlEncoded
    @POST("/pop/init?api_version=20241113")
    Flowable<BaseResponseVo> popInit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/vip_info?api_version=20241113")
    Flowable<BaseResponseVo> customerVipInfo(@Field("data") String data);

    /**
     * Returns Observable rather than Flowable. Callers handle it as Observable, so changing the wrapper type changes
     * every call site.
     */
    @FormUrlEncoded
    @POST("/auth/auth_auto_login?api_version=20241113")
    Observable<BaseResponseVo> authAutoLogin(@Field("data") String data);

    /**
     * This posts to /trade/cancel_purchase, a separate route from tradePurchase's /trade/purchase,
     * so cancelling is its own request with its own data string.
     */
    @FormUrlEncoded
    @POST("/trade/cancel_purchase?api_version=20241113")
    Flowable<BaseResponseVo> tradeCancelPurchase(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/huge?api_version=20241113")
    Flowable<BaseResponseVo> indexHuge(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/get_version?api_version=20241113")
    Flowable<BaseResponseVo> indexGetVersion(@Field("data") String data);

    @FormUrlEncoded
    @POST("/extend/app_float_icon?api_version=20241113")
    Flowable<BaseResponseVo> extendAppFloatIcon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/balance_record?api_version=20241113")
    Flowable<BaseResponseVo> userBalanceRecord(@Field("data") String data);

    /**
     * There are three password routes: /auth/init_password here, /auth/modify_password in
     * authModifyPassword and /user/modify_password in userModifyPassword. The last two share a
     * final segment but differ in prefix.
     */
    @FormUrlEncoded
    @POST("/auth/init_password?api_version=20241113")
    Flowable<BaseResponseVo> authInitPassword(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/activity?api_version=20241113")
    Flowable<BaseResponseVo> gameActivity(@Field("data") String data);

    /**
     * Same Multipart shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @Multipart
    @POST("/customer/cloud_feedback_add?api_version=20241113")
    Flowable<BaseResponseVo> customerCloudFeedbackAdd(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("/game/server?api_version=20241113")
    Flowable<BaseResponseVo> gameServer(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud/getnew?api_version=20241113")
    Flowable<BaseResponseVo> cloudGetNew(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/destory?api_version=20241113")
    Flowable<BaseResponseVo> userDestroy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/info?api_version=20241113")
    Flowable<BaseResponseVo> userInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/benefit?api_version=20241113")
    Flowable<BaseResponseVo> gameBenefit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/sign/into?api_version=20241113")
    Flowable<BaseResponseVo> signInto(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/list?api_version=20241113")
    Flowable<BaseResponseVo> commentList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/reply_like?api_version=20241113")
    Flowable<BaseResponseVo> commentReplyLike(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/xh_list?api_version=20241113")
    Flowable<BaseResponseVo> tradeXhList(@Field("data") String data);

    /**
     * cloudVolcengineStart, cloudVolcengineCloudStart and cloudVolcengineDemoStart post to three
     * distinct paths: start, cloud_start and demo_start.
     */
    @FormUrlEncoded
    @POST("/cloud_volcengine/start?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineStart(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trial/list?api_version=20241113")
    Flowable<BaseResponseVo> trialList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/modify_password?api_version=20241113")
    Flowable<BaseResponseVo> userModifyPassword(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/integral_log?api_version=20241113")
    Flowable<BaseResponseVo> userIntegralLog(@Field("data") String data);

    /**
     * Same Multipart shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @Multipart
    @POST("/trade/goods_edit?api_version=20241113")
    Flowable<BaseResponseVo> tradeGoodsEdit(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("/user/invite_add?api_version=20241113")
    Flowable<BaseResponseVo> userInviteAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/question?api_version=20241113")
    Flowable<BaseResponseVo> customerQuestion(@Field("data") String data);

    /**
     * The method name drops the user_assets prefix that its path carries, unlike userAssetsCoupon
     * and its neighbours. To find every user_assets call, search by path rather than by name.
     */
    @FormUrlEncoded
    @POST("/user_assets/get_card?api_version=20241113")
    Flowable<BaseResponseVo> getCard(@Field("data") String data);

    /**
     * This posts to /download/err_log, a different route from gameDownloadLog's
     * /game/download_log.
     */
    @FormUrlEncoded
    @POST("/download/err_log?api_version=20241113")
    Flowable<BaseResponseVo> downloadErrLog(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/change_nickname?api_version=20241113")
    Flowable<BaseResponseVo> userChangeNickname(@Field("data") String data);

    @FormUrlEncoded
    @POST("/task/finished_task?api_version=20241113")
    Flowable<BaseResponseVo> taskFinishedTask(@Field("data") String data);

    /**
     * Like marketInitTwo, this literal has no leading slash, so it resolves relative to the base
     * URL's path rather than from the host root.
     */
    @FormUrlEncoded
    @POST("market/init_one?api_version=20241113")
    Flowable<BaseResponseVo> marketInitOne(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/goods_list?api_version=20241113")
    Flowable<BaseResponseVo> tradeGoodsList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/favorite?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsFavorite(@Field("data") String data);

    /**
     * Same Multipart shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @Multipart
    @POST("/customer/game_feedback_add?api_version=20241113")
    Flowable<BaseResponseVo> customerGameFeedbackAdd(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("/cloud_volcengine/payinfo?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcenginePayInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/question_list?api_version=20241113")
    Flowable<BaseResponseVo> customerQuestionList(@Field("data") String data);

    /**
     * The auth group covers authUsernameRegister, authPasswordLogin, authSmsLoginOrRegister,
     * authOneKeyLoginOrRegister, authGetCode, authInitPassword, authModifyPassword and
     * authAutoLogin. Of these, only authAutoLogin returns Observable.
     */
    @FormUrlEncoded
    @POST("/auth/username_register?api_version=20241113")
    Flowable<BaseResponseVo> authUsernameRegister(@Field("data") String data);

    @FormUrlEncoded
    @POST("/task/get_reward?api_version=20241113")
    Flowable<BaseResponseVo> taskGetReward(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/get_month_coupon?api_version=20241113")
    Flowable<BaseResponseVo> memberGetMonthCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/reserve?api_version=20241113")
    Flowable<BaseResponseVo> gameReserve(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud/faq?api_version=20241113")
    Flowable<BaseResponseVo> cloudFaq(@Field("data") String data);

    /**
     * Same Multipart shape as userChangeIcon: a "data" RequestBody, then the part list.
     */
    @Multipart
    @POST("/trade/goods_add?api_version=20241113")
    Flowable<BaseResponseVo> tradeGoodsAdd(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    /**
     * tradeSearchPage posts to /trade/search_page, and gameSearchPage posts to /game/search_page.
     * The final segment is the same, but the routes are different.
     */
    @FormUrlEncoded
    @POST("/trade/search_page?api_version=20241113")
    Flowable<BaseResponseVo> tradeSearchPage(@Field("data") String data);

    /**
     * Same path and field as indexInit. Only the wrapper differs: Observable here, Flowable there. Both reach
     * one endpoint, so any change to the path has to be made in both declarations.
     */
    @FormUrlEncoded
    @POST("/index/init?api_version=20241113")
    Observable<BaseResponseVo> indexInitObservable(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/info?api_version=20241113")
    Flowable<BaseResponseVo> customerInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/h5_list?api_version=20241113")
    Flowable<BaseResponseVo> gameH5List(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/lottery?api_version=20241113")
    Flowable<BaseResponseVo> memberLottery(@Field("data") String data);

    @FormUrlEncoded
    @POST("/report/report_list?api_version=20241113")
    Flowable<BaseResponseVo> reportReportList(@Field("data") String data);

    /**
     * Unlike recycleRecordAdd and the other recycle paths, this literal has no api_version query,
     * so raising the version in the other literals leaves this request unchanged.
     */
    @FormUrlEncoded
    @POST("/recycle/record_list")
    Flowable<BaseResponseVo> recycleRecordList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/get_lsb_card?api_version=20241113")
    Flowable<BaseResponseVo> gameGetLsbCard(@Field("data") String data);

    /**
     * gameInfo posts to /game/info, and marketAppGameInfo uses /market_app/game_info, a different
     * route with a similar name.
     */
    @FormUrlEncoded
    @POST("/game/info?api_version=20241113")
    Flowable<BaseResponseVo> gameInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/buyfaq?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineBuyFaq(@Field("data") String data);

    /**
     * The goods routes split by encoding. goods_add and goods_edit are multipart, while goods_del,
     * goods_off, goods_list and goods_info take only the form field, so a delete cannot carry file
     * parts.
     */
    @FormUrlEncoded
    @POST("/trade/goods_del?api_version=20241113")
    Flowable<BaseResponseVo> tradeGoodsDel(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/update?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineUpdate(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/invite_data?api_version=20241113")
    Flowable<BaseResponseVo> userInviteData(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/like?api_version=20241113")
    Flowable<BaseResponseVo> commentLike(@Field("data") String data);

    @FormUrlEncoded
    @POST("/message/interaction?api_version=20241113")
    Flowable<BaseResponseVo> messageInteraction(@Field("data") String data);

    @FormUrlEncoded
    @POST("/auth/sms_login_or_register?api_version=20241113")
    Flowable<BaseResponseVo> authSmsLoginOrRegister(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/index?api_version=20241113")
    Flowable<BaseResponseVo> memberIndex(@Field("data") String data);

    @FormUrlEncoded
    @POST("/market_app/get_account_xh?api_version=20241113")
    Flowable<BaseResponseVo> marketAppGetAccountXh(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/gamelist?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineGameList(@Field("data") String data);

    /**
     * indexUiConfig, indexConfig and tradeConfig are three separate config paths, and the two
     * index ones differ only by the ui_ prefix in the last segment.
     */
    @FormUrlEncoded
    @POST("/index/ui_config?api_version=20241113")
    Flowable<BaseResponseVo> indexUiConfig(@Field("data") String data);

    @FormUrlEncoded
    @POST("/mall/product_exchange?api_version=20241113")
    Flowable<BaseResponseVo> mallProductExchange(@Field("data") String data);

    @FormUrlEncoded
    @POST("/advert/active?api_version=20241113")
    Flowable<BaseResponseVo> advertActive(@Field("data") String data);

    @FormUrlEncoded
    @POST("/pop/rookie?api_version=20241113")
    Flowable<BaseResponseVo> popRookie(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/coupon?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/getnew?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineGetNew(@Field("data") String data);

    @FormUrlEncoded
    @POST("/rmb_user/receive?api_version=20241113")
    Flowable<BaseResponseVo> rmbUserReceive(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/bargain?api_version=20241113")
    Flowable<BaseResponseVo> tradeBargain(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/outof?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineOutOf(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/card_info?api_version=20241113")
    Flowable<BaseResponseVo> memberCardInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/hall_option?api_version=20241113")
    Flowable<BaseResponseVo> gameHallOption(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trial/get_reward?api_version=20241113")
    Flowable<BaseResponseVo> trialGetReward(@Field("data") String data);

    @FormUrlEncoded
    @POST("/auth/get_code?api_version=20241113")
    Flowable<BaseResponseVo> authGetCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/message/list?api_version=20241113")
    Flowable<BaseResponseVo> messageList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/collect_list?api_version=20241113")
    Flowable<BaseResponseVo> tradeCollectList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/game_reserve?api_version=20241113")
    Flowable<BaseResponseVo> userGameReserve(@Field("data") String data);

    @FormUrlEncoded
    @POST("/auth/one_key_login_or_register?api_version=20241113")
    Flowable<BaseResponseVo> authOneKeyLoginOrRegister(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/config?api_version=20241113")
    Flowable<BaseResponseVo> indexConfig(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/coupon_list?api_version=20241113")
    Flowable<BaseResponseVo> gameCouponList(@Field("data") String data);

    /**
     * This posts to the same literal as getUserCombineList, so both methods produce identical
     * requests and either one reaches this route.
     */
    @FormUrlEncoded
    @POST("/user_assets/user_combine?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsUserCombine(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/benefit?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsBenefit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/config?api_version=20241113")
    Flowable<BaseResponseVo> tradeConfig(@Field("data") String data);

    /**
     * signInfo posts to /sign/info and signInto posts to /sign/into. The paths differ by one
     * letter, so each literal must be copied exactly.
     */
    @FormUrlEncoded
    @POST("/sign/info?api_version=20241113")
    Flowable<BaseResponseVo> signInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/container?api_version=20241113")
    Flowable<BaseResponseVo> gameContainer(@Field("data") String data);

    /**
     * This uses the same path as indexPhpAppIndexWithApi but has no api Query parameter, so the
     * request carries only the data field and no api value in the URL.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> indexPhpAppIndex(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/check_code?api_version=20241113")
    Flowable<BaseResponseVo> userCheckCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/list?api_version=20241113")
    Flowable<BaseResponseVo> gameList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/auth/modify_password?api_version=20241113")
    Flowable<BaseResponseVo> authModifyPassword(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/game_list?api_version=20241113")
    Flowable<BaseResponseVo> memberGameList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle/coupon_list?api_version=20241113")
    Flowable<BaseResponseVo> recycleCouponList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/goods_info?api_version=20241113")
    Flowable<BaseResponseVo> tradeGoodsInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/birthday_reward_status?api_version=20241113")
    Flowable<BaseResponseVo> memberBirthdayRewardStatus(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/ranking?api_version=20241113")
    Flowable<BaseResponseVo> gameRanking(@Field("data") String data);

    /**
     * This uses the same literal as marketInitTwo, also without a leading slash, with the same
     * field and wrapper. A call through either method sends an identical request.
     */
    @FormUrlEncoded
    @POST("market/init_two?api_version=20241113")
    Flowable<BaseResponseVo> marketInitTwoCopy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/launched_list?api_version=20241113")
    Flowable<BaseResponseVo> gameLaunchedList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud_volcengine/demo_start?api_version=20241113")
    Flowable<BaseResponseVo> cloudVolcengineDemoStart(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/feedback_info?api_version=20241113")
    Flowable<BaseResponseVo> customerFeedbackInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/market_app/game_info?api_version=20241113")
    Flowable<BaseResponseVo> marketAppGameInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/auth/password_login?api_version=20241113")
    Flowable<BaseResponseVo> authPasswordLogin(@Field("data") String data);

    /**
     * Returns Observable, like authAutoLogin and indexInitObservable. Its callers depend on that wrapper
     * type.
     */
    @FormUrlEncoded
    @POST("/index/splash_screen?api_version=20241113")
    Observable<BaseResponseVo> indexSplashScreen(@Field("data") String data);

    /**
     * This shares its path with getUserCombineStat. In the same way, userAssetsCouponStat and
     * getCouponRecordStat both post to /user_assets/coupon_stat.
     */
    @FormUrlEncoded
    @POST("/user_assets/user_combine_stat?api_version=20241113")
    Flowable<BaseResponseVo> userAssetsUserCombineStat(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle/get_code?api_version=20241113")
    Flowable<BaseResponseVo> recycleGetCode(@Field("data") String data);

    /**
     * getGiftCardList and getCouponDetail target the user_assets routes gift_card_list and
     * coupon_detail, and no other method here posts to either path.
     */
    @FormUrlEncoded
    @POST("/user_assets/gift_card_list?api_version=20241113")
    Flowable<BaseResponseVo> getGiftCardList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/coupon_detail?api_version=20241113")
    Flowable<BaseResponseVo> getCouponDetail(@Field("data") String data);

    /**
     * This is the same route and field as userAssetsUserCombine. Editing either literal alone
     * makes the two methods send different requests.
     */
    @FormUrlEncoded
    @POST("/user_assets/user_combine?api_version=20241113")
    Flowable<BaseResponseVo> getUserCombineList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/coupon_stat?api_version=20241113")
    Flowable<BaseResponseVo> getCouponRecordStat(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/user_combine_stat?api_version=20241113")
    Flowable<BaseResponseVo> getUserCombineStat(@Field("data") String data);

    /**
     * This uses /user/game_list, which is separate from userGameTrack's /user/game_track and
     * userGameReserve's /user/game_reserve.
     */
    @FormUrlEncoded
    @POST("/user/game_list?api_version=20241113")
    Flowable<BaseResponseVo> getUserGameList(@Field("data") String data);

    /**
     * activityList, activityInfo and activityRecord make up the /activity/ group, each a
     * single-field form post returning Flowable.
     */
    @FormUrlEncoded
    @POST("/activity/list?api_version=20241113")
    Flowable<BaseResponseVo> activityList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/activity/info?api_version=20241113")
    Flowable<BaseResponseVo> activityInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/activity/record?api_version=20241113")
    Flowable<BaseResponseVo> activityRecord(@Field("data") String data);

    /**
     * The six transfer methods (submit, page, detail, records, by_code and by_name) all post to
     * /transfer/ subpaths. They share one field name and one wrapper, so the route alone tells
     * them apart.
     */
    @FormUrlEncoded
    @POST("/transfer/submit?api_version=20241113")
    Flowable<BaseResponseVo> transferSubmit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/transfer/page?api_version=20241113")
    Flowable<BaseResponseVo> transferPage(@Field("data") String data);

    @FormUrlEncoded
    @POST("/transfer/detail?api_version=20241113")
    Flowable<BaseResponseVo> transferDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("/transfer/records?api_version=20241113")
    Flowable<BaseResponseVo> transferRecords(@Field("data") String data);

    /**
     * transferByCode and transferByName sit at /transfer/by_code and /transfer/by_name. No other
     * parameter is declared, so whatever each one needs has to travel inside the data string.
     */
    @FormUrlEncoded
    @POST("/transfer/by_code?api_version=20241113")
    Flowable<BaseResponseVo> transferByCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/transfer/by_name?api_version=20241113")
    Flowable<BaseResponseVo> transferByName(@Field("data") String data);
}
