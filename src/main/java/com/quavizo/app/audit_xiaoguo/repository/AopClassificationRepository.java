/*
 * Loads game lists, the jx game-hall home page, game genres, the genre best list and the game-hall
 * list, and hands each result to an HttpCallback2. Every public method follows the same path:
 * build a sorted TreeMap of parameters, turn it into a post body, call an ApiService endpoint on
 * RxSchedulers.io(), and register the subscription with addDisposable. Each response arrives as a
 * BaseResponseVo and is converted to the target model by a Gson round trip. The genre list and
 * game-hall list also publish page-state values under StateEventKeys.PAGE_STATE. The caller's
 * callback is attached to each observer through addListener.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.data.model.mainpage.navigation.NewGameNavigationListVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import config.NewApiUrls;
import constants.StateEventKeys;
import http.HttpClient;
import callback.HttpCallback2;
import rxutil.RxSchedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * AOP分类网关
 */
public class AopClassificationRepository extends BaseRepository {
    /**
     * Swaps a null map for an empty TreeMap, so createAuditPostData always gets a map. No api key
     * is added here, unlike createGameListJxPostBody. The observer in getGameList still receives
     * the caller's original reference, so it may be null.
     */
    private String createGameListPostBody(Map<String, String> params) {
        if (params == null) {
            params = new TreeMap<>();
        }
        return createAuditPostData(params);
    }

    /**
     * Writes api=game_hall_jx_home into the caller's own map when one is given, so the caller sees
     * that key afterwards. This body goes through createPostData, not createAuditPostData.
     */
    private String createGameListJxPostBody(Map<String, String> params) {
        if (params == null) {
            params = new TreeMap<>();
        }
        params.put("api", "game_hall_jx_home");

        return createPostData(params);
    }


    /**
     * 游戏列表
     *
     * @param onNetWorkListener
     */
    public void getGameList(Map<String, String> params, final HttpCallback2 onNetWorkListener) {
        String postData = createGameListPostBody(params);

        // Uses createServiceWithUrl with a fixed host instead of NewApiUrls.getBaseUrl(), so this
        // call ignores the configured base URL.
        addDisposable(HttpClient.getInstance()
                .createServiceWithUrl("http://api.gamehall.example/", ApiService.class)
                .gameList(postData)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The response is written back to JSON and read again as GameListVo, so
                        // fields whose JSON names match are filled and the others keep their
                        // defaults. A new Gson is built for each response.
                        Gson gson = new Gson();
                        GameListVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<GameListVo>() {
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


    public void getGameListJx(Map<String, String> params, final HttpCallback2 onNetWorkListener) {
        // If params was non-null, the map passed to the observer below already holds
        // api=game_hall_jx_home, because createGameListJxPostBody added it.
        String paramsStr = createGameListJxPostBody(params);
        addDisposable(HttpClient.getInstance()
                .createServiceWithUrl("http://api.gamehall.example/", ApiService.class)
                .gameHallJx(paramsStr)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The same JSON round trip as getGameList, but the target type is
                        // GameHallJxHomeVo.
                        GameHallJxHomeVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<GameHallJxHomeVo>() {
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
     * 游戏分类列表
     *
     * @param onNetWorkListener
     */
    public void getGameClassificationList(final HttpCallback2 onNetWorkListener) {
        // The single api=game_genre entry is used twice: in the body, and by NewApiUrls.getApiPath
        // to build the request path. It must be in the map before both calls.
        final Map<String, String> params = new TreeMap<>();
        params.put("api", "game_genre");

        String paramsStr = createPostData(params);

        addDisposable(HttpClient.getInstance()
                .createService(NewApiUrls.getBaseUrl(), ApiService.class)
                .indexPhpAppIndexWithApi(NewApiUrls.getApiPath(params), paramsStr)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // With no network the page state is set to "1" after the base handling
                        // runs.
                        showPageState(StateEventKeys.PAGE_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        GameNavigationListVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<GameNavigationListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(bean);
                        }
                        // Set to "4" only after the listener has run, so the listener sees the
                        // data before the page state changes. A failure sets "2" instead.
                        showPageState(StateEventKeys.PAGE_STATE, "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(StateEventKeys.PAGE_STATE, "2");
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 游戏分类最佳列表
     *
     * @param onNetWorkListener
     */
    public void getGameClassificationBastList(final HttpCallback2 onNetWorkListener) {
        // Same route and path building as getGameClassificationList with api=game_fl_best, but the
        // result is a GameListVo and no page state is published.
        final Map<String, String> params = new TreeMap<>();
        params.put("api", "game_fl_best");

        String paramsStr = createPostData(params);

        addDisposable(HttpClient.getInstance()
                .createService(NewApiUrls.getBaseUrl(), ApiService.class)
                .indexPhpAppIndexWithApi(NewApiUrls.getApiPath(params), paramsStr)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        GameListVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<GameListVo>() {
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
     * 游戏大厅新的列表数据
     *
     * @param onNetWorkListener
     */
    public void getGameHallList(final HttpCallback2 onNetWorkListener) {
        // Sends an empty audit body to the fixed host's gameHallOption endpoint and parses the
        // reply as NewGameNavigationListVo. It publishes the same "1", "4" and "2" page states as
        // the genre list.
        final TreeMap<String, String> params = new TreeMap<>();
        String paramsStr = createAuditPostData(params);

        addDisposable(HttpClient.getInstance()
                .createServiceWithUrl("http://api.gamehall.example/", ApiService.class)
                .gameHallOption(paramsStr)
                .compose(RxSchedulers.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(StateEventKeys.PAGE_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        NewGameNavigationListVo bean = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<NewGameNavigationListVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(bean);
                        }
                        showPageState(StateEventKeys.PAGE_STATE, "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(StateEventKeys.PAGE_STATE, "2");
                    }
                }.addListener(onNetWorkListener)));
    }
}
