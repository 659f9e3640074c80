package recycle;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapInList;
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
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.recycle.RecycleGameFragment;
import app.recycle.XhRecycleFragment;
import http.HttpClient;
import recycle.ui.RecycleRecordFragment;
import standin.ApiServer;
import user.UserManager;

/**
 * Recycling a sub-account for coupons and the recycle records with their revoke action,
 * against the stand-in server. Nothing in the tree opens the sub-account list (the host of
 * XhGameRecycleDelegate) or the records, so the test opens them in the app's fragment holder.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleJobsTest {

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
        UserManager.getInstance().logout();
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void recycleASubAccountThenRevokeItFromTheRecords() throws Exception {
        View exchange = openExchange("player03", "pass1003");
        RecyclerView coupons = exchange.findViewById(R.id.recycler_coupon);
        List<String> offered = waitForList(coupons, texts -> texts.contains("通用代金券"));
        assertTrue(offered.toString(), offered.containsAll(List.of("10元 × 12张", "0.1折代金券", "50元 × 2张")));
        tapInList(coupons, "通用代金券");
        confirm(exchange, null);
        waitUntil("recycled", () -> "回收成功".equals(lastToast()));
        waitForList(list(find(holder, XhRecycleFragment.class).getView()), texts -> texts.contains("暂无小号"));

        View records = open(new RecycleRecordFragment());
        waitUntil("the records", () -> texts(records).contains("共获得158元代金券"));
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        waitForList(recordList, texts -> texts.containsAll(List.of("列车长小号", "旧小号")));
        tapInList(recordList, "列车长小号");
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("星穹列车长", texts(detail.findViewById(R.id.tv_game_name)).get(0));
        detail.findViewById(R.id.btn_revoke).performClick();
        waitUntil("revoked", () -> ShadowDialog.getLatestDialog() != detail);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing() && success.findViewById(R.id.btn_ok) != null && !detail.isShowing());
        waitForList(recordList, texts -> !texts.contains("列车长小号"));
        waitUntil("the records", () -> texts(records).contains("共获得30元代金券"));

        // the sub-account is the user's again
        waitForList(list(open(new XhRecycleFragment())), texts -> texts.contains("列车长小号"));
    }

    @Test
    public void aWrongCodeNoSubAccountAndAnOldRecordAreRefused() throws Exception {
        View exchange = openExchange("player03", "pass1003");
        exchange.findViewById(R.id.btn_recycle).performClick();
        assertEquals("请选择代金券", lastToast());
        tapInList(exchange.findViewById(R.id.recycler_coupon), "0.1折代金券");
        confirm(exchange, "000000".equals(server.store().sentCode("13800001003")) ? "111111" : "000000");
        waitUntil("refused", () -> "验证码错误".equals(lastToast()));

        // recycled 30 days ago: past the days a recycle can be revoked
        View records = open(new RecycleRecordFragment());
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        tapInList(recordList, "旧小号");
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.btn_revoke).performClick();
        waitUntil("refused", () -> "回收已超过7天，无法撤销".equals(lastToast()));
        assertTrue(detail.isShowing());

        UserManager.getInstance().logout();
        logIn("player01", "pass1001");
        waitForList(list(open(new XhRecycleFragment())), texts -> texts.equals(List.of("暂无小号")));
    }

    private FragmentHolderActivity holder;

    /** Logs in and opens the sub-account list, then the exchange of its sub-account: its view. */
    private View openExchange(String username, String password) throws Exception {
        logIn(username, password);
        RecyclerView subAccounts = list(open(new XhRecycleFragment()));
        List<String> shown = waitForList(subAccounts, texts -> texts.contains("列车长小号"));
        assertTrue(shown.toString(), shown.containsAll(List.of("星穹列车长", "可兑代金券总金额：128")));
        View row = findText(subAccounts, "列车长小号");
        while (row.getParent() != subAccounts) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_btn_exchange).performClick();
        idle(3);
        View exchange = find(holder, RecycleGameFragment.class).getView();
        assertEquals("列车长小号", texts(exchange.findViewById(R.id.tv_xh_showname)).get(0));
        return exchange;
    }

    /** Asks for the code, types this one (null: the one the phone received) and confirms the recycle. */
    private void confirm(View exchange, String code) throws Exception {
        exchange.findViewById(R.id.tv_get_code).performClick();
        waitUntil("code sent", () -> server.store().sentCode("13800001003") != null);
        type(exchange, R.id.et_code, code == null ? server.store().sentCode("13800001003") : code);
        exchange.findViewById(R.id.btn_recycle).performClick();
        idle(2);
    }

    private void logIn(String username, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, username);
        type(form, R.id.et_password, password);
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> UserManager.getInstance().isLogin());
    }

    /** Opens the screen in the app's fragment holder: its view. */
    private View open(Fragment fragment) throws Exception {
        FragmentHolderActivity.startFragment(RuntimeEnvironment.getApplication(), fragment);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        holder = Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup().get();
        idle(3);
        return fragment.getView();
    }

    private static RecyclerView list(View view) {
        return view.findViewById(R.id.recycler_view);
    }
}
