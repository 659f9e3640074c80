/*
 * Fetches coupon data: one coupon's detail, the paged coupon-bundle list and two statistics
 * summaries. Each method builds a sorted parameter map, turns it into post data with
 * createPostData, runs the matching API observable through the shared schedulers and subscribes an
 * ApiObserver built from the same map. On success the generic BaseResponseVo is serialized back to
 * JSON and reparsed as that method's own model, which is handed to the callback when one is given.
 * The no-network overrides only call the base handling, and the failure overrides do nothing.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.core.data.model.welfare.MyCouponRecordStatVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import rxutil.RxSchedulers;

public class MyCouponRepository extends BaseRepository {

    /**
     * 获取券详情
     */
    public void getCouponDetail(int page, int card_id, HttpCallback2 callback) {
        final Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        // The card_id argument is sent under the key id.
        params.put("id", String.valueOf(card_id));
        String postData = createPostData(params);
        addDisposable(iApiService.getCouponDetail(postData)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<MyCouponDetailVo>() {
                        }.getType();

                        // Gson maps fields by JSON name. Fields the detail model lacks are
                        // dropped, and fields missing from the response keep their default values.
                        MyCouponDetailVo vo = gson.fromJson(gson.toJson(baseResponseVo), type);
                        // A null callback skips delivery, but the response is still parsed.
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

    /**
     * 我的券包列表
     *
     * @param page 第几页
     * @param type 券包类型
     * @param name    仅在 page > 1 且不为空时传递
     * @param offset  仅在 page > 1 且不为 -1 时传递
     */
    public void getUserCombineList(int page, String type, String name, int offset, HttpCallback2 callback) {
        final Map<String, String> params = new TreeMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(page));

        // name and offset are extras for later pages only. Page 2 with name "abc" and offset 20
        // sends name, offset, page and type. Page 2 with an empty name and offset -1 sends only
        // page and type. Page 1 never sends either, whatever is passed.
        if (page > 1) {
            if (!TextUtils.isEmpty(name)) {
                params.put("name", name);
            }
            // -1 is the sentinel for no offset, so an offset of 0 is still sent on later pages.
            if (offset != -1) {
                params.put("offset", String.valueOf(offset));
            }
        }
        String postData = createPostData(params);
        addDisposable(iApiService.getUserCombineList(postData)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // This local variable shadows the method's type parameter inside
                        // onSuccess; the request had already used the string value.
                        Type type = new TypeToken<UserCombineVo>() {
                        }.getType();

                        UserCombineVo vo = gson.fromJson(gson.toJson(baseResponseVo), type);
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

    /**
     * 领取记录统计
     */
    public void getCouponRecordStat(HttpCallback2 callback) {
        // No parameters are needed, so createPostData receives an empty map.
        final Map<String, String> params = new TreeMap<>();
        String postData = createPostData(params);
        addDisposable(iApiService.getCouponRecordStat(postData)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<MyCouponRecordStatVo>() {
                        }.getType();

                        // Parsed as MyCouponRecordStatVo with the same JSON round trip as the
                        // other methods.
                        MyCouponRecordStatVo vo = gson.fromJson(gson.toJson(baseResponseVo), type);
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

    /**
     * 我的券统计
     */
    public void userCombineStat(HttpCallback2 callback) {
        // Like the record statistics, this request carries an empty parameter map.
        final Map<String, String> params = new TreeMap<>();
        String postData = createPostData(params);
        // The method name differs from the API call it wraps, getUserCombineStat, and the result
        // is parsed as MyCouponStatVo.
        addDisposable(iApiService.getUserCombineStat(postData)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<MyCouponStatVo>() {
                        }.getType();

                        MyCouponStatVo vo = gson.fromJson(gson.toJson(baseResponseVo), type);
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
