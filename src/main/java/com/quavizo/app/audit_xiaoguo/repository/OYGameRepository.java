package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.repository.AuditApiRepository;
import com.quavizo.app.audit_xiaoguo.OYApiService;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import http.HttpClient;

/**
 * The audit game screens' requests: a market page's modules and the market's game types.
 */
public class OYGameRepository extends AuditApiRepository {

    /**
     * 游戏类型: the market's game types, the tabs of its game lists
     */
    public void getTabData(HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        request(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                        .marketGameTypeList(createAuditPostData(map)), map,
                new TypeToken<MainGameType>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 页面数据: the modules of the market page page_id
     */
    public void getMarketPage(String page_id, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("page_id", page_id);
        request(HttpClient.getInstance().createMarketService("http://dev-market-api.example", OYApiService.class)
                        .getMarketPage(createAuditPostData(map)), map,
                new TypeToken<MarketPageBean>() {
                }.getType(), onNetWorkListener);
    }
}
