package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import http.HttpClient;
import user.UserManager;

/**
 * The checks the game jobs rest on: an empty keyword and a search without results, the login and
 * real-name gates of a game's detail, a claimed account's password out of range, and an order
 * without the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class GameErrorPathsTest extends GameSteps {

    @Test
    public void anEmptyKeywordSearchesTheBestTitleAndNoResultSaysSo() throws Exception {
        View search = openSearch();
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView results = search.findViewById(R.id.xrecyclerview);
        assertEquals("幻境旅人", waitForList(results, texts -> texts.contains("幻境旅人")).get(0));

        type(search, R.id.et_search, "不存在的游戏");
        waitUntil("no result", () -> "没有搜索到您想要的游戏".equals(lastToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_empty).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void theDetailAsksForALoginThenForTheRealName() throws Exception {
        openTabs("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]");
        RecyclerView hall = list(find(main, XGMainGameChildListFragment.class));
        waitForList(hall, texts -> texts.contains("云端骑士"));
        tapInList(hall, "云端骑士");
        idle(3);
        View detail = ((Fragment) main.getTopFragment()).getView();
        detail.findViewById(R.id.tv_game_detail_favorite).performClick();
        AuditLoginActivity login = openStarted(AuditLoginActivity.class);
        submitLogin(login, "player01", "pass1001");
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());

        detail.findViewById(R.id.tv_pay).performClick();
        idle(2);
        assertEquals("实名后,才能领号", lastToast());
        assertTrue(main.getTopFragment() instanceof OYCertificationFragment);
    }

    @Test
    public void aClaimedAccountsPasswordOutOfRangeIsRefused() throws Exception {
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player03", "云端骑士");
        waitUntil("the game shown", () -> "云端骑士".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.tv_pay).performClick();
        waitUntil("the account dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_creat) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String password : new String[]{"abc12", "abcdefghij123456789"}) {
            ((TextView) dialog.findViewById(R.id.et_creat)).setText(password);
            dialog.findViewById(R.id.tv_confirm).performClick();
            assertEquals("请输入内容", lastToast());
            assertTrue(dialog.isShowing());
        }
        assertEquals(0, server.store().account(1003).getAsJsonArray("claims").size());
    }

    @Test
    public void aClaimThatCannotReachTheServerSaysSoAndLetsTheUserGoOn() throws Exception {
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player03", "云端骑士");
        waitUntil("the game shown", () -> "云端骑士".equals(text(detail, R.id.tv_name)));
        // nothing listens on port 1: the account request fails to connect
        System.setProperty(HttpClient.API_SERVER, "http://127.0.0.1:1");
        detail.findViewById(R.id.tv_pay).performClick();
        waitUntil("the failure said", () -> "连接失败".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRentalWithoutTheAgreementIsNotOrdered() throws Exception {
        AppConfig.useGameDetailsFragment1 = true;
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player02", "幻境旅人");
        waitUntil("prices shown", () -> "¥4.00/时".equals(text(detail, R.id.tv_price)));
        detail.findViewById(R.id.tv_pay).performClick();
        idle(2);
        View order = ((Fragment) main.getTopFragment()).getView();
        order.findViewById(R.id.btn_pay).performClick();
        idle(3);

        assertEquals("请先阅读并同意协议", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
