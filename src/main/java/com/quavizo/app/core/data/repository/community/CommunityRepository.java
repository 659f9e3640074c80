package com.quavizo.app.core.data.repository.community;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.integral.IntegralDetailListVo;
import com.quavizo.app.core.data.model.community.integral.IntegralMallListVo;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Points and tasks: the points mall, the points history, the task lists and the daily sign-in.
 */
public class CommunityRepository extends BaseRepository {

    /**
     * 积分商城商品
     */
    public void getMallProductList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.mallProductList(createPostData(params)), params,
                new TypeToken<IntegralMallListVo>() {
                }.getType(), callback);
    }

    /**
     * 积分明细
     */
    public void getIntegralLog(int page, int pageCount, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        request(iApiService.userIntegralLog(createPostData(params)), params,
                new TypeToken<IntegralDetailListVo>() {
                }.getType(), callback);
    }

    /**
     * 新手任务
     */
    public void getNewbieTaskList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.taskNewbieTaskList(createPostData(params)), params,
                new TypeToken<TaskItemVo>() {
                }.getType(), callback);
    }

    /**
     * 每日任务
     */
    public void getEverydayTaskList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.taskEverydayTaskList(createPostData(params)), params,
                new TypeToken<TaskItemVo>() {
                }.getType(), callback);
    }

    /**
     * 签到信息
     */
    public void getSignInfo(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.signInfo(createPostData(params)), params,
                new TypeToken<TaskSignInfoV2Vo>() {
                }.getType(), callback);
    }

    /**
     * 签到
     */
    public void signIn(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.signInto(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }
}
