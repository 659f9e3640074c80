package com.quavizo.app.core.data.repository.activity;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * The platform's welfare activities: a page of them, one activity's detail and its records.
 */
public class ActivityRepository extends BaseRepository {

    /** 活动列表: tag 0 every kind; state 0 all, 1 running, 2 ended. */
    public void fetchActivityPage(int tag, int page, int state, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("tag", String.valueOf(tag));
        params.put("page", String.valueOf(page));
        params.put("state", String.valueOf(state));
        request(iApiService.activityList(createPostData(params)), params, ActivityInfoListVo.class, callback);
    }

    /** 活动详情 */
    public void fetchActivityDetail(int activity_id, int currentPage, int pageSize, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("activity_id", String.valueOf(activity_id));
        params.put("page", String.valueOf(currentPage));
        params.put("pagecount", String.valueOf(pageSize));
        request(iApiService.activityInfo(createPostData(params)), params, BaseResponseVo.class, callback);
    }

    /** 活动记录: the user's applications to the activity. */
    public void fetchActivityRecord(int activity_id, int currentPage, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("activity_id", String.valueOf(activity_id));
        params.put("page", String.valueOf(currentPage));
        request(iApiService.activityRecord(createPostData(params)), params, BaseResponseVo.class, callback);
    }
}
