package com.quavizo.app.core.view.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import app.util.ToastUtils;
import callback.HttpCallback;
import usermodel.UserInfoViewModel;

/**
 * 完善资料: the real name and ID card a purchase needs. On success the stored user is reloaded
 * (so the buy page sees the new details) and the page closes.
 */
public class ProfileCompleteFragment extends BaseFragment<UserInfoViewModel> {

    private EditText mEtRealName, mEtIdCard;

    public static ProfileCompleteFragment newInstance() {
        return new ProfileCompleteFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile_complete;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("实名认证");
        mEtRealName = findViewById(R.id.et_real_name);
        mEtIdCard = findViewById(R.id.et_id_card);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String realName = mEtRealName.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showRedToast(_mActivity, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showRedToast(_mActivity, "请输入身份证号");
            return;
        }
        if (mViewModel == null) {
            return;
        }
        mViewModel.verifyRealName(realName, idCard, new HttpCallback<BaseVo>() {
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
                if (data == null) {
                    return;
                }
                if (data.isStateOK()) {
                    ToastUtils.showToast(_mActivity, data.getMsg());
                    mViewModel.refreshUserData(new HttpCallback<BaseVo>() {
                        @Override
                        public void onSuccess(BaseVo vo) {
                            pop();
                        }
                    });
                } else {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }
}
