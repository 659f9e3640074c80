package com.quavizo.app.audit_xiaoguo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.AuditMarketKefuInfoVo;
import com.quavizo.app.audit_xiaoguo.vm.KefuCenterViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.utils.DateUtils;

import app.util.ToastUtils;
import callback.HttpCallback;
import config.FeatureFlags;
import prefs.PreferenceStore;

/**
 * Audit customer-service centre: the QQ service number and QQ group saved from the template
 * (SP_MARKET_INIT), replaced by the market kefu record when the server sends one, plus its phone
 * and complaint e-mail. A row shows only when its value is non-empty; tapping it opens QQ, or
 * copies the value when QQ is not installed.
 */
public class AopKefuCenterFragment extends BaseFragment<KefuCenterViewModel> {

    private View mLlQqKefu;
    private TextView mTvQqKefu;
    private View mLlQqQun;
    private TextView mTvQqQun;
    private View mLlKefuPhone;
    private TextView mTvKefuPhone;
    private View mLlEmail;
    private TextView mTvEmail;

    private String qqNum;
    private String qqQun;
    private String qqQunKey;
    private String kefuPhone;
    private String email;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_aop_kefu_center;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    protected String getUmengPageName() {
        return "客服中心";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("客服中心");
        showSuccess();
        bindViews();

        PreferenceStore store = new PreferenceStore(_mActivity, "SP_MARKET_INIT");
        qqNum = store.getString("qq_kefu");
        qqQun = store.getString("qq_qun");
        setViews();
        getKefuInfo();
    }

    private void bindViews() {
        mLlQqKefu = findViewById(R.id.ll_qq_kefu);
        mTvQqKefu = findViewById(R.id.tv_qq_kefu);
        mLlQqQun = findViewById(R.id.ll_qq_qun);
        mTvQqQun = findViewById(R.id.tv_qq_qun);
        mLlKefuPhone = findViewById(R.id.ll_kefu_phone);
        mTvKefuPhone = findViewById(R.id.tv_kefu_phone);
        mLlEmail = findViewById(R.id.ll_kefu_email);
        mTvEmail = findViewById(R.id.tv_kefu_email);

        mLlQqKefu.setOnClickListener(v -> {
            if (FeatureFlags.isQqInstalled()) {
                openUri("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum);
            } else {
                copy(qqNum, "已复制客服QQ，请添加客服联系");
            }
        });
        mLlQqQun.setOnClickListener(v -> {
            if (FeatureFlags.isQqInstalled() && !TextUtils.isEmpty(qqQunKey)) {
                openUri("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqQunKey);
            } else {
                copy(qqQun, "已复制QQ群号");
            }
        });
        mLlKefuPhone.setOnClickListener(v -> copy(kefuPhone, "已复制客服电话"));
        mLlEmail.setOnClickListener(v -> copy(email, "邮箱已复制"));
    }

    private void getKefuInfo() {
        if (mViewModel != null) {
            mViewModel.getMarketKefuInfoData(new HttpCallback<AuditMarketKefuInfoVo>() {
                @Override
                public void onSuccess(AuditMarketKefuInfoVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        AuditMarketKefuInfoVo.DataBean bean = data.getData();
                        if (!TextUtils.isEmpty(bean.getQq_num())) {
                            qqNum = bean.getQq_num();
                        }
                        if (!TextUtils.isEmpty(bean.getQq_qun())) {
                            qqQun = bean.getQq_qun();
                            qqQunKey = bean.getQq_qun_key();
                        }
                        kefuPhone = bean.getKefu_phone();
                        email = bean.getTs_email();
                        setViews();
                    }
                }
            });
        }
    }

    private void setViews() {
        setRow(mLlQqKefu, mTvQqKefu, qqNum, "QQ客服：");
        setRow(mLlQqQun, mTvQqQun, qqQun, "QQ群：");
        setRow(mLlKefuPhone, mTvKefuPhone, kefuPhone, "客服电话：");
        setRow(mLlEmail, mTvEmail, email, "投诉邮箱：");
    }

    private void setRow(View row, TextView textView, String value, String label) {
        if (TextUtils.isEmpty(value)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            textView.setText(label + value);
        }
    }

    private void copy(String text, String tips) {
        if (!TextUtils.isEmpty(text) && DateUtils.copyToClipboard(_mActivity, text)) {
            ToastUtils.showGreenToast(_mActivity, tips);
        }
    }

    private void openUri(String uri) {
        // Starting the QQ URI throws when no installed app handles it.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showDarkToast(_mActivity, "未安装手Q或安装的版本不支持");
        }
    }
}
