/*
 * Gives callers one asynchronous method per server request for games, gift packs, coupons,
 * favourites, news, account logs, market lists and trade orders, on top of AuditLoginRepository.
 * Each method fills a string map of request fields and turns it into a signed body with the
 * inherited createAuditPostData. It sends that body through the inherited iApiService, or through
 * a service that HttpClient builds from OYApiService or ApiService for one of two hard-coded base
 * addresses. Every call is composed with RxSchedulers.ioMain and registered with addDisposable.
 * Its ApiObserver reshapes the generic BaseResponseVo into a caller-facing type with a Gson round
 * trip and hands it to an HttpCallback2, and several methods also post page states through
 * showPageState.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.App;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.OYApiService;
import com.quavizo.app.audit_xiaoguo.data.AccountVo;
import com.quavizo.app.audit_xiaoguo.data.CardVo;
import com.quavizo.app.audit_xiaoguo.data.CouponVo;
import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.audit_xiaoguo.data.MainGameOrder;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean;
import com.quavizo.app.audit_xiaoguo.data.MiniGameNewsVo;
import com.quavizo.app.audit_xiaoguo.data.MiniGameVo;
import com.quavizo.app.audit_xiaoguo.data.NewsListVo;
import com.quavizo.app.audit_xiaoguo.data.OYGamePartCouponListVo;
import com.quavizo.app.audit_xiaoguo.data.OYRentListVo;
import com.quavizo.app.audit_xiaoguo.data.OrderVo;
import com.quavizo.app.audit_xiaoguo.data.OyMyFavouriteGameListVo;
import com.quavizo.app.audit_xiaoguo.data.OyNewGameNavigationListVo;
import com.quavizo.app.audit_xiaoguo.data.ServersListVo;
import com.quavizo.app.audit_xiaoguo.data.XGGameDataVo;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameDataVo;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameFavoriteVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo2;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.welfare.MyCouponRecordStatVo;
import com.quavizo.app.core.data.model.welfare.MyCouponsListVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import prefs.PreferenceStore;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import constants.StateEventKeys;

import callback.HttpCallback2;

import http.HttpClient;

import rxutil.RxSchedulers;

/**
 * Declares no fields of its own, so every request leans on inherited members: iApiService,
 * createAuditPostData, addDisposable, showPageState, handlerUserResponse and getUserInfo. Methods
 * are independent of one another, and none has to be called before another.
 */
public class OYMainRepository extends AuditLoginRepository {

