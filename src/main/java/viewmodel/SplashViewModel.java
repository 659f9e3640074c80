package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.repository.splash.SplashRepository;

import callback.HttpCallback2;
import callback.ResultCallback;

/**
 * The launcher's requests, passed on to SplashRepository. getSplashData answers through
 * StateEventKeys.SPLASH_DATA instead of a callback.
 */
public class SplashViewModel extends BaseViewModel<SplashRepository> {

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public void getTemplateInit(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getTemplateInit(callback);
        }
    }

    public void marketName(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.marketName(callback);
        }
    }

    public void reportMarket(String packageName, String appName, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.reportMarket(packageName, appName, callback);
        }
    }

    public void sendAdActive(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.sendAdActive(callback);
        }
    }

    public void getNewInit(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getNewInit(callback);
        }
    }

    public void fiveFigureControl(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.fiveFigureControl(callback);
        }
    }

    public void initMore(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.initMore(callback);
        }
    }

    public void getRefundGames(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getRefundGames(callback);
        }
    }

    public void checkNetwork(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.checkNetwork(callback);
        }
    }

    public void getSplashData() {
        if (mRepository != null) {
            mRepository.getSplashData();
        }
    }
}
