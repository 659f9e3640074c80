package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.moneycard.MoneyCardRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import java.util.Map;

import callback.HttpCallback2;

/**
 * The money card screens' requests, passed on to MoneyCardRepository.
 */
public class MoneyCardViewModel extends CoreViewModel<MoneyCardRepository> {

    public MoneyCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMoneyCardInfo(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMoneyCardInfo(callback);
        }
    }

    public void getCardReward(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCardReward(callback);
        }
    }

    public void getGameList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameList(params, callback);
        }
    }

    public void createPayOrder(int cardType, int payType, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.createPayOrder(cardType, payType, callback);
        }
    }

    public void getCardChangeLog(int page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCardChangeLog(page, callback);
        }
    }
}
