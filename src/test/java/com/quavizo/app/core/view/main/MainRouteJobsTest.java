package com.quavizo.app.core.view.main;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.forgetEarlierScreens;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.quavizo.app.R;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.audit_xiaoguo.view.XGCouponFragment;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.kefu.KefuFragment;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.core.view.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.homepage.HomePageFragment;
import constants.StateEventKeys;
import http.HttpClient;
import standin.ApiServer;
import user.UserManager;

/**
 * The main interface, from the start, against the stand-in server
 * whose template says status "1".
 */
@RunWith(RobolectricTestRunner.class)
public class MainRouteJobsTest {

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
    public void statusOneOpensTheMainInterface() throws Exception {
        MainActivity main = open(MainActivity.class, agreeAndWait());
        assertNotNull(find(main, MainFragment.class));
        // the menu the splash received is cached for the main interface
        assertTrue(prefs("SP_COMMON_NAME").getString("APP_MAIN_PAGE_APP_MENU_JSON_KEY", "").contains("首页"));
    }

    @Test
    public void skipLeavesTheSplashAdAtOnce() throws Exception {
        SplashActivity splash = agree();
        TextView skip = splash.findViewById(R.id.tv_skip);
        waitUntil("the countdown shows", () -> skip.getVisibility() == View.VISIBLE);
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过 \\ds"));
        skip.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTappedAdIsPerformedByTheMainInterface() throws Exception {
        JsonObject ad = server.store().mainSite.settings().getAsJsonArray("splash").get(0).getAsJsonObject();
        ad.addProperty("page_type", "url");
        ad.add("param", JsonParser.parseString("{\"target_url\": \"https://example.com/ad\"}"));
        SplashActivity splash = agree();
        View adClick = splash.findViewById(R.id.adClick);
        waitUntil("the ad is shown", () -> adClick.getVisibility() == View.VISIBLE);
        adClick.performClick();
        Intent next = nextStarted();
        assertTrue(next.getStringExtra("splash_jump").contains("example.com/ad"));

        open(MainActivity.class, next);
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.com/ad", browser.getStringExtra("url"));
    }

    @Test
    public void theMainInterfacePerformsTheFeedsPageTypes() throws Exception {
        JsonObject ad = server.store().mainSite.settings().getAsJsonArray("splash").get(0).getAsJsonObject();
        ad.addProperty("page_type", "coupon_hall");
        SplashActivity splash = agree();
        View adClick = splash.findViewById(R.id.adClick);
        waitUntil("the ad is shown", () -> adClick.getVisibility() == View.VISIBLE);
        adClick.performClick();
        MainActivity main = open(MainActivity.class, nextStarted());
        FragmentHolderActivity hall = open(FragmentHolderActivity.class, nextStarted());
        RecyclerView games = find(hall, XGCouponFragment.class).getView().findViewById(R.id.my_recycler_view);
        assertTrue(waitForList(games, texts -> texts.contains("幻境旅人")).contains("星穹列车长"));

        // the customer service centre and a genre of the game hall
        main.appJump(new Gson().fromJson("{\"page_type\": \"kefu\"}", AppBaseJumpInfoBean.class));
        assertNotNull(find(open(FragmentHolderActivity.class, nextStarted()), KefuFragment.class));
        main.appJump(new Gson().fromJson("{\"page_type\": \"game_genre\", \"param\": {\"game_genre_id\": 2}}",
                AppBaseJumpInfoBean.class));
        XGNewMainGameFragment genre = find(open(FragmentHolderActivity.class, nextStarted()), XGNewMainGameFragment.class);
        assertEquals(2, genre.getArguments().getInt("game_genre_id"));
    }

    @Test
    public void browseModeShowsTheMainInterfaceWithoutConsent() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_browse_mode).performClick();

