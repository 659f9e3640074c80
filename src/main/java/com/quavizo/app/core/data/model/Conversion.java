package com.quavizo.app.core.data.model;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util.Logger2;

public class Conversion<T> {
    public T convert(BaseResponseVo sourceVo) {
        Gson gson = new Gson();
        // Serialising the response to JSON and parsing it back copies its fields by name into a
        // new object.
        String sourceJson = gson.toJson(sourceVo);
        Logger2.d("convert:" + sourceJson);
        // T itself is erased at run time, so the target type is read from the subclass that names
        // it: new Conversion<UserInfoVo>() {}.convert(sourceVo).
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return gson.fromJson(sourceJson, type);
    }
}
