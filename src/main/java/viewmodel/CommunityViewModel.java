package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.community.CommunityRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

/**
 * The points mall, points history and task centre requests, passed on to CommunityRepository.
 */
public class CommunityViewModel extends CoreViewModel<CommunityRepository> {

    public CommunityViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMallProductList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMallProductList(callback);
        }
    }

    public void getIntegralLog(int page, int pageCount, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getIntegralLog(page, pageCount, callback);
        }
    }

    public void getNewbieTaskList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getNewbieTaskList(callback);
        }
    }

    public void getEverydayTaskList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getEverydayTaskList(callback);
        }
    }

    public void getSignInfo(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getSignInfo(callback);
        }
    }

    public void signIn(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.signIn(callback);
        }
    }
}
