/*
 * Shows the account screen: a profile header, account rows and a grid of shortcut icons whose
 * title and images come from the static bean set by newInstance. initView binds the views once and
 * wires the rows to onClick, then setData fills the header from UserManager. setData runs again on
 * pull-to-refresh, on event codes 30000 or 30001, on re-login, after logout and after any child
 * fragment returns RESULT_OK. Rows that need an account pass through checkAuditLogin before
 * opening a child fragment.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.mobile.auth.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.data.MeIconBean;
import com.quavizo.app.audit_xiaoguo.view.holder.XWMyTransactionRecordFragment1;
import com.quavizo.app.audit_xiaoguo.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.AccountCancelFragment;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.VerticalSwipeRefreshLayout;

import app.util.DensityUtils;
import app.util.ToastUtils;

import user.UserManager;
import transform.CircleCropTransform;
import image.ImageLoader2;
import event.EventMessage;

/**
 * === 小果审核 - 我的 ===
 */
public class XGUserMainFragment2 extends BaseFragment<OYCommunityViewModel> implements View.OnClickListener {

    private VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    private ScrollView scrollView;

    private AppCompatImageView mProfileImage;
    private TextView mTvUserNickname;
    private TextView mTvUsername;
    private LinearLayout mLlRealNameSystem;
    private TextView mTvRealNameSystem;
    private ImageView mIvArrowRealNameSystem;
    private LinearLayout mLlRecord;
    private LinearLayout mLlAccountCancel;
    private TextView mBtnLogout;
    private LinearLayout mLlLayoutAccount;

    private TextView mTvUserBindPhone;
    private TextView mTvRecord;

    private TextView mTvCoupon;
    private TextView mTvGiftbag;

    private static final int REQUEST_CODE_BIND_PHONE = 2001;
    private static final int REQUEST_CODE_CERTIFICATION = 2002;
    private ImageView iv_coupon,iv_collection,iv_bind_phone,
            iv_real_name_system,iv_kefu,iv_message,mIvGiftbag,iv_top_bg;
    /**
     * Static, so it is shared by every instance and holds whatever the latest newInstance call
     * passed; bindViews reads it, so newInstance must run before the view is built. A null value
     * leaves the layout's default title and icons.
     */
    public static MeIconBean bean;
    private TextView me_title;

    /**
     * The Bundle stays empty; the bean travels only through the static field, not through the
     * arguments.
     */
    public static XGUserMainFragment2 newInstance(MeIconBean bean1) {

        Bundle args = new Bundle();

        XGUserMainFragment2 fragment = new XGUserMainFragment2();
        bean = bean1;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_aop_main_service_new;
    }

    @Override
    public int getContentResId() {
        return R.id.v_base_content;
    }

