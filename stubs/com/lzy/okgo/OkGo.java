// Stand-in for the unserved OkGo library (com.lzy.okgo): the entry point that builds requests,
// sent over OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Builds requests that share the app's OkHttp client (so the app's API host setting applies).
 */
public class OkGo {

    private OkGo() {
    }

    public static OkHttpClient getClient() {
        return http.HttpClient.getInstance().getOkHttpClient();
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
