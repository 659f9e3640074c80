package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import http.HttpClient;
import standin.ApiServer;

/**
 * The genre grid (page 26) and the game centre (page 30). Nothing in the tree opens them, so
 * the test starts each from the home feed as the code starts its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterScreensTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void theGenreGridShowsPage26AndAGenreOpensItsGameHall() throws Exception {
        OYMainActivity main = openMain();
        find(main, XGHomeFragment.class).startFragment(new OYGameListFragment());
        idle(2);
        View grid = find(main, OYGameListFragment.class).getView();
        waitUntil("the genres", () -> texts(grid).contains("休闲益智"));
        assertEquals(List.of("游戏分类", "角色扮演", "动作冒险", "策略卡牌", "休闲益智"), texts(grid));

        tapText(grid, "策略卡牌");
        idle(5);
        // the game hall, on the tapped genre
        XGNewMainGameFragment hall = find(main, XGNewMainGameFragment.class);
        assertTrue(texts(hall.getView()).contains("大厅"));
        assertEquals(3, hall.getArguments().getInt("game_genre_id"));
    }

    @Test
    public void theGameCentreShowsPage30sGamesAndAGameOpensItsDetails() throws Exception {
        OYMainActivity main = openMain();
        find(main, XGHomeFragment.class).startFragment(new XGGameCenterFragment());
        idle(2);
        View centre = find(main, XGGameCenterFragment.class).getView();
        waitUntil("the games", () -> texts(centre).contains("星穹列车长"));
        // the list's first row: its title and the first pair of games, with their discounts
        assertEquals(List.of("搜索", "热门游戏", "幻境旅人", "3.8折", "星穹列车长", "4.0折"), texts(centre));

        tapText(centre, "星穹列车长");
        idle(5);
        assertEquals(19, find(main, XGGameDetailsFragment.class).getArguments().getInt("gameid"));
    }

    @Test
    public void theGameCentreShowsTheEmptyRowForAPageWithoutModules() throws Exception {
        server.store().pages().getAsJsonObject("30").remove("modules");
        OYMainActivity main = openMain();
        find(main, XGHomeFragment.class).startFragment(new XGGameCenterFragment());
        idle(2);
        View centre = find(main, XGGameCenterFragment.class).getView();
        waitUntil("the empty row", () -> centre.findViewById(R.id.ll_empty_container) != null);
    }
}
