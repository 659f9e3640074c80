/*
 * Runs real-name certification through OYBindPhoneRepository and reuses its getCode request to
 * obtain the verification code. Both methods pass their arguments on unchanged and skip the call,
 * without invoking the callback, when mRepository is null.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.quavizo.app.audit_xiaoguo.repository.OYBindPhoneRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

public class OYCertificationViewModel extends CoreViewModel<OYBindPhoneRepository> {

    public OYCertificationViewModel(Application application) {
        super(application);
    }

    public void getCode(String mobile, int type, final HttpCallback2 iCallback) {
        if (mRepository != null) {
            mRepository.getCode(mobile,type,iCallback);
        }
    }

    /**
     * This V2 entry point forwards to the repository's userCertification.
     */
    public void userCertificationV2(String name,
                                    String idCard, String code,
                                    String mobile, int type,
                                    final HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.userCertification(name,idCard,code,mobile,type,callback);
        }
    }


}
