/*
 * Lets a user reset a login password by entering an account, a verification code and a new
 * password. Tapping the send-code view checks the account and asks the shared AuditLoginViewModel
 * for a code. On a successful reply, the handler and runnable run a countdown that hides the
 * send-code view until it ends. Tapping the complete button checks all three fields in turn and
 * submits them through the view model, popping this fragment once the server reports success. The
 * countdown runnable keeps reposting itself until the count drops below zero, and onDestroy
 * removes it so it stops with the fragment.
 */
package com.quavizo.app.audit_xiaoguo.view.login;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.AopKefuCenterFragment;
import com.quavizo.app.audit_xiaoguo.vm.login.AuditLoginViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;

import app.util.ToastUtils;

import compat.ColorUtils;

/**
 * @describe 忘记密码
 */
public class AuditResetPasswordFragment extends BaseFragment<AuditLoginViewModel> implements View.OnClickListener {

    private LinearLayout mLlContentLayout;
    private EditText mEtAccount;
    private EditText mEtVerificationCode;
    private FrameLayout mFlCode;
    private TextView mTvSendCode;
    private LinearLayout mLlReSend;
    private TextView mTvSecond;
    private EditText mEtPassword;
    private CheckBox mCbPasswordVisible;
    private Button mBtnComplete;

    private TextView mTvNotAcceptCode;

    //获取验证码 倒计时 ---start-----------
    private int recLen = 60;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment, and
     * the countdown runnable below runs there.
     */
    Handler handler = new Handler();
    /**
     * Each run first decrements recLen, which starts at 60. It then either shows the remaining
     * seconds and reposts itself one second later, or, once the count goes below zero, restores
     * the send-code view and resets to 60. Trace: the first run shows 59, the run about 59 seconds
     * later shows 0, and the next run drops to -1 and ends the countdown.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            recLen--;

            // Below zero means 0 has already been shown; resetting recLen to 60 lets the next
            // successful send start a full countdown again.
            if (recLen < 0) {
                mTvSendCode.setVisibility(View.VISIBLE);
                mLlReSend.setVisibility(View.GONE);
                setCodeViewBg(false);
                recLen = 60;
                handler.removeCallbacks(this);

            } else {
                // Hiding the send-code view while counting keeps it from receiving taps, so a
                // second chain of posts cannot be started during a countdown.
                mTvSendCode.setVisibility(View.GONE);
                mLlReSend.setVisibility(View.VISIBLE);
                setCodeViewBg(true);
                mTvSecond.setText(String.valueOf(recLen));
                handler.postDelayed(this, 1000);
            }
        }
    };
    //获取验证码 倒计时 ---end-----------

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        if (buttonView.getId() == R.id.cb_password_visible) {
            CBCheckChange(mEtPassword, isChecked);
        }
    };

    /**
     * Switches the field between visible text and masked password input, where checked means
     * visible; each variation is combined with TYPE_CLASS_TEXT, the class it belongs to.
     */
    private void CBCheckChange(EditText editText, boolean isChecked) {
        if (isChecked) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aop_fragment_audit_reset_password;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        bindViews();
        initActionBackBarAndTitle("忘记密码");
    }

