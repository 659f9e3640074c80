/*
 * Shows the user's profile page: avatar, nickname, username, bound phone and masked real-name
 * details, plus rows that open other screens. initView binds the views and sets up the click
 * listeners, then setData fills the header from UserManager. setData runs again on
 * pull-to-refresh, on login or logout events, on re-login, when a child screen returns RESULT_OK,
 * and after the user confirms logout. onClick routes each tapped view id to a screen. Rows that
 * need an account open their screen only when checkAuditLogin returns true. The two tiles at the
 * top change their icons, labels and target screens with AppConfig.isRentMode.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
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
import event.EventMessage;
import image.ImageLoader2;

/**
 * The fragment is its own click listener, so a single switch in onClick handles every view that
 * bindViews registers.
 */
public class OYUserMainFragment1 extends BaseFragment<OYCommunityViewModel> implements View.OnClickListener {
    private ImageView mIvGiftbag;
    private TextView mTvGiftbag;
    private ImageView mIvCoupon;
    private TextView mTvCoupon;

    //用户信息
    private TextView mTvUserNickname;
    private TextView mTvUsername, mTvUserBindPhone;
    private LinearLayout mLlRealNameSystem;
    private TextView mTvRealNameSystem;
    private ImageView mIvArrowRealNameSystem;
    private LinearLayout mLlAccountCancel;
    private AppCompatImageView mProfileImage;
    private Button mBtnLogout;
    private LinearLayout mLlLayoutAccount;
    private LinearLayout mLlRecord;
    private TextView mTvRecord;
    private VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    private ScrollView scrollView;
    private int count;
    /**
     * Passed with startForResult when the phone binding screen opens. onFragmentResult does not
     * compare it and refreshes on any RESULT_OK.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 2001;
    private static final int REQUEST_CODE_CERTIFICATION = 2002;

    /**
     * Attaches an empty Bundle, so getArguments() returns non-null for an instance made here.
     */
    public static OYUserMainFragment1 newInstance() {
        OYUserMainFragment1 fragment = new OYUserMainFragment1();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getContentResId() {
        return 2131297561;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_user_main1;
    }


    /**
     * The base setup runs before bindViews. setData must come after bindViews because it writes to
     * the fields that bindViews assigns, and those are null until then.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();

        bindViews();
        setData();
    }


    /**
     * Looks up the views and registers this fragment as listener for each row that onClick
     * handles. It also sets up refresh, the record row and the mode-dependent tiles. The
     * bind-phone, agreement, privacy and modify-password rows stay local because only their
     * listener is needed.
     */
    private void bindViews() {


        mProfileImage = (AppCompatImageView) findViewById(R.id.profile_image);
        mTvUserNickname = (TextView) findViewById(R.id.tv_user_nickname);
        mTvUsername = (TextView) findViewById(R.id.tv_username);
        LinearLayout llBindPhone = (LinearLayout) findViewById(R.id.ll_bind_phone);
        mTvUserBindPhone = (TextView) findViewById(R.id.tv_user_bind_phone);
        // No listener is set here. setData attaches or removes one, depending on whether real-name
        // data exists.
        mLlRealNameSystem = (LinearLayout) findViewById(R.id.ll_real_name_system);

        mTvRealNameSystem = (TextView) findViewById(R.id.tv_real_name_system);
        mIvArrowRealNameSystem = (ImageView) findViewById(R.id.iv_arrow_real_name_system);

        mLlAccountCancel = (LinearLayout) findViewById(R.id.ll_account_cancel);

        LinearLayout llAgreement = (LinearLayout) findViewById(R.id.ll_agreement);
        LinearLayout llPrivacy = (LinearLayout) findViewById(R.id.ll_privacy);
        LinearLayout llModifyPassword = (LinearLayout) findViewById(R.id.ll_modify_password);
        mBtnLogout = (Button) findViewById(R.id.btn_logout);

        mLlLayoutAccount = (LinearLayout) findViewById(R.id.ll_layout_account);


        mLlRecord = (LinearLayout) findViewById(R.id.ll_record);
        mTvRecord = (TextView) findViewById(R.id.tv_record);

        mIvCoupon = (ImageView) findViewById(R.id.iv_coupon);
        mTvCoupon = (TextView) findViewById(R.id.tv_coupon);

        mIvGiftbag = (ImageView) findViewById(R.id.iv_giftbag);
        mTvGiftbag = (TextView) findViewById(R.id.tv_giftbag);
        // These numeric ids must equal the numeric case labels in onClick. If one side changes and
        // the other does not, the view loses its action.
        findViewById(2131297564).setOnClickListener(this);
        findViewById(2131297660).setOnClickListener(this);
        findViewById(2131297661).setOnClickListener(this);
        findViewById(2131297544).setOnClickListener(this);
        findViewById(2131297631).setOnClickListener(this);

        mProfileImage.setOnClickListener(this);
        mTvUserNickname.setOnClickListener(this);

        llBindPhone.setOnClickListener(this);
        llModifyPassword.setOnClickListener(this);
        llAgreement.setOnClickListener(this);
        llPrivacy.setOnClickListener(this);
        mLlAccountCancel.setOnClickListener(this);
        mLlRecord.setOnClickListener(this);

        // The radius is 20 dp converted to pixels with the base class density. For example, it is
        // 40 px at density 2.0.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(20 * density);
        drawable.setColor(Color.parseColor("#FFFFFF"));
        mBtnLogout.setBackground(drawable);

        mBtnLogout.setOnClickListener(this);

        init();

        // The record row shows only when this fixed string is non-empty. Its text gets a trailing
        // arrow marker, and onClick opens a fixed web address in BrowserActivity when it is
        // tapped.
        String beian_num = "鄂ICP备2026023809号-5A";
        if (TextUtils.isEmpty(beian_num)) {
            mLlRecord.setVisibility(View.GONE);
        } else {
            mLlRecord.setVisibility(View.VISIBLE);
            mTvRecord.setText(beian_num + " >");
        }

        // In rent mode the tiles stand for current and past rentals. onClick tests the same flag,
        // so the labels and targets stay matched.
        if (AppConfig.isRentMode) {
            mIvCoupon.setImageResource(R.mipmap.ic_media_mine_rent);
            mTvCoupon.setText("当前租号");

            mIvGiftbag.setImageResource(R.mipmap.ic_media_mine_rent_history);
            mTvGiftbag.setText("历史租号");
        } else {
            mIvCoupon.setImageResource(R.mipmap.ic_media_mine_coupon);
            mTvCoupon.setText("我的礼包");

            mIvGiftbag.setImageResource(R.mipmap.ic_media_mine_giftbag);
            mTvGiftbag.setText("我的领券");
        }
    }

    /**
     * Each pull-to-refresh re-renders the header through initData. The scroll view is handed to
     * the refresh layout as the child it checks for upward scrolling.
     */
    private void init() {
        mSwipeRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        mSwipeRefreshLayout.setScrollUpChild(scrollView);
    }

    /**
     * setData has no completion callback, so the spinner is stopped up front. The null check
     * covers a call made before init has run.
     */
    private void initData() {
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
        setData();
    }

    /**
     * Renders one of two states. A logged-in user with non-null data gets full account details.
     * Otherwise the header reads as logged out, and the account section, cancel row and logout
     * button are hidden. A logged-in user whose data is null is therefore shown as logged out.
     */
    private void setData() {
        if (UserManager.getInstance().isLogin()) {
            LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
            if (userInfo != null) {
                mLlLayoutAccount.setVisibility(View.VISIBLE);
                mLlAccountCancel.setVisibility(View.VISIBLE);
                mBtnLogout.setVisibility(View.VISIBLE);

                // Loads the avatar cropped to a circle, passing 3 dp in pixels (6 at density 2.0),
                // with a placeholder shown until the image arrives.
                ImageLoader2.with(_mActivity)
                        .asBitmap()
                        .load(userInfo.getUser_icon())
                        .transform(new CircleCropTransform(_mActivity, (int) (3 * DensityUtils.getDensity(_mActivity))))
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .into(mProfileImage);
                mTvUserNickname.setText(userInfo.getUser_nickname());
                mTvUsername.setText(userInfo.getUsername());
                // A null or empty mobile shows the not-set text. The bind-phone click decides
                // bound or unbound from the model, not from this label.
                String mobile = userInfo.getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    mTvUserBindPhone.setText(mobile);
                } else {
                    mTvUserBindPhone.setText("未设置");
                }

                String real_name = userInfo.getReal_name();
                String id_card = userInfo.getId_card();
                // A user counts as verified only when both name and id card are non-empty. Both
                // values are masked by DateUtils and joined with a comma. A verified user loses
                // the arrow and the row listener, so certification cannot be reopened. An
                // unverified user gets a listener that opens OYCertificationFragment.
                if (!TextUtils.isEmpty(real_name) && !TextUtils.isEmpty(id_card)) {
                    //已认证
                    real_name = DateUtils.maskName(real_name);
                    id_card = DateUtils.maskIdCard(id_card);
                    String realNameStr = real_name + "," + id_card;
                    mTvRealNameSystem.setText(realNameStr);
                    mIvArrowRealNameSystem.setVisibility(View.GONE);
                    mLlRealNameSystem.setOnClickListener(null);
                } else {
                    //未认证
                    mTvRealNameSystem.setText("未设置");
                    mIvArrowRealNameSystem.setVisibility(View.VISIBLE);
                    mLlRealNameSystem.setOnClickListener(view -> {
                        startFragment(new OYCertificationFragment());
                    });
                }

            } else {
                mProfileImage.setImageResource(R.mipmap.ic_user_login_new);
                mTvUserNickname.setText("未登录");
                mTvUsername.setText("");
                mLlLayoutAccount.setVisibility(View.GONE);
                mLlAccountCancel.setVisibility(View.GONE);
                mBtnLogout.setVisibility(View.GONE);
            }
        } else {
            // Same rendering as the null-data branch above. Keep the two in step when either one
            // changes.
            mProfileImage.setImageResource(R.mipmap.ic_user_login_new);
            mTvUserNickname.setText("未登录");
            mTvUsername.setText("");
            mLlLayoutAccount.setVisibility(View.GONE);
            mLlAccountCancel.setVisibility(View.GONE);
            mBtnLogout.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches on the view id. Each numeric case here must match the id registered in bindViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Rent mode opens the rent list with argument 1, and the history tile below passes 2.
            case 2131297564:
                if (checkAuditLogin()) {
                    if (AppConfig.isRentMode) {
                        //我的租号 进
                        startFragment(OYMyRentListFragment.newInstance(1));
                    } else {
                        //我的卡券 进
                        startFragment(new OYMyCardListFragment());
                    }
                }
                break;

            case 2131297631:
                if (checkAuditLogin()) {
                    if (AppConfig.isRentMode) {
                        //历史租号
                        startFragment(OYMyRentListFragment.newInstance(2));
                    } else {
                        //我的领卷
                        startFragment(new OYMyCouponFragment());
                    }
                }
                break;
            case 2131297544:
                //我的收藏
                if (checkAuditLogin()) {
                    startFragment(new OyMyFavouriteGameListFragment());
                }
                break;
            // Both ids open the same service centre screen, with no login check.
            case 2131297660:
            case 2131297661:

                startFragment(new AopKefuCenterFragment());
                break;

            // Runs only the login check and ignores its result. Nothing opens for a user who is
            // already logged in.
            case R.id.profile_image:
            case R.id.tv_user_nickname:
                checkAuditLogin();
                break;

            // Opens binding in change mode when the model has a mobile and in bind mode otherwise.
            // It passes the current label text, which for an unbound user is the not-set text. The
            // reply arrives in onFragmentResult.
            case R.id.ll_bind_phone: {

                if (checkAuditLogin()) {
                    LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getMobile())) {
                            //已绑定
                            startForResult(OYBindPhoneFragment.newInstance(true, mTvUserBindPhone.getText().toString()), REQUEST_CODE_BIND_PHONE);
                        } else {
                            //未绑定
                            startForResult(OYBindPhoneFragment.newInstance(false, mTvUserBindPhone.getText().toString()), REQUEST_CODE_BIND_PHONE);
                        }
                    }
                }
            }
            break;
            // Changing the password needs a bound mobile. Without one, a toast explains why
            // nothing opens. The screen is started without a result, so no header refresh follows
            // it.
            case R.id.ll_modify_password: {
                if (checkAuditLogin()) {
                    LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getMobile())) {
                            //修改密码
                            _mActivity.start(OYModifyPasswordFragment.newInstance());
                        } else {
                            //未绑定手机号
                            ToastUtils.showDarkToast("您还未绑定手机号");
                        }
                    }
                }
            }
            break;

            case R.id.ll_agreement: {
                goAuditUserAgreement();
            }
            break;

            case R.id.ll_privacy: {
                goAuditPrivacyAgreement();
            }
            break;

            case R.id.ll_account_cancel:
                if (checkAuditLogin()) {
                    _mActivity.start(AccountCancelFragment.newInstanceFromAop());
                }
                break;

            case R.id.ll_record: {
                BrowserActivity.newInstance(_mActivity, "https://beian.miit.gov.cn/");
            }
            break;

            // Only opens the confirmation dialog. The logout itself happens in the dialog's
            // positive button.
            case R.id.btn_logout: {
                userLogout();
            }
            break;
        }

    }


    /**
     * Each event goes to the base class first, then to the login and logout check below.
     */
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
     * Only codes 30000 and 30001 redraw the header. Any other code is ignored.
     */
    private void onAuditUserLoginOrLogoutListener(EventMessage event) {
        //登录或退出登录事件
        if (event.getCode() == 30000 || event.getCode() == 30001) {
            setData();
        }
    }

    /**
     * Logout happens only on the positive button. setData then redraws the logged-out header at
     * once. The negative button just closes the dialog.
     */
    private void userLogout() {
        new AlertDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("是否退出登录")
                .setPositiveButton("是", (dialog, which) -> {
                    dialog.dismiss();
                    UserManager.getInstance().logout();
                    setData();
                })
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Any screen started for result that returns RESULT_OK refreshes the header, whatever its
     * request code. A cancelled result leaves the header unchanged.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setData();
        }
    }

}
