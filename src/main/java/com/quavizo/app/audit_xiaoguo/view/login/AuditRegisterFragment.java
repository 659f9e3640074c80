/*
 * Shows a registration screen that holds two forms in a ViewAnimator: one takes a phone number, a
 * verification code and a password, the other a user name and a password typed twice. The submit
 * path is chosen from whichever form is on screen. Input is checked locally first, then sent
 * through the view model. Its callbacks show a loading indicator around each request and pass the
 * reply to registerResponse, which stores the account and user info and closes the activity on
 * success. The register button stays disabled until the agreement box is ticked. After a code is
 * sent, a Handler-driven runnable counts the resend label down once per second until onDestroy
 * removes it.
 */
package com.quavizo.app.audit_xiaoguo.view.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.vm.login.AuditLoginViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.utils.PermissionUtils;

import java.util.List;

import app.util.ToastUtils;

import validator.UserNameUtils;

import compat.ColorUtils;

import user.UserManager;
import prefs.PreferenceStore;
import config.FeatureFlags;
import constants.StateEventKeys;
import callback.HttpCallback;
import dialog.CustomDialog;
import app.util.Logger2;

/**
 * Handles clicks for the register button and the send-code label through onClick, which dispatches
 * on the view id.
 */
public class AuditRegisterFragment extends BaseFragment<AuditLoginViewModel> implements View.OnClickListener {


    private LinearLayout mLlContentLayout;
    private ViewAnimator mMViewAnimator;
    private LinearLayout mLlLayoutRegisterPhone;
    private EditText mEtRegisterPhone;
    private EditText mEtVerificationCode;
    private FrameLayout mFlCode;
    private TextView mTvSendCode;
    private LinearLayout mLlReSend;
    private TextView mTvSecond;
    private EditText mEtPhonePassword;
    private CheckBox mCbPasswordVisiblePhone;
    private LinearLayout mLlLayoutRegisterAccount;
    private EditText mEtRegisterAccount;
    private EditText mEtRegisterAccountPassword;
    private CheckBox mCbPasswordVisible;
    private EditText mEtRegisterAccountPasswordConfirm;
    private CheckBox mCbPasswordVisibleConfirm;
    private CheckBox mCbAgreement;
    private TextView mTvRegisterAgreement;
    private TextView mTvUserAgreement;
    private Button mBtnRegister;
    private TextView mTvUserPrivacy;
    private TextView mTvRegisterAction;

    /**
     * One listener is shared by the three show-password checkboxes and maps each checkbox id to
     * the field it controls. Any other id is ignored.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, isChecked) -> {
        switch (compoundButton.getId()) {
            case R.id.cb_password_visible:
                CBCheckChange(mEtRegisterAccountPassword, isChecked);
                break;
            case R.id.cb_password_visible_confirm:
                CBCheckChange(mEtRegisterAccountPasswordConfirm, isChecked);
                break;
            case R.id.cb_password_visible_phone:
                CBCheckChange(mEtPhonePassword, isChecked);
                break;
            default:
                break;
        }
    };

    /**
     * Switches a field between visible and masked password input, keeping it in the text input
     * class in both states.
     */
    private void CBCheckChange(EditText passwordField, boolean isChecked) {
        if (isChecked) {
            //设置EditText文本为可见的
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //设置EditText文本为隐藏的
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can reset the selection, so the cursor is put back at the end of
        // the existing text.
        passwordField.setSelection(passwordField.getText().length());
    }

    /**
     * Restyles the register button from the agreement state: a rounded gold gradient when ticked,
     * flat light gray when not. It also swaps the checkbox icon to match.
     */
    private void cbCheck(CompoundButton compoundButton, boolean isChecked) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(5 * density);
        if (isChecked) {
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            gradientDrawable.setColors(new int[]{ColorUtils.getColor(_mActivity, R.color.color_big_gold), ColorUtils.getColor(_mActivity, R.color.color_short_gold)});
        } else {
            gradientDrawable.setColor(ColorUtils.getColor(_mActivity, R.color.color_light_gray));
        }
        mBtnRegister.setBackground(gradientDrawable);
        mBtnRegister.setTextColor(ColorUtils.getColor(_mActivity, isChecked ? R.color.color_gold : R.color.color_white_un_transparent));
        // The button is enabled only while the box is ticked, so neither register path can run
        // until the user accepts the agreement.
        mBtnRegister.setEnabled(isChecked);

        compoundButton.setButtonDrawable(isChecked ? R.mipmap.ic_login_check : R.mipmap.ic_login_un_check);
    }

