package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.AopClassificationRepository;

import java.util.Map;

import callback.HttpCallback2;

/**
 * A view model over the AOP classification repository (or one extending it): the game lists of the
 * game hall.
 */
public class AopClassificationViewModel<R extends AopClassificationRepository> extends BaseViewModel<R> {

    public AopClassificationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameList(Map<String, String> params, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameList(params, callback);
        }
    }
}
