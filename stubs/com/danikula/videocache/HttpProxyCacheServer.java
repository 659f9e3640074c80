/*
 * Stand-in for the unserved AndroidVideoCache library's HttpProxyCacheServer (App.getProxy(ctx)):
 * no caching proxy is run; getProxyUrl hands back the original URL, which the player plays as is.
 */
package com.danikula.videocache;

import android.content.Context;

/**
 * One per application, as App keeps it.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /**
     * The address the player should open for url: the original URL itself.
     */
    public String getProxyUrl(String url) {
        return url;
    }
}
