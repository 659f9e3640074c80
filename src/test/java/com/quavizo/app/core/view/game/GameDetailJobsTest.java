package com.quavizo.app.core.view.game;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitUntil;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.agreeAndWait;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.nextStarted;
import static com.quavizo.app.core.view.main.MainRouteJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.view.kefu.KefuFragment;
import com.quavizo.app.core.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.homepage.HomePageFragment;
import constants.StateEventKeys;
import gift.MyGiftFragment;
import http.HttpClient;
import refund.GameRefundFragment;
import standin.ApiServer;
import user.UserManager;

/**
 * The main interface's game detail and its entries, opened from the
 * home page against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailJobsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        server.store().template().addProperty("status", "1");
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserManager.getInstance().logout();
    }

    @After
    public void stopServer() {
        UserManager.getInstance().logout();
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void aGameOfTheHomePageOpensItsDetail() throws Exception {
        GameDetailInfoActivity detail = openDetail("幻境旅人");
        List<String> shown = waitForList(list(detail), texts -> texts.contains("在七座浮空城之间旅行，寻找失散的同伴。"));
        assertTrue(shown.toString(), shown.contains("幻境旅人"));
    }

    @Test
    public void theServersEntryListsTheGamesServers() throws Exception {
        GameDetailInfoActivity detail = openDetail("幻境旅人");
        tapText(content(detail), "开服");
        idle(5);
        Fragment servers = find(detail, GameServerListFragment.class);
        RecyclerView grid = findList(servers.getView());
        List<String> shown = waitForList(grid, texts -> texts.contains("浮空4服"));
        assertTrue(shown.toString(), shown.containsAll(List.of("浮空1服", "浮空2服", "浮空3服")));
        assertTrue(shown.toString(), shown.stream().filter(text -> text.endsWith("即将开服")).count() == 1);
    }

    @Test
    public void anActivityOpensCustomerServiceOrItsApplicationPage() throws Exception {
        GameDetailInfoActivity detail = openDetail("幻境旅人");
        tapText(content(detail), "活动");
        idle(5);
        View page = find(detail, GameActivityFragment.class).getView();
        waitUntil("the activities", () -> findText(page, "开服冲级赛") != null && findText(page, "新手攻略：七城路线") != null);
        tapText(page, "联系客服");
        idle(3);
        assertNotNull(find(detail, KefuFragment.class));
        detail.onBackPressed();
        idle(3);

        // applying needs a login: the gate opens the login screen, then the application page opens
        tapText(page, "申请");
        logIn(openStarted(AuditLoginActivity.class), "player01", "pass1001");
        tapText(page, "申请");
        String url = nextStarted().getStringExtra("url");
        assertTrue(url, url.startsWith("https://example.com/rebate?act=1102&uid=1001&token=") && url.endsWith("#/apply"));

        // an application page without a '#' part gets the user's uid and token all the same
        GameDetailInfoActivity other = open(GameDetailInfoActivity.class, new Intent(detail, GameDetailInfoActivity.class).putExtra("gameid", 19));
        idle(5);
        tapText(content(other), "活动");
        idle(5);
        tapText(find(other, GameActivityFragment.class).getView(), "申请");
        String plain = nextStarted().getStringExtra("url");
        assertTrue(plain, plain.matches("https://example\\.com/rebate\\?act=1901&uid=1001&token=[^#]+"));
    }

    @Test
    public void aGiftPackIsClaimedAndListedInMyGifts() throws Exception {
        GameDetailInfoActivity detail = openDetail("幻境旅人");
        tapText(content(detail), "礼包");
        idle(5);
        View page = find(detail, GameGiftFragment.class).getView();
        waitUntil("the gift packs", () -> findText(page, "周年礼包") != null);
        View pack = (View) findText(page, "新手礼包").getParent().getParent();
        tapText(pack, "领取");
        logIn(openStarted(AuditLoginActivity.class), "player01", "pass1001");
        tapText(pack, "领取");
        waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("礼包码：GH701-1001-"));
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil("claimed", () -> findText(page, "复制") != null);

        tapText(page, "我的礼包");
        idle(5);
        RecyclerView mine = find(detail, MyGiftFragment.class).getView().findViewById(R.id.recyclerView);
        List<String> shown = waitForList(mine, texts -> texts.contains("幻境旅人新手礼包"));
        assertTrue(shown.toString(), shown.contains(message.getText().toString().substring(4)));
    }

    @Test
    public void aCouponIsReceived() throws Exception {
        GameDetailInfoActivity detail = openDetail("幻境旅人");
        View page = openCoupons(detail);
        tapText(page, "领取");
        logIn(openStarted(AuditLoginActivity.class), "player01", "pass1001");
        tapText(page, "领取");
        waitUntil("claimed", () -> findText(page, "已领取") != null);
        assertEquals("领取成功", lastToast());
    }

    /**
     * The gates and refusals the detail's entries rest on: a visitor is sent to log in (coupons,
     * gift packs, refunds) and no claim is made meanwhile; a coupon the account already has is
     * refused, however the visitor's list showed it.
     */
    @Test
    public void visitorsAreSentToLogInAndASecondClaimIsRefused() throws Exception {
        GameDetailInfoActivity detail = openDetail("幻境旅人");
        waitForList(list(detail), texts -> texts.contains("在七座浮空城之间旅行，寻找失散的同伴。"));
        detail.findViewById(R.id.refund_game_icon).performClick();
        assertEquals(AuditLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapText(content(detail), "礼包");
        idle(5);
        View gifts = find(detail, GameGiftFragment.class).getView();
        waitUntil("the gift packs", () -> findText(gifts, "新手礼包") != null);
        tapText((View) findText(gifts, "新手礼包").getParent().getParent(), "领取");
        assertEquals(AuditLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        detail.onBackPressed();
        idle(3);

        View coupons = openCoupons(detail);
        tapText(coupons, "领取");
        logIn(openStarted(AuditLoginActivity.class), "player01", "pass1001");
        tapText(coupons, "领取");
        waitUntil("claimed", () -> findText(coupons, "已领取") != null);
        UserManager.getInstance().logout();

        // the list as a visitor sees it offers the coupon again; the account has it already
        detail.onBackPressed();
        idle(3);
        View again = openCoupons(detail);
        tapText(again, "领取");
        logIn(openStarted(AuditLoginActivity.class), "player01", "pass1001");
        tapText(again, "领取");
        waitUntil("refused", () -> "已经领过了".equals(lastToast()));
    }

    private static View openCoupons(GameDetailInfoActivity detail) throws Exception {
        tapText(content(detail), "代金券");
        idle(5);
        View page = find(detail, GameCouponFragment.class).getView();
        waitUntil("the coupons", () -> findText(page, "满100可用") != null);
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("10", "仅限幻境旅人使用", "领取后7天内有效")));
        return page;
    }

    @Test
    public void aRefundableGameTakesARefundApplication() throws Exception {
        GameDetailInfoActivity detail = openDetail("幻境旅人");
        waitForList(list(detail), texts -> texts.contains("在七座浮空城之间旅行，寻找失散的同伴。"));
        View refund = detail.findViewById(R.id.refund_game_icon);
        // a user who paid nothing is offered no refund
        refund.performClick();
        logIn(openStarted(AuditLoginActivity.class), "player02", "pass1002");
        refund.performClick();
        idle(5);
        View unpaid = find(detail, GameRefundFragment.class).getView();
        waitUntil("the refundable games", () -> findText(unpaid, "幻境旅人") != null);
        assertEquals(List.of("已充值：0元", "已充值：0元", "已充值：0元"), texts(unpaid).stream().filter(text -> text.startsWith("已充值")).toList());
        tapText((View) findText(unpaid, "幻境旅人").getParent().getParent(), "申请退款");
        waitUntil("refused", () -> "没有可退款的充值".equals(lastToast()));
        UserManager.getInstance().logout();
        detail.onBackPressed();
        idle(3);

        refund.performClick();
        logIn(openStarted(AuditLoginActivity.class), "player01", "pass1001");
        refund.performClick();
        idle(5);
        View page = find(detail, GameRefundFragment.class).getView();
        waitUntil("the refundable games", () -> findText(page, "已充值：648元") != null);
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("龙脊传说", "星穹列车长")));
        View row = (View) findText(page, "幻境旅人").getParent().getParent();
        tapText(row, "申请退款");
        waitUntil("applied", () -> findText(page, "审核中") != null);
        assertEquals("退款申请已提交", lastToast());
    }

    /** Fills and sends the login screen a gate opened. */
    private static void logIn(FragmentActivity login, String username, String password) throws Exception {
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, username);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
    }

    private static View content(FragmentActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The main interface's home page, where the game is tapped: its detail, opened. */
    private static GameDetailInfoActivity openDetail(String game) throws Exception {
        MainActivity main = open(MainActivity.class, agreeAndWait());
        RecyclerView home = find(main, HomePageFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(home, texts -> texts.contains(game));
        tapText(home, game);
        GameDetailInfoActivity detail = open(GameDetailInfoActivity.class, nextStarted());
        idle(5);
        return detail;
    }

    private static RecyclerView list(GameDetailInfoActivity detail) {
        return find(detail, GameDetailInfoActivity.InfoFragment.class).getView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
