/*
 * Drives a username and password login form whose login button is enabled only while the agreement
 * checkbox is ticked. bindView wires the views once from initView, styles the button, and shows
 * the saved last account and the history picker only when both storage permissions are already
 * granted. onClick checks the two fields and passes them to the view model's login, whose callback
 * shows and hides a loading state and, on success, saves the username and pops the fragment.
 * Returning from either agreement page comes back through onFragmentResult, which ticks the
 * checkbox. The permission tip dialog ties a one-time storage request to saving the account.
 */
package com.quavizo.app.audit_xiaoguo.view.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.vm.login.AuditLoginViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.browser.BrowserActivity1;
import com.quavizo.app.utils.PermissionUtils;

import user.UserManager;
import prefs.PreferenceStore;
import config.FeatureFlags;
import constants.StateEventKeys;
import callback.HttpCallback;
import app.util.ToastUtils;
import compat.ColorUtils;
import dialog.CustomDialog;
import app.util.Logger2;

import java.util.List;

public class AuditLoginFragment extends BaseFragment<AuditLoginViewModel> implements View.OnClickListener {

    private AppCompatEditText mEtUsername;
    private AppCompatEditText mEtPassword;
    private ImageView mBtnHistoryAccount;
    private CheckBox mCbPasswordVisiblePhone;
    private Button mBtnLogin;
    private TextView mBtnRegister;
    private TextView mBtnForgetPassword;
    private ImageView mIvLoginLogo;
    private CheckBox mCbAgreement;
    private TextView mTvRegisterAgreement;
    private TextView mTvUserAgreement;
    private TextView mTvUserPrivacy;

    private LinearLayout mLlFuckIt;

