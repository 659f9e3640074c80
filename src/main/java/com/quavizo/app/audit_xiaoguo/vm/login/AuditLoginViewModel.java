/*
 * Exposes login, verification-code, password-reset and two registration requests to the UI. Each
 * method forwards its arguments unchanged, together with the caller's HttpCallback2, to the
 * AuditLoginRepository held in the inherited mRepository field. The methods return nothing and
 * keep no state of their own, so results reach the caller only through that callback.
 */
package com.quavizo.app.audit_xiaoguo.vm.login;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.AuditLoginRepository;

import callback.HttpCallback2;

public class AuditLoginViewModel extends BaseViewModel<AuditLoginRepository> {
    public AuditLoginViewModel(Application application) {
        super(application);
    }

    public void login(String userName, String userPwd, HttpCallback2 httpCallback) {
        // If mRepository is null the request is skipped and httpCallback is never called, so the
        // UI gets neither a success nor an error.
        if (mRepository != null){
            mRepository.login(userName,userPwd,httpCallback);
        }
    }

    public void getCode(String phone, int type, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.getCode(phone,type,httpCallback);
        }
    }

    public void resetLoginPassword(String phone, String vcode, String newPassword, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.resetLoginPassword(phone,vcode,newPassword,httpCallback);
        }
    }

    public void mobileRegister(String phone, String vcode, String password, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.mobileRegister(phone,vcode,password,httpCallback);
        }
    }

    public void userNameRegister(String username, String password1, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.userNameRegister(username,password1,httpCallback);
        }
    }
}