    /**
     * Looks up the views of aop_fragment_audit_reset_password, gives the code area its idle
     * background, makes the password visible by default, routes the three clickable views to
     * onClick and styles the complete button.
     */
    private void bindViews() {
        mLlContentLayout = (LinearLayout) findViewById(R.id.ll_content_layout);

        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtVerificationCode = (EditText) findViewById(R.id.et_verification_code);
        mFlCode = (FrameLayout) findViewById(R.id.fl_code);
        mTvSendCode = (TextView) findViewById(R.id.tv_send_code);

        mLlReSend = (LinearLayout) findViewById(R.id.ll_re_send);
        mTvSecond = (TextView) findViewById(R.id.tv_second);

        mEtPassword = (EditText) findViewById(R.id.et_password);
        mCbPasswordVisible = (CheckBox) findViewById(R.id.cb_password_visible);
        mBtnComplete = (Button) findViewById(R.id.btn_complete);

        mTvNotAcceptCode = (TextView) findViewById(R.id.tv_not_accept_code);

        setCodeViewBg(false);

        // The listener is registered before setChecked(true), so if that call changes the box's
        // state it reaches CBCheckChange and the password field starts visible.
        mCbPasswordVisible.setOnCheckedChangeListener(onCheckedChangeListener);
        mCbPasswordVisible.setChecked(true);

        mTvSendCode.setOnClickListener(this);
        mTvNotAcceptCode.setOnClickListener(this);
        // Registered for clicks but hidden, so notAcceptCode runs only if this view is made
        // visible.
        mTvNotAcceptCode.setVisibility(View.GONE);

        mBtnComplete.setOnClickListener(this);

        // Gives the complete button a rounded gradient running from aop_cut_line at the bottom to
        // t_audit_blue at the top, with a corner radius of 5 scaled by the inherited density
        // value.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(5 * density);
        drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        drawable.setColors(new int[]{ColorUtils.getColor(_mActivity, R.color.aop_cut_line), ColorUtils.getColor(_mActivity, R.color.t_audit_blue)});
        mBtnComplete.setBackground(drawable);

    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String account) {
        // Returns without a request or any message when no view model is attached.
        if (mViewModel == null) {
            return;
        }
        // Requests a code for the account, passing 2 to the view model as given; onBefore and
        // onAfter bracket the request with a loading indicator.
        mViewModel.getCode(account, 2, new callback.HttpCallback<VerificationCodeVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                loading("正在发送验证码");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }

            @Override
            public void onSuccess(VerificationCodeVo data) {
                if (data != null) {
                    // Only a state-OK reply starts the countdown; a null reply is ignored and any
                    // other reply shows the server's message.
                    if (data.isStateOK()) {
                        ToastUtils.showSuccess(_mActivity, _mActivity.getResources().getString(R.string.text_verification_code_have_been_sent));


                        // post runs the countdown's first step right away, so 59 appears at once
                        // rather than after a second.
                        handler.post(runnable);
                    } else {
                        ToastUtils.showError(_mActivity, data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 忘记密码 - 提交新密码
     *
     * @param account          登录账号
     * @param verificationCode 验证码
     * @param newPassword      新密码
     */
    private void resetLoginPassword(String account, String verificationCode, String newPassword) {
        // Returns without a request or any message when no view model is attached.
        if (mViewModel == null) {
            return;
        }
        mViewModel.resetLoginPassword(account, verificationCode, newPassword, new callback.HttpCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                loading();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }

            @Override
            public void onSuccess(BaseVo data) {
                if (data != null) {
                    // On success this fragment pops itself; on failure the server's message is
                    // shown and the entered values stay for another try.
                    if (data.isStateOK()) {
                        ToastUtils.showSuccess(_mActivity, "修改成功");
                        pop();
                    } else {
                        ToastUtils.showErrorText(data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Builds a new rounded background with a radius of 13 scaled by density on each call. It uses
     * t_audit_btn_enable while counting down (true) and aop_main_red_dark when idle (false), so
     * the running countdown creates one drawable per second.
     */
    private void setCodeViewBg(boolean isEnable) {

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(13 * density);
        if (isEnable) {
            bgDrawable.setColor(ColorUtils.getColor(_mActivity, R.color.t_audit_btn_enable));
        } else {
            bgDrawable.setColor(ColorUtils.getColor(_mActivity, R.color.aop_main_red_dark));
        }
        mFlCode.setBackground(bgDrawable);
    }

    //----------------------------------------------btn点击区域-----------------------------------------------------
    //点击事件
    @Override
    public void onClick(View v) {
        // Dispatches by view id to the three handlers; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.btn_complete:
                complete();
                break;
            case R.id.tv_not_accept_code:
                notAcceptCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void sendCode() {
        // The account is trimmed, so whitespace alone counts as empty and is refused with a
        // warning before any request.
        String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showWarningRes(_mActivity, R.string.text_toast_account);
            return;
        }
        getVerificationCode(account);
    }

    /**
     * Checks the account, then the new password, then the code, stopping at the first empty one
     * after trimming with its own warning. Only when all three are present is the reset submitted.
     * The password is trimmed too, so leading or trailing spaces are not part of what is sent.
     */
    public void complete() {
        //登录账号
        String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showWarningRes(_mActivity, R.string.text_toast_account);
            return;
        }

        String newPassword = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showWarning(_mActivity, "请输入新密码");
            return;
        }
        String verificationCode = mEtVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showWarningRes(_mActivity, R.string.text_toast_verification_code);
            return;
        }

        resetLoginPassword(account, verificationCode, newPassword);
    }

    /**
     * Opens AopKefuCenterFragment on top of this one.
     */
    public void notAcceptCode() {
        AopKefuCenterFragment centerFragment=new AopKefuCenterFragment();
        start(centerFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown step so the runnable does not touch this fragment's views
        // after it is destroyed.
        handler.removeCallbacks(runnable);
    }

}
