package com.quavizo.app.core.view.splash;

import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.view.XGHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import config.FeatureFlags;
import http.HttpClient;
import standin.ApiServer;

/**
 * The privacy dialog, the template choosing the audit interface, its tabs and the
 * home feed of page 43, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        // the user allows the permissions the splash asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        FeatureFlags.browseModeEnabled = true;
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void agreeingStoresConsentAndTheTemplateOpensTheAuditInterface() throws Exception {
        OYMainActivity main = openMain();
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("SP_COMMON_NAME", Context.MODE_PRIVATE)
                .getBoolean("app_private_yes", false));

        List<String> tabs = texts(main.findViewById(R.id.sliding_tab_layout));
        assertEquals(List.of("首页", "游戏", "工具", "我的"), tabs);
        // Page 43's modules (their titles) and the games of its game list, from the server
        Fragment home = homePage(main, "43");
        List<String> feed = waitFor(home, texts -> texts.contains("游戏资讯"));
        assertTrue(feed.toString(), feed.containsAll(List.of("实用工具", "热门游戏", "精选账号", "游戏资讯")));
        assertTrue(feed.toString(), feed.containsAll(List.of("幻境旅人", "星穹列车长", "龙脊传说")));

        // the top bar's Mine icon shows the Mine tab
        ((RecyclerView) home.getView().findViewById(R.id.recyclerView)).scrollToPosition(0);
        idle(2);
        home.getView().findViewById(R.id.iv_me_avatar).performClick();
        idle(2);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void rejectingWithoutBrowseModeLeavesTheApp() throws Exception {
        FeatureFlags.browseModeEnabled = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拒绝并退出", ((TextView) dialog.findViewById(R.id.tv_exit)).getText().toString());
        dialog.findViewById(R.id.tv_exit).performClick();
        idle(20);

        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("SP_COMMON_NAME", Context.MODE_PRIVATE)
                .getBoolean("app_private_yes", false));
    }

    @Test
    public void anotherTemplateAnswerGivesItsOwnTabs() throws Exception {
        server.store().template().add("page_list", JsonParser.parseString(
                "[{\"id\": 44, \"title\": \"发现\"}, {\"id\": 47, \"title\": \"\"}]").getAsJsonArray());
        OYMainActivity main = openMain();

        // an empty title falls back to the page type's default
        assertEquals(List.of("发现", "我的"), texts(main.findViewById(R.id.sliding_tab_layout)));
    }

    @Test
    public void pullToRefreshReloadsThePageAndAnErrorAnswerKeepsIt() throws Exception {
        OYMainActivity main = openMain();
        Fragment home = homePage(main, "43");
        waitFor(home, texts -> texts.contains("热门游戏"));

        JsonArray modules = JsonParser.parseString(
                "[{\"type\": \"XgGamelist_10\", \"title\": \"本周新游\", \"games\": [22]}]").getAsJsonArray();
        server.store().pages().getAsJsonObject("43").add("modules", modules);
        pull(home);
        List<String> reloaded = waitFor(home, texts -> texts.contains("本周新游"));
        assertFalse(reloaded.toString(), reloaded.contains("热门游戏"));

        // the server answers state "error" for a page it lacks: the page shown stays
        server.store().pages().remove("43");
        pull(home);
        idle(30);
        assertFalse(((SwipeRefreshLayout) home.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertTrue(waitFor(home, texts -> true).contains("本周新游"));
    }

    private static Fragment homePage(OYMainActivity main, String pageId) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof XGHomeFragment && pageId.equals(page.getArguments().getString("pageId"))) {
                    return page;
                }
            }
        }
        throw new AssertionError("no home page " + pageId);
    }

    private static List<String> waitFor(Fragment page, Predicate<List<String>> condition) throws InterruptedException {
        return waitForList(page.getView().findViewById(R.id.recyclerView), condition);
    }

    /** The user's pull on the page's list. */
    private static void pull(Fragment page) throws Exception {
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
