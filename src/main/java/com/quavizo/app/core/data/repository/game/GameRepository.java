package com.quavizo.app.core.data.repository.game;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameCouponListVo;
import com.quavizo.app.core.data.model.game.GameDownloadLogVo;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.game.GameServerDataVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.game.detail.GameDetailVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.user.RefundDetailVo;
import com.quavizo.app.core.data.model.user.UserReserveVo;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * The main interface's game requests: rankings, H5 and new-game lists, a game's servers, gift
 * packs and activities, reservations, the user's games and favourites, and a coupon's detail.
 */
public class GameRepository extends BaseRepository {

    /** 游戏排行: the list of the order the parameters ask for. */
    public void getGameRank(Map<String, String> params, HttpCallback2 callback) {
        request(iApiService.gameRanking(createPostData(params)), params,
                new TypeToken<MainGameRankDataVo>() {
                }.getType(), callback);
    }

    public void gameH5List(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.gameH5List(createPostData(params)), params,
                new TypeToken<GameHtmlItemVo>() {
                }.getType(), callback);
    }

    public void gameSelectionList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.gameSelectionList(createPostData(params)), params,
                new TypeToken<GameSelectionItemVo>() {
                }.getType(), callback);
    }

    public void getGameServerList(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.gameServer(createPostData(params)), params,
                new TypeToken<GameServerDataVo>() {
                }.getType(), callback);
    }

    public void getActivityList(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.gameActivity(createPostData(params)), params,
                new TypeToken<GameActivityListVo>() {
                }.getType(), callback);
    }

    /** 游戏礼包 */
    public void gameCard(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.gameBenefit(createPostData(params)), params,
                new TypeToken<GameGiftItemVo>() {
                }.getType(), callback);
    }

    /** 领取礼包 */
    public void getCardInfo(int gameId, String cardId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        params.put("cardid", cardId);
        request(iApiService.userAssetsReceiveBenefit(createPostData(params)), params,
                new TypeToken<GetCardInfoVo>() {
                }.getType(), callback);
    }

    /** 淘号 */
    public void getTaoCardInfo(int cardId, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("cardid", String.valueOf(cardId));
        request(iApiService.userAssetsRandBenefit(createPostData(params)), params,
                new TypeToken<GetCardInfoVo>() {
                }.getType(), callback);
    }

    /** 下载记录: a new record of the game's download, with where its package is served. */
    public void gameDownloadLog(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.gameDownloadLog(createPostData(params)), params,
                new TypeToken<GameDownloadLogVo>() {
                }.getType(), callback);
    }

    /** The time a finished download of the record took. */
    public void reportDownloadTime(int id, int type, long downloadTime, int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        params.put("download_time", String.valueOf(downloadTime));
        request(iApiService.gameDownloadLog(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /** 预约游戏 (or cancel it): the answer says which. */
    public void appointment(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.gameReserve(createPostData(params)), params,
                new TypeToken<GameAppointmentOpVo>() {
                }.getType(), callback);
    }

    /** 我的预约 */
    public void getReserveList(int page, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        request(iApiService.userGameReserve(createPostData(params)), params,
                new TypeToken<UserReserveVo>() {
                }.getType(), callback);
    }

    /**
     * 我的游戏: tab 0 the games played in the last 30 days (user/game_track), 1 the favourites
     * (user_assets/favorite_list), 2 all the games played (game/launched_list).
     */
    public void getMyGames(int tab, int page, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        String data = createPostData(params);
        request(tab == 0 ? iApiService.userGameTrack(data) : tab == 1 ? iApiService.userAssetsFavoriteList(data)
                        : iApiService.gameLaunchedList(data), params,
                new TypeToken<GameListVo>() {
                }.getType(), callback);
    }

    /** 收藏/取消收藏 */
    public void favorite(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.userAssetsFavorite(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /** 代金券明细 */
    public void getCouponDetail(int page, int id, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("id", String.valueOf(id));
        request(iApiService.getCouponDetail(createPostData(params)), params,
                new TypeToken<MyCouponDetailVo>() {
                }.getType(), callback);
    }

    /** 游戏详情 */
    public void getGameInfo(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.gameInfo(createPostData(params)), params,
                new TypeToken<GameDetailVo>() {
                }.getType(), callback);
    }

    /** 退款: the user's refundable games */
    public void getRefundDetail(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.refundDetail(createPostData(params)), params,
                new TypeToken<RefundDetailVo>() {
                }.getType(), callback);
    }

    /** 申请退款 */
    public void refund(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.refundRefund(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /** 游戏代金券 */
    public void getGameCouponList(int gameId, HttpCallback2 callback) {
        Map<String, String> params = gameParams(gameId);
        request(iApiService.gameCouponList(createPostData(params)), params,
                new TypeToken<GameCouponListVo>() {
                }.getType(), callback);
    }

    /** 领取代金券 (or a recharge card: key card_id) */
    public void receiveCoupon(String key, int id, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put(key, String.valueOf(id));
        request(iApiService.userAssetsReceiveCoupon(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    private static Map<String, String> gameParams(int gameId) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        return params;
    }
}
