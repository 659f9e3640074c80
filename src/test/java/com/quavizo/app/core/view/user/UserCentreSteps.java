package com.quavizo.app.core.view.user;

import static com.quavizo.app.AppSteps.forgetEarlierScreens;
import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.main.MainFragment;
import com.quavizo.app.core.view.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import constants.StateEventKeys;
import http.HttpClient;
import standin.ApiServer;
import user.UserManager;

/**
 * The user centre's screens on the main interface (the stand-in server's template says status
 * "1"): a test logs in through the login gate and opens a screen with the user centre's entry, in
 * its "我的" tab (UserCenterFragment).
 */
public abstract class UserCentreSteps {

    protected ApiServer server;
    protected ActivityController<MainActivity> mainScreen;
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        server.store().template().addProperty("status", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // the next start of the app holds no splash data of this one
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
        UserManager.getInstance().logout();
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    /** Starts the app on the main interface and logs in through the login gate (null: stays logged out). */
    protected void start(String username, String password) throws Exception {
        forgetEarlierScreens();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        mainScreen = started(MainActivity.class);
        main = mainScreen.get();
        splash.pause().stop().destroy(); // the splash's countdown would start the main interface again
        if (username != null) {
            assertFalse(mainFragment().checkLogin());
            logIn(username, password);
        }
    }

    /** Logs in at the login screen the app opened. */
    static void logIn(String username, String password) throws InterruptedException {
        AuditLoginActivity login = open(AuditLoginActivity.class);
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, username);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
    }

    protected MainFragment mainFragment() {
        return find(main, MainFragment.class);
    }

    /** Opens the main interface's "我的" tab: the user centre's view. */
    protected View centre() throws InterruptedException {
        tapText(mainFragment().getView().findViewById(R.id.sliding_tab_layout), "我的");
        idle(5);
        return find(main, UserCenterFragment.class).getView();
    }

    /** Taps the user centre's entry: the view of the screen it opened, once loaded. */
    protected View show(int entry, Class<? extends Fragment> screen) throws InterruptedException {
        centre().findViewById(entry).performClick();
        idle(10);
        return find(main, screen).getView();
    }

    /** The next screen of this type the app started, waited for and opened. */
    protected static <A extends FragmentActivity> A open(Class<A> type) throws InterruptedException {
        return started(type).get();
    }

    /** The next screen of this type the app started, waited for and opened: its controller. */
    protected static <A extends FragmentActivity> ActivityController<A> started(Class<A> type) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && (next == null || !type.getName().equals(next.getComponent().getClassName())); i++) {
            idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing was started", next);
        ActivityController<A> activity = Robolectric.buildActivity(type, next).setup();
        idle(5);
        return activity;
    }
}
