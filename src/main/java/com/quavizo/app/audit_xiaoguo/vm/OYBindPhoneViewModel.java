/*
 * Forwards verification-code, bind and unbind phone requests to OYBindPhoneRepository with their
 * arguments unchanged. While mRepository is null, each method does nothing and never invokes its
 * callback.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.OYBindPhoneRepository;

import callback.HttpCallback2;

public class OYBindPhoneViewModel extends BaseViewModel<OYBindPhoneRepository> {

    public OYBindPhoneViewModel(Application application) {
        super(application);
    }

    public void getCode(String mobile, int type, final HttpCallback2 iCallback) {
        if (mRepository != null) {
            mRepository.getCode(mobile,type,iCallback);
        }
    }


    /**
     * Mobile and code are not checked here; empty or malformed values reach the repository as
     * given.
     */
    public void bindPhone(String mobile, String code, final HttpCallback2 iCallback){
        if (mRepository != null) {
            mRepository.bindPhone(mobile,code,iCallback);
        }
    }

    public void unBindPhone(String mobile, String code, final HttpCallback2 iCallback){
        if (mRepository != null) {
            mRepository.unBindPhone(mobile,code,iCallback);
        }
    }

}
