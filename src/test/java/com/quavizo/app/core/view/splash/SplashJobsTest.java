package com.quavizo.app.core.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import http.HttpClient;
import standin.ApiServer;

/** S1, S2 and A1: the privacy dialog, the template choosing the audit interface, its tabs and home feed. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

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

    private Intent waitForStartedActivity() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void agreeingStoresConsentAndTheTemplateOpensTheAuditInterface() throws Exception {
        // the user allows the permissions the splash asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_continue).performClick();
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("SP_COMMON_NAME", Context.MODE_PRIVATE)
                .getBoolean("app_private_yes", false));

        Intent next = waitForStartedActivity();
        assertNotNull(next);
        assertEquals(OYMainActivity.class.getName(), next.getComponent().getClassName());

        // A1: the audit interface shows the template's tabs and page 43's modules from the server
        OYMainActivity main = Robolectric.buildActivity(OYMainActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 500 && !texts.contains("星穹列车长"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            texts.clear();
            collectTexts(main.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "游戏", "工具", "我的")));
        // page 43's game module lists games 11, 19 and 7 of the server's catalogue
        assertTrue(texts.toString(), texts.containsAll(List.of("幻境旅人", "星穹列车长", "龙脊传说")));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
