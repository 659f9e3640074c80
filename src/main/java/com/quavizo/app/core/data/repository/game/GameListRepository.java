package com.quavizo.app.core.data.repository.game;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;

import callback.HttpCallback2;
import rxutil.RxSchedulers;

/**
 * The filtered, paged game list (genre, rebate, mode ... with an order).
 */
public class GameListRepository extends BaseRepository {

    /**
     * 游戏列表
     */
    public void getGameList(Map<String, String> params, HttpCallback2 callback) {
        addDisposable(iApiService.gameList(createPostData(params))
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        GameListVo bean = gson.fromJson(gson.toJson(data), new TypeToken<GameListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback)));
    }
}
