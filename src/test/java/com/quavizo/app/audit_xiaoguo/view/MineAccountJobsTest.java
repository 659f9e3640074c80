package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.audit_xiaoguo.view.login.AuditRegisterFragment;
import com.quavizo.app.audit_xiaoguo.view.login.AuditResetPasswordFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.browser.BrowserActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import config.FeatureFlags;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import user.UserManager;

/**
 * The account jobs a user reaches from the Mine tab (page 48) of the audit
 * interface, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest extends MineSteps {

    @Test
    public void logInFromTheMineTabAndPickAnAccountOfTheHistory() throws Exception {
        View mine = logIn("player01", "pass1001");
        assertEquals("星海旅人", text(mine, R.id.polaris_tv_username));
        assertEquals("player01", text(mine, R.id.polaris_tv_user_id));
        assertEquals("13800001001", text(mine, R.id.polaris_tv_bind_phone));
        assertEquals("未设置", text(mine, R.id.polaris_tv_real_name_content));
        assertEquals(1001, RuntimeEnvironment.getApplication()
                .getSharedPreferences("LHH_SP_USER_INFO_MODEL", Context.MODE_PRIVATE)
                .getInt("LHH_KEY_USER_LAST_LOGIN_UID", 0));

        // logged out, the login screen offers the accounts that logged in here
        UserManager.getInstance().logout();
        idle(2);
        AuditLoginActivity login = openLogin(mine);
        type(login.findViewById(R.id.et_username), R.id.et_username, "");
        login.findViewById(R.id.btn_history_account).performClick();
        idle(2);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView accounts = picker.getListView();
        assertEquals("player01", accounts.getAdapter().getItem(0));
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        assertEquals("player01", text(login.findViewById(android.R.id.content), R.id.et_username));
    }

    @Test
    public void logOutAfterConfirming() throws Exception {
        View mine = logIn("player02", "pass1002");
        mine.findViewById(R.id.polaris_tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(2);

        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("未登录", text(mine, R.id.polaris_tv_username));
        assertEquals(View.GONE, mine.findViewById(R.id.polaris_tv_logout).getVisibility());
    }

    @Test
    public void registerByNameOnceAndByPhoneWithAnSmsCode() throws Exception {
        View mine = openMine();
        AuditLoginActivity login = openLogin(mine);
        login.findViewById(R.id.btn_register).performClick();
        idle(2);
        View form = find(login, AuditRegisterFragment.class).getView();
        type(form, R.id.et_register_account, "newplayer7");
        type(form, R.id.et_register_account_password, "secret77");
        type(form, R.id.et_register_account_password_confirm, "secret77");
        form.findViewById(R.id.cb_agreement).performClick();
        form.findViewById(R.id.btn_register).performClick();
        waitUntil("registered", () -> login.isFinishing() && UserManager.getInstance().isLogin());
        assertEquals("注册成功", lastToast());
        waitUntil("the Mine page shows the user", () -> "newplayer7".equals(text(mine, R.id.polaris_tv_user_id)));

        // the same name again is refused; the form stays
        UserManager.getInstance().logout();
        AuditLoginActivity again = openLogin(mine);
        again.findViewById(R.id.btn_register).performClick();
        idle(2);
        View second = find(again, AuditRegisterFragment.class).getView();
        type(second, R.id.et_register_account, "newplayer7");
        type(second, R.id.et_register_account_password, "other888");
        type(second, R.id.et_register_account_password_confirm, "other888");
        second.findViewById(R.id.cb_agreement).performClick();
        second.findViewById(R.id.btn_register).performClick();
        waitUntil("refused", () -> "该用户名已被注册".equals(lastToast()));
        assertFalse(again.isFinishing());

        // by phone: the code hides the switch to the phone form (and gives it no listener), so the
        // test turns the form's animator; then the code the phone received
        ((ViewAnimator) second.findViewById(R.id.m_ViewAnimator)).showNext();
        type(second, R.id.et_register_phone, "13900001234");
        second.findViewById(R.id.tv_send_code).performClick();
        waitUntil("code sent", () -> server.store().sentCode("13900001234") != null);
        type(second, R.id.et_verification_code, server.store().sentCode("13900001234"));
        type(second, R.id.et_phone_password, "phone123");
        second.findViewById(R.id.btn_register).performClick();
        waitUntil("registered by phone", () -> again.isFinishing() && UserManager.getInstance().isLogin());
        assertEquals("13900001234", UserManager.getInstance().getUserData().getUsername());
    }

    @Test
    public void resetAForgottenPasswordWithTheCodeSentToThePhone() throws Exception {
        AuditLoginActivity login = openLogin(openMine());
        login.findViewById(R.id.btn_forget_password).performClick();
        idle(2);
        View form = find(login, AuditResetPasswordFragment.class).getView();
        type(form, R.id.et_account, "13800001002");
        form.findViewById(R.id.tv_send_code).performClick();
        waitUntil("code sent", () -> server.store().sentCode("13800001002") != null);
        type(form, R.id.et_verification_code, server.store().sentCode("13800001002"));
        type(form, R.id.et_password, "renewed22");
        form.findViewById(R.id.btn_complete).performClick();
        waitUntil("reset", () -> "修改成功".equals(lastToast()));

        // back on the login screen the new password logs in
        View loginForm = login.findViewById(android.R.id.content);
        waitUntil("back to login", () -> loginForm.findViewById(R.id.btn_login) != null
                && loginForm.findViewById(R.id.btn_login).isShown());
        type(loginForm, R.id.et_username, "player02");
        type(loginForm, R.id.et_password, "renewed22");
        loginForm.findViewById(R.id.cbAgreement).performClick();
        loginForm.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> UserManager.getInstance().isLogin());

        // no code: customer service
        login.findViewById(R.id.btn_forget_password).performClick();
        idle(2);
        find(login, AuditResetPasswordFragment.class).getView().findViewById(R.id.tv_not_accept_code).performClick();
        idle(2);
        assertTrue(login.getTopFragment() instanceof AopKefuCenterFragment);
    }

    @Test
    public void unbindThenBindAPhoneAndTheLabelFollows() throws Exception {
        View mine = logIn("player01", "pass1001");
        mine.findViewById(R.id.polaris_ll_bind_phone).performClick();
        idle(2);
        confirmCode(find(main, OYBindPhoneFragment.class).getView(), "13800001001", "解绑成功");
        waitUntil("label cleared", () -> "未设置".equals(text(mine, R.id.polaris_tv_bind_phone)));

        mine.findViewById(R.id.polaris_ll_bind_phone).performClick();
        idle(2);
        View bind = find(main, OYBindPhoneFragment.class).getView();
        type(bind, R.id.et_phone, "13900005678");
        confirmCode(bind, "13900005678", "绑定成功");
        waitUntil("label shows the phone", () -> "13900005678".equals(text(mine, R.id.polaris_tv_bind_phone)));
    }

    @Test
    public void changeTheLoginPassword() throws Exception {
        View mine = logIn("player01", "pass1001");
        mine.findViewById(R.id.polaris_ll_modify_password).performClick();
        idle(2);
        View form = find(main, OYModifyPasswordFragment.class).getView();
        type(form, R.id.et_old_password, "pass1001");
        type(form, R.id.et_new_password, "changed01");
        type(form, R.id.et_confirm_password, "changed01");
        form.findViewById(R.id.btn_confirm).performClick();
        waitUntil("changed", () -> "密码修改成功".equals(lastToast()));

        UserManager.getInstance().logout();
        AuditLoginActivity login = openLogin(mine);
        submitLogin(login, "player01", "changed01");
        waitUntil("the new password logs in", () -> UserManager.getInstance().isLogin());
    }

    @Test
    public void certifyTheRealNameAndOpenTheRewardedCoupons() throws Exception {
        View mine = logIn("player02", "pass1002");
        mine.findViewById(R.id.polaris_ll_real_name_system).performClick();
        idle(2);
        View form = find(main, OYCertificationFragment.class).getView();
        type(form, R.id.edit_real_name, "张三");
        type(form, R.id.edit_id_card_number, "11010519491231002X");
        form.findViewById(R.id.btn_commit).performClick();
        waitUntil("the reward dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_get_coupon) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得10元代金券一张", text(reward.getWindow().getDecorView(), R.id.tv_get_coupon));
        reward.findViewById(R.id.btn_confirm).performClick();
        idle(3);

        assertTrue(main.getTopFragment() instanceof OYMyCouponFragment);
        assertEquals("张*,110***********002X", text(mine, R.id.polaris_tv_real_name_content));
    }

    @Test
    public void cancelTheAccountWithTheCodeSentToItsPhone() throws Exception {
        View mine = logIn("player01", "pass1001");
        mine.findViewById(R.id.polaris_ll_account_cancel).performClick();
        idle(2);
        View notice = find(main, com.quavizo.app.core.view.user.AccountCancelFragment.class).getView();
        notice.findViewById(R.id.tv_cancel_agreement).performClick();
        notice.findViewById(R.id.tv_submit).performClick();
        waitUntil("the warning", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_cancel).performClick();
        idle(2);

        View verify = find(main, com.quavizo.app.core.view.user.CancelVerifyFragment.class).getView();
        confirmCode(verify, "13800001001", "账号已注销");
        waitUntil("logged out", () -> "未登录".equals(text(mine, R.id.polaris_tv_username)));

        submitLogin(openLogin(mine), "player01", "pass1001");
        waitUntil("the account is gone", () -> "账号不存在".equals(lastToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs: the picked photo is decoded for real
    public void changeTheAvatarWithAPickedImage() throws Exception {
        View mine = logIn("player01", "pass1001");
        mine.findViewById(R.id.polaris_iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil("uploaded", () -> RuntimeEnvironment.getApplication().getString(R.string.upload_success)
                .equals(lastToast()));

        // the round avatar is the picked image's shorter side; the server serves the upload back
        Bitmap shown = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.polaris_iv_avatar)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        try (Response icon = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/img/upload1001_1.png").build()).execute()) {
            assertArrayEquals(png.toByteArray(), icon.body().bytes());
        }
    }

    @Test
    public void agreementPrivacyAndRecordLinksOpenTheirPages() throws Exception {
        View mine = openMine();
        mine.findViewById(R.id.polaris_ll_user_agreement).performClick();
        assertEquals(FeatureFlags.USER_AGREEMENT_URL, loadedUrl(openStarted(BrowserActivity.class)));
        mine.findViewById(R.id.polaris_ll_privacy_agreement).performClick();
        assertEquals(FeatureFlags.PRIVACY_POLICY_URL, loadedUrl(openStarted(BrowserActivity.class)));
        mine.findViewById(R.id.polaris_ll_record).performClick();
        assertEquals("https://beian.miit.gov.cn/", loadedUrl(openStarted(BrowserActivity.class)));

        AuditLoginActivity login = openLogin(mine);
        login.findViewById(R.id.btn_user_protocal).performClick();
        assertEquals(FeatureFlags.USER_AGREEMENT_URL, loadedUrl(openStarted(BrowserActivity1.class)));
    }

    @Test
    public void theEntriesOfTheMinePageOpenTheirScreens() throws Exception {
        View mine = logIn("player01", "pass1001");
        mine.findViewById(R.id.polaris_rl_collection).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof OyMyFavouriteGameListFragment);
        main.onBackPressed();
        idle(2);
        mine.findViewById(R.id.polaris_rl_kefu).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof AopKefuCenterFragment);
        mine.findViewById(R.id.polaris_rl_giftbag).performClick();
        assertEquals("暂无消息", lastToast());
        mine.findViewById(R.id.avatar_layout_name).performClick();
        assertEquals(FeatureFlags.USER_INFO_LIST_URL, loadedUrl(openStarted(BrowserActivity.class)));
        mine.findViewById(R.id.avatar_layout_account).performClick();
        assertEquals(FeatureFlags.THIRD_SHARE_URL, loadedUrl(openStarted(BrowserActivity.class)));
    }
}
