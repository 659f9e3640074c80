/*
 * Exposes transfer operations to the UI: submitting a transfer, paging lists, fetching a detail by
 * order id, and lookups by code or username. Each method passes its arguments and callback
 * unchanged to the TransferRepository held by BaseViewModel.
 */
package app.transfer.viewmodel;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.repository.transfer.TransferRepository;

import callback.HttpCallback2;

public class TransferViewModel extends BaseViewModel<TransferRepository> {
    public TransferViewModel(Application application) {
        super(application);
    }

    public void submitTransfer(String fromAccount, String toAccount, String transAmount, String transPwd, String transDesc, String captchaCode, HttpCallback2 callback) {
        // When no repository is set, the request is dropped and the callback is never invoked, so
        // the caller gets neither a result nor an error.
        if (mRepository != null) {
            mRepository.submitTransfer(fromAccount, toAccount, transAmount, transPwd, transDesc, captchaCode, callback);
        }
    }

    /**
     * Page number and size go through as given; nothing here checks their range.
     */
    public void fetchPage(int pageNo, int pageSize, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fetchPage(pageNo, pageSize, callback);
        }
    }

    public void fetchDetail(int orderId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fetchDetail(orderId, callback);
        }
    }

    public void fetchRecords(int pageNo, int pageSize, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fetchRecords(pageNo, pageSize, callback);
        }
    }

    public void fetchByCode(String transferCode, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fetchByCode(transferCode, callback);
        }
    }

    public void fetchByName(String username, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fetchByName(username, callback);
        }
    }
}