    /**
     * A single listener shared by checkboxes and dispatched by view id; only the
     * password-visibility box has a case, and any other id does nothing.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        switch (buttonView.getId()) {
            case R.id.cb_password_visible_phone:
                CBCheckChange(mEtPassword, isChecked);
                break;
            default:
                break;
        }
    };

    /**
     * Switches the field between plain and masked text while keeping the text class, so the same
     * field serves both modes.
     */
    private void CBCheckChange(EditText et, boolean isChecked) {
        if (isChecked) {//选择状态 显示明文
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {//默认状态显示密码
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor back to the end of the text after the input type changes, so typing
        // continues after the last character.
        et.setSelection(et.getText().length());
    }

    /**
     * Must run after the layout is inflated, because every lookup casts the found view and the
     * later calls assume none are null.
     */
    private void bindView() {
        mEtUsername = (AppCompatEditText) findViewById(R.id.et_username);
        mEtPassword = (AppCompatEditText) findViewById(R.id.et_password);
        mBtnHistoryAccount = (ImageView) findViewById(R.id.btn_history_account);
        mCbPasswordVisiblePhone = (CheckBox) findViewById(R.id.cb_password_visible_phone);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnRegister = (TextView) findViewById(R.id.btn_register);
        mBtnForgetPassword = (TextView) findViewById(R.id.btn_forget_password);
        mIvLoginLogo = (ImageView) findViewById(R.id.iv_login_logo);
        mCbAgreement = (CheckBox) findViewById(R.id.cbAgreement);
        mTvRegisterAgreement = (TextView) findViewById(R.id.tv_register_agreement);
        mTvUserAgreement = (TextView) findViewById(R.id.btn_user_protocal);
        mTvUserPrivacy = (TextView) findViewById(R.id.btn_privacy_agreement);
        mTvRegisterAgreement.setText("登录即同意");
        mLlFuckIt = (LinearLayout) findViewById(R.id.ll_fuck_it);

        // Tapping the logo leaves the screen by popping this fragment.
        mIvLoginLogo.setOnClickListener(v->pop());
        mBtnLogin.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mBtnHistoryAccount.setOnClickListener(this);
        mBtnForgetPassword.setOnClickListener(this);
        mCbPasswordVisiblePhone.setOnCheckedChangeListener(onCheckedChangeListener);

        // Starts the button with the gradient style before setRegisterTips calls cbCheck, which
        // replaces it with the unticked grey style.
        GradientDrawable loginBackground = new GradientDrawable();
        // Corner radius is 5 scaled by the density field, so a density of 3.0 gives 15 pixels.
        loginBackground.setCornerRadius(density * 5f);
        loginBackground.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        loginBackground.setColors(new int[]{ColorUtils.getColor(_mActivity, R.color.text_blue2), ColorUtils.getColor(_mActivity, R.color.text_purple1)});
        mBtnLogin.setBackground(loginBackground);

        // Reads the model type from the "SP_MARKET_INIT" store; the filing line is shown for 0 or
        // 1 and hidden for any other value.
        int modelType = new PreferenceStore(_mActivity, "SP_MARKET_INIT").getInt(SP_MARKET_INIT_INDEX_MODEL_TYPE);
        // The filing number is shown only for model type 0 or 1
        if (modelType != 0 && modelType != 1) {
            findViewById(R.id.tv_icp).setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty("鄂ICP备0000000000号-0A")) {
                findViewById(R.id.tv_icp).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_icp).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.tv_icp)).setText("APP备案码：鄂ICP备0000000000号-0A");
            }

        }

        findViewById(R.id.tv_icp).setOnClickListener(v -> BrowserActivity.newInstance(_mActivity, "https://beian.miit.gov.cn/"));

        // Both READ and WRITE external storage must be granted; the result gates the account
        // prefill and the history button below.
        boolean hasPermission = PermissionUtils.checkPermissions(permissions);

        if (hasPermission) {
            String account = UserManager.getInstance().getLastAccount();
            if (!TextUtils.isEmpty(account)) {
                mEtUsername.setText(account);
                // Puts the cursor after the prefilled account so the user can edit from the end.
                mEtUsername.setSelection(mEtUsername.getText().length());
            }
        }

        if (hasPermission) {
            List<String> loggedAccount = UserManager.getInstance().getLoggedAccounts();
            // A null or empty account list hides the history button, so showLoggedAccount is only
            // reachable when there is something to pick.
            if (loggedAccount != null && loggedAccount.size() != 0) {
                mBtnHistoryAccount.setVisibility(View.VISIBLE);
            } else {
                mBtnHistoryAccount.setVisibility(View.GONE);
            }
        } else {
            if (!hasPermission) {
                mBtnHistoryAccount.setVisibility(View.GONE);
            }
        }
        setRegisterTips();

    }

    @Override
    public int getContentResId() {
        return R.id.tab_login;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.LOGIN;
    }

    /**
     * Request code shared by both agreement links; any result carrying it ticks the agreement box.
     */
    public static final int JUMP_USER_ARGEEMENT = 6001;
    private static final String SP_MARKET_INIT_INDEX_MODEL_TYPE = "SP_MARKET_INIT_INDEX_MODEL_TYPE";

    /**
     * Sets up the agreement row: the checkbox drives the login button state, the lead text toggles
     * the box, and the links open agreement pages.
     */
    private void setRegisterTips() {
        mCbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            cbCheck(buttonView, isChecked);
        });
        // Unticks the box and then calls cbCheck directly, because CompoundButton fires its
        // listener only when the state changes, and a box already unticked would otherwise keep
        // the button's gradient style.
        mCbAgreement.setChecked(false);
        cbCheck(mCbAgreement, false);
        mTvRegisterAgreement.setOnClickListener(v -> {
            // Tapping the lead text flips the checkbox, which fires the listener and restyles the
            // login button.
            mCbAgreement.setChecked(!mCbAgreement.isChecked());
        });
        mTvUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, BrowserActivity1.class);
            intent.putExtra("url", FeatureFlags.USER_AGREEMENT_URL);
            // Started from the hosting activity with JUMP_USER_ARGEEMENT so the return can be
            // routed back to onFragmentResult.
            _mActivity.startActivityForResult(intent, JUMP_USER_ARGEEMENT);
        });

        // Without this flag the privacy view keeps its layout text and has no click handler.
        if (FeatureFlags.PRIVACY_LINK_ENABLED) {
            StringBuilder privacyText = new StringBuilder();
            privacyText.append("和").append("《隐私协议》");
            SpannableString span = new SpannableString(privacyText);
            // The span covers index 0 to 1, so only the first character ("和") turns white and the
            // title after it keeps the view's colour.
            span.setSpan(new ForegroundColorSpan(ColorUtils.getColor(_mActivity, R.color.white)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvUserPrivacy.setText(span);

            mTvUserPrivacy.setOnClickListener(v -> {
                Intent intent = new Intent(_mActivity, BrowserActivity1.class);
                intent.putExtra("url", FeatureFlags.PRIVACY_POLICY_URL);
                _mActivity.startActivityForResult(intent, JUMP_USER_ARGEEMENT);
            });
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The resultCode is not checked, so even leaving the agreement page without accepting
        // ticks the box; setChecked fires the listener, which enables the login button.
        switch (requestCode) {
            case JUMP_USER_ARGEEMENT:
                mCbAgreement.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the button's look and enabled state in step with the agreement box: a gradient with
     * white text and enabled when ticked, grey with grey text and disabled when not.
     */
    private void cbCheck(CompoundButton buttonView, boolean isChecked) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(density * 5f);
        if (isChecked) {
            background.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            background.setColors(new int[]{ColorUtils.getColor(_mActivity, R.color.text_blue2), ColorUtils.getColor(_mActivity, R.color.text_purple1)});
        } else {
            background.setColor(ColorUtils.getColor(_mActivity, R.color.bg_btn_gray_un_click));
        }
        mBtnLogin.setBackground(background);
        mBtnLogin.setTextColor(ColorUtils.getColor(_mActivity, isChecked ? R.color.white : R.color.text_gray));
        mBtnLogin.setEnabled(isChecked);
        // The box's own icon is also swapped, so the checked state shows through the custom images
        // rather than the default drawable.
        buttonView.setButtonDrawable(isChecked ? R.mipmap.ic_login_check : R.mipmap.ic_login_un_check);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        initActionBackBarAndTitle("");
        setTitleBottomLine(View.GONE);
        bindView();
    }

    /**
     * Both permissions are checked together in bindView and requested together from the permission
     * tip dialog.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    @Override
    public int getLayoutResId() {
        return R.layout.audit_fragment_account_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Input is trimmed, so "  " counts as empty and the field's hint is shown as the
                // toast message instead of sending a request.
                String username = mEtUsername.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showDarkToast(_mActivity, mEtUsername.getHint());
                    return;
                }
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showDarkToast(_mActivity, mEtPassword.getHint());
                    return;
                }
                login(username, password);
                break;
            case R.id.btn_history_account:
                showLoggedAccount();
                break;
            case R.id.btn_register:
                // Register and reset-password screens are pushed on top of this fragment; no
                // result comes back from them.
                start(new AuditRegisterFragment());
                break;
            case R.id.btn_forget_password:
                start(new AuditResetPasswordFragment());
                break;

        }
    }

    /**
     * Shows the saved accounts as a single-choice list; picking entry i writes items[i] into the
     * username field with the cursor at its end. A null or empty list shows nothing.
     */
    public void showLoggedAccount() {
        List<String> loggedAccount = UserManager.getInstance().getLoggedAccounts();
        if (loggedAccount != null && loggedAccount.size() != 0) {
            for (String account : loggedAccount) {
                Logger2.debug("account:" + account);
            }
            // The list is copied into an array so the click handler can index the chosen entry.
            final String[] items = loggedAccount.toArray(new String[loggedAccount.size()]);
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setTitle("请选择账号").setItems(items, (di, i) -> {
                mEtUsername.setText(items[i]);
                mEtUsername.setSelection(mEtUsername.getText().length());
            }).create().show();
        }
    }

    /**
     * Does nothing when the view model is absent. Otherwise onBefore and onAfter bracket the
     * request with the loading state, so loadingComplete clears the "正在登录..." state set before it.
     */
    private void login(String username, String password) {
        if (mViewModel != null) {
            mViewModel.login(username, password, new HttpCallback<LhhUserInfoVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("正在登录...");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(LhhUserInfoVo data) {
                    // Success needs both the response and its inner data. The username is then
                    // saved as an account and the fragment pops; otherwise the response message is
                    // shown in a red toast.
                    if (data != null && data.getData() != null) {

                        Logger2.debug(data.getData().toString());
                        ToastUtils.showGreenToast("登录成功");
                        UserManager.getInstance().saveAccount(username);
                        pop();
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Supplies an empty argument bundle; the fragment reads no arguments.
     */
    public static AuditLoginFragment newInstance() {
        Bundle args = new Bundle();
        AuditLoginFragment fragment = new AuditLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the storage permission tip at most once: the first call sets IS_PERMISSIONS_DIALOG in
     * "SP_COMMON_NAME" and opens the dialog, and every later call, or any call while
     * PERMISSION_TIP_DISABLED is set, just pops.
     */
    private void saveUserInfo(String username) {

        if (FeatureFlags.PERMISSION_TIP_DISABLED) {
            pop();
            return;
        }

        PreferenceStore preferenceStore = new PreferenceStore("SP_COMMON_NAME");
        boolean isShow = preferenceStore.getBoolean("IS_PERMISSIONS_DIALOG", false);
        if (!isShow) {
            preferenceStore.putBoolean("IS_PERMISSIONS_DIALOG", true);
            showPermissionsTipDialog(username);
            return;
        } else {
            pop();
            return;
        }
    }

    /**
     * Explains the storage request in a modal dialog that cannot be dismissed by back or an
     * outside tap. Cancel closes the dialog and pops; confirm closes it and requests both
     * permissions. The account is saved only in onGranted, while a denial still pops.
     */
    public void showPermissionsTipDialog(String username) {
        if (_mActivity != null) {
            final CustomDialog dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.dialog_confirm, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView tipTv = dialog.findViewById(R.id.tv_title);
            TextView cancelTv = dialog.findViewById(R.id.btn_cancel);
            TextView confirmTv = dialog.findViewById(R.id.btn_confirm);

            // The message names the app using the app_name string, then states that storage is
            // used to cache accounts for quick selection at later logins.
            tipTv.setText("\"" + _mActivity.getResources().getString(org.litepal.R.string.app_name) + "\"正在向您获取“存储”权限，同意后，将用于本APP账号缓存，以后登录均可快速选择缓存的账号直接登录。");
            cancelTv.setOnClickListener(v -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                pop();
            });
            confirmTv.setOnClickListener(v -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                PermissionUtils.requestPermissions(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        UserManager.getInstance().saveAccount(username);
                        pop();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
                        pop();
                    }
                }, permissions);
            });
            dialog.show();
        }
    }

}