        FragmentHolderActivity holder = open(FragmentHolderActivity.class, nextStarted());
        assertNotNull(find(holder, MainFragment.class));
        assertFalse(prefs("SP_COMMON_NAME").getBoolean("app_private_yes", false));
    }

    @Test
    public void browseModeOnTheAuditTemplateShowsItsPicture() throws Exception {
        server.store().template().addProperty("status", "0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_browse_mode).performClick();

        FragmentHolderActivity holder = open(FragmentHolderActivity.class, nextStarted());
        HomeFragment home = find(holder, HomeFragment.class);
        assertTrue(home.getArguments().getString("view_pic").endsWith("view_pic.png"));
    }

    @Test
    public void aJumpUrlRedirectsThisAndEveryLaterStart() throws Exception {
        server.store().template().addProperty("jump_url", "https://example.com/elsewhere");
        Intent next = agreeAndWait();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/elsewhere", next.getStringExtra("url"));
        assertEquals("https://example.com/elsewhere", prefs("SP_MARKET_INIT").getString("redirectUrl", null));

        // the next start goes straight there, whatever the server says now
        server.store().template().addProperty("jump_url", "");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent second = nextStarted();
        assertEquals(BrowserActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("https://example.com/elsewhere", second.getStringExtra("url"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theHomePageShowsTheServersSectionsAndTapsJump() throws Exception {
        MainActivity main = open(MainActivity.class, agreeAndWait());
        assertEquals(List.of("首页", "精选", "游戏", "我的"), titles(find(main, MainFragment.class)));
        HomePageFragment home = find(main, HomePageFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        List<String> shown = waitForList(list, texts -> texts.contains("精品游戏"));
        assertTrue(shown.toString(), shown.containsAll(List.of("精彩活动", "新手福利", "游戏合集", "云端骑士专区",
                "热门推荐", "幻境旅人", "新游视频", "深海迷城", "精品游戏", "像素农场", "星轨卡牌", "活动中心", "多行游戏",
                "热门菜单", "滑动游戏", "重磅新游")));

        // an entry performs its jump, a game opens its detail
        tapText(list, "新手福利");
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.com/welfare", browser.getStringExtra("url"));
        tapText(list, "深海迷城");
        Intent detail = nextStarted();
        assertEquals(GameDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("gameid", 0));
        tapText(list, "云端骑士专区");
        Intent zone = nextStarted();
        assertEquals(GameDetailInfoActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals(3, zone.getIntExtra("gameid", 0));
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreenWhereTheUserLogsIn() throws Exception {
        // a login kept from before: the server knows no such token
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"uid\": 1001, \"username\": \"player01\", \"token\": \"old-token\"}", LhhUserInfoVo.DataBean.class));
        open(MainActivity.class, agreeAndWait());
        LoginActivity login = open(LoginActivity.class, nextStarted());
        assertFalse(UserManager.getInstance().isLogin());

        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, "player01");
        type(form, R.id.et_password, "pass1001");
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
        assertEquals("登录成功", lastToast());
        assertEquals(1001, UserManager.getInstance().getUid());
    }

    @Test
    public void aPopUpShowsOnceAndATapPerformsItsJump() throws Exception {
        MainActivity main = open(MainActivity.class, agreeAndWait());
        waitUntil("the pop-up shows", () -> ShadowDialog.getLatestDialog().findViewById(R.id.banner_view) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog pop = ShadowDialog.getLatestDialog();
        tapPage(pop.findViewById(R.id.banner_view));
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.com/pop", browser.getStringExtra("url"));
        pop.findViewById(R.id.iv_pop_close).performClick();
        assertFalse(pop.isShowing());

        // its limit is once: the next start shows it no more
        int shown = ShadowDialog.getShownDialogs().size();
        open(MainActivity.class, new Intent(main, MainActivity.class));
        idle(30);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(prefs("SP_COMMON_NAME501").getBoolean("SP_APP_POP_SHOW_ONCE", false));
    }

    @Test
    public void aReturningUserIsGreetedByTheRecallDialogOnce() throws Exception {
        // player02 logs in at a login gate; the server marks the account as one to recall
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, "player02");
        type(form, R.id.et_password, "pass1002");
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> UserManager.getInstance().isLogin());

        MainActivity main = open(MainActivity.class, agreeAndWait());
        waitUntil("the recall dialog shows", () -> recallDialog() != null);
        Dialog recall = recallDialog();
        recall.findViewById(R.id.image).performClick();
        assertFalse(recall.isShowing());
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // the recall page is told which user returns
        assertTrue(browser.getStringExtra("url"), browser.getStringExtra("url").endsWith("recall?uid=1002"));
        assertTrue(prefs("SP_COMMON_NAME501").getBoolean("SP_APP_POP_SHOW_USER_RECALL", false));

        // the next start, with the same pop-ups, greets the user no more
        open(MainActivity.class, new Intent(main, MainActivity.class));
        idle(30);
        assertNull(recallDialog());
    }

    /** The recall dialog (its picture, no "不再提醒" box) if one shows. */
    private static Dialog recallDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View box = dialog.findViewById(R.id.cb_not_remind);
            if (dialog.isShowing() && dialog.findViewById(R.id.image) != null && box != null && box.getVisibility() == View.GONE) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the first view of the banner that takes taps (its page). */
    private static boolean tapPage(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapPage(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts the app and agrees to the privacy dialog. */
    public static SplashActivity agree() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_continue).performClick();
        return splash;
    }

    /** Starts the app, agrees and waits for the screen it opens next. */
    public static Intent agreeAndWait() throws InterruptedException {
        agree();
        return nextStarted();
    }

    /** The next screen the app started, waited for. */
    public static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                idle(1);
            }
        }
        assertNotNull("nothing was started", next);
        return next;
    }

    public static <A extends FragmentActivity> A open(Class<A> type, Intent intent) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(5);
        return activity;
    }

    private static List<String> titles(MainFragment mainFragment) {
        ViewPager pager = mainFragment.getView().findViewById(R.id.view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
