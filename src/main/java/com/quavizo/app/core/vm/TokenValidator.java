/*
 * Checks a uid and token against the check_token endpoint and reports through a ResultCallback. It
 * calls onSuccess on a successful reply, and otherwise onError with the server message or a
 * generic bad-server message.
 */
package com.quavizo.app.core.vm;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.network.ErrorCodes;
import com.quavizo.app.network.request.BaseMessage;
import com.quavizo.app.network.request.RequestParams;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

public class TokenValidator extends RequestParams {


    public Disposable checkToken(String uid,String token, final ResultCallback callback){
        Map<String,String> maps = new LinkedHashMap<>();
        maps.put("uid",uid);
        maps.put("token",token);

        // The anonymous TypeToken sets BaseMessage<String> as the reply type. Network or parse
        // errors go to the error lambda.
        return api.request(new TypeToken<BaseMessage<String>>(){}, "https://api.app.example/auth/check_token",maps)
                .subscribe(
                        result -> handleResult(callback, result),
                        throwable -> callback.onError(ErrorCodes.ServerErrorType.BAD_SERVER.getErrorMessage())
                );

    }

    private static void handleResult(ResultCallback callback, BaseMessage result) throws Exception{

        if (result.isSuccess()) {
            callback.onSuccess();
        }else {
            // A null or empty server message is replaced, so onError never gets blank text.
            if (TextUtils.isEmpty(result.message)) {
                result.message = ErrorCodes.ServerErrorType.BAD_SERVER.getErrorMessage();
            }
            callback.onError(result.message);
        }
    }

}
