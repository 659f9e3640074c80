package com.quavizo.app.core.view.user;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment1;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.core.view.game.GameFragment;
import com.quavizo.app.core.view.kefu.KefuChatFragment;
import com.quavizo.app.core.view.kefu.KefuFragment;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.main.MainFragment;
import com.quavizo.app.core.view.splash.SplashActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavizo.app.core.data.model.BaseResponseVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.message.InteractMessageFragment;
import app.message.MessageFragment;
import app.message.MessageListFragment;
import app.message.OriginalFragment;
import app.message2.InteractMessageBean;
import app.message2.MessageVoAdapter;
import app.notice.WelfareActivityFragment;
import app.reserve.AllGamesFragment;
import app.reserve.CouponListFragment;
import app.transfer.viewmodel.TransferViewModel;
import app.reserve.FavoriteGamesFragment;
import app.reserve.MyGamesFragment;
import app.reserve.MyReserveFragment;
import app.reserve.RecentGamesFragment;
import callback.HttpCallback;
import callback.HttpCallback2;
import constants.StateEventKeys;
import http.HttpClient;
import prefs.PreferenceStore;
import reserve.ReserveFragment;
import standin.ApiServer;
import user.UserManager;
import userdetail.PasswordFragment;
import userdetail.UserDetailFragment;

