package com.quavizo.app.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.network.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

import config.NewApiUrls;
import http.HttpClient;
import standin.ApiServer;

/** The host setting sends the code's own URLs to the configured server, which reads the signed body. */
@RunWith(RobolectricTestRunner.class)
public class ApiHostTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void requestsReachTheConfiguredServer() {
        ApiService service = HttpClient.getInstance().createService(NewApiUrls.getBaseUrl(), ApiService.class);
        BaseResponseVo answer = service.marketInitTwo(new BaseRepository().createPostData(new TreeMap<>()))
                .blockingFirst();
        assertTrue(answer.getMsg(), answer.isStateOK());

        BaseResponseVo tampered = service.marketInitTwo("bm90IHNpZ25lZA%3D%3D").blockingFirst();
        assertEquals(false, tampered.isStateOK());
    }
}
