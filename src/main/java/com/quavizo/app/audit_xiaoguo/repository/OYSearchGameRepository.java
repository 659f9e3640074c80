package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit_xiaoguo.data.OYGameSearchDataVo;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import config.NewApiUrls;
import http.HttpClient;
import callback.HttpCallback2;
import rxutil.RxSchedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * Audit game search: the search page (hint, hot games, ad, hot words); the ranking filter is
 * AopSearchGameRepository's.
 */
public class OYSearchGameRepository extends AopSearchGameRepository {
    /**
     * 搜索页数据
     *
     * @param onNetWorkListener
     */
    @Override
    public void getGameSearchData(final HttpCallback2 onNetWorkListener) {
        final Map<String, String> params = new TreeMap<>();
        String postData = createAuditPostData(params);
        addDisposable(HttpClient.getInstance()
                .createService(NewApiUrls.getBaseUrl(), ApiService.class)
                .gameSearchPage(postData)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        OYGameSearchDataVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<OYGameSearchDataVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }
}
