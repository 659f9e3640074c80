package com.quavizo.app.core.data.repository.splash;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.App;
import com.quavizo.app.audit.data.repository.AuditApiRepository;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.BlackNameVo;
import com.quavizo.app.core.data.model.FiveFigureControlVo;
import com.quavizo.app.core.data.model.InitDataVo;
import com.quavizo.app.core.data.model.InitMoreVo;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.core.data.model.user.RefundGamesVo;
import com.quavizo.app.network.rx.ApiObserver;
import com.quavizo.app.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import callback.ResultCallback;
import constants.StateEventKeys;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rxutil.RxSchedulers;

/**
 * The launcher's requests: the market blacklist and the audit template that decide which interface
 * opens, the market and ad-activation reports, and the main interface's start-up data (splash ad,
 * menu, switches, refund games). Bodies go through createAuditPostData, which adds the device
 * identifiers (oaid ...) once the user agreed to the privacy terms.
 */
public class SplashRepository extends AuditApiRepository {

    /**
     * 模板初始化: the answer's data is the encrypted template string, handed on as it came.
     */
    public void getTemplateInit(HttpCallback2 callback) {
        request(iApiService.marketInitOne(createAuditPostData(new TreeMap<>())),
                new TypeToken<BaseResponseVo>() {
                }.getType(), callback);
    }

    /**
     * 市场黑名单: package names and app names of the markets the launcher checks for.
     */
    public void marketName(HttpCallback2 callback) {
        request(iApiService.marketInitTwo(createAuditPostData(new TreeMap<>())),
                new TypeToken<BlackNameVo>() {
                }.getType(), callback);
    }

    /**
     * 上报市场: tells the server of an installed market app not yet on its name list.
     */
    public void reportMarket(String packageName, String appName, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("packagename", packageName);
        params.put("app_name", appName);
        request(iApiService.marketInitTwoCopy(createAuditPostData(params)),
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /**
     * 广告激活上报
     */
    public void sendAdActive(HttpCallback2 callback) {
        request(iApiService.advertActive(createAuditPostData(new TreeMap<>())),
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /**
     * 首页菜单
     */
    public void getNewInit(HttpCallback2 callback) {
        request(iApiService.indexInit(createAuditPostData(new TreeMap<>())),
                new TypeToken<InitDataVo>() {
                }.getType(), callback);
    }

    /**
     * 五位数金额显示开关
     */
    public void fiveFigureControl(HttpCallback2 callback) {
        request(iApiService.indexFiveFigureControl(createAuditPostData(new TreeMap<>())),
                new TypeToken<FiveFigureControlVo>() {
                }.getType(), callback);
    }

    /**
     * 更多初始化配置 (tips switch, dual-open plugin)
     */
    public void initMore(HttpCallback2 callback) {
        request(iApiService.indexInitMore(createAuditPostData(new TreeMap<>())),
                new TypeToken<InitMoreVo>() {
                }.getType(), callback);
    }

    /**
     * 可退款游戏
     */
    public void getRefundGames(HttpCallback2 callback) {
        request(iApiService.refundRefundGames(createAuditPostData(new TreeMap<>())),
                new TypeToken<RefundGamesVo>() {
                }.getType(), callback);
    }

    /**
     * onSuccess when the device has a connected network, onFailure otherwise.
     */
    public void checkNetwork(ResultCallback callback) {
        if (NetworkUtils.isConnected(App.getContext())) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /**
     * 启动页数据: the splash ad and the app menu, fetched together and posted as one SplashVo to the
     * screens observing StateEventKeys.SPLASH_DATA. A failure posts nothing; the splash's own
     * timer then moves on.
     */
    public void getSplashData() {
        Observable<BaseResponseVo> splash = iApiService.indexSplashScreen(createAuditPostData(new TreeMap<>()));
        Observable<BaseResponseVo> appInit = iApiService.indexInitObservable(createAuditPostData(new TreeMap<>()));
        addDisposable(Observable.zip(splash, appInit, (splashData, initData) -> {
                    Gson gson = new Gson();
                    SplashVo splashVo = new SplashVo();
                    splashVo.setSplashBeanVo(gson.fromJson(gson.toJson(splashData), SplashVo.SplashBeanVo.class));
                    splashVo.setAppInit(gson.fromJson(gson.toJson(initData), InitDataVo.class));
                    return splashVo;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(splashVo -> StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).postValue(splashVo),
                        throwable -> {
                        }));
    }

    /**
     * Sends one request and hands its answer, re-read as the given type, to the callback; a failed
     * request reaches the callback's onFailure.
     */
    private void request(Flowable<BaseResponseVo> flowable, Type type, HttpCallback2 callback) {
        addDisposable(flowable
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>() {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        Object vo = gson.fromJson(gson.toJson(data), type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                }.addListener(callback)));
    }
}
