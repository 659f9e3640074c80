package com.quavizo.app.core.view.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;

import app.util.ToastUtils;
import callback.HttpCallback;
import user.UserManager;
import usermodel.UserCancelViewModel;

/**
 * The verify step of account cancellation, opened from AccountCancelFragment: an SMS code sent to
 * the phone bound to the account, then the cancel request. On success the user is logged out and
 * the page closes. newInstanceFromAop() uses the audit user store, newInstance() the main one.
 */
public class CancelVerifyFragment extends BaseFragment<UserCancelViewModel> {
    /**
     * The "action" of user/get_code for a cancellation code.
     */
    private static final int CODE_ACTION_CANCEL = 3;

    private String fromPage;
    private int uid;
    private String account;

    private EditText mEtCode;
    private TextView mTvSendCode;

    private int recLen = 60;
    private final Handler handler = new Handler();
    /**
     * Send-code countdown: the button shows the seconds left and is disabled until it ends.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen < 0) {
                recLen = 60;
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText("获取验证码");
            } else {
                mTvSendCode.setEnabled(false);
                mTvSendCode.setText(recLen + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static CancelVerifyFragment newInstance() {
        CancelVerifyFragment fragment = new CancelVerifyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static CancelVerifyFragment newInstanceFromAop() {
        Bundle args = new Bundle();
        args.putString("from", "aop");
        CancelVerifyFragment fragment = new CancelVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cancel_verify;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (null != getArguments()) {
            fromPage = getArguments().getString("from");
        }
        showSuccess();
        initActionBackBarAndTitle("账号注销");

        String mobile = null;
        if (!TextUtils.isEmpty(fromPage)) {
            LhhUserInfoVo.DataBean vo = UserManager.getInstance().getUserData();
            if (null != vo) {
                uid = vo.getUid();
                account = vo.getUsername();
                mobile = vo.getMobile();
            }
        } else {
            UserInfoVo.DataBean vo = UserManager.getInstance().getUserInfo();
            if (null != vo) {
                uid = vo.getUid();
                account = vo.getUsername();
                mobile = vo.getMobile();
            }
        }

        mEtCode = findViewById(R.id.et_verification_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        TextView tvTips = findViewById(R.id.tv_cancel_verify_tips);
        Button btnConfirm = findViewById(R.id.btn_confirm);

        tvTips.setText("验证码将发送至账号绑定的手机" + (TextUtils.isEmpty(mobile) ? "" : "：" + mobile));
        mTvSendCode.setOnClickListener(v -> sendCode());
        btnConfirm.setOnClickListener(v -> confirm());
    }

    private void sendCode() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.sendCodeByUser(CODE_ACTION_CANCEL, account, new HttpCallback<VerificationCodeVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                loading("获取验证码...");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }

            @Override
            public void onSuccess(VerificationCodeVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        ToastUtils.showGreenToast(_mActivity, _mActivity.getResources().getString(R.string.send_code_success_tips));
                        handler.post(runnable);
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            }
        });
    }

    private void confirm() {
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showDarkToast(_mActivity, mEtCode.getHint());
            return;
        }
        if (mViewModel == null) {
            return;
        }
        HttpCallback<BaseVo> callback = new HttpCallback<BaseVo>() {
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
                    if (data.isStateOK()) {
                        ToastUtils.showGreenToast(_mActivity, "账号已注销");
                        UserManager.getInstance().logout();
                        pop();
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            }
        };
        if (!TextUtils.isEmpty(fromPage)) {
            mViewModel.cancelUser(uid, account, code, callback);
        } else {
            mViewModel.cancelUserSecondary(uid, account, code, callback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }
}
