/*
 * Adds game search data and ranking data requests on top of the classification calls it inherits.
 * Both post to indexPhpAppIndex at NewApiUrls.getBaseUrl(), unlike the parent's path-building
 * calls, which use indexPhpAppIndexWithApi. Each converts the BaseResponseVo into its model with a
 * Gson round trip and passes it to a non-null HttpCallback2.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.game.search.GameSearchDataVo;
import com.quavizo.app.network.rx.ApiObserver;
import com.quavizo.app.network.ApiService;

import config.NewApiUrls;
import http.HttpClient;
import callback.HttpCallback2;
import rxutil.RxSchedulers;

import java.util.Map;
import java.util.TreeMap;

public class AopSearchGameRepository extends AopClassificationRepository {
    /**
     * 搜索数据
     *
     * @param onNetWorkListener
     */
    public void getGameSearchData(final HttpCallback2 onNetWorkListener) {
        // The body is built from an empty map, and no api path is passed to the endpoint.
        final Map<String, String> params = new TreeMap<>();
        String postData = createPostData(params);
        addDisposable(HttpClient.getInstance()
                .createService(NewApiUrls.getBaseUrl(), ApiService.class)
                .indexPhpAppIndex(postData)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        GameSearchDataVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<GameSearchDataVo>() {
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


    /**
     * 排行行数据筛选
     *
     * @param onNetWorkListener
     */
    public void getMainRankingData(Map<String, String> params, final HttpCallback2 onNetWorkListener) {

        // The caller's map is used unchanged, both for the body and for the observer, so the
        // caller decides every key sent, including any api key.
        String postData = createPostData(params);
        addDisposable(HttpClient.getInstance()
                .createService(NewApiUrls.getBaseUrl(), ApiService.class)
                .indexPhpAppIndex(postData)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The round trip reads the response as MainGameRankDataVo. Fields not
                        // present in the JSON keep their defaults.
                        MainGameRankDataVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<MainGameRankDataVo>() {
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
