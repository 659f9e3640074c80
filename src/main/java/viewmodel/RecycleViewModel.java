package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.recycle.RecycleRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

/**
 * Sub-account recycling's requests (the sub-account list, the exchange screen, the records),
 * passed on to RecycleRepository.
 */
public class RecycleViewModel extends CoreViewModel<RecycleRepository> {

    public RecycleViewModel(@NonNull Application application) {
        super(application);
    }

    public void getRecycleXhList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getRecycleXhList(callback);
        }
    }

    public void getRecycleCouponList(String xhUsername, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getRecycleCouponList(xhUsername, callback);
        }
    }

    public void getRecycleCode(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getRecycleCode(callback);
        }
    }

    public void addRecycleRecord(String xhUsername, int couponId, String code, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.addRecycleRecord(xhUsername, couponId, code, callback);
        }
    }

    public void getRecycleRecords(int page, int pageCount, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getRecycleRecords(page, pageCount, callback);
        }
    }

    public void revokeRecycle(String xhUsername, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.revokeRecycle(xhUsername, callback);
        }
    }
}