    private int count=0;
    /**
     * bindViews assigns the fields that setData dereferences, so it must run before setData or
     * setData would hit null views.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        getArguments();
        super.initView(savedInstanceState);
        showSuccess();
        bindViews();
        setData();
    }


    private void bindViews() {
        me_title = findViewById(R.id.me_title);
        mProfileImage = findViewById(R.id.iv_profile_image);
        mTvUserNickname = findViewById(R.id.tv_user_nickname);
        mTvUsername = findViewById(R.id.tv_username);
        LinearLayout mLlBindPhone = findViewById(R.id.ll_bind_phone);
        mTvUserBindPhone = findViewById(R.id.tv_user_bind_phone);
        mLlRealNameSystem = findViewById(R.id.ll_real_name_system);
        mTvRealNameSystem = findViewById(R.id.tv_user_real_name_system);
        mIvArrowRealNameSystem = findViewById(R.id.iv_arrow_real_name_system);
        mLlAccountCancel = findViewById(R.id.ll_account_cancel);
        LinearLayout mLlUpdatePassword = findViewById(R.id.ll_update_password);
        LinearLayout mLlPrivacyAgreement = findViewById(R.id.ll_privacy_agreement);
        LinearLayout mLlUserAgreement = findViewById(R.id.ll_user_agreement);
        mBtnLogout = findViewById(R.id.btn_logout);
        mLlLayoutAccount = findViewById(R.id.ll_layout_account);
        mLlRecord = findViewById(R.id.ll_record);
        iv_top_bg = findViewById(R.id.iv_top_bg);
        mTvRecord = findViewById(R.id.tv_record);
        iv_kefu = findViewById(R.id.iv_kefu);

        iv_coupon = findViewById(R.id.iv_coupon);
        iv_collection = findViewById(R.id.iv_collection);
        iv_bind_phone = findViewById(R.id.iv_bind_phone);
        iv_real_name_system = findViewById(R.id.iv_real_name_system);
        iv_message = findViewById(R.id.iv_message);

        mTvCoupon = findViewById(R.id.tv_coupon);
        mIvGiftbag = findViewById(R.id.iv_giftbag);
        mTvGiftbag = findViewById(R.id.tv_giftbag);

        findViewById(R.id.ll_message).setOnClickListener(this);
        findViewById(R.id.ll_coupon).setOnClickListener(this);
        findViewById(R.id.ll_kefu).setOnClickListener(this);
        findViewById(R.id.ll_kefu_center).setOnClickListener(this);
        findViewById(R.id.ll_collection).setOnClickListener(this);
        findViewById(R.id.ll_announcement).setOnClickListener(this);
        mProfileImage.setOnClickListener(this);
        mTvUserNickname.setOnClickListener(this);
        mLlBindPhone.setOnClickListener(this);
        mLlUpdatePassword.setOnClickListener(this);
        mLlPrivacyAgreement.setOnClickListener(this);
        mLlUserAgreement.setOnClickListener(this);
        mLlAccountCancel.setOnClickListener(this);
        mLlRecord.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);

        init();

        // A non-empty value shows the record row with " >" appended; an empty one hides the row
        // entirely.
        String icpCode = "ICP备00000000号-1";

        if (TextUtils.isEmpty(icpCode)) {
            mLlRecord.setVisibility(View.GONE);
        } else {
            mLlRecord.setVisibility(View.VISIBLE);
            mTvRecord.setText(icpCode + " >");
        }

        // Each image URL is loaded only when non-null and non-empty; otherwise the icon keeps its
        // layout drawable, except for the coupon and message slots handled below.
        if (bean != null){
            String title = bean.getTitle();
            if (title != null && !title.isEmpty()){
                me_title.setText(title);
            }
            String img_bg = bean.getImg_bg();
            String img_my = bean.getImg_my();
            String img_message = bean.getImg_message();
            if (img_bg != null && !img_bg.isEmpty()){
                ImageLoader2.load(_mActivity,img_bg,iv_top_bg);
            }
            // A missing coupon or message image hides that slot with INVISIBLE, so it still takes
            // space and the other slot stays in place.
            if (img_my != null && !img_my.isEmpty()){
                ImageLoader2.load(_mActivity,img_my,iv_coupon);
            }else {
                findViewById(R.id.ll_coupon).setVisibility(View.INVISIBLE);
            }
            if (img_message != null && !img_message.isEmpty()){
                ImageLoader2.load(_mActivity,img_message,iv_message);
            }else {
                findViewById(R.id.ll_message).setVisibility(View.INVISIBLE);
            }
            // When both are missing, the two slots switch to GONE. For example, img_my set and
            // img_message empty leaves coupon visible and message invisible, while both empty
            // removes both slots.
            if ((img_my == null || img_my.isEmpty())
                    && (img_message == null || img_message.isEmpty())
            ){
                findViewById(R.id.ll_coupon).setVisibility(View.GONE);
                findViewById(R.id.ll_message).setVisibility(View.GONE);
            }
            String img_1 = bean.getImg_1();
            String img_2 = bean.getImg_2();
            String img_3 = bean.getImg_3();
            String img_4 = bean.getImg_4();
            String img_5 = bean.getImg_5();
            if (img_1 != null && !img_1.isEmpty()){
                ImageLoader2.load(_mActivity,img_1,iv_collection);
            }
            if (img_2 != null && !img_2.isEmpty()){
                ImageLoader2.load(_mActivity,img_2,iv_bind_phone);
            }
            if (img_3 != null && !img_3.isEmpty()){
                ImageLoader2.load(_mActivity,img_3,iv_real_name_system);
            }
            if (img_4 != null && !img_4.isEmpty()){
                ImageLoader2.load(_mActivity,img_4,iv_kefu);
            }
            if (img_5 != null && !img_5.isEmpty()){
                ImageLoader2.load(_mActivity,img_5,mIvGiftbag);
            }
        }

        // These two rows get their own lambdas instead of the shared onClick switch, which has no
        // case for them.
        findViewById(R.id.ll_user_main_game_submit).setOnClickListener(v -> {
            goAuditUserInfoDetailedAccount();
        });
        findViewById(R.id.ll_user_main_customized_services).setOnClickListener(v -> {
            goAuditThirdShare();
        });
    }

    /**
     * Called from bindViews; pulling down triggers initData through the listener registered here.
     */
    private void init(){
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);

