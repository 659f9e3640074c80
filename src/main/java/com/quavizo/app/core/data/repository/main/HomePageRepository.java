package com.quavizo.app.core.data.repository.main;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.network.rx.ApiSubscriber;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import rxutil.RxSchedulers;

/**
 * The main interface's home page: its sections, each with the render type that picks its holder.
 * An answer that the login has expired opens the login screen (ApiSubscriber).
 */
public class HomePageRepository extends BaseRepository {

    /**
     * 首页数据
     */
    public void getHomePageData(String pageId, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page_id", pageId);
        addDisposable(iApiService.indexHomePage(createPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        if (callback != null) {
                            callback.onSuccess(gson.fromJson(gson.toJson(data), MainHomePageDataVo.class));
                        }
                    }

                    @Override
                    public void showError(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                }));
    }
}
