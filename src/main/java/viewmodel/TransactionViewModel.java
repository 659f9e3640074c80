package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.TransactionRepository;

import java.io.File;
import java.util.Map;

import callback.HttpCallback2;

/**
 * The player account market's and the sell form's requests, passed on to TransactionRepository.
 */
public class TransactionViewModel extends BaseViewModel<TransactionRepository> {

    public TransactionViewModel(@NonNull Application application) {
        super(application);
    }

    public void getTradeGoodList1(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeGoodList1(params, callback);
        }
    }

    public void getTradeRecordList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeRecordList(params, callback);
        }
    }

    public void checkTransaction(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.checkTransaction(callback);
        }
    }

    public void getTradeSellConfig(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeSellConfig(params, callback);
        }
    }

    public void getTradeXhList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeXhList(callback);
        }
    }

    public void getTradeGoodDetail(String gid, String type, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeGoodDetail(gid, type, callback);
        }
    }

    public void getTradeCode(String gameid, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTradeCode(gameid, callback);
        }
    }

    public void transactionSell(Map<String, String> params, Map<String, File> files, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.transactionSell(params, files, callback);
        }
    }

    public void transactionEdit(Map<String, String> params, Map<String, File> files, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.transactionEdit(params, files, callback);
        }
    }
}