        scrollView = findViewById(R.id.sv_scrollview);
        // Passes the scroll view to the refresh layout as its scroll-up child.
        mSwipeRefreshLayout.setScrollUpChild(scrollView);
    }

    /**
     * The spinner is stopped first because this method only re-reads the user state through
     * setData and starts no loading of its own that could end it later.
     */
    private void initData() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        setData();
    }


    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        onAuditUserLoginOrLogoutListener(event);
    }

    @Override
    protected void onAuditUserReLogin() {
        super.onAuditUserReLogin();
        setData();
    }

    /**
     * [小果][账号登录 和 注销 的通知事件]
     */
    private void onAuditUserLoginOrLogoutListener(EventMessage eventMessage) {
        // Any other code is ignored, so unrelated events do not reset the header.
        if (eventMessage.getCode() == 30000 ||
                eventMessage.getCode() == 30001) {
            setData();
        }
    }

    /**
     * Picks one of two layouts. The logged-in layout needs both isLogin() true and non-null user
     * data; if either fails, the avatar, nickname, username and account rows are reset to the
     * logged-out look.
     */
    private void setData() {
        if (UserManager.getInstance().isLogin()) {
            LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
            if (userInfo != null) {
                mLlLayoutAccount.setVisibility(View.VISIBLE);
                mLlAccountCancel.setVisibility(View.VISIBLE);
                mBtnLogout.setVisibility(View.VISIBLE);
                // The crop width scales with screen density: at density 2.75, 2.75 * 3 = 8.25,
                // which the int cast turns into 8 pixels.
                ImageLoader2.with(_mActivity).asBitmap().load(userInfo.getUser_icon())
                        .transform(new CircleCropTransform(_mActivity, (int) (DensityUtils.getDensity(_mActivity) * 3)))
                        .placeholder(com.dalnonor.shenqi.R.mipmap.ic_user_login_new_sign)
                        .into(mProfileImage);
                mTvUserNickname.setText(userInfo.getUser_nickname());
                mTvUsername.setText(userInfo.getUsername());
                String mobile = userInfo.getMobile();
                // An empty or null mobile shows the "未设置" label; the bind-phone row later passes
                // this label text on as the current value.
                if (!TextUtils.isEmpty(mobile)) {
                    mTvUserBindPhone.setText(mobile);
                } else {
                    mTvUserBindPhone.setText("未设置");
                }

                String realName = userInfo.getReal_name();
                String identityCard = userInfo.getId_card();
                // Both name and ID card must be non-empty to show the masked pair; otherwise the
                // arrow is shown. Either way, tapping the row opens the certification fragment.
                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(identityCard)) {
                    mTvRealNameSystem.setText("未设置");
                    mIvArrowRealNameSystem.setVisibility(View.VISIBLE);
                    mLlRealNameSystem.setOnClickListener(v ->
                            startFragment(new OYCertificationFragment())
                    );
                } else {
                    mTvRealNameSystem.setText(DateUtils.maskName(realName) + "," + DateUtils.maskIdCard(identityCard));
                    mIvArrowRealNameSystem.setVisibility(View.GONE);
                    mLlRealNameSystem.setOnClickListener(v ->
                            startFragment(new OYCertificationFragment())
                    );
                }
            } else {
                mProfileImage.setImageResource(com.dalnonor.shenqi.R.mipmap.ic_user_login_new);
                mTvUserNickname.setText("未登录");
                mTvUsername.setText("");
                mLlLayoutAccount.setVisibility(View.GONE);
                mLlAccountCancel.setVisibility(View.GONE);
                mBtnLogout.setVisibility(View.GONE);
            }
        } else {
            mProfileImage.setImageResource(com.dalnonor.shenqi.R.mipmap.ic_user_login_new);
            mTvUserNickname.setText("未登录");
            mTvUsername.setText("");
            mLlLayoutAccount.setVisibility(View.GONE);
            mLlAccountCancel.setVisibility(View.GONE);
            mBtnLogout.setVisibility(View.GONE);
        }

    }

    /**
     * Both buttons dismiss the dialog. Only "是" logs out, then calls setData directly so the
     * header switches to logged-out without waiting for an event.
     */
    private void userLogout() {
        new AlertDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("是否退出登录")
                .setPositiveButton("是", (di, i) -> {
                    di.dismiss();
                    UserManager.getInstance().logout();
                    setData();
                })
                .setNegativeButton("否", (di, i) -> di.dismiss())
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Audit types 1 and 2 open the rent list with argument 1, type 3 opens the transaction
            // record, and any other value opens nothing even after a successful login check.
            case R.id.ll_coupon:
                if (checkAuditLogin()) {
                    if (AppConfig.auditType == 1) {
                        startFragment(OYMyRentListFragment.newInstance(1));
                    } else if (AppConfig.auditType == 2) {
                        startFragment(OYMyRentListFragment.newInstance(1));
                    } else if (AppConfig.auditType == 3) {
                        startFragment(new XWMyTransactionRecordFragment1());
                    }
                }

                break;
            case R.id.ll_message:
                ToastUtils.showGreenToast("暂无消息");
                break;
            case R.id.ll_kefu:
            case R.id.ll_kefu_center:
                startFragment(new AopKefuCenterFragment());
                break;
            case R.id.ll_collection:
                if (checkAuditLogin()) {
                    startFragment(new OyMyFavouriteGameListFragment());
                }
                break;

            // The flag tells the bind fragment whether a mobile already exists. The text passed is
            // the label from setData, which is either the mobile or the "未设置" placeholder. Null
            // user data opens nothing.
            case R.id.ll_bind_phone:
                if (checkAuditLogin()) {
                    LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
                    if (userInfo != null) {
                        String mobile = userInfo.getMobile();
                        if (!TextUtils.isEmpty(mobile)) {
                            startForResult(OYBindPhoneFragment.newInstance(true, mTvUserBindPhone.getText().toString()), REQUEST_CODE_BIND_PHONE);
                        } else {
                            startForResult(OYBindPhoneFragment.newInstance(false, mTvUserBindPhone.getText().toString()), REQUEST_CODE_BIND_PHONE);
                        }
                    }
                }
                break;
            case R.id.ll_announcement:
                ToastUtils.showGreenToast("暂无公告");
                break;
            // Changing the password requires a bound mobile; without one a warning toast is shown,
            // and null user data does nothing.
            case R.id.ll_update_password:
                if (checkAuditLogin()) {
                    LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getMobile())) {
                            _mActivity.start(OYModifyPasswordFragment.newInstance());
                        } else {
                            ToastUtils.showWarningToast("您还未绑定手机号");
                        }
                    }
                }
                break;
            case R.id.ll_user_agreement:
                goAuditUserAgreement();
                break;
            case R.id.ll_privacy_agreement:
                goAuditPrivacyAgreement();
                break;

            // The boolean from checkAuditLogin is discarded, so tapping the avatar or nickname has
            // only the effect that method produces itself.
            case R.id.tv_user_nickname:
            case R.id.iv_profile_image:
                checkAuditLogin();
                break;
            case R.id.ll_account_cancel:
                if (checkAuditLogin()) {
                    _mActivity.start(AccountCancelFragment.newInstanceFromAop());
                }
                break;
            case R.id.ll_record:
                // Opens the fixed record-lookup page in the in-app browser, with no login check.
                BrowserActivity.newInstance(_mActivity, "https://beian.miit.gov.cn/");
                break;
            case R.id.btn_logout:
                userLogout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setData();
        }
    }
}
