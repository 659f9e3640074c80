package com.quavizo.app.core.data.repository.recycle;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.recycle.XhGameNewRecycleListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleCouponListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordListVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Requests of sub-account recycling: the sub-accounts that can be recycled, the coupons one is
 * worth, the SMS code, the recycle itself, the records and revoking one.
 */
public class RecycleRepository extends BaseRepository {

    public void getRecycleXhList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.recycleXhList(createPostData(params)), params,
                new TypeToken<XhGameNewRecycleListVo>() {
                }.getType(), callback);
    }

    public void getRecycleCouponList(String xhUsername, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("xh_username", xhUsername);
        request(iApiService.recycleCouponList(createPostData(params)), params,
                new TypeToken<XhRecycleCouponListVo>() {
                }.getType(), callback);
    }

    public void getRecycleCode(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.recycleGetCode(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    public void addRecycleRecord(String xhUsername, int couponId, String code, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("xh_username", xhUsername);
        params.put("coupon_id", String.valueOf(couponId));
        params.put("code", code);
        request(iApiService.recycleRecordAdd(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    public void getRecycleRecords(int page, int pageCount, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        request(iApiService.recycleRecordList(createPostData(params)), params,
                new TypeToken<XhRecycleRecordListVo>() {
                }.getType(), callback);
    }

    public void revokeRecycle(String xhUsername, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("xh_username", xhUsername);
        request(iApiService.recycleCancel(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }
}
