/*
 * Forwards tab and page requests to OYGameRepository; getPage goes to the repository's
 * getMarketPage. Calls are skipped, with no callback, while mRepository is null.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.OYGameRepository;

import callback.HttpCallback2;

public class OYGameViewModel extends BaseViewModel<OYGameRepository> {

    public OYGameViewModel(Application application) {
        super(application);
    }

    public void getTabData(final HttpCallback2 iCallback) {
        if (mRepository != null) {
            mRepository.getTabData(iCallback);
        }
    }

    public void getPage(String code, final HttpCallback2 iCallback) {
        if (mRepository != null) {
            mRepository.getMarketPage(code,iCallback);
        }
    }

}
