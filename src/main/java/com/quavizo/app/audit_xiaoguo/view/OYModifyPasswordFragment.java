package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.vm.OYModifyPasswordViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.utils.DateUtils;

import app.util.ToastUtils;
import callback.HttpCallback;

/**
 * Changes the login password of the audit account: old password, new password and its
 * confirmation, checked as on the register screen (6 to 18 characters, no Chinese, both equal).
 */
public class OYModifyPasswordFragment extends BaseFragment<OYModifyPasswordViewModel> {

    private EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtConfirmPassword;

    public static OYModifyPasswordFragment newInstance() {
        return new OYModifyPasswordFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_modify_password;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("修改密码");
        showSuccess();
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtNewPassword = findViewById(R.id.et_new_password);
        mEtConfirmPassword = findViewById(R.id.et_confirm_password);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> modifyPassword());
    }

    private void modifyPassword() {
        String oldPassword = mEtOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showDarkToast(_mActivity, mEtOldPassword.getHint());
            return;
        }
        String newPassword = mEtNewPassword.getText().toString().trim();
        if (DateUtils.containsChinese(newPassword)) {
            ToastUtils.showDarkToast(_mActivity, "密码不支持中文");
            return;
        }
        if (newPassword.length() < 6 || newPassword.length() > 18) {
            ToastUtils.showDarkToast(_mActivity, mEtNewPassword.getHint());
            return;
        }
        String confirmPassword = mEtConfirmPassword.getText().toString().trim();
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            ToastUtils.showDarkToast(_mActivity, "两次密码不一致");
            return;
        }
        if (mViewModel != null) {
            mViewModel.modifyLoginPassword(oldPassword, newPassword, confirmPassword, new HttpCallback<BaseVo>() {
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
                            ToastUtils.showGreenToast(_mActivity, "密码修改成功");
                            pop();
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }
}
