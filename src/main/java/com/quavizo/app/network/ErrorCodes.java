package com.quavizo.app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.network.request.BaseMessage;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import security.CryptoUtils;
import security.SignUtils;

/**
 * Posts a request outside Retrofit and reads the answer as a {@link BaseMessage}; an answer the
 * server fails with becomes an {@link ApiException} carrying the text of its error type.
 */
public class ErrorCodes {

    public enum ServerErrorType {
        BAD_SERVER("服务器异常，请稍后再试");

        private final String errorMessage;

        ServerErrorType(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Signs the parameters, URL-encodes each value and sends the encrypted query string as the
     * form field "data" (the same body the repositories build); the answer is parsed as type on
     * an I/O thread and delivered on the main thread.
     */
    public <T> Observable<BaseMessage<T>> request(TypeToken<BaseMessage<T>> type, String url, Map<String, String> params) {
        return Observable.fromCallable(() -> {
            Map<String, String> fields = new TreeMap<>(params);
            fields.put("sign", SignUtils.sign(fields));
            for (String key : fields.keySet()) {
                String value = fields.get(key);
                fields.put(key, URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            }
            String data = URLEncoder.encode(CryptoUtils.encrypt(SignUtils.toQueryString(fields)), "UTF-8");
            Request request = new Request.Builder()
                    .url(url)
                    .post(new FormBody.Builder().add("data", data).build())
                    .build();
            try (Response response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute()) {
                BaseMessage<T> message = null;
                if (response.isSuccessful() && response.body() != null) {
                    message = new Gson().fromJson(response.body().string(), type.getType());
                }
                if (message == null) {
                    throw new ApiException(ServerErrorType.BAD_SERVER.getErrorMessage());
                }
                return message;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