    /**
     * Sends the uid and auth token kept under the LHH_KEY_USER_LAST_LOGIN_* preference keys to the
     * authAutoLogin endpoint. It takes no arguments and no callback, so its only visible effect on
     * success is the getUserInfo call, and on failure nothing happens here.
     */
    public void authAutoLogin() {
        // A new PreferenceStore is opened on each call over the file named LHH_SP_USER_INFO_MODEL,
        // so the values read are whatever was last written under these keys.
        PreferenceStore store = new PreferenceStore(App.getContext(), "LHH_SP_USER_INFO_MODEL");
        // The uid is only logged and sent; this method does not check it, so once a token exists
        // the request goes out with whatever int getInt returns.
        int  mUid = store.getInt("LHH_KEY_USER_LAST_LOGIN_UID");
        String  mAuth = store.getString("LHH_KEY_USER_LAST_LOGIN_AUTH");
        String tag = "OYMainRepository";
        // the auth token itself is not written to the log
        Log.d(tag, "getUserInfo: mAuth----" + (TextUtils.isEmpty(mAuth) ? "" : "***"));
        Log.d(tag, "getUserInfo: mUid----" + mUid);
        // TextUtils.isEmpty is true for both null and the empty string, so a missing token ends
        // the call before any map, request or disposable is created.
        if (TextUtils.isEmpty(mAuth)) {
            return;
        }
        // A TreeMap keeps its keys in ascending order, so iterating this map yields auth, is_vir,
        // uid regardless of the order of the put calls below.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", String.valueOf(mUid));
        map.put("auth", mAuth);
        map.put("is_vir", "1");
        // subscribeWith hands back the same observer object it subscribes, and that object is what
        // addDisposable registers. The service here is built from OYApiService against a fixed
        // base address instead of using iApiService, and the map is also given to the ApiObserver
        // constructor.
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", OYApiService.class)
                .authAutoLogin(createAuditPostData(map))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) { }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // handlerUserResponse turns the reply into an LhhUserInfoVo, with an empty
                        // second argument, and that model goes straight on to getUserInfo.
                        LhhUserInfoVo model = handlerUserResponse(data, "");
                        getUserInfo(model);
                    }
                }));
    }

    /**
     * 游戏游戏礼包
     */
    public void gameCard(int gameid, HttpCallback2 onNetWorkListener) {
        // Asks iApiService.gameBenefit for the gift items of one game, with the int id turned into
        // text and the is_vir flag set to 1. The reply reaches the listener as a GameGiftItemVo.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        // The object passed to subscribeWith is whatever addListener returns for this observer,
        // and RxJava's subscribeWith gives that same object back to addDisposable.
        addDisposable(iApiService.gameBenefit(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // Writing the BaseResponseVo back to JSON and reading it again as
                        // GameGiftItemVo copies every field whose JSON name matches one declared
                        // in GameGiftItemVo and drops the rest. Fields absent from the JSON are
                        // left unset by Gson, and the anonymous TypeToken subclass is what carries
                        // the target type. The same round trip, with a different target type, is
                        // used by almost every method below.
                        GameGiftItemVo b = gson.fromJson(gson.toJson(data), new TypeToken<GameGiftItemVo>() {
                        }.getType());
                        // A null listener is accepted: the parsed result is then built and
                        // discarded, and no error is raised.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    // No message is forwarded from this override. The only other hand-off of the
                    // listener in this method is the addListener call on the observer.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void gameFind(String gameid,HttpCallback2 onNetWorkListener) {
        // Looks up one game by id on the market service. The id is put in exactly as given,
        // without conversion and without an is_vir flag, so the signed body holds only the gameid
        // field.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", gameid);
        // createMarketService with the market base address is chosen here rather than
        // createService. The class picks between the two HttpClient factories per endpoint, and
        // the choice decides which server receives the request.
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class).gameFind(createAuditPostData(map))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    // Overrides only to call super, so the no-network handling is exactly
                    // ApiObserver's own. The other bare onNoNetWork overrides in this class behave
                    // the same way.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // MiniGameVo is the target type, so only its declared fields survive the
                        // round trip from BaseResponseVo.
                        MiniGameVo b = gson.fromJson(gson.toJson(data), new TypeToken<MiniGameVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }


    /**
     * 游戏游戏领取优惠券
     */
    public void gameinfoPartCoupon(int gameid, HttpCallback2 onNetWorkListener) {
        // Requests the coupons offered for one game through iApiService.gameCoupon, with keys
        // sorted as gameid, is_vir. The reply is reshaped into OYGamePartCouponListVo.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.gameCoupon(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        OYGamePartCouponListVo b = gson.fromJson(gson.toJson(data), new TypeToken<OYGamePartCouponListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void getAccount(HttpCallback2 onNetWorkListener) {
        // Loads account data with only the is_vir flag as input. This observer gets no addListener
        // call, and failures reach the listener through the explicit forwarding in onFailure
        // below.
        Map<String, String> map = new TreeMap<>();
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", OYApiService.class).getAccount(signPostData)
                .compose(RxSchedulers.ioMain()).subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // AccountVo is the target type, so the listener receives only the fields
                        // AccountVo declares.
                        AccountVo b = gson.fromJson(gson.toJson(data), new TypeToken<AccountVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // In this method, this is the only code that hands the failure message to
                        // the listener; with a null listener the message is dropped.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }));
    }

    /**
     * 出租记录
     */
    public void getAccountLog(int page, int pageCount, int type, HttpCallback2 onNetWorkListener) {
        // Pages through the account log. page and pageCount go into the map unchanged, and type is
        // sent under the key log_type. Iteration order is log_type, page, pageCount, because l
        // sorts before p and page is a prefix of pageCount.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageCount", String.valueOf(pageCount));
        map.put("log_type", String.valueOf(type));
        String signPostData = createAuditPostData(map);
        // Uses the inherited iApiService rather than a service built here, so the base address
        // comes from wherever iApiService was created.
        addDisposable(iApiService.marketAppGetAccountLog(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The reply becomes an OYRentListVo, and onFailure below forwards nothing
                        // itself.
                        OYRentListVo b = gson.fromJson(gson.toJson(data), new TypeToken<OYRentListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }



    /**
     * 游戏全部礼包
     */
    public void getAllCard(int gameid, HttpCallback2 onNetWorkListener) {
        // Lists every gift pack of one game through getAllCard on the fixed-address OYApiService.
        // This observer both forwards failures in onFailure and is passed through addListener.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", OYApiService.class).getAllCard(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // Using the general BaseVo as the target means only the fields BaseVo
                        // declares reach the listener; anything else in the reply is dropped by
                        // the round trip.
                        BaseVo b = gson.fromJson(gson.toJson(data), new TypeToken<BaseVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A non-null listener gets the message here, in addition to the
                        // addListener registration made on this observer.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 全部优惠券
     */
    public void getAllCoupons(int gameid, HttpCallback2 onNetWorkListener) {
        // Has the same request shape as getAllCard, gameid plus is_vir, but posts to the
        // getAllCoupons endpoint. The reply is also reduced to BaseVo, and onFailure forwards
        // nothing itself.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", OYApiService.class).getAllCoupons(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        BaseVo b = gson.fromJson(gson.toJson(data), new TypeToken<BaseVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 优惠券列表
     */
    public void getCoupon(int page, HttpCallback2 onNetWorkListener) {
        // The first of two getCoupon overloads; both post to the same getCoupon endpoint on the
        // fixed-address service. This one sends only page and is_vir, forwards failures directly
        // and makes no addListener call.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", OYApiService.class).getCoupon(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // CouponVo is shared with the two-argument getCoupon overload, so callers
                        // of either receive the same result type.
                        CouponVo b = gson.fromJson(gson.toJson(data), new TypeToken<CouponVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }));
    }

    /**
     * 礼包列表
     */
    public void getCard(int page, HttpCallback2 onNetWorkListener) {
        // Pages through gift packs with page and is_vir. It is built like getCoupon(int,
        // HttpCallback2), with CardVo as the result type and direct failure forwarding instead of
        // addListener.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", OYApiService.class).getCard(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        CardVo b = gson.fromJson(gson.toJson(data), new TypeToken<CardVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }));
    }

    /**
     * 获取礼包详情（礼包领取）且领取
     */
    public void getCardInfo(int gameid,String cardid, HttpCallback2 onNetWorkListener) {
        // Posts a gift pack claim for one game through userAssetsReceiveBenefit and hands back a
        // GetCardInfoVo. For gameid 37 and cardid abc the map iterates as cardid=abc, gameid=37,
        // is_vir=1.
        Map<String, String> map = new TreeMap<>();
        map.put("cardid", cardid);
        // Appending the int to an empty string gives the same text as String.valueOf, so 37 is
        // sent as 37.
        map.put("gameid", gameid+"");
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.userAssetsReceiveBenefit(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // GetCardInfoVo is also the result type of getTaoCardInfo, so one
                        // caller-side handler can serve both methods.
                        GetCardInfoVo b = gson.fromJson(gson.toJson(data), new TypeToken<GetCardInfoVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void getCouponRecordStat(HttpCallback2 onNetWorkListener) {
        // Fetches coupon record statistics through userAssetsCouponStat with only the is_vir flag.
        // The reply is reshaped into MyCouponRecordStatVo, and onFailure does not forward
        // anything.
        Map<String, String> map = new TreeMap<>();
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.userAssetsCouponStat(signPostData)
            .compose(RxSchedulers.ioMain())
            .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                @Override
                protected void onNoNetWork() {
                    super.onNoNetWork();
                }

                @Override
                public void onSuccess(BaseResponseVo data) {
                    Gson gson = new Gson();
                    MyCouponRecordStatVo b = gson.fromJson(gson.toJson(data), new TypeToken<MyCouponRecordStatVo>() {
                    }.getType());
                    if (onNetWorkListener != null) {
                        onNetWorkListener.onSuccess(b);
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            }.addListener(onNetWorkListener)));
    }

    /**
     * 游戏大厅列表
     */
    public void getGameHallList(HttpCallback2 onNetWorkListener) {
        // Builds its service from ApiService, not OYApiService, and reports page states under
        // GAME_HALL_LIST. The state strings are 1 on no network, 2 on failure and 4 on success,
        // each posted from the matching callback.
        Map<String, String> map = new TreeMap<>();
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", ApiService.class).gameHallOption(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        // The super no-network handling runs first, and only then is state 1
                        // posted for the game hall list.
                        super.onNoNetWork();
                        showPageState(StateEventKeys.GAME_HALL_LIST, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The navigation list arrives as OyNewGameNavigationListVo, and the
                        // listener receives it before any page state is posted.
                        OyNewGameNavigationListVo b = gson.fromJson(gson.toJson(data), new TypeToken<OyNewGameNavigationListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                        // State 4 is posted after the listener call returns, so it is sent even
                        // when the listener is null.
                        showPageState(StateEventKeys.GAME_HALL_LIST, "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the state is set before the listener is told, the opposite of
                        // the success order, where the listener comes first.
                        showPageState(StateEventKeys.GAME_HALL_LIST, "2");
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 游戏详情
     */
    public void getGameInfoPartBase(int gameid, HttpCallback2 onNetWorkListener) {
        // Loads base details of one game through marketAppGameInfo as a GameDataVo. Each page
        // state passes the game id as an extra argument, so states for different games share the
        // GAME_INFO_PART_BASE key but differ by id.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.marketAppGameInfo(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // gameid is a parameter that is never reassigned, which lets the anonymous
                        // observer read it. String.valueOf is recomputed in each callback, so
                        // gameid 12 yields the argument 12 every time.
                        showPageState(StateEventKeys.GAME_INFO_PART_BASE, String.valueOf(gameid), "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        GameDataVo b = gson.fromJson(gson.toJson(data), new TypeToken<GameDataVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                        showPageState(StateEventKeys.GAME_INFO_PART_BASE, String.valueOf(gameid), "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the state changes; the message is not forwarded from
                        // this method's own code.
                        showPageState(StateEventKeys.GAME_INFO_PART_BASE, String.valueOf(gameid), "2");
                    }
                }.addListener(onNetWorkListener)));
    }

    public void getGameInfoPartBase1(int gameid, HttpCallback2 onNetWorkListener) {
        // Sends the same request and posts the same page-state sequence, under the same key and
        // id, as getGameInfoPartBase; only the result type differs, XGGameDataVo instead of
        // GameDataVo. Calling both for one game posts two sets of states under identical
        // arguments.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.marketAppGameInfo(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(StateEventKeys.GAME_INFO_PART_BASE, String.valueOf(gameid), "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // XGGameDataVo keeps whatever fields of the same reply it declares,
                        // independently of GameDataVo.
                        XGGameDataVo b = gson.fromJson(gson.toJson(data), new TypeToken<XGGameDataVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                        showPageState(StateEventKeys.GAME_INFO_PART_BASE, String.valueOf(gameid), "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(StateEventKeys.GAME_INFO_PART_BASE, String.valueOf(gameid), "2");
                    }
                }.addListener(onNetWorkListener)));
    }

    public void getLocalArticleList(String gameid, HttpCallback2 onNetWorkListener) {
        // Requests articles for a game from the market service with is_content fixed to 2 and no
        // is_vir flag. The string id is put in unconverted, and the reply becomes a
        // MiniGameNewsVo.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", gameid);
        map.put("is_content", "2");
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .getLocalArticleList(createAuditPostData(map)).compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MiniGameNewsVo b = gson.fromJson(gson.toJson(data), new TypeToken<MiniGameNewsVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 我的收藏
     */
    public void getMyFavouriteGameData(int page, int pagecount, HttpCallback2 onNetWorkListener) {
        // Pages the favourite games list through userAssetsFavoriteList. It posts
        // MY_FAVOURITE_GAME state 1 on no network and 2 on failure, while onSuccess reaches only
        // the listener and posts no state.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        // The key is lowercase pagecount here, and getAccountLog uses pageCount; TreeMap keys are
        // case-sensitive, so these are two distinct field names.
        map.put("pagecount", String.valueOf(pagecount));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.userAssetsFavoriteList(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(StateEventKeys.MY_FAVOURITE_GAME, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        OyMyFavouriteGameListVo b = gson.fromJson(gson.toJson(data), new TypeToken<OyMyFavouriteGameListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(StateEventKeys.MY_FAVOURITE_GAME, "2");
                    }
                }.addListener(onNetWorkListener)));
    }

    public void getOYMyGiftCardData(int page, int pagecount, HttpCallback2 onNetWorkListener) {
        // Pages gift cards through userAssetsBenefit and reshapes the reply into MyGiftCardListVo.
        // MY_GIFT_CARD states 1, 2 and 4 go out on no network, failure and success, with 4 posted
        // after the listener call.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pagecount));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.userAssetsBenefit(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(StateEventKeys.MY_GIFT_CARD, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MyGiftCardListVo b = gson.fromJson(gson.toJson(data), new TypeToken<MyGiftCardListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                        showPageState(StateEventKeys.MY_GIFT_CARD, "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(StateEventKeys.MY_GIFT_CARD, "2");
                    }
                }.addListener(onNetWorkListener)));
    }

    public void getMyCouponListData(int page, int pagecount, String type,HttpCallback2 onNetWorkListener) {
        // Pages coupons with a caller-given type string, put in unconverted. Keys iterate as
        // is_vir, page, pagecount, type, because TreeMap sorts them regardless of insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pagecount));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.userAssetsCoupon(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // State 1 is posted only after the super call, matching the other
                        // page-state methods.
                        showPageState(StateEventKeys.MY_COUPON_LIST,"1");

                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MyCouponsListVo b = gson.fromJson(gson.toJson(data), new TypeToken<MyCouponsListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                        // As in getOYMyGiftCardData, state 4 follows the listener call and is
                        // posted even when the listener is null.
                        showPageState(StateEventKeys.MY_COUPON_LIST,"4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(StateEventKeys.MY_COUPON_LIST,"2");

                    }
                }.addListener(onNetWorkListener)));
    }

    public void setGameUnFavorite(int gameid,HttpCallback2 onNetWorkListener) {
        // Sends one game id and the is_vir flag to userAssetsFavorite. The request carries nothing
        // else, so callers learn the outcome from the GameFavoriteVo handed to the listener.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.userAssetsFavorite(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        GameFavoriteVo b = gson.fromJson(gson.toJson(data), new TypeToken<GameFavoriteVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void userNameNewRegister(String username, String password, HttpCallback2 onNetWorkListener) {
        // Registers a username and password against the ApiService register endpoint on the fixed
        // base address. Both values go into the map unchanged, and keys iterate as password,
        // username.
        Map<String, String> map = new TreeMap<>();
        map.put("username", username);
        map.put("password", password);
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", ApiService.class).authUsernameRegister(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        if (onNetWorkListener != null) {
                            // The listener gets the BaseResponseVo itself rather than a reshaped
                            // copy, so callers read the raw response type without the Gson round
                            // trip used elsewhere.
                            onNetWorkListener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures are forwarded here, and the listener is also given to the
                        // observer through addListener below.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 新闻列表
     */
    public void getNews(int page, HttpCallback2 onNetWorkListener) {
        // Pages news from the market service with page and is_vir. Failures are forwarded
        // directly, and there is no addListener call on this observer.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class).getNews(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // NewsListVo is also the result type of marketNewsList_24, so both news
                        // methods feed the same model.
                        NewsListVo b = gson.fromJson(gson.toJson(data), new TypeToken<NewsListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }));
    }

    public void getMarketPage(String page_id, HttpCallback2 onNetWorkListener) {

        // Loads one market page identified only by page_id, with no is_vir flag. The reply is
        // reshaped into MarketPageBean, and failures are forwarded directly.
        Map<String, String> map = new TreeMap<>();
        map.put("page_id", page_id);
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class).getMarketPage(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MarketPageBean b = gson.fromJson(gson.toJson(data), new TypeToken<MarketPageBean>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }));
    }

    public void getCoupon(int page, int gameid, HttpCallback2 onNetWorkListener) {
        // The second getCoupon overload posts to the same endpoint as getCoupon(int,
        // HttpCallback2). It adds the game id and returns CouponVo in the same way.
        Map<String, String> map = new TreeMap<>();

        map.put("page", String.valueOf(page));
        // The gameid argument is sent under the key genre_id, so keys iterate as genre_id, is_vir,
        // page; for page 2 and gameid 9 the map is genre_id=9, is_vir=1, page=2.
        map.put("genre_id", String.valueOf(gameid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createService("http://api.game-hall.example/", OYApiService.class).getCoupon(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        CouponVo b = gson.fromJson(gson.toJson(data), new TypeToken<CouponVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }));
    }

    public void getTaoCardInfo(int gameid, int cardid, HttpCallback2 onNetWorkListener) {

        // Sends the card id as text plus the is_vir flag to userAssetsRandBenefit. The reply is
        // reshaped into the same GetCardInfoVo type that getCardInfo produces.
        Map<String, String> map = new TreeMap<>();
        map.put("cardid", String.valueOf(cardid));
        map.put("is_vir", "1");
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.userAssetsRandBenefit(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        GetCardInfoVo b = gson.fromJson(gson.toJson(data), new TypeToken<GetCardInfoVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void marketGameList(HttpCallback2 onNetWorkListener) {
        // The no-argument marketGameList signs an empty HashMap, so this class adds no request
        // fields. Failures end in the empty onFailure below, while the map-taking overload
        // forwards them.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .marketGameList(createAuditPostData(map)).compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {

                        Gson gson = new Gson();
                        // MainGame is the target of both marketGameList overloads, so either form
                        // gives the listener the same type.
                        MainGame b = gson.fromJson(gson.toJson(data), new TypeToken<MainGame>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void marketGameList(Map<String, String> map, HttpCallback2 onNetWorkListener) {
        // Signs the caller's map as given and passes the same map to the observer. The method adds
        // no keys and has no null check of its own, unlike marketGoodsList.
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .marketGameList(createAuditPostData(map)).compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MainGame b = gson.fromJson(gson.toJson(data), new TypeToken<MainGame>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    public void marketGameTypeList(HttpCallback2 onNetWorkListener) {
        // Signs an empty HashMap for the game type list and reshapes the reply into MainGameType.
        // Unlike the empty-map marketGameList, this form forwards failures to the listener.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .marketGameTypeList(createAuditPostData(map)).compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MainGameType b = gson.fromJson(gson.toJson(data), new TypeToken<MainGameType>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    public void marketGameTypeList(Map<String, String> map, HttpCallback2 onNetWorkListener) {
        // The caller's map goes to createAuditPostData and to the observer untouched, so the
        // caller decides every request field.
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .marketGameTypeList(createAuditPostData(map)).compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MainGameType b = gson.fromJson(gson.toJson(data), new TypeToken<MainGameType>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    public void marketGetAccount1(int gameid, int hire_hour, int pay_type, HttpCallback2 onNetWorkListener) {
        // Posts gameid, hire_hour and pay_type, each int turned into text, to
        // marketAppGetAccountXh and reshapes the reply into PayInfoVo. For gameid 5, hire_hour 2
        // and pay_type 1 the keys iterate as gameid=5, hire_hour=2, pay_type=1.
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        map.put("hire_hour", String.valueOf(hire_hour));
        map.put("pay_type", String.valueOf(pay_type));
        String signPostData = createAuditPostData(map);
        addDisposable(iApiService.marketAppGetAccountXh(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The payment details reach the listener only here; onFailure below
                        // forwards nothing itself.
                        PayInfoVo b = gson.fromJson(gson.toJson(data), new TypeToken<PayInfoVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void serviceGetList(Map<String, String> map, HttpCallback2 onNetWorkListener) {
        // Signs a caller-built map for serviceGetList on the market service and hands back a
        // ServersListVo. No keys are added here.
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .serviceGetList(createAuditPostData(map)).compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        ServersListVo b = gson.fromJson(gson.toJson(data), new TypeToken<ServersListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void tradeOrderList(String good_type, HttpCallback2 onNetWorkListener) {
        // Uses a HashMap, so unlike the TreeMap methods the key iteration order is not defined.
        // run_type 2 and page_count 100 are fixed, and good_type comes from the caller
        // unconverted.
        Map<String, String> map = new HashMap<>();
        map.put("run_type", "2");
        map.put("good_type", good_type);
        map.put("page_count", "100");
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .tradeOrderList(createAuditPostData(map))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // OrderVo is the target type; failures are forwarded in onFailure as well
                        // as through addListener.
                        OrderVo b = gson.fromJson(gson.toJson(data), new TypeToken<OrderVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    /****************************************交  易*******************************************************/
    public void marketGoodsList(Map<String, String> map, HttpCallback2 onNetWorkListener) {
        // A null map is replaced by an empty TreeMap before signing, so both createAuditPostData
        // and the ApiObserver constructor always receive a non-null map.
        if (map == null) map = new TreeMap<>();
        String signPostData = createAuditPostData(map);
        // The trade list comes from ApiService.marketTradeList on the market base address, and the
        // reply is reshaped into TradeMainGoodInfoListVo1.
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", ApiService.class).marketTradeList(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        TradeMainGoodInfoListVo1 b = gson.fromJson(gson.toJson(data), new TypeToken<TradeMainGoodInfoListVo1>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    public void marketGoodsInfo(Map<String, String> map, HttpCallback2 onNetWorkListener) {
        // Applies the same null-map replacement as marketGoodsList and reads a single trade
        // through marketTradeFind as TradeMainGoodInfoListVo2. Its onFailure forwards nothing
        // itself.
        if (map == null) map = new TreeMap<>();
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", ApiService.class).marketTradeFind(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        TradeMainGoodInfoListVo2 b = gson.fromJson(gson.toJson(data), new TypeToken<TradeMainGoodInfoListVo2>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void marketNewsList_24(Map<String, String> map, HttpCallback2 onNetWorkListener) {
        // type_id 24 is written into the caller's own map, so the entry remains after the call and
        // replaces any earlier type_id. A null map throws NullPointerException at this line,
        // before any request is built.
        map.put("type_id", "24");
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                .marketNewsList(createAuditPostData(map)).compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The news list arrives as NewsListVo, and failures are forwarded directly
                        // because this observer has no addListener call.
                        NewsListVo b = gson.fromJson(gson.toJson(data), new TypeToken<NewsListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure(msg);
                        }
                    }
                }));
    }

    /**
     * 下单
     */
    public void tradeOrder(Map<String, String> map, HttpCallback2 onNetWorkListener) {
        // Signs the caller's order map as given, with no added keys, and hands back a
        // MainGameOrder from the tradeOrder endpoint.
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class).tradeOrder(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MainGameOrder b = gson.fromJson(gson.toJson(data), new TypeToken<MainGameOrder>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    public void getTradeOrder(String trade_id, int pay_type, HttpCallback2 onNetWorkListener) {
        // Reads an order by trade_id, put in unconverted, and pay_type, turned into text. Keys
        // iterate as pay_type, trade_id, and the result type MainGameOrder matches tradeOrder's.
        Map<String, String> map = new TreeMap<>();
        map.put("trade_id", trade_id);
        map.put("pay_type", String.valueOf(pay_type));
        String signPostData = createAuditPostData(map);
        addDisposable(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class).getTradeOrder(signPostData)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // Both order methods share MainGameOrder, so one caller-side handler can
                        // process the reply of either.
                        MainGameOrder b = gson.fromJson(gson.toJson(data), new TypeToken<MainGameOrder>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(b);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }


}
