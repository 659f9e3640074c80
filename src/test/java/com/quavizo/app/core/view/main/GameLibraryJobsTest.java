package com.quavizo.app.core.view.main;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.agreeAndWait;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.nextStarted;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavizo.app.R;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameRankFragment;
import com.quavizo.app.core.view.game.GameRankFragment2;
import com.quavizo.app.core.view.game.GameSearchFragment;
import com.quavizo.app.core.view.game.H5GameTabFragment;
import com.quavizo.app.core.view.game.NewGameSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import constants.StateEventKeys;
import http.HttpClient;
import standin.ApiServer;
import user.UserManager;

/**
 * The game library (the main interface's tab 游戏), its search with history, the rankings
 * and reserving, the H5 games and the new-game selection, from the main interface against the
 * stand-in server. The other screens are shown in a FragmentHolderActivity as the main interface
 * shows its screens; the H5 games, the new-game selection and the new games' ranking
 * (GameRankFragment2) have no opener in the app, so the tests start them the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLibraryJobsTest {

    private ApiServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        server.store().template().addProperty("status", "1");
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserManager.getInstance().logout();
        main = open(MainActivity.class, agreeAndWait());
    }

    @After
    public void stopServer() {
        UserManager.getInstance().logout();
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void theLibraryListsEachGameTypeAndOpensAGame() throws Exception {
        // the main interface's tab 游戏
        ((ViewPager) find(main, MainFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        idle(3);
        GameLibraryFragment library = find(main, GameLibraryFragment.class);
        List<String> bt = waitForList(list(library.btFragment), texts -> texts.contains("方舟守望"));
        assertTrue(bt.toString(), bt.containsAll(List.of("幻境旅人", "星穹列车长", "龙脊传说", "银翼战姬", "云端骑士")));
        assertFalse(bt.contains("三国策"));

        // the title's menu switches to the discount games
        library.getView().findViewById(R.id.tv_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_popup_discount).performClick();
        idle(3);
        assertTrue(library.btFragment.isHidden());
        List<String> discount = waitForList(list(library.discountFragment), texts -> texts.contains("深海迷城"));
        assertTrue(discount.containsAll(List.of("星轨卡牌", "三国策", "灵符物语")));
        assertFalse(discount.contains("幻境旅人"));
        assertEquals("折扣游戏", texts(library.getView().findViewById(R.id.tv_title)).get(0));

        // a game's row opens the game
        tapInList(list(library.discountFragment), "三国策");
        Intent detail = nextStarted();
        assertEquals(GameDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(21, detail.getIntExtra("gameid", 0));
    }

    @Test
    public void theSearchFindsGamesByKeywordAndKeepsTheHistory() throws Exception {
        logIn();
        FragmentHolderActivity holder = show(GameLibraryFragment.newInstanceByPageIndex(0));
        find(holder, GameLibraryFragment.class).getView().findViewById(R.id.iv_entry_promo).performClick();
        idle(3);
        View search = find(holder, GameSearchFragment.class).getView();
        search(search, "星");
        List<String> found = waitForList(search.findViewById(R.id.recycler_view), texts -> texts.contains("星轨卡牌"));
        assertTrue(found.contains("星穹列车长"));
        assertFalse(found.contains("幻境旅人"));
        search(search, "龙");
        waitForList(search.findViewById(R.id.recycler_view), texts -> texts.contains("龙脊传说"));

        // the history keeps the latest word first and outlives the screen; a word searches again
        ((Fragment) find(holder, GameSearchFragment.class)).requireActivity().onBackPressed();
        idle(3);
        find(holder, GameLibraryFragment.class).getView().findViewById(R.id.iv_entry_promo).performClick();
        idle(3);
        View again = find(holder, GameSearchFragment.class).getView();
        assertEquals(List.of("龙", "星"), texts(again.findViewById(R.id.flex_box_layout)).subList(0, 2));
        tapText(again.findViewById(R.id.flex_box_layout), "星");
        waitForList(again.findViewById(R.id.recycler_view), texts -> texts.contains("星轨卡牌"));
    }

    @Test
    public void theRankingsListInTheAskedOrderAndAGameIsReserved() throws Exception {
        FragmentHolderActivity holder = show(GameLibraryFragment.newInstanceByPageIndex(0));
        find(holder, GameLibraryFragment.class).getView().findViewById(R.id.iv_entry_h5_base).performClick();
        idle(3);
        View rank = find(holder, GameRankFragment.class).getView();
        RecyclerView ranked = rank.findViewById(R.id.fragment_recycler_view);
        List<String> hot = waitForList(ranked, texts -> texts.contains("像素农场"));
        assertTrue(hot.toString(), hot.indexOf("幻境旅人") < hot.indexOf("星穹列车长"));
        assertTrue(hot.indexOf("星穹列车长") < hot.indexOf("龙脊传说"));
        rank.findViewById(R.id.tv_rank_new).performClick();
        List<String> latest = waitForList(ranked, texts -> !texts.contains("像素农场"));
        assertTrue(latest.toString(), latest.indexOf("方舟守望") < latest.indexOf("灵符物语"));
        assertTrue(latest.indexOf("灵符物语") < latest.indexOf("星穹列车长"));
        // the load without a tab asks for the server's ranking
        find(holder, GameRankFragment.class).loadRankData();
        waitForList(ranked, texts -> texts.contains("像素农场"));

        // the new games' ranking: its reserve tab reserves a game for the user, and cancels it
        logIn();
        View rank2 = showRank2();
        tapText(rank2.findViewById(R.id.tab_recycle_view), "预约榜");
        RecyclerView coming = rank2.findViewById(R.id.recycle_view);
        waitForList(coming, texts -> texts.containsAll(List.of("深海迷城", "12月28日上线", "预约")));
        tapText(coming, "预约");
        waitUntil("reserved", () -> "预约成功，游戏上线时将提醒你".equals(lastToast()));
        waitForList(coming, texts -> texts.contains("已预约"));
        tapText(coming, "已预约");
        waitUntil("cancelled", () -> "已取消预约".equals(lastToast()));
        waitForList(coming, texts -> !texts.contains("已预约"));
    }

    @Test
    public void theH5GamesListTheChosenAndTheNewest() throws Exception {
        View h5 = show(H5GameTabFragment.newInstance(1)).findViewById(android.R.id.content);
        RecyclerView games = h5.findViewById(R.id.recycler_view);
        List<String> chosen = waitForList(games, texts -> texts.contains("方块大作战"));
        assertTrue(chosen.indexOf("像素农场") < chosen.indexOf("方块大作战"));
        games.scrollToPosition(0);
        idle(2);
        h5.findViewById(R.id.rl_right).performClick();
        List<String> newest = waitForList(games, texts -> texts.indexOf("方块大作战") < texts.indexOf("像素农场"));
        assertFalse(newest.contains("幻境旅人"));
    }

    @Test
    public void theNewGameSelectionListsItsGamesAndItsCoverOpensOne() throws Exception {
        View selection = show(new NewGameSelectionFragment()).findViewById(android.R.id.content);
        RecyclerView list = selection.findViewById(R.id.recycler_view);
        List<String> games = waitForList(list, texts -> texts.contains("方舟守望"));
        assertTrue(games.containsAll(List.of("星穹列车长", "银翼战姬")));
        assertFalse(games.contains("幻境旅人"));
        // each row shows the day its game came online
        assertEquals(games.toString(), 3, games.stream().filter(text -> text.startsWith("20") && text.endsWith("上线")).count());
        list.scrollToPosition(0);
        idle(2);
        View cover = selection.findViewById(R.id.image_view);
        waitUntil("the cover shows", cover::hasOnClickListeners);
        cover.performClick();
        // a main-interface screen: the main detail
        assertEquals(19, open(GameDetailInfoActivity.class, nextStarted()).getIntent().getIntExtra("gameid", 0));
    }

    @Test
    public void searchAndReservingNeedALoginAndASearchMayFindNothing() throws Exception {
        // a visitor: the search opens the login screen, reserving is refused
        FragmentHolderActivity holder = show(GameLibraryFragment.newInstanceByPageIndex(0));
        find(holder, GameLibraryFragment.class).getView().findViewById(R.id.iv_entry_promo).performClick();
        assertEquals(AuditLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        View rank2 = showRank2();
        tapText(rank2.findViewById(R.id.tab_recycle_view), "预约榜");
        RecyclerView coming = rank2.findViewById(R.id.recycle_view);
        waitForList(coming, texts -> texts.contains("深海迷城"));
        tapText(coming, "预约");
        waitUntil("refused", () -> "登录已失效，请重新登录".equals(lastToast()));
        assertFalse(texts(coming).contains("已预约"));

        // a logged-in user: an empty word is not searched, a word no game has finds nothing
        logIn();
        find(holder, GameLibraryFragment.class).getView().findViewById(R.id.iv_entry_promo).performClick();
        idle(3);
        View search = find(holder, GameSearchFragment.class).getView();
        search(search, " ");
        assertEquals("请输入要搜索的游戏名称哦~", lastToast());
        search(search, "不存在的游戏");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        waitUntil("answered", () -> results.getAdapter().getItemCount() == 1);
        assertTrue(texts(results).toString(), texts(results).stream().noneMatch(text -> text.contains("星")));
    }

    /** Shows a screen of the main interface in its own FragmentHolderActivity. */
    private FragmentHolderActivity show(Fragment fragment) throws Exception {
        FragmentHolderActivity.startFragment(main, fragment);
        FragmentHolderActivity holder = open(FragmentHolderActivity.class, nextStarted());
        idle(5);
        return holder;
    }

    private View showRank2() throws Exception {
        FragmentHolderActivity holder = show(GameRankFragment2.newInstance());
        View rank2 = find(holder, GameRankFragment2.class).getView();
        waitForList(rank2.findViewById(R.id.tab_recycle_view), texts -> texts.contains("预约榜"));
        return rank2;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static void search(View search, String keyword) throws Exception {
        type(search, R.id.et_search, keyword);
        search.findViewById(R.id.btn_search).performClick();
        idle(3);
    }

    /** player01 logs in on the login screen. */
    private static void logIn() throws Exception {
        AuditLoginActivity login = org.robolectric.Robolectric.buildActivity(AuditLoginActivity.class).setup().get();
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, "player01");
        type(form, R.id.et_password, "pass1001");
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> UserManager.getInstance().isLogin());
    }
}
