package com.quavizo.app.audit_xiaoguo.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.vm.OYBindPhoneViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;

import app.util.ToastUtils;
import callback.HttpCallback;
import callback.HttpCallback2;
import user.UserManager;

/**
 * Binds a phone number to the audit account, or unbinds the bound one (newInstance(true, ...)):
 * phone + SMS code. The repository updates the stored user; on success the screen returns
 * RESULT_OK so the Mine page redraws.
 */
public class OYBindPhoneFragment extends BaseFragment<OYBindPhoneViewModel> {

    private boolean isBound;
    private String phoneText;

    private EditText mEtPhone;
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

    /**
     * @param isBound   whether a phone is bound now (the screen then unbinds it)
     * @param phoneText the Mine page's phone label
     */
    public static OYBindPhoneFragment newInstance(boolean isBound, String phoneText) {
        return withArguments(new OYBindPhoneFragment(), isBound, phoneText);
    }

    protected static <F extends OYBindPhoneFragment> F withArguments(F fragment, boolean isBound, String phoneText) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBound", isBound);
        bundle.putString("phoneText", phoneText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_bind_phone;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            isBound = getArguments().getBoolean("isBound");
            phoneText = getArguments().getString("phoneText");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(isBound ? "解绑手机" : "绑定手机");
        showSuccess();

        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_verification_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        TextView tvTips = findViewById(R.id.tv_bind_phone_tips);

        if (isBound) {
            // The bound number is the stored one; the label may be masked.
            tvTips.setText("当前绑定手机：" + phoneText);
            mEtPhone.setText(UserManager.getInstance().getUserData().getMobile());
            mEtPhone.setEnabled(false);
            btnConfirm.setText("解绑");
        } else {
            tvTips.setText("绑定手机后可用手机号找回密码");
            btnConfirm.setText("绑定");
        }
        mTvSendCode.setOnClickListener(v -> sendCode());
        btnConfirm.setOnClickListener(v -> confirm());
    }

    private void sendCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showDarkToastRes(_mActivity, R.string.input_tips_phone);
            return;
        }
        // A new number gets its code through auth/get_code (1), the bound one through
        // user/get_code (2).
        requestCode(phone, isBound ? 2 : 1, new HttpCallback<VerificationCodeVo>() {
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

    /** The phone calls of the screen; the main interface's BindPhoneFragment makes them on its own view model. */
    protected void requestCode(String phone, int type, HttpCallback2 callback) {
        if (mViewModel != null) {
            mViewModel.getCode(phone, type, callback);
        }
    }

    protected void submit(boolean unbind, String phone, String code, HttpCallback2 callback) {
        if (mViewModel != null) {
            if (unbind) {
                mViewModel.unBindPhone(phone, code, callback);
            } else {
                mViewModel.bindPhone(phone, code, callback);
            }
        }
    }

    private void confirm() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showDarkToastRes(_mActivity, R.string.input_tips_phone);
            return;
        }
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showDarkToast(_mActivity, mEtCode.getHint());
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
                        ToastUtils.showGreenToast(_mActivity, isBound ? "解绑成功" : "绑定成功");
                        setFragmentResult(Activity.RESULT_OK, null);
                        pop();
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            }
        };
        submit(isBound, phone, code, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }
}
