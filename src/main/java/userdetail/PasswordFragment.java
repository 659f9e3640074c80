package userdetail;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;
import com.quavizo.app.utils.DateUtils;

import app.util.ToastUtils;
import callback.HttpCallback;
import user.UserManager;
import usermodel.PasswordViewModel;

/**
 * Changes the login password on the main interface: the old password, a new one (6 to 18
 * characters, no Chinese) and the code sent to the bound phone.
 */
public class PasswordFragment extends BaseFragment<PasswordViewModel> {

    private EditText mEtOldPassword, mEtNewPassword, mEtCode;
    private TextView mTvSendCode;
    private int recLen = 60;
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            mTvSendCode.setEnabled(recLen < 0);
            mTvSendCode.setText(recLen < 0 ? "获取验证码" : recLen + "s");
            if (recLen < 0) {
                recLen = 60;
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("修改密码");
        showSuccess();
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtNewPassword = findViewById(R.id.et_new_password);
        mEtCode = findViewById(R.id.et_verification_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mTvSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> modifyPassword());
    }

    private void sendCode() {
        if (!UserManager.getInstance().isBindMobile()) {
            ToastUtils.showRedToast(_mActivity, "请先绑定手机");
            return;
        }
        mViewModel.getVerificationCode(UserManager.getInstance().getUserData().getMobile(), 2,
                new HttpCallback<VerificationCodeVo>() {
                    @Override
                    public void onSuccess(VerificationCodeVo data) {
                        if (data != null && data.isStateOK()) {
                            ToastUtils.showGreenToast(_mActivity, _mActivity.getResources().getString(R.string.send_code_success_tips));
                            handler.removeCallbacks(runnable);
                            handler.post(runnable);
                        } else if (data != null) {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                });
    }

    private void modifyPassword() {
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showDarkToast(_mActivity, mEtOldPassword.getHint());
            return;
        }
        if (DateUtils.containsChinese(newPassword) || newPassword.length() < 6 || newPassword.length() > 18) {
            ToastUtils.showDarkToast(_mActivity, mEtNewPassword.getHint());
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showDarkToast(_mActivity, mEtCode.getHint());
            return;
        }
        mViewModel.modifyLoginPassword(oldPassword, newPassword, code, new HttpCallback<BaseVo>() {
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
                if (data != null && data.isStateOK()) {
                    ToastUtils.showGreenToast(_mActivity, "密码修改成功");
                    pop();
                } else if (data != null) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }
}
