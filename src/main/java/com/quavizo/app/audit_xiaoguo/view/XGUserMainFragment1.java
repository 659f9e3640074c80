/*
 * Shows the user's profile page: avatar, nickname, user name, bound phone, masked real-name data,
 * and a row of shortcut tiles whose icons and label colour come from a static MeIconBean.
 * bindViews wires the views and click handling once. setData then fills the user fields from
 * UserManager, and it runs again after pull-to-refresh, re-login, logout, a RESULT_OK fragment
 * result or either of two event codes. A new avatar goes through the pick dialog, a storage
 * permission check, the album result in onActivityResult, compressAction and then
 * userPortraitUpload, which shows a round crop of the uploaded file on success. bindViews must run
 * before setData, because setData writes to the view fields that bindViews assigns.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.data.MeIconBean;
import com.quavizo.app.audit_xiaoguo.view.holder.XWMyTransactionRecordFragment1;
import com.quavizo.app.audit_xiaoguo.vm.OYCommunityViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.AccountCancelFragment;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.utils.PermissionUtils;
import com.quavizo.app.widget.VerticalSwipeRefreshLayout;

import bf.ImageUriHelper;
import user.UserManager;
import filecache.StorageManager;
import callback.HttpCallback;
import compress.CompressCallback;
import compress.ImageCompressor;
import transform.CircleCropTransform;
import image.ImageLoader2;
import app.util.DensityUtils;
import app.util.ToastUtils;
import dialog.CustomDialog;
import event.EventMessage;
import compat.ColorUtils;
import app.util.Logger2;

import java.io.File;
import java.util.List;

/**
 * 个人中心主界面
 */
public class XGUserMainFragment1 extends BaseFragment<OYCommunityViewModel> implements View.OnClickListener {

    private ImageView iv_coupon;
    private ImageView iv_collection;
    private ImageView iv_kefu;
    private ImageView iv_top_bg;
    private ImageView iv_giftbag;

    /**
     * Set by newInstance and read by bindViews. Because the field is static, every instance shares
     * it and sees whichever bean was passed last. It is not put in the arguments Bundle, so this
     * field is the only place the bean is kept.
     */
    public static MeIconBean bean;
    private TextView tv_coupon;
    private TextView tv_collection;
    private TextView tv_kefu;
    private TextView tv_giftbag;

    private int count;

    private VerticalSwipeRefreshLayout mSwipeRefreshLayout;
    private ScrollView scrollView;

    private AppCompatImageView mProfileImage;
    private TextView mTvUserNickname;
    private TextView mTvUsername;

    private LinearLayout mLlLayoutAccount;
    private LinearLayout mLlRealNameSystem;
    private ImageView mIvArrowRealNameSystem;

    private TextView mTvUserBindPhone;
    private TextView mTvRealNameSystem;
    private LinearLayout mLlAccountCancel;

    private TextView mBtnLogout;

    private TextView mTvAlbum;
    private TextView mTvCamera;
    private TextView mTvCancel;

    private LinearLayout mLlRecord;
    private TextView mTvRecord;

    /**
     * Rebuilt from the username each time setData finds a logged-in user with data, then handed to
     * setFileAvatar.
     */
    private File targetFileAvatar = null;

    private static final int REQUEST_CODE_BIND_PHONE = 2001;     //手机绑定请求码
    private static final int REQUEST_CODE_CERTIFICATION = 2002;

    /**
     * Built on the first avatar click and reused afterwards, so its inflated views and listeners
     * are set up only once.
     */
    CustomDialog userPortraitPickDialog;

    @Override
    public int getContentResId() {
        return R.id.fragment_main_xg_container;
    }

