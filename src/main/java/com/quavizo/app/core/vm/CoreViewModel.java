package com.quavizo.app.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;

import org.greenrobot.eventbus.EventBus;

import callback.HttpCallback2;
import event.EventMessage;

import user.UserManager;

/**
 * A view model over a repository (created from the type argument, as in BaseViewModel) that can
 * also refresh the stored user.
 */
public class CoreViewModel<R extends BaseRepository> extends BaseViewModel<R> {

    public CoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reloads the logged-in user's info from the server into UserManager; nothing happens while
     * no one is logged in.
     */
    public void refreshUserData() {
        LhhUserInfoVo.DataBean userData = UserManager.getInstance().getUserData();
        if (mRepository != null && userData != null) {
            mRepository.getUserInfo(userData.getUid(), userData.getToken(), userData.getUsername(), null);
        }
    }

    /** Reloads the logged-in user into UserManager, telling no other screen; then the callback. */
    public void refreshUserDataWithoutNotification(HttpCallback2 callback) {
        LhhUserInfoVo.DataBean userData = UserManager.getInstance().getUserData();
        if (mRepository != null && userData != null) {
            mRepository.getUserInfo(userData.getUid(), userData.getToken(), userData.getUsername(), callback);
        }
    }

    /**
     * Reloads the logged-in user into UserManager, then tells the other screens (event 20000)
     * that the user changed.
     */
    public void refreshUserDataWithNotification(HttpCallback2 callback) {
        LhhUserInfoVo.DataBean userData = UserManager.getInstance().getUserData();
        if (mRepository == null || userData == null) {
            return;
        }
        mRepository.getUserInfo(userData.getUid(), userData.getToken(), userData.getUsername(), new HttpCallback2<BaseVo>() {
            @Override
            public void onBefore() {
                if (callback != null) {
                    callback.onBefore();
                }
            }

            @Override
            public void onAfter() {
                if (callback != null) {
                    callback.onAfter();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(BaseVo data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                if (data != null && data.isStateOK()) {
                    EventBus.getDefault().post(new EventMessage<>(20000));
                }
            }
        });
    }
}
