package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.agreeAndWait;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.nextStarted;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.main.MainFragment;
import com.quavizo.app.core.view.main.MainPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import constants.StateEventKeys;
import user.UserManager;

/**
 * The coupon hall, a game's coupons, my coupons, gift packs, the gift hall and the
 * customer-service centre of the audit interface, and the welfare hall from the main interface's
 * main page, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends GameSteps {

    private static final String COUPON_TAB = "[{\"id\": 51, \"title\": \"领券\"}, {\"id\": 48, \"title\": \"我的\"}]";

    @Test
    public void theCouponHallListsTheGamesOfAGenre() throws Exception {
        View hall = openCouponHall("player01");
        RecyclerView games = hall.findViewById(R.id.my_recycler_view);
        List<String> all = waitForList(games, texts -> texts.contains("银翼战姬"));
        assertTrue(all.toString(), all.containsAll(List.of("幻境旅人", "星穹列车长", "龙脊传说", "25")));

        tapInList(hall.findViewById(R.id.recyclerView_navi), "动作冒险");
        assertEquals(List.of("免费领取", "银翼战姬", "25", "动作冒险"),
                waitForList(games, texts -> !texts.contains("幻境旅人")));
        tapInList(games, "免费领取");
        idle(3);
        assertTrue(main.getTopFragment() instanceof OYGameDetailCouponListFragment);
    }

    @Test
    public void aGamesCouponIsClaimedOnce() throws Exception {
        RecyclerView coupons = openGameCoupons();
        assertTrue(waitForList(coupons, texts -> texts.contains("10元代金券")).contains("满100可用"));
        tapInList(coupons, "领取");
        waitUntil("claimed", () -> "领取成功".equals(lastToast()));
        tapInList(coupons, "领取");
        waitUntil("claimed before", () -> "已经领过了".equals(lastToast()));
    }

    @Test
    public void myCouponsListTheClaimedOnes() throws Exception {
        RecyclerView coupons = openGameCoupons();
        waitForList(coupons, texts -> texts.contains("10元代金券"));
        tapInList(coupons, "领取");
        waitUntil("claimed", () -> "领取成功".equals(lastToast()));

        ((Fragment) main.getTopFragment()).getView().findViewById(R.id.tv_instructions_top).performClick();
        idle(3);
        assertTrue(main.getTopFragment() instanceof OYMyCouponFragment);
        RecyclerView mine = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recycler_view);
        assertTrue(waitForList(mine, texts -> texts.contains("10元代金券")).contains("有效时间:领取后7天内有效"));
    }

    @Test
    public void aGiftPacksCodeIsHandedOnceAndKept() throws Exception {
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player01", "幻境旅人");
        // the gift button can be ready before the game info it opens with: wait for both
        waitUntil("gifts", () -> "领取礼包".equals(text(detail, R.id.tv_lbtj))
                && text(detail, R.id.tv_game_name).contains("幻境旅人"));
        detail.findViewById(R.id.tv_lbtj).performClick();
        idle(3);
        RecyclerView gifts = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recyclerView);
        waitForList(gifts, texts -> texts.contains("新手礼包"));
        tapInList(gifts, "领取");
        waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog code = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("礼包码：GH701-1001-859", texts(code.getWindow().getDecorView()).stream()
                .filter(text -> text.startsWith("礼包码")).findFirst().orElse(""));
        code.dismiss();

        // the code is the user's: the pack shows it again on the next visit
        main.onBackPressed();
        idle(2);
        detail.findViewById(R.id.tv_lbtj).performClick();
        idle(3);
        RecyclerView again = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recyclerView);
        assertEquals("复制", waitForList(again, texts -> texts.contains("复制")).get(2));
    }

    @Test
    public void theGiftHallOpensAGamesGifts() throws Exception {
        // the gift hall is opened by the game centre, which nothing opens, and by the page type
        // card_hall, which no answer names: the test starts it from the home feed
        tabs("[{\"id\": 43, \"title\": \"首页\"}, {\"id\": 48, \"title\": \"我的\"}]");
        logIn("player01", "pass1001");
        find(main, XGHomeFragment.class).startFragment(OYCardFragment.newInstance(1));
        idle(3);
        RecyclerView cards = find(main, OYCardFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(waitForList(cards, texts -> texts.contains("幻境旅人")).containsAll(List.of("2个礼包", "520人已领")));
        tapInList(cards, "幻境旅人");
        idle(3);
        find(main, OYGameGiftActivityFragment.class);
    }

    @Test
    public void theMainPagesWelfareEntryOpensTheWelfareHall() throws Exception {
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
        server.store().template().addProperty("status", "1");
        MainActivity home = open(MainActivity.class, agreeAndWait());
        ((ViewPager) find(home, MainFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle(5);
        RecyclerView page = find(home, MainPageFragment.class).getView().findViewById(R.id.recycler_view);
        waitForList(page, texts -> texts.contains("福利中心"));
        tapInList(page, "福利中心");
        FragmentHolderActivity hall = open(FragmentHolderActivity.class, nextStarted());
        RecyclerView welfare = find(hall, OYWelfareFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(waitForList(welfare, texts -> texts.contains("银翼战姬")).contains("送25福利"));
        // a game's coupons need a login: the gate opens the login screen
        tapInList(welfare, "银翼战姬");
        AuditLoginActivity login = openStarted(AuditLoginActivity.class);
        submitLogin(login, "player01", "pass1001");
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
        tapInList(welfare, "银翼战姬");
        idle(3);
        assertEquals(14, find(hall, OYGameDetailCouponListFragment.class).getArguments().getInt("gameid"));
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
    }

    @Test
    public void theCustomerServiceCentreShowsAndCopiesTheContacts() throws Exception {
        View mine = openMine();
        mine.findViewById(R.id.polaris_rl_kefu).performClick();
        idle(3);
        View centre = ((Fragment) main.getTopFragment()).getView();
        waitUntil("the contacts", () -> texts(centre).contains("投诉邮箱：service@gamehall.example"));
        assertTrue(texts(centre).containsAll(List.of("QQ客服：800800123", "QQ群：600600123", "客服电话：400-800-1234")));
        centre.findViewById(R.id.ll_qq_kefu).performClick();
        assertEquals("已复制客服QQ，请添加客服联系", lastToast());
    }

    /** The coupon hall (tab 51), logged in. */
    private View openCouponHall(String username) throws Exception {
        tabs(COUPON_TAB);
        logIn(username, username.replace("player", "pass10"));
        tapText(main.findViewById(R.id.sliding_tab_layout), "领券");
        idle(2);
        return find(main, XGCouponFragment.class).getView();
    }

    /** 幻境旅人's coupons, from the coupon hall. */
    private RecyclerView openGameCoupons() throws Exception {
        RecyclerView games = openCouponHall("player01").findViewById(R.id.my_recycler_view);
        waitForList(games, texts -> texts.contains("幻境旅人"));
        tapInList(games, "免费领取");
        idle(3);
        return ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recycler_view);
    }
}
