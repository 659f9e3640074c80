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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import http.HttpClient;
import standin.ApiServer;
import user.UserManager;

/**
 * L1-L10 and U1: the account jobs a user reaches from the Mine tab (page 48) of the audit
 * interface, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {

    private ApiServer server;
    private OYMainActivity main;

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

    @Test
    public void logInFromTheMineTabAndPickAnAccountOfTheHistory() throws Exception {
        View mine = logIn("player01", "pass1001");
        assertEquals("星海旅人", text(mine, R.id.polaris_tv_username));
        assertEquals("player01", text(mine, R.id.polaris_tv_user_id));
        assertEquals("13800001001", text(mine, R.id.polaris_tv_bind_phone));
        assertEquals("未设置", text(mine, R.id.polaris_tv_real_name_content));
        assertEquals(1001, RuntimeEnvironment.getApplication()
                .getSharedPreferences("LHH_SP_USER_INFO_MODEL", Context.MODE_PRIVATE)
                .getInt("LHH_KEY_USER_LAST_LOGIN_UID", 0));

        // logged out, the login screen offers the accounts that logged in here
        UserManager.getInstance().logout();
        idle(2);
        mine.findViewById(R.id.polaris_tv_username).performClick();
        AuditLoginActivity login = openStarted(AuditLoginActivity.class);
        type(login.findViewById(R.id.et_username), R.id.et_username, "");
        login.findViewById(R.id.btn_history_account).performClick();
        idle(2);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView accounts = picker.getListView();
        assertEquals("player01", accounts.getAdapter().getItem(0));
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        assertEquals("player01", text(login.findViewById(android.R.id.content), R.id.et_username));
    }

    @Test
    public void logOutAfterConfirming() throws Exception {
        View mine = logIn("player02", "pass1002");
        mine.findViewById(R.id.polaris_tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(2);

        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("未登录", text(mine, R.id.polaris_tv_username));
        assertEquals(View.GONE, mine.findViewById(R.id.polaris_tv_logout).getVisibility());
    }

    /**
     * Opens the Mine tab, taps the user name, which opens the login screen, and logs in: the Mine
     * page shown again.
     */
    private View logIn(String username, String password) throws Exception {
        main = openMain();
        tapText(main.findViewById(R.id.sliding_tab_layout), "我的");
        idle(2);
        View mine = find(main, XGUserMainFragment1.class).getView();
        assertEquals("未登录", text(mine, R.id.polaris_tv_username));
        mine.findViewById(R.id.polaris_tv_username).performClick();

        AuditLoginActivity login = openStarted(AuditLoginActivity.class);
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, username);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
        assertEquals("登录成功", lastToast());
        waitUntil("the Mine page shows the user", () -> !"未登录".equals(text(mine, R.id.polaris_tv_username)));
        return mine;
    }

    private static String text(View root, int id) {
        return texts(root.findViewById(id)).stream().findFirst().orElse("");
    }
}
