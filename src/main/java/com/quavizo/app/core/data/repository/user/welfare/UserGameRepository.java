/*
 * Requests one page of a given user's games and delivers it as GameListVo. The parameters go
 * through a sorted map and createPostData, and the API observable runs through the shared
 * schedulers. An ApiObserver built from the same map converts the response on success.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import rxutil.RxSchedulers;

public class UserGameRepository extends BaseRepository {

    /**
     * 获取用户的游戏列表
     */
    public void getUserGameList(int user_id, int page, int pagecount, HttpCallback2 callback) {
        // The sorted keys give the order page, pagecount, user_id regardless of insertion order.
        final Map<String, String> params = new TreeMap<>();
        params.put("user_id", String.valueOf(user_id));
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pagecount));

        String postData = createPostData(params);
        addDisposable(iApiService.getUserGameList(postData)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<GameListVo>() {
                        }.getType();

                        // Serializing the BaseResponseVo and reparsing it as GameListVo copies the
                        // matching JSON fields into the game list model.
                        GameListVo vo = gson.fromJson(gson.toJson(baseResponseVo), type);
                        // Without a callback the parsed list is discarded.
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback))
        );
    }
}
