package com.quavizo.app.core.data.repository.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.version.AppPopDataVo;
import com.quavizo.app.network.rx.ApiSubscriber;

import java.util.List;
import java.util.TreeMap;

import callback.HttpCallback2;
import rxutil.RxSchedulers;

/**
 * The main interface's own requests: its pop-ups and the main page.
 */
public class MainRepository extends BaseRepository {

    /**
     * 首页弹窗: the pop-ups of an answer that is ok, as a list.
     */
    public void getPops(HttpCallback2 callback) {
        addDisposable(iApiService.popInit(createPostData(new TreeMap<>()))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiSubscriber<BaseResponseVo>() {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        if (callback != null && data.isStateOK()) {
                            Gson gson = new Gson();
                            List<AppPopDataVo.DataBean> pops = gson.fromJson(gson.toJson(data.getData()),
                                    new TypeToken<List<AppPopDataVo.DataBean>>() {
                                    }.getType());
                            callback.onSuccess(pops);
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

    /**
     * 主页面: the modules of the main page, each a JSON object whose "type" names its row; an
     * answer that is not ok is a failure with its message.
     */
    public void getMainPage(HttpCallback2 callback) {
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(iApiService.indexGameList(createPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        if (callback != null && data.isStateOK()) {
                            callback.onSuccess(new Gson().toJsonTree(data.getData()).getAsJsonArray());
                        } else if (callback != null) {
                            callback.onFailure(data.getMsg());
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
