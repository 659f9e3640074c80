package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.game.GameRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import java.util.Map;

import callback.HttpCallback2;

/**
 * The main interface's game screens' requests (rankings, lists, servers, gift packs,
 * activities, reservations, coupon detail), passed on to GameRepository.
 */
public class GameViewModel extends CoreViewModel<GameRepository> {

    public GameViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameRank(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameRank(params, callback);
        }
    }

    public void getGameRankData(Map<String, String> params, HttpCallback2 callback) {
        getGameRank(params, callback);
    }

    public void getMainGameRank(Map<String, String> params, HttpCallback2 callback) {
        getGameRank(params, callback);
    }

    public void gameH5List(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.gameH5List(callback);
        }
    }

    public void gameSelectionList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.gameSelectionList(callback);
        }
    }

    public void getGameServerList(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameServerList(gameId, callback);
        }
    }

    public void getActivityList(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getActivityList(gameId, callback);
        }
    }

    public void gameCard(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.gameCard(gameId, callback);
        }
    }

    public void getCardInfo(int gameId, String cardId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCardInfo(gameId, cardId, callback);
        }
    }

    public void getTaoCardInfo(int gameId, int cardId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTaoCardInfo(cardId, callback);
        }
    }

    /** Starts a download record of the game: the answer says where its package is served. */
    public void gameDownloadLog(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.gameDownloadLog(gameId, callback);
        }
    }

    public void reportDownloadTime(int id, int type, long downloadTime, int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.reportDownloadTime(id, type, downloadTime, gameId, callback);
        }
    }

    public void appointment(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.appointment(gameId, callback);
        }
    }

    public void requestAppointment(int gameId, HttpCallback2 callback) {
        appointment(gameId, callback);
    }

    public void getReserveList(int page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getReserveList(page, callback);
        }
    }

    public void getMyGames(int tab, int page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMyGames(tab, page, callback);
        }
    }

    public void favorite(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.favorite(gameId, callback);
        }
    }

    public void getCouponDetail(int page, int id, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCouponDetail(page, id, callback);
        }
    }

    public void getGameInfo(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameInfo(gameId, callback);
        }
    }

    public void getRefundDetail(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getRefundDetail(callback);
        }
    }

    public void refund(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.refund(gameId, callback);
        }
    }

    public void getGameCouponList(int gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameCouponList(gameId, callback);
        }
    }

    public void receiveCoupon(int couponId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.receiveCoupon("coupon_id", couponId, callback);
        }
    }

    public void receiveCardCoupon(int cardId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.receiveCoupon("card_id", cardId, callback);
        }
    }
}
