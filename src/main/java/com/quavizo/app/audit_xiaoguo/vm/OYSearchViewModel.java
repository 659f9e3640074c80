/*
 * Forwards game-search and ranking requests to OYSearchGameRepository through mRepository, which
 * comes from AppViewModel rather than BaseViewModel. When the repository is null, each call is a
 * no-op that never reaches the callback.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.quavizo.app.audit_xiaoguo.repository.OYSearchGameRepository;

import java.util.Map;

import callback.HttpCallback2;

import viewmodel.AppViewModel;

public class OYSearchViewModel extends AppViewModel<OYSearchGameRepository> {
    public OYSearchViewModel(Application application) {
        super(application);
    }

    public void getGameSearchData(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameSearchData(callback);
        }
    }

    /**
     * The caller's map object is passed on as is, so later changes to it are visible to the
     * repository.
     */
    public void getMainRankingData(Map<String, String> map, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMainRankingData(map,callback);
        }

    }
}
