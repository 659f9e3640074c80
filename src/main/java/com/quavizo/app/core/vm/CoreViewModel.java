package com.quavizo.app.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.BaseRepository;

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
}