    /**
     * The bean is stored in the static field while args stays empty. A null bean makes bindViews
     * skip the whole icon and colour block, so the tiles keep their layout defaults.
     */
    public static XGUserMainFragment1 newInstance(MeIconBean bean) {
        XGUserMainFragment1 fragment = new XGUserMainFragment1();
        Bundle args = new Bundle();
        XGUserMainFragment1.bean = bean;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xg_user_center;
    }

    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        // The base handling runs first, then the event code is checked for a refresh of the user
        // fields.
        onAuditUserLoginOrLogoutListener(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getArguments();
        // The base initView runs before the views are looked up. bindViews must run before
        // setData, because setData writes to fields that bindViews assigns and would otherwise hit
        // null views.
        super.initView(savedInstanceState);
        //自定义状态布局，需要加在这句话
        showSuccess();
        bindViews();
        setData();
    }

    @Override
    protected void onAuditUserReLogin() {
        super.onAuditUserReLogin();
        // After a re-login the cached user data may have changed, so all user fields are filled
        // again.
        setData();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any fragment returning RESULT_OK triggers a refresh, whatever its request code, so a
        // successful phone bind or certification shows up on return.
        if (resultCode == Activity.RESULT_OK) {
            setData();
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * 初始化控件
     */
    private void bindViews() {
        mProfileImage = findViewById(R.id.polaris_iv_avatar);
        mTvUserNickname = findViewById(R.id.polaris_tv_username);
        mTvUsername = findViewById(R.id.polaris_tv_user_id);

        // Kept local because only its click listener is needed; the phone text itself lives in
        // mTvUserBindPhone.
        LinearLayout mLlBindPhone = findViewById(R.id.polaris_ll_bind_phone);
        mTvUserBindPhone = findViewById(R.id.polaris_tv_bind_phone);

        //实名认证系统
        mLlRealNameSystem = findViewById(R.id.polaris_ll_real_name_system);
        mTvRealNameSystem = findViewById(R.id.polaris_tv_real_name_content);
        mIvArrowRealNameSystem = findViewById(R.id.polaris_iv_right_arrow_real_name);

        mLlAccountCancel = findViewById(R.id.polaris_ll_account_cancel);

        LinearLayout agreementLl = findViewById(R.id.polaris_ll_user_agreement);
        LinearLayout privacyAgreeLl = findViewById(R.id.polaris_ll_privacy_agreement);

        LinearLayout mLlModifyPassword = findViewById(R.id.polaris_ll_modify_password);
        mBtnLogout = findViewById(R.id.polaris_tv_logout);
        mLlLayoutAccount = findViewById(R.id.polaris_ll_layout_account);


        mLlRecord = findViewById(R.id.polaris_ll_record);
        mTvRecord = findViewById(R.id.polaris_tv_record);

        iv_top_bg = findViewById(R.id.polaris_dynamic_top_bg_ll);
        iv_coupon = findViewById(R.id.polaris_iv_coupon);
        iv_collection = findViewById(R.id.polaris_iv_collection);
        iv_kefu = findViewById(R.id.polaris_iv_kefu);
        tv_kefu = findViewById(R.id.tv_kefu);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_collection = findViewById(R.id.tv_collection);
        iv_giftbag = findViewById(R.id.polaris_iv_giftbag);
        tv_giftbag = findViewById(R.id.tv_giftbag);

        // Both customer-service ids route to the same case in onClick, so either tile opens the
        // same page.
        findViewById(R.id.polaris_rl_coupon).setOnClickListener(this);
        findViewById(R.id.polaris_rl_kefu).setOnClickListener(this);
        findViewById(R.id.polaris_rl_kefu1).setOnClickListener(this);
        findViewById(R.id.polaris_rl_collection).setOnClickListener(this);
        findViewById(R.id.polaris_rl_giftbag).setOnClickListener(this);
        mProfileImage.setOnClickListener(this);
        mTvUserNickname.setOnClickListener(this);
        mLlBindPhone.setOnClickListener(this);
        mLlModifyPassword.setOnClickListener(this);
        agreementLl.setOnClickListener(this);
        privacyAgreeLl.setOnClickListener(this);
        mLlAccountCancel.setOnClickListener(this);
        mLlRecord.setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);

        // Must come after the lookups above and before setData, so the refresh layout exists when
        // a pull gesture calls initData.
        init();

        String icpCertificateNumber = "鄂ICP备2026023809号-5A";
        // The literal is non-empty, so the record row is always shown, with " >" added after the
        // number.
        if (TextUtils.isEmpty(icpCertificateNumber)) {
            mLlRecord.setVisibility(View.GONE);
        } else {
            mLlRecord.setVisibility(View.VISIBLE);
            mTvRecord.setText(icpCertificateNumber + " >");
        }
        if (bean != null) {
            String img_bg = bean.getImg_bg();
            String img_1 = bean.getImg_1();
            String img_2 = bean.getImg_2();
            String img_3 = bean.getImg_3();
            String img_4 = bean.getImg_4();
            // Each tile image is loaded only when its URL is non-null and non-empty. Otherwise the
            // image view keeps whatever the layout gives it.
            if (img_1 != null && !img_1.isEmpty()) {
                ImageLoader2.load(_mActivity, img_1, iv_coupon);
            }
            if (img_2 != null && !img_2.isEmpty()) {
                ImageLoader2.load(_mActivity, img_2, iv_collection);
            }
            if (img_3 != null && !img_3.isEmpty()) {
                ImageLoader2.load(_mActivity, img_3, iv_giftbag);
            }
            if (img_4 != null && !img_4.isEmpty()) {
                ImageLoader2.load(_mActivity, img_4, iv_kefu);
            }
            if (img_bg != null && !img_bg.isEmpty()) {
                ImageLoader2.load(_mActivity, img_bg, iv_top_bg);
            }
            // A null colour string or one Color.parseColor rejects throws here, and the catch
            // leaves all four labels in their layout colour. A value such as "#FF8800" colours all
            // four tile labels the same.
            try {
                if (!bean.getBg_color().isEmpty()) {
                    tv_coupon.setTextColor(Color.parseColor(bean.getBg_color()));
                    tv_collection.setTextColor(Color.parseColor(bean.getBg_color()));
                    tv_giftbag.setTextColor(Color.parseColor(bean.getBg_color()));
                    tv_kefu.setTextColor(Color.parseColor(bean.getBg_color()));
                }
            } catch (Exception e) {

            }
        }


        findViewById(R.id.avatar_layout_name).setOnClickListener(v -> {
            goAuditUserInfoDetailedAccount();
        });

        findViewById(R.id.avatar_layout_account).setOnClickListener(v -> {
            goAuditThirdShare();
        });

    }

    private void init() {
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_xg_user);
        // The first colour comes from another module's R class and the rest are framework holo
        // colours, in the order the spinner cycles through them.
        mSwipeRefreshLayout.setColorSchemeResources(com.mobile.auth.R.color.colorPrimary,
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull gesture refreshes through initData rather than through a network call.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
        scrollView = findViewById(R.id.scrollView);
        mSwipeRefreshLayout.setScrollUpChild(scrollView);
    }

    private void initData() {
        // The spinner is stopped before the refresh. setData reads only locally held user data, so
        // there is nothing to wait for.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        setData();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Two cases show the logged-out state: no login at all, or a login whose cached user data
        // is null. Both branches below set the same default avatar, the "未登录" label and hidden
        // account rows.
        if (UserManager.getInstance().isLogin()) {
            LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
            if (userInfo != null) {

                mLlLayoutAccount.setVisibility(View.VISIBLE);
                mLlAccountCancel.setVisibility(View.VISIBLE);
                mBtnLogout.setVisibility(View.VISIBLE);

                // The second CircleCropTransform argument is three density-scaled pixels truncated
                // to int. At density 2.75, for example, (int)(3 * 2.75) gives 8. The placeholder
                // shows until Glide delivers the icon.
                Glide.with(_mActivity).asBitmap()
                        .load(userInfo.getUser_icon())
                        .transform(new CircleCropTransform(_mActivity, (int) (3 * DensityUtils.getDensity(_mActivity))))
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .into(mProfileImage);

                // createFileAvatar also clears the StorageManager cache, so every refresh of a
                // logged-in user clears that cache.
                targetFileAvatar = createFileAvatar(userInfo.getUsername());
                setFileAvatar(targetFileAvatar);

                mTvUserNickname.setText(userInfo.getUser_nickname());
                mTvUsername.setText(userInfo.getUsername());

                String mobile = userInfo.getMobile();
                // An empty or null mobile shows "未设置". onClick later passes this label text on to
                // the bind-phone page.
                if (!TextUtils.isEmpty(mobile)) {
                    mTvUserBindPhone.setText(mobile);
                } else {
                    mTvUserBindPhone.setText("未设置");
                }

                //实名信息
                String realName = userInfo.getReal_name();
                String idCard = userInfo.getId_card();
                // Both the name and the ID number must be present. Then the masked pair is shown,
                // the arrow is hidden and the row's click listener is removed, so completed
                // certification cannot be opened again. If either is missing, the row opens
                // OYCertificationFragment instead.
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCard)) {
                    String maskedName = DateUtils.maskName(realName);
                    String maskedIdCard = DateUtils.maskIdCard(idCard);
                    mTvRealNameSystem.setText(maskedName + "," + maskedIdCard);
                    mIvArrowRealNameSystem.setVisibility(View.GONE);
                    mLlRealNameSystem.setOnClickListener(null);
                } else {
                    mTvRealNameSystem.setText("未设置");
                    mIvArrowRealNameSystem.setVisibility(View.VISIBLE);
                    mLlRealNameSystem.setOnClickListener(v -> startFragment(new OYCertificationFragment()));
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
            mProfileImage.setImageResource(R.mipmap.ic_user_login_new);
            mTvUserNickname.setText("未登录");
            mTvUsername.setText("");

            mLlLayoutAccount.setVisibility(View.GONE);
            mLlAccountCancel.setVisibility(View.GONE);
            mBtnLogout.setVisibility(View.GONE);
        }
    }

    /**
     * 用户主页用户登录或退出事件监听处理
     */
    private void onAuditUserLoginOrLogoutListener(EventMessage msg) {
        // Only these two event codes refresh the fields; every other code is ignored here.
        if (msg.getCode() == 30000 ||
                msg.getCode() == 30001) {
            setData();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.polaris_rl_coupon://卡券
                // Each gated case proceeds only when checkAuditLogin returns true. Its result is
                // ignored only for the nickname tap, so that call's side effect is all that
                // matters there.
                if (checkAuditLogin()) {
                    // rentMode 1 and 2 both open the rent list with argument 1, and 3 opens the
                    // transaction record. Any other value does nothing.
                    if (AppConfig.rentMode == 1) {
                        startFragment(OYMyRentListFragment.newInstance(1));
                    } else if (AppConfig.rentMode == 2) {
                        startFragment(OYMyRentListFragment.newInstance(1));
                    } else if (AppConfig.rentMode == 3) {
                        startFragment(new XWMyTransactionRecordFragment1());
                    }
                }
                break;
            case R.id.polaris_rl_collection://收藏
                if (checkAuditLogin()) {
                    startFragment(new OyMyFavouriteGameListFragment());
                }
                break;
            case R.id.polaris_rl_kefu://客服中心
            case R.id.polaris_rl_kefu1:
                startFragment(new AopKefuCenterFragment());
                break;
            case R.id.polaris_rl_giftbag:
                // The gift-bag tile only shows a toast and opens nothing.
                ToastUtils.show("暂无消息");
                break;
            case R.id.polaris_iv_avatar:
                if (checkAuditLogin()) {
                    userPortraitPick();
                }
                break;
            case R.id.polaris_tv_username:
                checkAuditLogin();
                break;
            case R.id.polaris_ll_bind_phone:
                // The flag passed to OYBindPhoneFragment is true when a mobile is stored. The
                // second argument is the label text, so with no phone it is "未设置" rather than a
                // number. The result comes back through onFragmentResult with
                // REQUEST_CODE_BIND_PHONE.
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
            case R.id.polaris_ll_modify_password://修改密码
                if (checkAuditLogin()) {
                    LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
                    if (userInfo != null) {
                        // Changing the password requires a bound phone. Without one only a toast
                        // is shown.
                        if (!TextUtils.isEmpty(userInfo.getMobile())) {
                            _mActivity.start(OYModifyPasswordFragment.newInstance());
                        } else {
                            ToastUtils.showToast("您还未绑定手机号");
                        }
                    }
                }
                break;
            case R.id.polaris_ll_user_agreement://用户协议
                goAuditUserAgreement();
                break;
            case R.id.polaris_ll_privacy_agreement://隐私协议
                goAuditPrivacyAgreement();
                break;
            case R.id.polaris_ll_account_cancel://注销账号
                if (checkAuditLogin()) {
                    _mActivity.start(AccountCancelFragment.newInstanceFromAop());
                }
                break;
            case R.id.polaris_tv_logout://退出登录
                // Logout is not gated by checkAuditLogin, because its button is visible only in
                // the logged-in state of setData.
                userLogout();
                break;
            case R.id.polaris_ll_record:
                //点击备案号跳转备案网站 https://beian.miit.gov.cn/
                BrowserActivity.newInstance(_mActivity, "https://beian.miit.gov.cn/");
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void userLogout() {
        // Nothing changes until the user confirms. "是" logs out and then calls setData, which
        // finds no login and switches the page to its logged-out layout.
        new AlertDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("是否退出登录")
                .setPositiveButton("是", (dialog, which) -> {
                    dialog.dismiss();
                    UserManager.getInstance().logout();
                    setData();
                })
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .create().show();
    }


    /**
     * 创建存储的文件
     */
    private File createFileAvatar(String username) {
        // The StorageManager cache is cleared on every call, before the path is built.
        StorageManager.getInstance().clearCache();
        // On API 30 and above the file sits in the shared Pictures directory, and below that in
        // the StorageManager directory. A username "abc" gives "abc_image_headPortrait.jpg" either
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + username + "_image_headPortrait.jpg");
        } else {
            return new File(StorageManager.getInstance().getDir(), username + "_image_headPortrait.jpg");
        }
    }


    @SuppressLint("WrongConstant")
    private void userPortraitPick() {
        if (userPortraitPickDialog == null) {
            // A full-width bottom sheet sized to its content. The camera view is looked up, but
            // only cancel and album get listeners.
            userPortraitPickDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.pop_user_portrait_pick, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            mTvAlbum = userPortraitPickDialog.findViewById(R.id.tv_album);
            mTvCamera = userPortraitPickDialog.findViewById(R.id.tv_camera1);
            mTvCancel = userPortraitPickDialog.findViewById(R.id.tv_cancel);

            mTvCancel.setOnClickListener(v -> {
                if (userPortraitPickDialog != null && userPortraitPickDialog.isShowing()) {
                    userPortraitPickDialog.dismiss();
                }
            });

            mTvAlbum.setOnClickListener(v -> {
                if (userPortraitPickDialog != null && userPortraitPickDialog.isShowing()) {
                    userPortraitPickDialog.dismiss();
                }

                // Both checks must return PERMISSION_GRANTED before album() is called.
                int writePermission = ColorUtils.checkPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readPermission = ColorUtils.checkPermission(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
                // A result other than PERMISSION_GRANTED from either storage check shows the
                // explanation dialog instead of opening the album.
                if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                    showReadPermissionsTipDialog();
                } else {
                    album();
                }
            });
        }
        // Shown on every avatar click, whether the dialog was just built or reused.
        userPortraitPickDialog.show();
    }

    /**
     * 上传用户头像
     */
    private void userPortraitUpload(File localPathFile) {

        // With no view model the file is not uploaded and nothing is shown.
        if (mViewModel != null) {
            mViewModel.uploadUserIcon(localPathFile, new HttpCallback<BaseVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    // onBefore and onAfter bracket the request, so the loading overlay from
                    // compressAction is replaced here and then closed in onAfter.
                    loading("正在上传图片...");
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
                            ToastUtils.showGreenToastRes(_mActivity, R.string.upload_success);
                            // The display reuses the local compressed file, not the server URL,
                            // decoded fresh and cut round. If decoding returns null, the old
                            // avatar stays. A null response shows nothing at all.
                            Bitmap bitmap = BitmapFactory.decodeFile(localPathFile.getPath());
                            if (bitmap != null) {
                                mProfileImage.setImageBitmap(toRoundBitmap(bitmap));
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });

        }
    }

    //图片圆形裁剪处理
    private Bitmap toRoundBitmap(Bitmap bitmap) {
        // The output is a square whose side is the shorter edge. A 300x200 bitmap gives a 200x200
        // canvas with a circle of radius 100 at (100,100).
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        // With CLAMP tiling and no shader matrix, the source is drawn from its top-left corner.
        // The circle therefore covers the top-left square of the image, not its centre.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Integer division happens before the float conversion, so a side of 201 gives a radius of
        // 100.0.
        float roundPx = size / 2;
        canvas.drawCircle(roundPx, roundPx, roundPx, paint);

        return output;
    }

    //压缩图片
    private void compressAction(File targetFile) {
        // A null file, for example from the Uri helper, stops here before any loading overlay is
        // shown.
        if (targetFile == null) {
            return;
        }
        // File.length is in bytes, and a file that does not exist logs 0.
        Log.e("targetFile", targetFile.length() + "");
        loading("正在压缩图片...");
        // The overlay shown above stays up into the upload. On success userPortraitUpload takes
        // over the loading state, and on error onError closes it.
        ImageCompressor.with(_mActivity, targetFile)
                .setQuality(3)
                .setMaxSize(200)
                .launch(new CompressCallback() {
                    @Override
                    public void onStart() {
                        Logger2.debug("compress start");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original pick, is what gets uploaded and
                        // later decoded for display.
                        userPortraitUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.debug("compress error");
                        e.printStackTrace();
                        loadingComplete();
                        ToastUtils.showRedToast(_mActivity, "图片压缩失败");
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK skip the avatar handling. Every result still reaches super at
        // the end.
        if (resultCode == Activity.RESULT_OK) {
            // Only REQUEST_ALBUM (2000) with RESULT_OK and non-null data is handled. Any exception is
            // printed and the avatar is left as it was.
            if (requestCode == REQUEST_ALBUM) {
                if (data != null) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // From API 30 the picked image is copied from its Uri in the data
                            // Intent, as it has no file path the app may open.
                            File targetFile = ImageUriHelper.getFile(_mActivity, data.getData());
                            compressAction(targetFile);
                        } else {
                            targetFileAvatar.getPath();
                            Logger2.debug("uri:" + fileUri);
                            compressAction(new File(fileUri.getPath()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Called after the album handling so the base class receives every result, including
        // unhandled request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("WrongConstant")
    public void showReadPermissionsTipDialog() {
        if (_mActivity != null) {
            CustomDialog customDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity)
                    .inflate(R.layout.pop_common_confirm_new, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            customDialog.setCancelable(false);
            customDialog.setCanceledOnTouchOutside(false);

            TextView tv_cancel = customDialog.findViewById(R.id.tv_cancel);
            TextView tv_confirm = customDialog.findViewById(R.id.tv_confirm);

            tv_cancel.setOnClickListener(v -> {
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            });
            tv_confirm.setOnClickListener(v -> {
                if (customDialog != null && customDialog.isShowing()) {
                    customDialog.dismiss();
                }

                // The same two permissions checked before opening the album are requested here.
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionUtils.requestPermissions(new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Granted permissions are checked once more before the album opens, so
                        // album() runs only when both are actually held.
                        if (PermissionUtils.hasPermissions(permissions)) {
                            album();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, List<String> permanentDeniedPermissions) {
                        ToastUtils.showDarkToast(_mActivity, "请授权后再尝试操作哦~");
                        // The no-argument Handler uses the calling thread's looper. After 800 ms,
                        // long enough for the toast to appear, it opens this app's system settings
                        // page so the user can grant storage access by hand.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", _mActivity.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }, 800);
                    }
                }, permissions);

            });
            customDialog.show();
        }
    }

}