/**
 * The main interface's user centre, its "我的" tab: the user centre; the user's details and their edits, against
 * the stand-in server whose template says status "1"; my games; my reservations; messages; transfers, through TransferViewModel's calls; then
 * their refusals, login gates and empty lists.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreJobsTest {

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
    }

    @After
    public void stopServer() {
        StateEvents.get(StateEventKeys.SPLASH_DATA, SplashVo.class).setValue(null);
        UserManager.getInstance().logout();
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void theUserCentreShowsTheUserItsBannerAndOpensEachEntry() throws Exception {
        View centre = openAs("player01", "pass1001");
        waitUntil("the user card", () -> texts(centre).containsAll(List.of("星海旅人", "用户名：player01",
                "手机：138*****001", "请尽快实名 >", "100.00")));
        // three system messages newer than any shown
        waitUntil("the red dot", () -> centre.findViewById(R.id.ic_notification_new_dot).getVisibility() == View.VISIBLE);

        // the ad banner performs its jump
        waitUntil("the banner", () -> centre.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        assertTrue(tapPage(centre.findViewById(R.id.banner)));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/vip", browser.getStringExtra("url"));

        tap(centre, R.id.ll_game, GameFragment.class);
        main.onBackPressed();
        labelled(centre, R.id.ll_message, KefuChatFragment.class);
        main.onBackPressed();
        labelled(centre, R.id.layout_order, CouponListFragment.class);
        main.onBackPressed();
        tap(centre, R.id.ll_welfare, WelfareActivityFragment.class);
        main.onBackPressed();
        tap(centre, R.id.ll_customer_service, KefuFragment.class);
        main.onBackPressed();
        tap(centre, R.id.layout_user_login, ProfileFragment.class);
        main.onBackPressed();
        labelled(centre, R.id.tv_about, ProfileFragment.class);
        main.onBackPressed();
        labelled(centre, R.id.cl_vip, MessageFragment.class);
        assertEquals(View.GONE, centre.findViewById(R.id.ic_notification_new_dot).getVisibility());
    }

    @Test
    public void theUserChangesPasswordRealNameAndPhoneFromTheDetailPage() throws Exception {
        View detail = tap(openAs("player01", "pass1001"), R.id.iv_avatar, UserDetailFragment.class);
        waitUntil("the user's details", () -> texts(detail).containsAll(List.of("player01", "星海旅人", "138*****001", "未实名")));

        tapText(detail, "登录密码");
        View password = page(PasswordFragment.class);
        type(password, R.id.et_old_password, "pass1001");
        type(password, R.id.et_new_password, "newpass1");
        password.findViewById(R.id.tv_send_code).performClick();
        waitUntil("the code is sent", () -> server.store().sentCode("13800001001") != null);
        type(password, R.id.et_verification_code, server.store().sentCode("13800001001"));
        password.findViewById(R.id.btn_confirm).performClick();
        waitUntil("the password is changed", () -> "密码修改成功".equals(lastToast()));
        assertEquals("newpass1", server.store().account(1001).get("password").getAsString());

        tapText(detail, "实名认证");
        View realName = page(ProfileCompleteFragment.class);
        type(realName, R.id.et_real_name, "张三");
        type(realName, R.id.et_id_card, "11010519491231002X");
        realName.findViewById(R.id.btn_submit).performClick();
        waitUntil("certified", () -> texts(detail).contains("已实名"));

        tapText(detail, "手机");
        View phone = page(BindPhoneFragment.class);
        phone.findViewById(R.id.tv_send_code).performClick();
        waitUntil("the code is sent", () -> server.store().sentCode("13800001001") != null);
        type(phone, R.id.et_verification_code, server.store().sentCode("13800001001"));
        phone.findViewById(R.id.btn_confirm).performClick();
        waitUntil("unbound", () -> texts(detail).contains("未绑定"));
        assertEquals("", server.store().account(1001).get("mobile").getAsString());
    }

    @Test
    public void aPhoneWhoseMiddleDigitsAlsoStandBeforeThemIsMaskedInTheMiddleOnly() throws Exception {
        server.store().account(1002).addProperty("mobile", "13813813899");
        View centre = openAs("player02", "pass1002");
        waitUntil("the user card", () -> texts(centre).contains("手机：138*****899"));
        View detail = tap(centre, R.id.iv_avatar, UserDetailFragment.class);
        waitUntil("the user's details", () -> texts(detail).contains("138*****899"));
    }

    @Test
    public void myGamesListRecentFavouriteAndAllGamesAndALongPressDropsAFavourite() throws Exception {
        View games = labelled(openAs("player01", "pass1001"), R.id.ll_settings, MyGamesFragment.class);
        List<String> recent = waitForList(list(RecentGamesFragment.class), texts -> texts.contains("深海迷城"));
        assertTrue(recent.toString(), recent.contains("龙脊传说") && !recent.contains("星轨卡牌"));

        tapText(games, "全部");
        assertTrue(waitForList(list(AllGamesFragment.class), texts -> texts.contains("星轨卡牌")).contains("龙脊传说"));

        tapText(games, "收藏");
        RecyclerView favourites = list(FavoriteGamesFragment.class);
        waitForList(favourites, texts -> texts.contains("星穹列车长"));
        favourites.scrollToPosition(0);
        idle(2);
        View row = findText(favourites, "幻境旅人");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        waitForList(favourites, texts -> !texts.contains("幻境旅人") && texts.contains("星穹列车长"));
        assertEquals("[19]", server.store().account(1001).get("favourites").toString());
    }

    @Test
    public void myReservationsListTheReservedAndTheOpenNewGamesAndOpenOne() throws Exception {
        labelled(openAs("player01", "pass1001"), R.id.ll_invite, ReserveFragment.class);
        RecyclerView reservations = find(main, MyReserveFragment.class).getView().findViewById(R.id.recycler_view);
        List<String> texts = waitForList(reservations, shown -> shown.contains("方舟守望"));
        assertTrue(texts.toString(), texts.indexOf("三国策") < texts.indexOf("灵符物语"));
        tapInList(reservations, "方舟守望");
        idle(5);
        assertEquals(23, find(main, XGGameDetailsFragment1.class).getArguments().getInt("gameid"));
    }

    @Test
    public void messagesShowTheSystemAndInteractionTabsAndAnOriginal() throws Exception {
        // every system message was shown before: a new interaction alone lights the red dot
        new PreferenceStore("SP_COMMON_NAME").putInt("message_max", 3);
        View centre = openAs("player01", "pass1001");
        idle(10);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ic_notification_new_dot).getVisibility());
        View messages = tap(centre, R.id.cl_vip, MessageFragment.class);
        RecyclerView system = find(main, MessageListFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(waitForList(system, texts -> texts.contains("新游预约开启")).contains("请勿向他人透露验证码。"));

        messages.findViewById(R.id.ll_interactive_message_btn).performClick();
        RecyclerView interactions = find(main, InteractMessageFragment.class).getView().findViewById(R.id.recycler_view);
        waitForList(interactions, texts -> texts.contains("方块达人 回复了我") && texts.contains("实名玩家 赞了我的回答"));
        PreferenceStore prefs = new PreferenceStore("SP_COMMON_NAME");
        assertEquals(3, prefs.getInt("message_max", 0));
        assertEquals(12, prefs.getInt("interaction_max", 0));
        // each interaction shown is kept on the device as read
        assertEquals(2, SQLite.select().from(InteractMessageBean.class)
                .where(MessageVoAdapter.messageIsReadColumn.eq(1)).queryList().size());

        interactions.scrollToPosition(0);
        idle(2);
        tapText(interactions, "查看原文 >>>");
        assertEquals("云端骑士的骑士职业前期最好用。", ((android.widget.TextView) page(OriginalFragment.class)
                .findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aTransferFindsTheReceiverAndMovesTheCoins() throws Exception {
        server.store().register("newplayer8", null, "secret88"); // a user registered in this run
        openAs("player01", "pass1001");
        TransferViewModel transfers = new ViewModelProvider(main, ViewModelProvider.AndroidViewModelFactory
                .getInstance(main.getApplication())).get(TransferViewModel.class);
        assertEquals("player02", answer(callback -> transfers.fetchByCode("TC5M7W", callback)).get("username").getAsString());
        assertEquals("方块达人", answer(callback -> transfers.fetchByName("player02", callback)).get("nickname").getAsString());

        JsonObject order = answer(callback -> transfers.submitTransfer("player01", "TC5M7W", "30", "246810", "生日礼物", "", callback));
        assertEquals(70, server.store().account(1001).get("ptb_rmb").getAsInt());
        assertEquals(50, server.store().account(1002).get("ptb_rmb").getAsInt());
        int orderId = order.get("order_id").getAsInt();
        assertEquals("生日礼物", answer(callback -> transfers.fetchDetail(orderId, callback)).get("trans_desc").getAsString());
        assertEquals(1, list(callback -> transfers.fetchPage(1, 10, callback)).size());
        assertEquals("-30.00", list(callback -> transfers.fetchRecords(1, 10, callback)).get(0).getAsJsonObject()
                .get("change").getAsString());

        // to the new user, who had no coins
        answer(callback -> transfers.submitTransfer("player01", "newplayer8", "12.50", "246810", "", "", callback));
        assertEquals(57.5, server.store().account(1001).get("ptb_rmb").getAsDouble(), 0);
        assertEquals(12.5, server.store().account(1004).get("ptb_rmb").getAsDouble(), 0);
        assertEquals("-12.50", list(callback -> transfers.fetchRecords(1, 10, callback)).get(0).getAsJsonObject()
                .get("change").getAsString());
        UserManager.getInstance().logout();
        logIn("newplayer8", "secret88");
        assertEquals("+12.50", list(callback -> transfers.fetchRecords(1, 10, callback)).get(0).getAsJsonObject()
                .get("change").getAsString());
    }

    @Test
    public void refusalsLoginGatesAndEmptyLists() throws Exception {
        View centre = openAs("player02", "pass1002");
        // a wrong code changes no password
        View password = tap(tap(centre, R.id.iv_avatar, UserDetailFragment.class), R.id.ll_password, PasswordFragment.class);
        type(password, R.id.et_old_password, "pass1002");
        type(password, R.id.et_new_password, "newpass2");
        type(password, R.id.et_verification_code, "000000");
        password.findViewById(R.id.btn_confirm).performClick();
        waitUntil("refused", () -> "验证码错误".equals(lastToast()));
        assertEquals("pass1002", server.store().account(1002).get("password").getAsString());
        main.onBackPressed();
        main.onBackPressed();

        // no game played, no interaction
        tap(centre, R.id.ll_settings, MyGamesFragment.class);
        assertTrue(waitForList(list(RecentGamesFragment.class), texts -> !texts.isEmpty()).contains("暂无游戏"));
        main.onBackPressed();
        tap(centre, R.id.cl_vip, MessageFragment.class).findViewById(R.id.ll_interactive_message_btn).performClick();
        View interactions = find(main, InteractMessageFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil("the empty list's picture", () -> interactions.findViewById(R.id.iv_empty) != null);

        // transfers: a wrong password, more than the balance, an unknown receiver, another's account
        TransferViewModel transfers = new ViewModelProvider(main, ViewModelProvider.AndroidViewModelFactory
                .getInstance(main.getApplication())).get(TransferViewModel.class);
        assertEquals("交易密码错误", call(callback -> transfers.submitTransfer("player02", "player01", "5", "000000", "", "", callback)).getMsg());
        assertEquals("余额不足", call(callback -> transfers.submitTransfer("player02", "player01", "25", "135790", "", "", callback)).getMsg());
        assertEquals("收款用户不存在", call(callback -> transfers.fetchByCode("TC0000", callback)).getMsg());
        assertEquals("收款用户不存在", call(callback -> transfers.submitTransfer("player02", "nobody", "5", "135790", "", "", callback)).getMsg());
        assertEquals("转出账号不是当前用户", call(callback -> transfers.submitTransfer("player01", "player03", "5", "246810", "", "", callback)).getMsg());
        assertEquals(20, server.store().account(1002).get("ptb_rmb").getAsInt());
    }

    @Test
    public void loggedOutTheUserCentreSendsGatedEntriesToTheLoginScreen() throws Exception {
        View centre = openAs(null, null);
        assertTrue(texts(centre).contains("登录/注册"));
        for (int entry : new int[]{R.id.iv_avatar, R.id.ll_settings, R.id.ll_invite, R.id.cl_vip, R.id.layout_order}) {
            centre.findViewById(entry).performClick();
            idle(2);
            assertEquals(AuditLoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    .getComponent().getClassName());
        }
        TransferViewModel transfers = new ViewModelProvider(main, ViewModelProvider.AndroidViewModelFactory
                .getInstance(main.getApplication())).get(TransferViewModel.class);
        assertEquals("no_login", call(callback -> transfers.fetchPage(1, 10, callback)).getState());

        // logging in from the card shows the user on it; logging out shows the login prompt again
        centre.findViewById(R.id.layout_user_no_login).performClick();
        UserCentreSteps.logIn("player01", "pass1001");
        waitUntil("the user card", () -> texts(centre).contains("用户名：player01"));
        idle(10); // the card's reloads of the user have come
        UserManager.getInstance().logout();
        idle(5);
        assertTrue(texts(centre).contains("登录/注册"));
    }

    /** The server's answer to a TransferViewModel call, waited for. */
    private static BaseResponseVo call(java.util.function.Consumer<HttpCallback2> call) throws InterruptedException {
        BaseResponseVo[] answer = new BaseResponseVo[1];
        call.accept(new HttpCallback<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo data) {
                answer[0] = data;
            }
        });
        waitUntil("the answer", () -> answer[0] != null);
        return answer[0];
    }

    /** The data of a TransferViewModel call's answer, which is OK, as JSON. */
    private static JsonElement data(java.util.function.Consumer<HttpCallback2> call) throws InterruptedException {
        BaseResponseVo answer = call(call);
        assertTrue(answer.getMsg(), answer.isStateOK());
        return new Gson().toJsonTree(answer.getData());
    }

    private static JsonObject answer(java.util.function.Consumer<HttpCallback2> call) throws InterruptedException {
        return data(call).getAsJsonObject();
    }

    private static JsonArray list(java.util.function.Consumer<HttpCallback2> call) throws InterruptedException {
        return data(call).getAsJsonArray();
    }

    /** Logs in at the login screen (no name: stays logged out), starts the main interface and opens its "我的" tab, the user centre. */
    private View openAs(String username, String password) throws Exception {
        if (username != null) {
            logIn(username, password);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_continue).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(5);
        tapText(find(main, MainFragment.class).getView().findViewById(R.id.sliding_tab_layout), "我的");
        return page(UserCenterFragment.class);
    }

    /** Logs in at the login screen. */
    private static void logIn(String username, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, username);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
    }

    /** Taps the first view of the banner that takes taps (its page). */
    private static boolean tapPage(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tapPage(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps an entry of the user centre and gives the screen it opened. */
    private View tap(View centre, int entry, Class<? extends Fragment> screen) throws InterruptedException {
        centre.findViewById(entry).performClick();
        return page(screen);
    }

    /** Taps an entry of the user centre whose label is the title of the screen it opened. */
    private View labelled(View centre, int entry, Class<? extends Fragment> screen) throws InterruptedException {
        String label = texts(centre.findViewById(entry)).get(0);
        View page = tap(centre, entry, screen);
        assertTrue(label + " opened " + texts(page), texts(page).contains(label));
        return page;
    }

    /** The list of the tab screen of exactly this class. */
    private RecyclerView list(Class<? extends Fragment> type) throws InterruptedException {
        idle(5);
        for (Fragment fragment : find(main, MyGamesFragment.class).getChildFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View page(Class<? extends Fragment> type) throws InterruptedException {
        idle(5);
        return find(main, type).getView();
    }
}
