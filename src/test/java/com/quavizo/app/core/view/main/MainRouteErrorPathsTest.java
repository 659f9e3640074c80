package com.quavizo.app.core.view.main;

import static com.quavizo.app.AppSteps.forgetEarlierScreens;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitUntil;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.agree;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.agreeAndWait;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.nextStarted;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.open;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavizo.app.R;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.core.view.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import constants.StateEventKeys;
import http.HttpClient;
import standin.ApiServer;
import user.UserManager;

/**
 * The error paths of the main route that the code checks: no network when the main interface
 * starts, a splash answer the app cannot read, a wrong password on the main login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRouteErrorPathsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        forgetEarlierScreens();
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        server.store().template().addProperty("status", "1");
        // a new start of the app: no splash data is held from an earlier one
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        UserManager.getInstance().logout();
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void withoutNetworkTheMainRouteSaysSoAndCloses() throws Exception {
        // a user who agreed before, on a device the template put on the main interface, now offline
        prefs("SP_COMMON_NAME").edit().putBoolean("app_private_yes", true).commit();
        prefs("SP_MARKET_INIT").edit().putBoolean("SP_MARKET_INIT_HAS_STATUS", true)
                .putString("SP_MARKET_INIT_STATUS_VALUE", "1").commit();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the splash closes", splash::isFinishing);
        assertEquals("当前网络不稳定，请稍后再试~~~", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUnreadableSplashAnswerShowsNoAdAndTheFallbackOpensTheMainInterface() throws Exception {
        server.store().mainSite.settings().addProperty("splash", "维护中");
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = agree();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // no countdown ran: the splash's 10 s fallback moved on
        assertEquals("跳过", ((TextView) splash.findViewById(R.id.tv_skip)).getText().toString());
        assertTrue(SystemClock.uptimeMillis() - start >= 10_000);
    }

    @Test
    public void aWrongPasswordKeepsTheLoginScreen() throws Exception {
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"uid\": 1001, \"username\": \"player01\", \"token\": \"old-token\"}", LhhUserInfoVo.DataBean.class));
        open(MainActivity.class, agreeAndWait());
        LoginActivity login = open(LoginActivity.class, nextStarted());

        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, "player01");
        type(form, R.id.et_password, "wrong");
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("the server answered", () -> "账号或密码错误".equals(lastToast()));
        idle(5);
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
