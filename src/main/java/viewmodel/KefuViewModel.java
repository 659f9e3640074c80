package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.kefu.KefuRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

/**
 * The customer-service page's and the user page's requests, passed on to KefuRepository.
 */
public class KefuViewModel extends CoreViewModel<KefuRepository> {

    public KefuViewModel(@NonNull Application application) {
        super(application);
    }

    public void getKefuInfo(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getKefuInfo(callback);
        }
    }

    public void getQuestionList(int id, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getQuestionList(id, callback);
        }
    }

    public void getAdSwiperList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getAdSwiperList(callback);
        }
    }

    public void userCombineStat(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.userCombineStat(callback);
        }
    }

    public void getRedTips(String interactionMax, String messageMax, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getRedTips(interactionMax, messageMax, callback);
        }
    }

    public void indexConfig(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.indexConfig(callback);
        }
    }
}
