package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.user.welfare.MyCouponRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

/**
 * The user's coupon list's requests, passed on to MyCouponRepository.
 */
public class MyCouponViewModel extends CoreViewModel<MyCouponRepository> {

    public MyCouponViewModel(@NonNull Application application) {
        super(application);
    }

    public void getUserCombineList(int page, String type, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getUserCombineList(page, type, null, -1, callback);
        }
    }
}
