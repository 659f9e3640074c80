package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameListFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game, search and news jobs of the audit interface, from its tabs,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends GameSteps {

    @Test
    public void theGameHallListsTheGamesAndOpensOne() throws Exception {
        openTabs("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]");
        XGMainGameChildListFragment hall = find(main, XGMainGameChildListFragment.class);
        List<String> games = waitForList(list(hall), texts -> texts.contains("方舟守望"));
        assertTrue(games.toString(), games.containsAll(List.of("云端骑士", "幻境旅人", "角色扮演", "动作冒险")));

        tapInList(list(hall), "云端骑士");
        idle(3);
        Fragment detail = (Fragment) main.getTopFragment();
        assertTrue(detail instanceof XGGameDetailsFragment);

        main.onBackPressed();
        idle(2);
        XGNewMainGameFragment header = find(main, XGNewMainGameFragment.class);
        header.getView().findViewById(R.id.iv_main_home_page_type5_search).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof XGGameSearchFragment);
    }

    @Test
    public void theClaimHallListsTheGames() throws Exception {
        openTabs("[{\"id\": 92, \"title\": \"领号大厅\"}]");
        XGMainGameChildListFragment3 hall = find(main, XGMainGameChildListFragment3.class);
        List<String> games = waitForList(list(hall), texts -> texts.contains("方舟守望"));
        assertTrue(games.toString(), games.containsAll(List.of("云端骑士", "像素农场", "休闲益智")));
    }

    @Test
    public void marketGamesByCategoryOpenTheGamesTrades() throws Exception {
        openTabs("[{\"id\": 89, \"title\": \"分类\"}]");
        XGMainGameListFragment market = find(main, XGMainGameListFragment.class);
        RecyclerView grid = market.getView().findViewById(R.id.recyclerView);
        assertTrue(waitForList(market.getView().findViewById(R.id.rv_tab), texts -> texts.size() == 4)
                .containsAll(List.of("角色扮演", "动作冒险", "策略卡牌", "休闲益智")));
        assertEquals(List.of("龙脊传说", "幻境旅人", "星穹列车长"), waitForList(grid, texts -> texts.size() == 3));

        tapText(market.getView().findViewById(R.id.rv_tab), "休闲益智");
        assertEquals(List.of("像素农场", "方块大作战"), waitForList(grid, texts -> texts.contains("像素农场")));
        tapInList(grid, "像素农场");
        idle(2);
        assertTrue(main.getTopFragment() instanceof XGTransactionSingleMainListFragment);
    }

    @Test
    public void gameDetailShowsTheGameAndTogglesTheFavourite() throws Exception {
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player01", "幻境旅人");
        waitUntil("the game shown", () -> "角色扮演".equals(text(detail, R.id.tv_game_genre)));
        assertEquals("幻境旅人", text(detail, R.id.tv_name));
        assertEquals("在七座浮空城之间旅行，寻找失散的同伴。", text(detail, R.id.tv_content));
        assertEquals("新人首充送限定坐骑；每日登录领体力×120。", text(detail, R.id.tv_fldes));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_video).getVisibility());
        assertEquals("领取礼包", text(detail, R.id.tv_lbtj));

        // player01's favourites hold game 11
        detail.findViewById(R.id.tv_game_detail_favorite).performClick();
        waitUntil("taken out", () -> "取消收藏".equals(lastToast()));
        detail.findViewById(R.id.tv_game_detail_favorite).performClick();
        waitUntil("put back", () -> "已收藏".equals(lastToast()));

        detail.findViewById(R.id.tv_lbtj).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof OYGameGiftActivityFragment);
        main.onBackPressed();
        idle(2);
        detail.findViewById(R.id.ll_gift_certificates).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof OYGameDetailCouponListFragment);
        main.onBackPressed();
        idle(2);
        detail.findViewById(R.id.tv_kefu).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof AopKefuCenterFragment);
        main.onBackPressed();
        idle(2);

        // the favourite tapped and the screen left at once: its answer finds the screen closed (an
        // error the main thread does not catch would close the app on a device)
        List<Throwable> uncaught = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        detail.findViewById(R.id.tv_game_detail_favorite).performClick();
        main.onBackPressed();
        waitUntil("taken out", () -> "[19]".equals(server.store().account(1001).get("favourites").toString()));
        idle(5);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void pullingTheDetailDownShowsItsScreenshotsOnce() throws Exception {
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player01", "幻境旅人");
        RecyclerView screenshots = detail.findViewById(R.id.recyclerView_banner);
        waitUntil("the screenshot shown", () -> screenshots.getAdapter().getItemCount() == 1);
        SwipeRefreshLayout swipe = detail.findViewById(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil("reloaded", () -> !swipe.isRefreshing());
        assertEquals(1, screenshots.getAdapter().getItemCount());
    }

    @Test
    public void claimAFreeAccountAndSetItsPassword() throws Exception {
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player03", "云端骑士");
        waitUntil("the game shown", () -> "云端骑士".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.tv_pay).performClick();
        waitUntil("the account dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_status) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账户: lh20260001", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_creat)).setText("claim2026");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil("claimed", () -> "领号成功".equals(lastToast()));

        // the account is the user's now, with that password; the next claim hands out another
        assertEquals("{\"username\":\"lh20260001\",\"password\":\"claim2026\"}",
                server.store().account(1003).getAsJsonArray("claims").get(0).toString());
    }

    @Test
    public void rentAnAccountByTheHourAndFindTheOrderInTheRentList() throws Exception {
        AppConfig.useGameDetailsFragment1 = true;
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player02", "幻境旅人");
        assertTrue(main.getTopFragment() instanceof XGGameDetailsFragment1);
        waitUntil("prices shown", () -> "¥4.00/时".equals(text(detail, R.id.tv_price)));
        assertEquals(List.of("1h 4.00元", "10h 20.00元", "包日 40.00元"), List.of(text(detail, R.id.tv_hour_price),
                text(detail, R.id.tv_ten_hour_price), text(detail, R.id.tv_day_price)));

        detail.findViewById(R.id.tv_pay).performClick();
        idle(2);
        View order = ((Fragment) main.getTopFragment()).getView();
        assertTrue(main.getTopFragment() instanceof BuyOrderFragment);
        order.findViewById(R.id.ll_hour).performClick();
        order.findViewById(R.id.iv_up).performClick();
        assertEquals("2", text(order, R.id.tv_count));
        order.findViewById(R.id.lin_wechat_pay).performClick();
        order.findViewById(R.id.tv_agreement_title).performClick();
        order.findViewById(R.id.btn_pay).performClick();
        waitUntil("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "/pay/9001.html", loadedUrl(openStarted(BrowserActivity.class)));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle(2);
        RecyclerView rents = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recycler_view_rent);
        List<String> rows = waitForList(rents, texts -> texts.contains("幻境旅人"));
        assertTrue(rows.toString(), rows.containsAll(List.of("¥8.00", "租赁时长:2小时")));
    }

    @Test
    public void overseasGamesOfATypeOpenTheirTopUp() throws Exception {
        openTabs("[{\"id\": 120, \"title\": \"海外\"}]");
        XGMainOverseasGameListFragment overseas = find(main, XGMainOverseasGameListFragment.class);
        assertEquals(List.of("动作冒险", "策略卡牌"),
                waitForList(overseas.getView().findViewById(R.id.recycler_view_tab), texts -> texts.size() == 2));
        RecyclerView grid = overseas.getView().findViewById(R.id.recyclerView);
        assertEquals(List.of("银翼战姬"), waitForList(grid, texts -> !texts.isEmpty()));
        tapInList(grid, "银翼战姬");
        idle(3);
        assertTrue(main.getTopFragment() instanceof XGOverseasDetailFragment);
    }

    @Test
    public void topUpAnOverseasGameAndListTheOrders() throws Exception {
        tabs("[{\"id\": 120, \"title\": \"海外\"}, {\"id\": 48, \"title\": \"我的\"}]");
        logIn("player03", "pass1003");
        tapText(main.findViewById(R.id.sliding_tab_layout), "海外");
        idle(2);
        RecyclerView grid = find(main, XGMainOverseasGameListFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(grid, texts -> texts.contains("银翼战姬"));
        tapInList(grid, "银翼战姬");
        idle(3);
        View topUp = ((Fragment) main.getTopFragment()).getView();
        RecyclerView goods = topUp.findViewById(R.id.recycler_goods);
        assertTrue(waitForList(goods, texts -> texts.contains("300钻石")).contains("60钻石"));
        assertEquals("输入游戏UID直充到账，约5分钟。", text(topUp, R.id.tv_description));
        assertEquals(List.of("亚服", "欧服", "美服"), waitForList(topUp.findViewById(R.id.recycler_server), texts -> true));
        goods.scrollToPosition(0);
        idle(1);
        goods.findViewById(R.id.add_view).performClick();
        assertEquals("12.0", text(topUp, R.id.tv_price));

        topUp.findViewById(R.id.tv_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "/pay/9001.html", loadedUrl(openStarted(BrowserActivity.class)));
        for (int more = 0; more < 7; more++) {
            topUp.findViewById(R.id.tv_buy).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            waitUntil("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        }

        topUp.findViewById(R.id.iv_buy).performClick();
        idle(2);
        RecyclerView orders = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recyclerView);
        assertTrue(waitForList(orders, texts -> texts.contains("60钻石")).contains("¥12.00"));
        // the list comes whole: at its end nothing more is loaded
        int shown = orders.getAdapter().getItemCount();
        orders.scrollToPosition(shown - 1);
        idle(2);
        orders.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle(5);
        assertEquals(shown, orders.getAdapter().getItemCount());
    }

    @Test
    public void searchByKeywordAndByAHotWord() throws Exception {
        View search = openSearch();
        assertEquals("大家都在搜：幻境旅人", ((TextView) search.findViewById(R.id.et_search)).getHint().toString());
        // the server's hot games, most played first; a tap opens one
        RecyclerView hot = search.findViewById(R.id.recycler_view);
        assertTrue(waitForList(hot, texts -> texts.contains("方舟守望")).containsAll(List.of("幻境旅人", "星穹列车长", "龙脊传说")));
        tapInList(hot, "星穹列车长");
        assertEquals(19, find(openStarted(FragmentHolderActivity.class), XGGameDetailsFragment.class).getArguments().getInt("gameid"));
        type(search, R.id.et_search, "方舟");
        RecyclerView results = search.findViewById(R.id.xrecyclerview);
        assertEquals("方舟守望", waitForList(results, texts -> texts.contains("方舟守望")).get(0));
        assertTrue(results.isShown() && !hot.isShown());
        tapInList(results, "方舟守望");
        idle(3);
        assertTrue(main.getTopFragment() instanceof XGGameDetailsFragment);
        main.onBackPressed();
        idle(2);

        type(search, R.id.et_search, "");
        tapText(search.findViewById(R.id.flex_box_layout), "三国策");
        assertTrue(waitForList(results, texts -> texts.contains("三国策")).contains("三国策"));
    }

    @Test
    public void aGenreOfTheSearchPageListsItsGamesMostPlayedFirst() throws Exception {
        View search = openSearch();
        tapText(search.findViewById(R.id.flex_box_layout), "角色扮演");
        idle(3);
        Fragment genre = (Fragment) main.getTopFragment();
        assertTrue(genre instanceof GameListFragment2);
        List<String> games = waitForList(list(genre), texts -> texts.contains("龙脊传说"));
        assertTrue(games.toString(), games.indexOf("幻境旅人") < games.indexOf("星穹列车长")
                && games.indexOf("星穹列车长") < games.indexOf("龙脊传说"));
        tapInList(list(genre), "星穹列车长");
        idle(3);
        assertTrue(main.getTopFragment() instanceof XGGameDetailsFragment1);
    }

    @Test
    public void newsTabsListTheArticlesAndOpenOne() throws Exception {
        openTabs("[{\"id\": 53, \"title\": \"资讯\"}, {\"id\": 105, \"title\": \"攻略\"}]");
        XGNew1Fragment news = find(main, XGNew1Fragment.class);
        RecyclerView list = news.getView().findViewById(R.id.recyclerView);
        List<String> titles = waitForList(list, texts -> texts.size() >= 6);
        news.getView().findViewById(R.id.tab2).performClick();
        List<String> hot = waitForList(list, texts -> !texts.equals(titles) && !texts.isEmpty());
        assertEquals(titles.get(0), hot.get(hot.size() - 2));

        tapText(main.findViewById(R.id.sliding_tab_layout), "攻略");
        idle(2);
        RecyclerView guides = find(main, XGNew4Fragment.class).getView().findViewById(R.id.rv_list);
        String first = waitForList(guides, texts -> !texts.isEmpty()).get(0);
        tapInList(guides, first);
        assertTrue(loadedUrl(openStarted(XGBrowserActivity.class)).matches(".*/news/20\\d\\.html"));
    }
}
