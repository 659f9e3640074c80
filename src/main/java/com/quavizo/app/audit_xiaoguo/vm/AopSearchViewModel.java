/*
 * Forwards game-search and ranking requests from the UI to the repository held by the base view
 * model. When mRepository is null the call is dropped and the callback is never invoked.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.quavizo.app.audit_xiaoguo.repository.AopSearchGameRepository;

import java.util.Map;

import callback.HttpCallback2;

public class AopSearchViewModel extends AopClassificationViewModel<AopSearchGameRepository>{

    public AopSearchViewModel(Application application) {
        super(application);
    }

    //搜索
    public void getGameSearchData(final HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getGameSearchData(callback);
        }
    }

    //游戏排行
    public void getMainRankingData(Map<String, String> params, final HttpCallback2 callback){
        if (mRepository != null) {
            mRepository.getMainRankingData(params,callback);
        }
    }


}
