/*
 * Requests the kefu_info and market_kefu data through the inherited submitParams. A BaseVoCallback
 * receives the raw JSON string, and Gson parses it straight into AuditKefuInfoVo or
 * AuditMarketKefuInfoVo for the listener.
 */
package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.repository.AuditApiRepository;
import com.quavizo.app.audit.data.repository.BaseVoCallback;
import com.quavizo.app.audit_xiaoguo.data.AuditKefuInfoVo;
import com.quavizo.app.audit_xiaoguo.data.AuditMarketKefuInfoVo;

import callback.HttpCallback2;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public class AuditKefuCenterRepository extends AuditApiRepository {
    /**
     * kefu_info
     */
    public void getKefuInfoData(final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "kefu_info");

        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String json) {
                // Parsing happens only when a listener exists, so with a null listener the JSON is
                // never read.
                if (onNetWorkListener != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<AuditKefuInfoVo>() {
                    }.getType();
                    onNetWorkListener.onSuccess(gson.fromJson(json, type));
                }
            }
        });
    }

    /**
     * Same flow as getKefuInfoData with api=market_kefu. The JSON is parsed as
     * AuditMarketKefuInfoVo, and only when the listener is non-null.
     */
    public void getMarketKefuInfoData(final HttpCallback2 onNetWorkListener) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "market_kefu");

        submitParams(params, onNetWorkListener, new BaseVoCallback() {
            @Override
            protected void handlerBaseVo(String json) {
                if (onNetWorkListener != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<AuditMarketKefuInfoVo>() {
                    }.getType();
                    onNetWorkListener.onSuccess(gson.fromJson(json, type));
                }
            }
        });
    }
}
