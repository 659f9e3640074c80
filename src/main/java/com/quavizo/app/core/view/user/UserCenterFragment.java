/*
 * Builds and drives the user-center tab: it binds the header, balance, coupon, banner and shortcut
 * views, fills them from the cached user in UserManager, and opens other screens from each tile,
 * most of them only after checkLogin returns true. Data arrives through the KefuViewModel
 * callbacks: a pull-to-refresh reloads the user and coupon stats, and initView also loads red-dot
 * tips, the ad banner and, outside app type 1, the cloud config that onTaskClick later reads. When
 * the double-open plugin package named in AppConfig is installed, onResume registers a
 * ContentObserver on that package's provider. Each change then copies the provider's rows into
 * PackageCacheStore and posts an EventBus message. refreshUserInfo is the one place that switches
 * the header between the logged-in and logged-out layouts, so every data reload ends by calling
 * it.
 */
package com.quavizo.app.core.view.user;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cloud.CloudMachineFragment;

import com.bumptech.glide.Glide;
import com.dalnonor.shenqi.R;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.App;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.InitMoreVo;
import com.quavizo.app.core.data.model.PackageBean;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.message.RedTipVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.IndexConfigVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.core.view.bipartition.BipartitionFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.community.task.TaskListFragment;
import com.quavizo.app.core.view.game.GameFragment;
import com.quavizo.app.core.view.kefu.KefuChatFragment;
import com.quavizo.app.core.view.user.newvip.VipFragment;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.ImageLoaderBannerAdapter;

import app.message.MessageFragment;
import app.moneycard.MoneyCardFragment;
import app.notice.WelfareActivityFragment;
import app.reserve.CouponListFragment;
import app.reserve.MyGamesFragment;
import reserve.ReserveFragment;
import app.storage.PackageCacheStore;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.ToastUtils;
import transaction.ServiceFragment;

import filecache.StorageManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import userdetail.UserDetailFragment;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import config.FeatureFlags;
import viewmodel.KefuViewModel;
import device.DeviceUtils;
import user.UserManager;
import prefs.PreferenceStore;
import constants.StateEventKeys;
import callback.HttpCallback;
import callback.HttpCallback2;
import transform.CircleCropTransform;
import image.RoundedCornerTransform;

/**
 * All network work goes through mViewModel, so each loader first checks it for null and does
 * nothing when it is missing.
 */
