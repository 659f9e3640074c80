package com.quavizo.app.core.data.repository.cloud;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.cloud.CloudCourseVo;
import com.quavizo.app.core.data.model.cloud.CloudMachineVo;
import com.quavizo.app.core.data.model.game.VeTokenVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Requests of the cloud hang-up: the user's cloud machines and the tutorial, a machine's
 * cloud-game token, the start of its hang-up and the report that it went offline.
 */
public class CloudGameRepository extends BaseRepository {

    public void getMachineList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.cloudVolcengineGetList(createPostData(params)), params,
                new TypeToken<CloudMachineVo>() {
                }.getType(), callback);
    }

    public void getCourseList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.cloudVolcengineFaq(createPostData(params)), params,
                new TypeToken<CloudCourseVo>() {
                }.getType(), callback);
    }

    public void getVeToken(String gid, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gid", gid);
        request(iApiService.cloudVolcengineGetCloudKey(createPostData(params)), params,
                new TypeToken<VeTokenVo>() {
                }.getType(), callback);
    }

    public void startHangup(Map<String, String> params, HttpCallback2 callback) {
        request(iApiService.cloudVolcengineCloudStart(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    public void reportHangupOffline(Map<String, String> params, HttpCallback2 callback) {
        request(iApiService.cloudVolcengineOutOf(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }
}
