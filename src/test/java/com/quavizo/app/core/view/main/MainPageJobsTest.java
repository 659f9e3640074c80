package com.quavizo.app.core.view.main;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.agreeAndWait;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.nextStarted;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment1;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import constants.StateEventKeys;
import http.HttpClient;
import standin.ApiServer;

/**
 * The main page: the main interface's "精选" tab (MainPageFragment) showing the stand-in
 * server's modules through MainPageAdapterFactory, its taps, and the rows that switch the tab or
 * open a genre's game list.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageJobsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        server.store().template().addProperty("status", "1");
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void theMainPageShowsEachModuleOfTheServerAndTapsJump() throws Exception {
        MainActivity main = open(MainActivity.class, agreeAndWait());
        RecyclerView list = mainPage(main);
        List<String> shown = waitForList(list, texts -> texts.contains("没有更多了"));
        assertTrue(shown.toString(), shown.containsAll(List.of("搜索游戏", "适度游戏益脑，沉迷游戏伤身", "今日推荐",
                "幻境旅人", "星穹列车长", "精品游戏", "小编精选", "灵符物语", "分类游戏", "策略卡牌", "方舟守望", "方块大作战",
                "像素农场", "新游首发", "卡牌专辑", "福利中心", "休闲益智", "查看活动规则", "更多游戏")));
        // every module type of the answer became its own row
        Set<Class<?>> rows = new HashSet<>();
        for (Object row : ((com.quavizo.app.base.MultiTypeAdapter<?>) list.getAdapter()).getData()) {
            rows.add(row.getClass());
        }
        assertEquals(20, rows.size());

        tapInList(list, "查看活动规则");
        Intent browser = nextStarted();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.com/rules", browser.getStringExtra("url"));
        tapInList(list, "方舟守望");
        idle(5);
        assertEquals(23, find(main, XGGameDetailsFragment1.class).getArguments().getInt("gameid"));
    }

    @Test
    public void itsMoreRowsOpenTheGenreListOrSwitchTheTab() throws Exception {
        MainActivity main = open(MainActivity.class, agreeAndWait());
        RecyclerView list = mainPage(main);
        waitForList(list, texts -> texts.contains("没有更多了"));

        // more games of type 2: that type's library in its own screen; of type 1: the first tab
        int count = list.getAdapter().getItemCount();
        tapMoreGames(list, count - 3);
        XGNewMainGameFragment library = find(open(FragmentHolderActivity.class, nextStarted()), XGNewMainGameFragment.class);
        assertEquals(2, library.getArguments().getInt("game_type"));
        tapMoreGames(list, count - 2);
        assertEquals(0, ((ViewPager) find(main, MainFragment.class).getView().findViewById(R.id.view_pager)).getCurrentItem());

        // today's games: their genre's list
        tapInList(mainPage(main), "更多");
        idle(5);
        XGNewMainGameFragment genre = find(main, XGNewMainGameFragment.class);
        assertEquals(1, genre.getArguments().getInt("game_type"));
        assertEquals(3, genre.getArguments().getInt("game_genre_id"));
    }

    @Test
    public void aModuleOfAnUnknownTypeIsLeftOutAndAMissingPageSaysSo() throws Exception {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("type", "live_stream");
        server.store().mainSite.settings().getAsJsonArray("main_page").add(unknown);
        MainActivity main = open(MainActivity.class, agreeAndWait());
        RecyclerView list = mainPage(main);
        waitForList(list, texts -> texts.contains("没有更多了"));
        assertEquals(21, list.getAdapter().getItemCount());

        server.store().mainSite.settings().remove("main_page");
        MainActivity again = open(MainActivity.class, new Intent(main, MainActivity.class));
        waitUntil("the server answered", () -> "页面不存在 (no main page)".equals(lastToast()));
        assertEquals(0, mainPage(again).getAdapter().getItemCount());
    }

    /** Shows the main page's tab and gives its list. */
    private static RecyclerView mainPage(MainActivity main) throws InterruptedException {
        ((ViewPager) find(main, MainFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle(5);
        return find(main, MainPageFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** Taps the "更多游戏" row at this position. */
    private static void tapMoreGames(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle(2);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_more_game).performClick();
        idle(5);
    }
}