public class UserCenterFragment extends BaseFragment<KefuViewModel> {

    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView scrollView;
    private ImageView avatarView;
    private ConstraintLayout vipLayout;
    private com.youth.banner.Banner banner;
    private ImageView redDotView;
    private ImageView headImage;
    private LinearLayout loggedInLayout;
    private TextView nicknameText;
    private TextView usernameText;
    private ImageView copyUsernameButton;
    private TextView realNameStatusText;
    private TextView mobileText;
    private LinearLayout loginPromptLayout;
    private LinearLayout serviceLayout;
    private LinearLayout orderLayout;
    private TextView balanceText;
    private TextView couponCountText;
    private ImageView vipBadge;
    /**
     * Stays true after the first registration in onResume, so the observer is registered at most
     * once and onDetach knows whether there is anything to unregister.
     */
    private boolean observerRegistered = false;
    /**
     * The handler is bound to the main looper, so onChange and the provider query in
     * syncSharedStrings run on the UI thread.
     */
    private ContentObserver stringObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // 数据变化时重新查询
            syncSharedStrings();
        }
    };


    /**
     * FeatureFlags.allowGuest lets a logged-out user open the game list without the login check.
     */
    private void onGameClick(View view) {
        if(FeatureFlags.allowGuest|| checkLogin()) {
            startFragment(new GameFragment());
        }
    }

    private void onCustomerServiceClick(View view) {
        if(checkLogin()) {
            startFragment(new KefuChatFragment());
        }
    }

    private void onMyGamesClick(View view) {
        if(checkLogin()) {
            startFragment(MyGamesFragment.newInstance(0));
        }
    }

    private void onReserveClick(View view) {
        if(checkLogin()) {
            startFragment(ReserveFragment.newInstance());
        }
    }

    private void onProfileClick(View view) {
        startFragment(new ProfileFragment());
    }

    private void onUserAgreementClick(View view) {
        goUserAgreement();
    }

    private void onPrivacyClick(View view) {
        goPrivacyAgreement();
    }

    private void onHelpClick(View view) {
        BrowserActivity.newInstance(_mActivity, "https://mobile.gameportal.example/index.php/Index/view/?id=82773", false);
    }

    /**
     * Handles the plugin tile in three outcomes. If the plugin is installed, any valid cached
     * installer is deleted and the plugin screen opens. If it is not installed but a valid
     * installer is cached, the install dialog is shown. Otherwise the download dialog is shown.
     * Each of these paths returns early.
     */
    private void onDoubleOpenPluginClick(View view) {
        if (DeviceUtils.isDoubleOpenSupported(_mActivity)) {
            InitMoreVo.DoubleEnvVo doubleEnvVo = AppConfig.doubleEnvVo;
            if (doubleEnvVo != null && !TextUtils.isEmpty(doubleEnvVo.package_name)) {
               // The cache file name is built the same way in both branches, from the fixed prefix
               // plus the plugin package name, so the installed check and the install check look
               // at the same file.
               if(AppUtils.isPackageInstalled(_mActivity,AppConfig.doubleEnvVo.package_name)){
                   File cachePath = new File(StorageManager.getInstance().getCacheDir().getPath());
                   if (!cachePath.exists()) {
                       cachePath.mkdirs();
                   }
                   String fileName = "折上折双开插件_v1" + "_" + AppConfig.doubleEnvVo.package_name;
                   File file = new File(cachePath, fileName);
                   // A cached installer is removed only when isApkFileValid accepts it, so a file
                   // that fails that check stays in the cache.
                   if (file.exists()) {
                       // 插件已安装，删除有效的安装包
                       if (isApkFileValid(file.getPath())) {
                           file.delete();
                       }
                   }
                   startFragment(BipartitionFragment.newInstance());
                   return;
               }else {
                   // The directory is created before the file lookup so that the later download
                   // path has somewhere to write.
                   File cachePath = new File(StorageManager.getInstance().getCacheDir().getPath());
                   if (!cachePath.exists()) {
                       cachePath.mkdirs();
                   }
                   String fileName = "折上折双开插件_v1" + "_" + AppConfig.doubleEnvVo.package_name;
                   File file = new File(cachePath, fileName);
                   // A cached package that is present but fails isApkFileValid falls through to
                   // the download dialog instead of the install prompt.
                   if (file.exists()) {
                       // 安装包正常时直接提示安装
                       if (isApkFileValid(file.getPath())) {
                           showBipartitonInstallDialog();
                           return;
                       }
                   }
                   showBipartitonDownloadDialog();
                   return;
               }
            }
        }
        // Reached only when the device check fails or AppConfig has no plugin config or package
        // name, because every supported branch above returns first.
        ToastUtils.showRedToast("当前设备不支持此功能！");

    }

    private void onOrderClick(View view) {
        if (checkLogin()) {
            startFragment(new CouponListFragment());
        }
    }

    private void onWelfareClick(View view) {
        startFragment(WelfareActivityFragment.newInstance("福利活动"));
    }

    private void onServiceCenterClick(View view) {
        goKefuCenter();
    }

    private void onBindPhoneClick(View view) {
        startFragment(BindPhoneFragment.newInstance(false, ""));
    }

    private void onHeadClick(View view) {
        if (checkLogin()) {
            startFragment(new ProfileFragment());
        }
    }

    private void onUserInfoClick(View view) {
        if (checkLogin()) {

            startFragment(new ProfileFragment());
        }
    }

    /**
     * Calls checkLogin only for its side effect and discards the boolean, because in this state
     * the user is known to be logged out.
     */
    private void onHeadLoginClick(View view) {
        checkLogin();
    }

    private void onLoginClick(View view) {
        checkLogin();
    }

    /**
     * The dot stays hidden for a logged-out user even when show is true, so later tip results
     * cannot reveal it after a logout.
     */
    private void updateRedDot(boolean show) {
        if (redDotView != null) {
            redDotView.setVisibility(show && UserManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Must run before any loader in initView, because the callbacks write straight into these
     * fields without null checks.
     */
    private void bindViews() {
        refreshLayout = findViewById(R.id.refresh_layout);
        // This is the same container id that getContentResId returns, taken from another module's
        // R class.
        scrollView = findViewById(com.mobile.auth.R.id.container);
        avatarView = findViewById(R.id.iv_avatar);
        vipLayout = findViewById(R.id.cl_vip);
        redDotView = findViewById(R.id.ic_notification_new_dot);
        headImage = findViewById(R.id.iv_head);
        vipBadge = findViewById(R.id.iv_badge_vip);
        loggedInLayout = findViewById(R.id.layout_user_login);
        nicknameText = findViewById(R.id.tv_nickname);
        usernameText = findViewById(R.id.tv_username);
        copyUsernameButton = findViewById(R.id.btn_copy_username);
        realNameStatusText = findViewById(R.id.tv_real_name_status);
        mobileText = findViewById(R.id.tv_mobile);
        loginPromptLayout = findViewById(R.id.layout_user_no_login);
        serviceLayout = findViewById(R.id.layout_customer_service);
        orderLayout = findViewById(R.id.layout_order);
        balanceText = findViewById(R.id.tv_balance);
        couponCountText = findViewById(R.id.tv_coupon_count);
        banner = findViewById(R.id.banner);

        // Moves the refresh spinner so it starts 20 px above the top and rests 100 px down.
        // Passing true also scales it as it appears.
        refreshLayout.setProgressViewOffset(true, (int) (-1 * 20f), 100);
        // 设置加载动画的颜色
        refreshLayout.setColorSchemeResources(R.color.theme_green,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Only a logged-in user triggers network work. That work is a user refresh with its own
        // callback plus loadCouponStat, and both run in parallel.
        refreshLayout.setOnRefreshListener(() -> {
            if (UserManager.getInstance().isLoggedIn()) {
                //刷新用户数据
                if (mViewModel != null) {
                    mViewModel.refreshUserDataWithNotification(new HttpCallback2<BaseVo>() {
                        @Override
                        public void onBefore() {
                        }

                        // Stops the spinner again in onAfter as well as in onSuccess, so it also
                        // ends on failure, where onFailure does nothing.
                        @Override
                        public void onAfter() {
                            if (refreshLayout != null) {
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(BaseVo vo) {
                            if (refreshLayout != null) {
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                            // If the server says the session has expired, the local login is
                            // cleared and checkLogin prompts again. The following check then skips
                            // refreshUserInfo, because the user is no longer logged in.
                            if (vo != null && vo.isNoLogin()) {
                                UserManager.getInstance().logout();
                                checkLogin();
                            }
                            if (vo != null && UserManager.getInstance().isLoggedIn()) {
                                refreshUserInfo();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                        }


                    });

                    //刷新卡券数据
                    loadCouponStat();
                }
            } else {
                // Without a login nothing is fetched, so the spinner is stopped at once instead of
                // waiting for a callback.
                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        });


        // Hooks onScrollChanged so that pull-to-refresh only works when the page is scrolled to
        // the top.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);


        // Opens the detail screen for the cached user's uid once checkLogin passes.
        avatarView.setOnClickListener(
                view -> {
                    if (checkLogin()) {
                        startFragment(UserDetailFragment.newInstance(UserManager.getInstance().getUserInfo().getUid()));
                    }
                }
        );

        // Hides the red dot as soon as the message screen opens, without waiting for the next
        // loadRedTips result.
        vipLayout.setOnClickListener(
                view -> {
                    if (checkLogin()) {
                        startFragment(new MessageFragment());
                        updateRedDot(false);
                    }
                }
        );

        // Copies the cached username and confirms with a toast only when DateUtils.copyText
        // reports success. A null user does nothing.
        copyUsernameButton.setOnClickListener(
                view -> {
                    UserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        if (DateUtils.copyText(_mActivity, userInfo.getUsername())) {
                            ToastUtils.showGreenToast(_mActivity, "复制成功");
                        }
                    }
                }
        );

        findViewById(R.id.ll_money_card).setOnClickListener(
                view -> startFragment(new MoneyCardFragment())
        );

        serviceLayout.setOnClickListener(
                view -> {
                    if (checkLogin()) {
                        startFragment(ServiceFragment.newInstance());
                    }
                }
        );

        orderLayout.setOnClickListener(
                this::onOrderClick
        );

        findViewById(R.id.ll_welfare).setOnClickListener(
                this::onWelfareClick
        );

        findViewById(R.id.ll_customer_service).setOnClickListener(
                this::onServiceCenterClick
        );

        findViewById(R.id.tv_new_vip).setOnClickListener(
                this::onNewVipClick
        );

        // App type 1 turns the task tile into daily tasks and hides the machine label. Every other
        // type labels it for the cloud machine, and onTaskClick then depends on cloudConfig.
        if (AppConfig.appType == 1) {
            ((TextView) (findViewById(R.id.tv_task))).setText("每日任务");
            ((TextView) (findViewById(R.id.tv_task_des))).setText("天天领积分");
            findViewById(R.id.tv_machine).setVisibility(View.GONE);
        } else {
            ((TextView) (findViewById(R.id.tv_task))).setText("云挂机");
            ((TextView) (findViewById(R.id.tv_task_des))).setText("24小时在线");
            findViewById(R.id.tv_machine).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.ll_task).setOnClickListener(
                this::onTaskClick
        );

        ((TextView) (findViewById(R.id.tv_setting))).setText(App.getAppName() + "管理");

        findViewById(R.id.ll_game).setOnClickListener(
                this::onGameClick
        );

        findViewById(R.id.ll_message).setOnClickListener(
                this::onCustomerServiceClick
        );

        findViewById(R.id.ll_settings).setOnClickListener(
                this::onMyGamesClick
        );

        findViewById(R.id.ll_invite).setOnClickListener(
                this::onReserveClick
        );

       findViewById(R.id.tv_about).setOnClickListener(
                this::onProfileClick
        );

        findViewById(R.id.tv_privacy_policy).setOnClickListener(
                this::onUserAgreementClick
        );

        findViewById(R.id.tv_help).setOnClickListener(
                this::onPrivacyClick
        );

        findViewById(R.id.ll_double_open_plugin).setOnClickListener(
                this::onHelpClick
        );

        findViewById(R.id.ll_delete_double).setOnClickListener(
                this::onDoubleOpenPluginClick
        );

        // Fills the header at the end of binding, so it is correct before any network result
        // arrives.
        refreshUserInfo();
    }

    /**
     * Shows a looping, clickable image banner from the ad list and hides it when the response
     * fails or the list is empty. A null response leaves the banner as it was.
     */
    private void loadAdBanner() {
        if (mViewModel != null) {
            mViewModel.getAdSwiperList(
                    new HttpCallback<AdSwiperListVo>() {
                        @Override
                        public void onBefore() {
                            super.onBefore();
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                            // Also stops the pull-to-refresh spinner, although the refresh
                            // listener does not reload the banner.
                            if (refreshLayout != null) {
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(AdSwiperListVo data) {
                            if (data != null) {
                                if (data.isStateOK() && data.getData() != null) {
                                    if (data.getData() != null && data.getData().size() > 0) {
                                        banner.setVisibility(View.VISIBLE);
                                        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
                                        if (bannerParams != null) {
                                            // Makes the banner as wide as the screen minus 40 dp
                                            // and gives it a 710:180 aspect ratio. For a 1080 px
                                            // screen at density 3, 1080 − 120 = 960, and 180 × 960
                                            // / 710 = 243 px with integer division.
                                            bannerParams.height = DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 10 * 4f);
                                            // The multiplication comes before the division so the
                                            // integer result keeps its precision.
                                            bannerParams.height = 180 * bannerParams.height / 710;
                                            banner.setLayoutParams(bannerParams);
                                        }
                                        // The count decides whether the banner loops. A single
                                        // image is left static.
                                        int advertCount = data.getData().size();
                                        banner.setIndicator(new CircleIndicator(_mActivity));

                                        ImageLoader imageLoader = new ImageLoader() {
                                            @Override
                                            public void displayImage(Context context, Object path, ImageView imageView) {
                                                // The adapter receives the AdSwiperBean list, so every
                                                // path handed to the loader is one of those beans.
                                                AdSwiperListVo.AdSwiperBean adSwiperBean = (AdSwiperListVo.AdSwiperBean) path;
                                                Glide.with(_mActivity)
                                                        .load(adSwiperBean.getPic())
                                                        .placeholder(R.mipmap.img_placeholder_v_load)
                                                        .error(R.mipmap.img_placeholder_v_load)
                                                        .transform(new RoundedCornerTransform(_mActivity, 10))
                                                        .into(imageView);
                                            }
                                        };
                                        // The adapter receives the bean list itself, which is why
                                        // the loader and the click listener below both cast to or
                                        // index that same list.
                                        banner.setAdapter(new ImageLoaderBannerAdapter<>(data.getData(), imageLoader));

                                        if (advertCount > 1) {
                                            banner.setLoopTime(5 * 1000);
                                            banner.isAutoLoop(true);
                                        } else {
                                            banner.isAutoLoop(false);
                                        }
                                        // Sets the circle indicator a second time, after the
                                        // adapter, right before the gravity and listener setup.
                                        banner.setIndicator(new CircleIndicator(_mActivity));
                                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                        banner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(Object item, int position) {
                                                // position indexes the same list passed to
                                                // the adapter, so a click maps to the slide that was
                                                // shown.
                                                AdSwiperListVo.AdSwiperBean swiperBean = data.getData().get(position);
                                                // Builds a jump request from the slide's page type
                                                // and param and hands it to AppJumpHelper. A null
                                                // bean or a detached activity ignores the click.
                                                if (swiperBean != null) {
                                                    if (_mActivity != null) {
                                                        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(swiperBean.getPage_type(), swiperBean.getParam());
                                                        AppJumpHelper jumpHelper = new AppJumpHelper(_mActivity);
                                                        jumpHelper.jump(jumpInfoBean);
                                                    }
                                                }

                                            }
                                        });
                                        //banner设置方法全部调用完毕时最后调用
                                        banner.start();
                                    } else {
                                        banner.setVisibility(View.GONE);
                                    }
                                } else {
                                    banner.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
    }

    private void onNewVipClick(View view) {
        startFragment(new VipFragment());
    }

    /**
     * For app type 1 this opens the task list directly. Otherwise it depends on cloudConfig from
     * loadIndexConfig: while that is null a "coming soon" toast shows, status 1 opens the cloud
     * machine screen after a login check, and any other status shows the config's own title as the
     * toast.
     */
    private void onTaskClick(View view) {
        if (AppConfig.appType == 1) {
            startFragment(new  TaskListFragment());
        } else {
            if (cloudConfig != null) {
                if (cloudConfig.getStatus() == 1) {
                    if(checkLogin()) {
                        startFragment(CloudMachineFragment.newInstance());
                    }
                } else {
                    ToastUtils.showRedToast(cloudConfig.getTitle());
                }
            } else {
                ToastUtils.showRedToast("即将上线，敬请期待！");
            }
        }
    }

    /**
     * Written only by loadIndexConfig, which runs only when the app type is not 1. It stays null
     * until that request succeeds with a non-null cloud section.
     */
    IndexConfigVo.CloudBean cloudConfig;


    /**
     * Writes the usable-coupon count into couponCountText. A response that is not OK shows 0, and
     * a null response leaves the old value.
     */
    private void loadCouponStat() {
        if (mViewModel != null) {
            mViewModel.userCombineStat(
                    new HttpCallback<MyCouponStatVo>() {
                        @Override
                        public void onSuccess(MyCouponStatVo vo) {
                            if (vo != null) {
                                if (vo.isStateOK()) {
                                    couponCountText.setText("" + vo.getData().getUsable());
                                } else {
                                    couponCountText.setText("0");
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Sends the stored interaction and message maxima, each defaulting to 0 when never saved, and
     * shows the dot when the three tip counts add up to more than zero.
     */
    private void loadRedTips() {
        if (mViewModel == null || !UserManager.getInstance().isLoggedIn()) {
            return;
        }


        PreferenceStore preferenceStore = new PreferenceStore("SP_COMMON_NAME");
        int interactionMax = preferenceStore.getInt("interaction_max", 0);
        int messageMax = preferenceStore.getInt("message_max", 0);

        mViewModel.getRedTips(String.valueOf(interactionMax),
                String.valueOf(messageMax), new HttpCallback<RedTipVo>() {
                    @Override
                    public void onSuccess(RedTipVo data) {
                        if (data != null && data.isStateOK() && data.getData() != null) {
                            // For example, tips of 0 messages, 2 interactions and 0 overall sum to
                            // 2, so the dot becomes visible. Only an all-zero result hides it.
                            int affairTip = data.getData().getMessage_tip() + data.getData().getInteraction_tip() + data.getData().getOverall_tip();
                            updateRedDot(affairTip > 0);
                        }
                    }
                });
    }

    /**
     * Switches the header on whether UserManager holds a user object, not on isLoggedIn. It also
     * resets the click handlers each time, so the header, head image and login prompt route to the
     * profile or to login to match the state shown.
     */
    private void refreshUserInfo() {
        UserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();

        if (userInfo != null) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loginPromptLayout.setVisibility(View.GONE);

            // An empty icon URL skips Glide and shows the default signed-in image. The crop's size
            // argument is 3 dp in pixels, for example 9 px at density 3.
            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                Glide.with(_mActivity)
                        .asBitmap()
                        .load(userInfo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new CircleCropTransform(_mActivity, (int) (3 * DensityUtils.getDensity(_mActivity))))
                        .into(headImage);
            } else {
                headImage.setImageResource(R.mipmap.ic_user_login_new_sign);
            }

            nicknameText.setText(userInfo.getNickname());
            usernameText.setText("用户名：" + userInfo.getUsername());
            copyUsernameButton.setVisibility(View.VISIBLE);
            // With no mobile number the line becomes a bind prompt, and the whole text opens
            // BindPhoneFragment.
            if (TextUtils.isEmpty(userInfo.getMobile())) {
                mobileText.setText("手机：未绑，点击绑定");
                mobileText.setOnClickListener(view -> onBindPhoneClick(view));
            } else {
                if (userInfo.getMobile().length() > 8) {
                    // This masks five digits after the first three. For example, "13812345678"
                    // shows as "138*****678". Numbers of 8 characters or fewer leave the text as
                    // it was.
                    String showMobile = userInfo.getMobile().substring(0, 3) + "*****" + userInfo.getMobile().substring(8);
                    mobileText.setText("手机：" + showMobile);
                }
                // The listener is cleared whenever a number exists, so a user who has bound a
                // phone no longer sees it open the bind screen from an earlier state.
                mobileText.setOnClickListener(null);
            }

            // Shows the verified state only when both the real name and the ID card number are
            // present. A missing one of either keeps the prompt style.
            if (TextUtils.isEmpty(userInfo.getReal_name()) || TextUtils.isEmpty(userInfo.getId_card())) {
                realNameStatusText.setText("请尽快实名 >");
                realNameStatusText.setTextColor(Color.parseColor("#FFFFFF"));
                realNameStatusText.setBackgroundResource(R.drawable.bg_real_name_btn_shape);
            } else {
                realNameStatusText.setText("已实名");
                realNameStatusText.setTextColor(Color.parseColor("#ADADAD"));
                realNameStatusText.setBackgroundResource(R.drawable.bg_real_name_shape);
            }

            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Adds the two balance parts and formats them to two decimals. For example, 12.5 and 3
            // give "15.50".
            SpannableStringBuilder spannableString = new SpannableStringBuilder(decimalFormat.format(userInfo.getPingtaibi() + userInfo.getPtb_dc()));
            // Shrinks the last three characters, the decimal point and two digits, to 80 % size.
            // The "0.00" pattern always produces at least four characters, so length − 3 is never
            // negative.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.length() - 3, spannableString.length(), android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            balanceText.setText(spannableString);

            headImage.setOnClickListener(view -> onHeadClick(view));
            loggedInLayout.setOnClickListener(view -> onUserInfoClick(view));

            // A null super_user leaves the badge showing whatever it showed before.
            if (userInfo.getSuper_user() != null) {
                if (userInfo.getSuper_user().isIs_member()) {
                    vipBadge.setImageResource(R.mipmap.ic_vip_open_new);
                } else {
                    vipBadge.setImageResource(R.mipmap.ic_vip_unopen_new);
                }
            }

        } else {
            // The logged-out view hides the copy button, resets the badge and balance, and sends
            // both the head image and the prompt to the login check.
            loggedInLayout.setVisibility(View.GONE);
            loginPromptLayout.setVisibility(View.VISIBLE);
            copyUsernameButton.setVisibility(View.GONE);
            Glide.with(_mActivity).asBitmap().load(R.mipmap.ic_user_login_new).placeholder(R.mipmap.ic_user_login_new).error(R.mipmap.ic_user_login_new).into(headImage);
            vipBadge.setImageResource(R.mipmap.ic_vip_unopen_new);

            headImage.setOnClickListener(view -> onHeadLoginClick(view));
            loginPromptLayout.setOnClickListener(view -> onLoginClick(view));
            balanceText.setText("0");
        }
    }

    /**
     * Any vertical offset other than 0 disables the refresh gesture, so a downward drag inside the
     * scroll view scrolls instead of refreshing.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public int getContentResId() {
        return com.mobile.auth.R.id.container;
    }

    @Override
    protected String getUmengPageName() {
        return "我的";
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.USER_CENTER;
    }

    /**
     * Binds the views first, then starts the independent loads. The coupon stats load only for a
     * logged-in user, and the index config only outside app type 1, matching the branch in
     * onTaskClick.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        setStatusBar(0xCCCCCC);
        showSuccess();
        bindViews();
        loadRedTips();
        loadAdBanner();
        if (AppConfig.appType != 1) {
            loadIndexConfig();
        }

        if (UserManager.getInstance().isLoggedIn()) {
            loadCouponStat();
        }
    }

    /**
     * Unregisters the provider observer if onResume registered it, so the observer does not
     * outlive the fragment's activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (observerRegistered) {
            _mActivity.getContentResolver().unregisterContentObserver(stringObserver);
        }
    }

    /**
     * Registers the observer on the first resume where the plugin package is installed, watching
     * that package's provider URI and its descendants. On every resume where the plugin is
     * installed it also closes an open install dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!observerRegistered) {
            if (AppConfig.doubleEnvVo != null && !TextUtils.isEmpty(AppConfig.doubleEnvVo.package_name)) {
                if (AppUtils.isPackageInstalled(_mActivity, AppConfig.doubleEnvVo.package_name)) {
                    observerRegistered = true;
                    Uri uri = Uri.parse("content://" + AppConfig.doubleEnvVo.package_name + ".StringListProvider/strings");
                    _mActivity.getContentResolver().registerContentObserver(uri, true, stringObserver);
                }
            }
        }
        // This check runs even when the observer is already registered, so an install dialog left
        // open is dismissed on any later resume once the package is found.
        if (AppConfig.doubleEnvVo != null && !TextUtils.isEmpty(AppConfig.doubleEnvVo.package_name)) {
            if (AppUtils.isPackageInstalled(_mActivity, AppConfig.doubleEnvVo.package_name)) {
                if (bipartitonInstallDialog != null && bipartitonInstallDialog.isShowing()) {
                    bipartitonInstallDialog.dismiss();
                }
            }
        }
    }

    /**
     * Redraws the header at once from the cached user. When still logged in it then fetches fresh
     * user data without a notification, redraws again on success and reloads the coupon stats. A
     * logged-out user gets the coupon count reset to 0.
     */
    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        refreshUserInfo();
        if (UserManager.getInstance().isLoggedIn()) {
            //获取最新的用户信息
            if (mViewModel != null) {
                mViewModel.refreshUserDataWithoutNotification(new HttpCallback<BaseVo>() {
                    @Override
                    public void onSuccess(BaseVo data) {
                        refreshUserInfo();
                    }
                });
            }
            loadCouponStat();
        } else {
            // Only the coupon count is reset here. refreshUserInfo above has already reset the
            // header and balance.
            couponCountText.setText("0");
        }
    }

    /**
     * Copies the plugin provider's rows into PackageCacheStore, keyed by package name, then posts
     * event 20034 on EventBus. Each row becomes a PackageBean from eight named columns, the last
     * of them read as a long.
     */
    private void syncSharedStrings() {
        Uri uri = Uri.parse("content://" + AppConfig.doubleEnvVo.package_name + ".StringListProvider/strings");
        String[] projection = new String[]{
                "string_value",
                "string_size",
                "string_cache_size",
                "string_game_id",
                "string_game_type",
                "string_game_name",
                "string_game_icon",
                "long_update_time"
        };
        // Everything inside, including a missing column from getColumnIndexOrThrow, is caught and
        // ignored, so a failed sync leaves the cache as far as it got and posts no event.
        try {
            Cursor cursor = _mActivity.getContentResolver().query(
                    uri,
                    projection,
                    null,
                    null,
                    null
            );
            PackageCacheStore packageCacheStore = new PackageCacheStore(_mActivity);
            List<PackageBean> packageList = new ArrayList<>();
            if (cursor != null) {
                // An empty result wipes the cache before the loop. The loop then adds nothing, so
                // the cache ends up empty.
                if (cursor.getCount() == 0) {
                    packageCacheStore.clearAll();
                }


                // Each row updates an existing entry with the same package name or inserts a new
                // one. Cached packages that are missing from the provider stay in the cache here.
                while (cursor.moveToNext()) {
                    PackageBean bean = new PackageBean();
                    bean.setPackage_name(cursor.getString(cursor.getColumnIndexOrThrow("string_value")));
                    bean.setPackage_size(cursor.getString(cursor.getColumnIndexOrThrow("string_size")));
                    bean.setPackage_cache_size(cursor.getString(cursor.getColumnIndexOrThrow("string_cache_size")));
                    bean.setGame_id(cursor.getString(cursor.getColumnIndexOrThrow("string_game_id")));
                    bean.setGame_type(cursor.getString(cursor.getColumnIndexOrThrow("string_game_type")));
                    bean.setGame_name(cursor.getString(cursor.getColumnIndexOrThrow("string_game_name")));
                    bean.setGame_icon(cursor.getString(cursor.getColumnIndexOrThrow("string_game_icon")));
                    bean.setUpdate_time(cursor.getLong(cursor.getColumnIndexOrThrow("long_update_time")));
                    packageList.add(bean);
                    Log.d("Client", "共享的字符串：" + bean.getPackage_name() + "-" + bean.getPackage_size() + "-" + bean.getPackage_cache_size() + "-" + bean.getGame_name() + "-" +
                            bean.getGame_icon() + "-" + bean.getUpdate_time());
                    // 跟新本地缓存
                    boolean update = packageCacheStore.hasPackage(bean.getPackage_name());
                    if (update) {
                        packageCacheStore.upsert(bean);
                    } else {
                        packageCacheStore.insert(bean);
                    }
                }
                cursor.close();
            }
            List<String> sharedStringList = AppConfig.getSharedStrings();
            // Rebuilds the cache only from this query's rows when AppConfig holds more shared
            // strings than the provider returned. For example, 3 shared strings against 2 rows
            // clear the cache and reinsert those 2. A null cursor counts as 0 rows.
            if (sharedStringList.size() > packageList.size()) {
                // 更新本地缓存
                packageCacheStore.clearAll();
                for (int i = 0; i < packageList.size(); i++) {
                    packageCacheStore.insert(packageList.get(i));
                }
            }
            Log.d("Client", "共享的字符串列表数量：" + sharedStringList.size());
            // 发送事件通知
            EventBus.getDefault().post(new EventMessage<>(20034));

        } catch (Exception e) {
        }
    }

    /**
     * Stores the cloud section of the index config for onTaskClick. A failed or empty response
     * leaves any earlier value unchanged.
     */
    private void loadIndexConfig() {
        if (mViewModel != null) {
            mViewModel.indexConfig(
                    new HttpCallback<IndexConfigVo>() {
                        @Override
                        public void onSuccess(IndexConfigVo vo) {
                            if (vo != null) {
                                if (vo.isStateOK() && vo.getData() != null) {
                                    // Only a non-null cloud section overwrites cloudConfig, so one
                                    // that was set stays set.
                                    if (vo.getData().getCloud() != null) {
                                        cloudConfig = vo.getData().getCloud();
                                    }
                                }
                            }
                        }
                    }
            );
        }
    }
}
