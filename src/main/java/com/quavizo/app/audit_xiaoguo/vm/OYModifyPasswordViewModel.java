/*
 * Forwards password-related requests to OYModifyPasswordRepository: asking for a verification code
 * for a phone number and changing the login password. When mRepository is null, each method
 * returns without reaching the repository or the callback.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.OYModifyPasswordRepository;

import callback.HttpCallback2;

public class OYModifyPasswordViewModel extends BaseViewModel<OYModifyPasswordRepository> {

    public OYModifyPasswordViewModel(Application application) {
        super(application);
    }

    /**
     * Goes to the repository's getCode; cellphone and type are passed on without checks.
     */
    public void getVerificationCode(String cellphone, int type,HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getCode(cellphone,type, callback);
        }
    }

    public void modifyLoginPassword(String old_password,String new_password,String confirm_password,HttpCallback2 httpCallback) {
        if (mRepository != null) {
            mRepository.modifyLoginPassword(old_password,new_password,confirm_password,httpCallback);
        }

    }
}
