package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.XWTransactionRepository;

import java.util.Map;

import callback.HttpCallback2;

/**
 * The trade good detail page's calls. Each forwards to mRepository; when it is null the call is
 * dropped and the callback never fires.
 */
public class XWTransactionViewModel extends BaseViewModel<XWTransactionRepository> {
    public XWTransactionViewModel(Application application) {
        super(application);
    }

    public void getTradeGoodDetail(String gid, String type, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeGoodDetail(gid, type, callback);
        }
    }

    public void getGameInfoPartBase1(String gameId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameInfoPartBase1(Integer.parseInt(gameId), callback);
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

    public void doGoodsBargain(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.doGoodsBargain(params, callback);
        }
    }

    public void setCollectionGood(String gid, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.setCollectionGood(gid, callback);
        }
    }

    public void getTradeGoodList1(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeGoodList1(params, callback);
        }
    }

    public void buyTradeGood(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.buyTradeGood(params, callback);
        }
    }
}
