package com.quavizo.app.core.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.util.Logger2;

public class Conversion<T> {
    public T convert(BaseResponseVo sourceVo) {
        Gson gson = new Gson();
        // Serialising the response to JSON and parsing it back copies its fields by name into a
        // new object.
        String sourceJson = gson.toJson(sourceVo);
        Logger2.d("convert:" + sourceJson);
        Type type = new TypeToken<T>() {
        }.getType();
        return gson.fromJson(sourceJson, type);
    }
}
