/*
 * Forwards each request from the screens to the OYMainRepository held in the inherited mRepository
 * field, passing the arguments and the HttpCallback2 on unchanged. The class keeps no state of its
 * own and does not change any data, so results reach the caller only through whatever the
 * repository later does with the callback. Every method first checks mRepository for null. When it
 * is null, the method returns without calling the repository or the callback, so a caller waiting
 * on that callback never hears back.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.OYMainRepository;

import java.util.Map;

import callback.HttpCallback2;

public class OYMainViewModel extends BaseViewModel<OYMainRepository> {
    /**
     * Only hands the Application to the base constructor; nothing in this class assigns
     * mRepository.
     */
    public OYMainViewModel(Application application) {
        super(application);
    }

    public void getGameHallList(HttpCallback2 httpCallback) {
        // A null repository makes this a silent no-op: the callback is neither invoked nor stored.
        if (mRepository != null) {
            mRepository.getGameHallList(httpCallback);
        }
    }

    /**
     * Claims a coupon without a game; the three-argument overload below adds a gameId and goes to
     * the matching repository overload.
     */
    public void getCoupon(int couponId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCoupon(couponId, callback);
        }

    }

    public void getCoupon(int couponId, int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCoupon(couponId, gameId, callback);
        }

    }

    public void getCouponRecordStat(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCouponRecordStat(callback);
        }

    }

    /**
     * mGameId is an ordinary parameter here, not a field, and is forwarded as given.
     */
    public void getAllCoupons(int mGameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getAllCoupons(mGameId, callback);
        }

    }

    public void getGameInfoPartBase(int gameId, HttpCallback2 httpCallback) {
        if (mRepository != null) {
            mRepository.getGameInfoPartBase(gameId, httpCallback);
        }
    }

    public void gameFind(String keyword, HttpCallback2 httpCallback) {
        if (mRepository != null) {
            mRepository.gameFind(keyword, httpCallback);
        }
    }

    public void gameinfoPartCoupon(int gameId, HttpCallback2 httpCallback) {
        if (mRepository != null) {
            mRepository.gameinfoPartCoupon(gameId, httpCallback);
        }
    }

    /**
     * getCard, gameCard and getAllCard each take the same game id but call three separate
     * repository methods; picking the wrong one sends a different request.
     */
    public void getCard(int mGameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCard(mGameId, callback);
        }

    }

    public void gameCard(int mGameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.gameCard(mGameId, callback);
        }

    }

    public void getAllCard(int mGameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getAllCard(mGameId, callback);
        }

    }

    /**
     * cardId is a String while gameId is an int, and both are forwarded without parsing or checks.
     */
    public void getCardInfo(int gameId, String cardId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCardInfo(gameId, cardId, callback);
        }

    }

    public void setGameUnFavorite(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.setGameUnFavorite(gameId, callback);
        }
    }

    /**
     * page and pageSize are not validated, so zero or negative values reach the repository exactly
     * as passed.
     */
    public void getMyFavouriteGameData(int page, int pageSize, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMyFavouriteGameData(page, pageSize, callback);
        }
    }

    /**
     * Takes no callback, so this view model gives the caller no report of whether the auto-login
     * succeeded.
     */
    public void authAutoLogin() {
        if (mRepository != null) {
            mRepository.authAutoLogin();
        }
    }

    /**
     * The page argument is a String here, whereas getNews and the favourite and coupon list
     * methods take int pages.
     */
    public void getMarketPage(String page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMarketPage(page, callback);
        }

    }

    /**
     * The caller's Map object itself is handed over, so changes the caller makes to it afterwards
     * are visible to anything the repository does with it later.
     */
    public void marketGoodsInfo(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketGoodsInfo(params, callback);
        }

    }

    public void tradeOrder(Map<String, String> params,HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.tradeOrder(params,callback);
        }
    }
    public void marketGoodsList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketGoodsList(params, callback);
        }
    }

    /**
     * The overload at 193 takes no params map and calls the repository's no-argument variant.
     */
    public void marketGameTypeList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketGameTypeList(params, callback);
        }

    }
    /**
     * The overload at 186 takes no params map and calls the repository's no-argument variant.
     */
    public void marketGameList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketGameList(params, callback);
        }

    }


    public void marketNewsList_24(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketNewsList_24(params, callback);
        }

    }


    public void serviceGetList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.serviceGetList(params, callback);
        }

    }


    public void tradeOrderList(String page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.tradeOrderList(page, callback);
        }

    }

    /**
     * Argument order is gameId, per_page, page, the reverse of the page-then-size order used by
     * getMyFavouriteGameData; swapping them silently changes the request.
     */
    public void marketGetAccount1(int gameId, int per_page, int page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketGetAccount1(gameId, per_page, page, callback);
        }

    }


    public void marketGameList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketGameList(callback);
        }

    }

    public void marketGameTypeList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketGameTypeList(callback);
        }

    }

    public void getAccount(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getAccount(callback);
        }

    }

    /**
     * Goes to getGameInfoPartBase1, which is a separate repository method from the
     * getGameInfoPartBase used at 52.
     */
    public void getGameInfoPartBase1(int gameId, HttpCallback2 httpCallback) {
        if (mRepository != null) {
            mRepository.getGameInfoPartBase1(gameId, httpCallback);
        }

    }

    /**
     * type is passed through as an int with no range check.
     */
    public void getAccountLog(int page, int pageSize, int type, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getAccountLog(page, pageSize, type, callback);
        }

    }

    public void getNews(int page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getNews(page, callback);
        }

    }

    public void getLocalArticleList(String page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getLocalArticleList(page, callback);
        }

    }

    public void getTaoCardInfo(int id, int taoId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTaoCardInfo(id, taoId, callback);
        }

    }

    public void getTradeOrder(String id, int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeOrder(id, gameId, callback);
        }

    }

    public void getMyCouponListData(int page, int pageSize, String status, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMyCouponListData(page, pageSize, status, callback);
        }

    }
    /**
     * The repository method called is getOYMyGiftCardData, so a search for the view-model name
     * will not find it.
     */
    public void getMyGiftCardData(int page, int pageSize, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getOYMyGiftCardData(page, pageSize, callback);
        }

    }

    /**
     * Goes to the repository's userNameNewRegister; username and password are forwarded with no
     * checks here.
     */
    public void userNameRegister(String username,String password, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.userNameNewRegister(username, password,callback);
        }

    }
}
