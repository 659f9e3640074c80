package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import http.HttpClient;
import standin.ApiServer;
import user.UserManager;

/**
 * The start of the account tests: the stand-in server, the app opened on its Mine tab (page 48)
 * and the steps of logging in and of confirming an SMS code.
 */
abstract class MineSteps {

    protected ApiServer server;
    protected OYMainActivity main;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserManager.getInstance().logout();
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    /**
     * Opens the Mine tab, taps the user name, which opens the login screen, and logs in: the Mine
     * page shown again.
     */
    protected View logIn(String username, String password) throws Exception {
        View mine = openMine();
        AuditLoginActivity login = openLogin(mine);
        submitLogin(login, username, password);
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
        assertEquals("登录成功", lastToast());
        waitUntil("the Mine page shows the user", () -> !"未登录".equals(text(mine, R.id.polaris_tv_username)));
        return mine;
    }

    /** The Mine page of a started app, logged out. */
    protected View openMine() throws Exception {
        main = openMain();
        tapText(main.findViewById(R.id.sliding_tab_layout), "我的");
        idle(2);
        View mine = find(main, XGUserMainFragment1.class).getView();
        assertEquals("未登录", text(mine, R.id.polaris_tv_username));
        return mine;
    }

    /** Taps the user name of the logged-out Mine page: the login gate opens the login screen. */
    protected static AuditLoginActivity openLogin(View mine) throws Exception {
        mine.findViewById(R.id.polaris_tv_username).performClick();
        return openStarted(AuditLoginActivity.class);
    }

    protected static void submitLogin(AuditLoginActivity login, String username, String password) {
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, username);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
    }

    /** Asks for a code for the phone, types the one it received and confirms. */
    protected void confirmCode(View form, String phone, String done) throws Exception {
        form.findViewById(R.id.tv_send_code).performClick();
        waitUntil("code sent", () -> server.store().sentCode(phone) != null);
        type(form, R.id.et_verification_code, server.store().sentCode(phone));
        form.findViewById(R.id.btn_confirm).performClick();
        waitUntil(done, () -> done.equals(lastToast()));
    }

    protected static String loadedUrl(BrowserActivity browser) {
        ViewGroup content = browser.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    protected static String text(View root, int id) {
        return texts(root.findViewById(id)).stream().findFirst().orElse("");
    }
}