    /**
     * Looks up every view and wires listeners. This must run after the layout is inflated, which
     * is why initView calls it last.
     */
    private void bindViews() {
        mLlContentLayout = findViewById(R.id.ll_content_layout);
        mMViewAnimator = findViewById(R.id.m_ViewAnimator);
        // 手机注册模块
        mLlLayoutRegisterPhone = findViewById(R.id.ll_layout_register_phone);
        mEtRegisterPhone = findViewById(R.id.et_register_phone);
        mEtVerificationCode = findViewById(R.id.et_verification_code);
        mFlCode = findViewById(R.id.fl_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mLlReSend = findViewById(R.id.ll_re_send);
        mTvSecond = findViewById(R.id.tv_second);
        mEtPhonePassword = findViewById(R.id.et_phone_password);
        mCbPasswordVisiblePhone = findViewById(R.id.cb_password_visible_phone);

        // 正常注册模块
        mLlLayoutRegisterAccount = findViewById(R.id.ll_layout_register_account);
        mEtRegisterAccount = findViewById(R.id.et_register_account);
        mEtRegisterAccountPassword = findViewById(R.id.et_register_account_password);
        mCbPasswordVisible = findViewById(R.id.cb_password_visible);
        mEtRegisterAccountPasswordConfirm = findViewById(R.id.et_register_account_password_confirm);
        mCbPasswordVisibleConfirm = findViewById(R.id.cb_password_visible_confirm);

        //注册按钮
        mCbAgreement = findViewById(R.id.cb_agreement);
        mTvRegisterAgreement = findViewById(R.id.tv_register_agreement);
        mTvUserAgreement = findViewById(R.id.tv_user_agreement);
        mBtnRegister = findViewById(R.id.btn_register);
        mTvRegisterAction = findViewById(R.id.tv_register_action);
        mTvUserPrivacy = findViewById(R.id.tv_user_privacy);

        // 初始值
        setCodeViewBg(false);
        // The form-switching label starts hidden, so the form the animator shows first is the one
        // in use.
        mTvRegisterAction.setVisibility(View.GONE);

        // listener
        mBtnRegister.setOnClickListener(this);
        mTvSendCode.setOnClickListener(this);
        mCbPasswordVisible.setOnCheckedChangeListener(onCheckedChangeListener);
        mCbPasswordVisiblePhone.setOnCheckedChangeListener(onCheckedChangeListener);
        mCbPasswordVisibleConfirm.setOnCheckedChangeListener(onCheckedChangeListener);

        mMViewAnimator.setInAnimation(AnimationUtils.loadAnimation(_mActivity, R.anim.in_translate_left));
        mMViewAnimator.setOutAnimation(AnimationUtils.loadAnimation(_mActivity, R.anim.out_translate_right));

        // The listener is attached before this call, so checking the box here runs CBCheckChange
        // and the confirm field starts with its text visible.
        mCbPasswordVisibleConfirm.setChecked(true);
        setRegisterTips();
    }

    /**
     * The current form is decided by comparing the id of the child the animator is displaying
     * against the phone form's container id.
     */
    private boolean isPhoneRegister() {
        return mMViewAnimator.getCurrentView().getId() == R.id.ll_layout_register_phone;
    }


    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    /**
     * The storage permissions requested from showPermissionsTipDialog when the user confirms the
     * dialog.
     */
    private String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 用户协议 回调
     */
    public final static int JUMP_USER_ARGEEMENT = 6000;

    /**
     * 设置协议
     */
    private void setRegisterTips() {
        // The listener is set before setChecked(false). setChecked only notifies on a real state
        // change, so the explicit cbCheck call below applies the disabled styling even if the box
        // was already unchecked.
        mCbAgreement.setOnCheckedChangeListener((compoundButton, isChecked) -> cbCheck(compoundButton, isChecked));
        mCbAgreement.setChecked(false);
        cbCheck(mCbAgreement, false);

        // Tapping the agreement text flips the checkbox, which restyles and enables or disables
        // the button through the listener above.
        mTvRegisterAgreement.setOnClickListener(view -> mCbAgreement.setChecked(!mCbAgreement.isChecked()));
        // 用户协议
        mTvUserAgreement.setOnClickListener(view -> {
            Intent intent = new Intent(_mActivity, BrowserActivity.class);
            intent.putExtra("url", FeatureFlags.USER_AGREEMENT_URL);
            // The page is started from the activity with JUMP_USER_ARGEEMENT as the request code,
            // and the result comes back through onFragmentResult.
            _mActivity.startActivityForResult(intent, JUMP_USER_ARGEEMENT);
        });
        // The privacy link text and its click handler are set only when
        // FeatureFlags.showPrivacyPolicy is on.
        if (FeatureFlags.showPrivacyPolicy) {
            StringBuilder builder = new StringBuilder();
            builder.append("和《隐私协议》");
            SpannableString highlightSpan = new SpannableString(builder.toString());
            highlightSpan.setSpan(new ForegroundColorSpan(ColorUtils.getColor(_mActivity, R.color.color_gold)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvUserPrivacy.setText(highlightSpan);
            mTvUserPrivacy.setOnClickListener(view -> {
                Intent intent = new Intent(_mActivity, BrowserActivity.class);
                intent.putExtra("url", FeatureFlags.PRIVACY_POLICY_URL);
                // The same request code is reused here, so returning from either the agreement or
                // the privacy page ticks the agreement box.
                _mActivity.startActivityForResult(intent, JUMP_USER_ARGEEMENT);
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_register;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: the base setup runs first, then the content state and title, then
        // bindViews looks up views in the inflated layout.
        super.initView(savedInstanceState);
        showSuccess();
        initActionBackBarAndTitle("用户名注册");
        bindViews();
    }

    @Override
    public void onClick(View v) {
        // The register button submits whichever form the animator is currently showing. The other
        // cases send a code or switch forms.
        switch (v.getId()) {
            case R.id.btn_register:
                if (isPhoneRegister()) {
                    registerByPhone();
                } else {
                    registerByUserName();
                }
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_register_action:
                // After showNext, the label names the other form and the title names the one now
                // shown. With the two forms, "用户名注册" on the label means the phone form is visible.
                mMViewAnimator.showNext();
                if (isPhoneRegister()) {
                    mTvRegisterAction.setText("用户名注册");
                    setTitle("手机快速注册");
                } else {
                    mTvRegisterAction.setText("手机快速注册");
                    setTitle("用户名注册");
                }

                break;
            default:
                break;
        }
    }

    //获取验证码布局
    private void setCodeViewBg(boolean isSend) {
        // The corner radius of 12 is scaled by density. The background is gray while the countdown
        // runs and white otherwise.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(12 * density);

        if (isSend) {
            gradientDrawable.setColor(ColorUtils.getColor(_mActivity, R.color.color_bg_gray));
        } else {
            gradientDrawable.setColor(ColorUtils.getColor(_mActivity, R.color.color_white));
        }

        mFlCode.setBackground(gradientDrawable);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name validity, Chinese
     * characters, empty password, password length, empty confirmation, then a match between the
     * two passwords. Most failures show the field's own hint as the toast text.
     */
    private void registerByUserName() {
        String strUsername = mEtRegisterAccount.getText().toString().trim();
        if (!UserNameUtils.isValidUserName(strUsername)) {
            ToastUtils.showDarkToast(_mActivity, mEtRegisterAccount.getHint());
            return;
        }

        String strPassword = mEtRegisterAccountPassword.getText().toString().trim();
        // The Chinese check comes before the empty check, so a password made only of Chinese
        // characters gets the "密码不支持中文" message rather than the hint.
        if (DateUtils.containsChinese(strPassword)) {
            ToastUtils.showDarkToast(_mActivity, "密码不支持中文");
            return;
        }
        if (TextUtils.isEmpty(strPassword)) {
            ToastUtils.showDarkToast(_mActivity, mEtRegisterAccountPassword.getHint());
            return;
        }

        // Length is measured after trimming. For example, "  abc123  " trims to 6 characters and
        // passes, while "abc12" has 5 and fails.
        if (strPassword.length() < 6 || strPassword.length() > 18) {
            ToastUtils.showDarkToast(_mActivity, mEtRegisterAccountPassword.getHint());
            return;
        }

        String strPassword2 = mEtRegisterAccountPasswordConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(strPassword2)) {
            ToastUtils.showDarkToast(_mActivity, mEtRegisterAccountPasswordConfirm.getHint());
            return;
        }

        // TextUtils.equals compares the trimmed values, so differences only in surrounding spaces
        // count as a match.
        if (!TextUtils.equals(strPassword, strPassword2)) {
            ToastUtils.showDarkToast(_mActivity, "两次密码不一致");
            return;
        }

        userNameRegister(strUsername, strPassword);
    }

    /**
     * Sends the request only when a view model exists; otherwise the click silently does nothing.
     */
    private void userNameRegister(String strUsername, String strPassword) {
        if (mViewModel != null) {
            mViewModel.userNameRegister(strUsername, strPassword, new HttpCallback<LhhUserInfoVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // onAfter clears the loading indicator that onBefore showed, whatever the
                    // outcome of the request.
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("正在注册...");
                }

                @Override
                public void onSuccess(LhhUserInfoVo lhhUserInfoVo) {
                    // The typed user name is passed through so registerResponse can save it as the
                    // login account.
                    registerResponse(strUsername, lhhUserInfoVo);
                }
            });
        }
    }

    /**
     * Only emptiness is checked here; any non-empty trimmed text is sent as the phone number.
     */
    private void sendCode() {
        String phone = mEtRegisterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showDarkToast(_mActivity, _mActivity.getResources().getString(R.string.input_tips_phone));
            return;
        }
        getVerificationCode(phone);
    }

    /**
     * Applies the same password rules as the user-name form but needs no confirmation field. The
     * phone and code only need to be non-empty.
     */
    private void registerByPhone() {
        String phone = mEtRegisterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showDarkToastRes(_mActivity, R.string.input_tips_phone);
            return;
        }

        String strCode = mEtVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(strCode)) {
            ToastUtils.showDarkToast(_mActivity, mEtVerificationCode.getHint());
            return;
        }
        String strPassword = mEtPhonePassword.getText().toString().trim();
        if (DateUtils.containsChinese(strPassword)) {
            ToastUtils.showDarkToast(_mActivity, "密码不支持中文");
            return;
        }
        if (TextUtils.isEmpty(strPassword)) {
            ToastUtils.showDarkToast(_mActivity, mEtPhonePassword.getHint());
            return;
        }
        if (strPassword.length() < 6 || strPassword.length() > 18) {
            ToastUtils.showDarkToast(_mActivity, mEtPhonePassword.getHint());
            return;
        }
        // The phone number is passed in the account-name slot, so a successful phone registration
        // saves the phone number as the login account.
        mobileRegister(phone, strCode, strPassword);
    }

    private void mobileRegister(String strUsername, String strCode, String strPassword) {
        if (mViewModel != null) {
            mViewModel.mobileRegister(strUsername, strCode, strPassword, new HttpCallback<LhhUserInfoVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("正在注册...");
                }

                @Override
                public void onSuccess(LhhUserInfoVo lhhUserInfoVo) {
                    registerResponse(strUsername, lhhUserInfoVo);
                }
            });
        }
    }

    /**
     * A null reply is ignored. A reply whose state is not OK, or that carries no data, shows the
     * server message in a red toast and leaves the screen open.
     */
    private void registerResponse(String strUsername, LhhUserInfoVo lhhUserInfoVo) {
        loadingComplete();
        if (lhhUserInfoVo != null) {
            if (lhhUserInfoVo.isStateOK() && lhhUserInfoVo.getData() != null) {
                Logger2.d(lhhUserInfoVo.getData().toString());
                ToastUtils.showGreenToast("注册成功");
                // Saves the account name first, then the user info, and only then finishes the
                // activity.
                UserManager.getInstance().saveLoginAccount(strUsername);
                UserManager.getInstance().setUserInfo(lhhUserInfoVo.getData());
                // 结束页面
                _mActivity.finish();
            } else {
                ToastUtils.showRedToast(_mActivity, lhhUserInfoVo.getMsg());
            }
        }
    }

    /**
     * When FeatureFlags.hidePermissionTip is set, the activity simply finishes. Otherwise the
     * preference flag is set to true before the dialog appears, so the dialog is shown only while
     * that stored value is still false.
     */
    private void saveUserInfo(String strUsername) {
        if (FeatureFlags.hidePermissionTip) {
            _mActivity.finish();
            return;
        }
        PreferenceStore sp = new PreferenceStore("SP_COMMON_NAME");
        boolean isPermit = sp.getBoolean("IS_PERMISSIONS_DIALOG", false);
        if (isPermit) {
            _mActivity.finish();
        } else {
            sp.putBoolean("IS_PERMISSIONS_DIALOG", true);
            showPermissionsTipDialog(strUsername);
        }
    }

    /**
     * 权限提示弹框
     */
    public void showPermissionsTipDialog(String strUsername) {
        if (_mActivity == null) {
            return;
        }
        // The dialog cannot be cancelled with back or by tapping outside, so the user must choose
        // one of its two buttons.
        CustomDialog allTitleDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.dialog_score, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        allTitleDialog.setCancelable(false);
        allTitleDialog.setCanceledOnTouchOutside(false);

        TextView tv_title = allTitleDialog.findViewById(R.id.tv_title);
        TextView tv_cancel = allTitleDialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = allTitleDialog.findViewById(R.id.tv_confirm);
        String strContent = "\"" + _mActivity.getResources().getString(R.string.app_name) + "\"正在向您获取“存储”权限，同意后，将用于本APP账号缓存，以后登录均可快速选择缓存的账号直接登录。";
        tv_title.setText(strContent);
        // 取消
        tv_cancel.setOnClickListener(view -> {
            if (allTitleDialog != null && allTitleDialog.isShowing()) {
                allTitleDialog.dismiss();
            }
            // Both buttons end by finishing the activity. Cancel skips the permission request
            // entirely.
            _mActivity.finish();
        });
        // 确定
        tv_confirm.setOnClickListener(view -> {
            if (allTitleDialog != null && allTitleDialog.isShowing()) {
                allTitleDialog.dismiss();
            }

            // Only when the permissions are granted is the account name saved again; a denial just
            // closes the screen.
            PermissionUtils.requestPermissions(new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    UserManager.getInstance().saveLoginAccount(strUsername);
                    _mActivity.finish();
                }

                @Override
                public void onDenied(List<String> dangersPermissions, List<String> extranPermissions) {
                    _mActivity.finish();
                }
            }, permissions);

        });
        allTitleDialog.show();

    }

    @Override
    public Object getStateEventKey() {
        // The key this fragment reports for state events, taken from StateEventKeys.REGISTER.
        return StateEventKeys.REGISTER;
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(final String phone) {
        if (mViewModel != null) {
            // The countdown starts only when the reply reports an OK state. A failed state shows
            // the server message, and a null reply does nothing.
            mViewModel.getCode(phone, 1, new HttpCallback<VerificationCodeVo>() {

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("获取验证码...");
                }

                @Override
                public void onSuccess(VerificationCodeVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showGreenToast(_mActivity, _mActivity.getResources().getString(R.string.send_code_success_tips));
                            // post runs the first tick right away, so the label switches to the
                            // countdown at once rather than after one second.
                            handler.post(runnable);
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * fragment. The runnable touches views through it.
     */
    Handler handler = new Handler();

    /**
     * Seconds left before the code can be requested again. It is reset to 60 when a countdown
     * ends.
     */
    private int recLen = 60;

    /**
     * Each tick decrements first. Starting from 60, the label shows 59s, 58s and so on down to 0s.
     * The next tick drops the value to -1, restores the send label and white background, resets
     * the count to 60 and stops posting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen < 0) {
                mTvSendCode.setVisibility(View.VISIBLE);
                mLlReSend.setVisibility(View.GONE);
                setCodeViewBg(false);
                recLen = 60;
                handler.removeCallbacks(this);
            } else {
                mTvSendCode.setVisibility(View.GONE);
                mLlReSend.setVisibility(View.VISIBLE);
                setCodeViewBg(true);
                mTvSecond.setText(String.valueOf(recLen) + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the countdown cannot touch this fragment's views after it is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from a page opened with this request code
        // ticks the agreement box and, through its listener, enables the register button.
        if (requestCode == JUMP_USER_ARGEEMENT) {
            mCbAgreement.setChecked(true);
        }
    }


}
