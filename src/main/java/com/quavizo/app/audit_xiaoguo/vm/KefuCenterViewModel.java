/*
 * Passes the two customer-service info requests straight to AuditKefuCenterRepository, which
 * answers through the HttpCallback2. A null mRepository makes each call do nothing and never call
 * back.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.AuditKefuCenterRepository;

import callback.HttpCallback2;

public class KefuCenterViewModel extends BaseViewModel<AuditKefuCenterRepository> {

    public KefuCenterViewModel(Application application) {
        super(application);
    }

    public void getKefuInfoData(final HttpCallback2 iCallback) {
        if (mRepository != null) {
            mRepository.getKefuInfoData(iCallback);
        }
    }

    public void getMarketKefuInfoData(final HttpCallback2 iCallback) {
        if (mRepository != null) {
            mRepository.getMarketKefuInfoData(iCallback);
        }
    }
}
