package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.audit_xiaoguo.view.login.AuditRegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import user.UserManager;

/**
 * The refusals the account jobs rest on: empty fields, a wrong password, wrong and expired SMS
 * codes, mismatched passwords and an invalid ID number.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorPathsTest extends MineSteps {

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        AuditLoginActivity login = openLogin(openMine());
        submitLogin(login, "player01", "");
        assertEquals("请输入密码", lastToast());

        submitLogin(login, "player01", "wrong-pass");
        waitUntil("refused", () -> "账号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void aWrongOrAnExpiredCodeIsRefused() throws Exception {
        View mine = logIn("player02", "pass1002");
        mine.findViewById(R.id.polaris_ll_bind_phone).performClick();
        idle(2);
        View form = find(main, OYBindPhoneFragment.class).getView();
        form.findViewById(R.id.tv_send_code).performClick();
        waitUntil("code sent", () -> server.store().sentCode("13800001002") != null);
        String first = server.store().sentCode("13800001002");
        // after the countdown a second code replaces the first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(form, R.id.tv_send_code));
        form.findViewById(R.id.tv_send_code).performClick();
        waitUntil("second code sent", () -> !first.equals(server.store().sentCode("13800001002")));

        type(form, R.id.et_verification_code, first);
        form.findViewById(R.id.btn_confirm).performClick();
        waitUntil("expired", () -> "验证码已过期，请重新获取".equals(lastToast()));
        type(form, R.id.et_verification_code, "000000".equals(first) ? "111111" : "000000");
        form.findViewById(R.id.btn_confirm).performClick();
        waitUntil("wrong", () -> "验证码错误".equals(lastToast()));

        assertEquals("13800001002", UserManager.getInstance().getUserData().getMobile());
    }

    @Test
    public void mismatchedPasswordsAndAWrongOldPasswordAreRefused() throws Exception {
        View mine = openMine();
        AuditLoginActivity login = openLogin(mine);
        login.findViewById(R.id.btn_register).performClick();
        idle(2);
        View register = find(login, AuditRegisterFragment.class).getView();
        type(register, R.id.et_register_account, "mismatch1");
        type(register, R.id.et_register_account_password, "secret77");
        type(register, R.id.et_register_account_password_confirm, "secret78");
        register.findViewById(R.id.cb_agreement).performClick();
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("两次密码不一致", lastToast());
        login.finish();

        submitLogin(openLogin(mine), "player01", "pass1001");
        waitUntil("logged in", () -> UserManager.getInstance().isLogin());
        mine.findViewById(R.id.polaris_ll_modify_password).performClick();
        idle(2);
        View modify = find(main, OYModifyPasswordFragment.class).getView();
        type(modify, R.id.et_old_password, "not-mine1");
        type(modify, R.id.et_new_password, "changed01");
        type(modify, R.id.et_confirm_password, "changed01");
        modify.findViewById(R.id.btn_confirm).performClick();
        waitUntil("refused", () -> "原密码错误".equals(lastToast()));
    }

    @Test
    public void anInvalidIdNumberIsRefused() throws Exception {
        View mine = logIn("player01", "pass1001");
        mine.findViewById(R.id.polaris_ll_real_name_system).performClick();
        idle(2);
        View form = find(main, OYCertificationFragment.class).getView();
        type(form, R.id.edit_real_name, "张三");
        // the check digit of 11010519491231002X changed
        type(form, R.id.edit_id_card_number, "110105194912310021");
        form.findViewById(R.id.btn_commit).performClick();
        waitUntil("refused", () -> "身份证号码格式不正确".equals(lastToast()));

        main.onBackPressed();
        idle(2);
        assertEquals("未设置", text(mine, R.id.polaris_tv_real_name_content));
    }
}
