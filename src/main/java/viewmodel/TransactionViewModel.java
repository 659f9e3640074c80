package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.TransactionRepository;

import java.util.Map;

import callback.HttpCallback2;

/**
 * The player account market's requests, passed on to TransactionRepository.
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
}
