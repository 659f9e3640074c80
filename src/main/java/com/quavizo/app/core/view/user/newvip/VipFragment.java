/*
 * Builds a membership page inside a fragment. It has a collapsing header with the user's avatar,
 * nickname, validity and points, a row of welfare shortcuts, server-driven ad, activity, coupon
 * and game lists, and lottery and birthday dialogs. lazyLoad starts four independent requests
 * through the view model. Each callback writes a shared field (memberInfo, lotteryLogs,
 * adSwiperList, superBirthdayReward) and then rebinds the matching views. The list adapters read
 * memberInfo on every bind instead of copying it, so a later member-index response changes what
 * they show. Pull-to-refresh and EventBus messages rerun subsets of the same loads, and the two
 * dialogs read whatever those loads last stored.
 */
package com.quavizo.app.core.view.user.newvip;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.data.model.user.newvip.SuperBirthdayRewardVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.community.integral.IntegralMallFragment;
import com.quavizo.app.core.view.community.integral.IntegralRecordFragment;
import com.quavizo.app.core.view.community.task.TaskListFragment;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.ImageLoaderBannerAdapter;

import app.member.adapter.CouponAdapter;
import app.member.adapter.LotteryLogAdapter;
import app.util.DensityUtils;
import app.util.ToastUtils;

import listener.AppBarOffsetListener;
import callback.HttpCallback;
import callback.HttpCallback2;
import transform.CircleCropTransform;
import image.RoundedCornerTransform;
import user.UserManager;
import dialog.CustomDialog;
import event.EventMessage;
import usermodel.MemberViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Typed on MemberViewModel; every network call below goes through mViewModel and is skipped
 * without any message while mViewModel is null.
 */
public class VipFragment extends BaseFragment<MemberViewModel> {
    /**
     * Defaults to true and is overwritten only from the "hasBack" argument in initView; bindViews
     * uses it to show or hide both the back and close buttons.
     */
    private boolean hasBack = true;

    private SwipeRefreshLayout swipeRefreshLayout; // 下拉刷新布局
    private AppBarLayout appBarLayout; // 顶部导航栏布局
    private Toolbar toolbar; // 导航栏
    private ImageView headerImage; // 顶部背景图
    private ImageView backButton; // 返回按钮
    private ImageView closeButton; // 关闭按钮
    private ImageView avatarImage; // 用户头像
    private TextView nicknameText; // 用户昵称
    private TextView validityText; // 会员有效期文字
    private TextView memberCardText; // 会员卡文字
    private TextView memberPriceText; // 会员价格文字
    private TextView integralMallText; // 积分余额文字
    private ViewFlipper lotteryFlipper; // 抽奖信息轮播图
    private HorizontalScrollView welfareScroll; // 会员福利滚动视图
    private LinearLayout welfareContainer; // 福利内容容器
    private LinearLayout scrollIndicatorTrack; // 滚动指示条轨道
    private View scrollIndicator; // 滚动指示条
    private ConstraintLayout bannerLayout; // 广告轮播布局
    private ViewPager adViewPager; // 广告轮播图
    private LinearLayout bannerIndicator; // 广告轮播指示条
    private View bannerIndicatorThumb; // 广告轮播指示条
    private RecyclerView hdRecycler; // 活动列表
    private View hdDivider; // 活动列表下方分隔线
    private LinearLayout demoLayout; // 体验区布局
    private LinearLayout taskLayout; // 任务布局
    private LinearLayout integralRecordLayout; // 积分记录布局
    private ConstraintLayout couponLayout; // 优惠券列表布局
    private TextView couponMoreText; // 优惠券更多文字
    private RecyclerView couponRecycler; // 优惠券列表
    private ConstraintLayout benefitLayout; // 返利列表布局
    private TextView benefitMoreText; // 返利更多文字
    private RecyclerView benefitRecycler; // 返利列表
    private RecyclerView hdMoreRecycler; // 更多活动列表

    /**
     * Filled only by loadAdSwiperList, and only with a non-empty list, so it stays null until that
     * request succeeds with data. Both dialog banners read it when they open.
     */
    private List<AdSwiperListVo.AdSwiperBean> adSwiperList; // 广告轮播列表
    /**
     * Null until the first successful member-index response. Click handlers and dialogs test it,
     * and the list adapters read it live on each bind and count.
     */
    private MemberIndexVo.DataBean memberInfo; // 会员信息
    /**
     * Set by loadSuperBirthdayReward just before the birthday dialog is built; loadBirthdayReward
     * flips its status to "is_get" after a successful claim.
     */
    private SuperBirthdayRewardVo.DataBean superBirthdayReward; // 超级会员生日奖励信息

    /**
     * Holds the most recently opened birthday dialog, so loadBirthdayReward and
     * onBirthdayDialogClose can dismiss that instance.
     */
    private CustomDialog birthdayDialog;
    private TextView birthdayButton;
    private TextView birthdayStatusText;
    /**
     * Starts as an empty string so the equals checks never see null. showBirthdayDialog copies the
     * server status into it, and onBirthdayRewardClick branches on it.
     */
    private String birthdayStatus = "";

    /**
     * Points at the confirm button of the most recently opened lottery dialog; drawLottery
     * switches it to the disabled state after a successful draw.
     */
    private TextView lotteryButton; // 抽奖按钮
    /**
     * Recreated by each showLotteryDialog call; drawLottery prepends the new result to whichever
     * adapter was created last.
     */
    MultiTypeAdapter lotteryLogAdapter; // 抽奖记录适配器
    /**
     * After loadLotteryLog it holds at most five entries, as a subList view over the response
     * list.
     */
    List<LotteryLogVo.DataBean> lotteryLogs; // 抽奖记录列表

    /**
     * Created once in bindViews; initData feeds it memberInfo's coupon list and receiveCoupon
     * refreshes it after a claim.
     */
    private MultiTypeAdapter couponAdapter; // 优惠券列表适配器

    /**
     * Stores the flag under the key "hasBack", which initView reads back with true as its default.
     */
    public static VipFragment newInstance(boolean hasBack) {
        VipFragment fragment = new VipFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasBack", hasBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        // Returns null, so the base class gets no key for its state handling from this page.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vip;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_fragment_container;
    }

    @Override
    protected String getUmengPageName() {
        // Builds the page name by joining two literals.
        return "VIP" + "页面";
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // A missing argument bundle or a missing key both leave hasBack at true.
        if (getArguments() != null) {
            hasBack = getArguments().getBoolean("hasBack", true);
        }
        // The status bar starts non-immersive; the app bar offset listener switches it only once
        // the toolbar becomes fully opaque.
        setImmersiveStatusBar(false);
        bindViews();
    }

    @Override
    protected void lazyLoad() {
        // The four loads do not wait on each other and their responses can arrive in any order.
        // This is why the dialogs check adSwiperList for null or empty, and why refreshUserInfo
        // runs again once memberInfo arrives.
        super.lazyLoad();
        initData();  // 初始化页面数据
        loadMemberCard(); // 加载会员卡信息
        loadLotteryLog(); // 加载抽奖记录
        loadAdSwiperList(); // 加载广告轮播列表
    }

    private void bindViews() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbar = findViewById(R.id.toolbar);
        headerImage = findViewById(R.id.iv_topbar_bg);
        backButton = findViewById(R.id.iv_user_back);
        closeButton = findViewById(R.id.iv_close);
        avatarImage = findViewById(R.id.iv_header_image);
        nicknameText = findViewById(R.id.tv_user_nickname);
        validityText = findViewById(R.id.tv_member_validity);
        memberCardText = findViewById(R.id.tv_member_card);
        memberPriceText = findViewById(R.id.tv_member_card_price);
        lotteryFlipper = findViewById(R.id.vf_lottery_list);
        welfareScroll = findViewById(R.id.scroll_welfare);
        welfareContainer = findViewById(R.id.ll_welfare_container);
        scrollIndicatorTrack = findViewById(R.id.ll_scroll_indicator_track);
        scrollIndicator = findViewById(R.id.scroll_indicator);
        bannerLayout = findViewById(R.id.cl_banner_layout);
        adViewPager = findViewById(R.id.vp_ad_banner);
        bannerIndicator = findViewById(R.id.ll_banner_indicator);
        bannerIndicatorThumb = findViewById(R.id.iv_banner_indicator_thumb);
        hdRecycler = findViewById(R.id.rv_hd);
        hdDivider = findViewById(R.id.view_divider);
        demoLayout = findViewById(R.id.ll_vip_demo);
        taskLayout = findViewById(R.id.ll_vip_task);
        integralRecordLayout = findViewById(R.id.ll_vip_integral_record);
        integralMallText = findViewById(R.id.tv_integral_mall);
        couponLayout = findViewById(R.id.cl_coupon_layout);
        couponMoreText = findViewById(R.id.tv_coupon_more);
        couponRecycler = findViewById(R.id.rv_coupon);
        benefitLayout = findViewById(R.id.cl_benefit_layout);
        benefitMoreText = findViewById(R.id.tv_benefit_more);
        benefitRecycler = findViewById(R.id.rv_benefit);
        hdMoreRecycler = findViewById(R.id.rv_hd_more);

        // Setup SwipeRefreshLayout
        swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        // Sets the spinner colours: one app colour resource followed by four platform holo
        // colours.
        swipeRefreshLayout.setColorSchemeResources(R.color.color_ff23b7fd, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Logged-in users have their user data refreshed first, and the spinner is cleared in
        // onAfter, which a failed request also reaches. The page requests at the end run in both
        // branches. The ad swiper list is not
        // reloaded on refresh, only in lazyLoad.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Only logged-in users go through the user-data refresh. Logged-out users get the
            // spinner cleared at once and the header reset to its guest state by refreshUserInfo.
            if (UserManager.getInstance().isLogin()) {
                if (mViewModel != null) {
                    // 先刷新用户数据
                    mViewModel.refreshUserDataWithNotification(new HttpCallback2<BaseVo>() {
                        @Override
                        public void onBefore() {
                            // 刷新开始，保持下拉刷新状态
                        }

                        @Override
                        public void onSuccess(BaseVo baseVo) {
                            // 用户数据刷新成功
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                // The spinner is also cleared here on success. onAfter repeats the
                                // same guarded call, and the isRefreshing check makes the second
                                // call a no-op.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // 检查是否需要重新登录
                            if (baseVo != null && baseVo.isNoLogin()) {
                                // A response flagged as not logged in clears the local session,
                                // then calls checkLogin so the page reacts to the logged-out
                                // state.
                                UserManager.getInstance().logout();
                                checkLogin();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // 用户数据刷新失败，但仍继续初始化页面
                        }

                        @Override
                        public void onAfter() {
                            // 刷新结束
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
            }else{
                // Nothing asynchronous runs before the page reloads in this branch, so the spinner
                // is stopped immediately.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // 未登录也调用 refreshUserInfo 确保 UI 正确显示
                refreshUserInfo();
            }

            // 初始化页面视图
            initData();
            loadMemberCard();
            loadLotteryLog();
        });

        // Add AppBarLayout offset listener to control SwipeRefreshLayout state
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 根据垂直偏移量控制下拉刷新的启用/禁用
                // 当 verticalOffset >= 0 时表示在顶部，启用刷新；否则禁用刷新
                if (verticalOffset >= 0) {
                    // verticalOffset is 0 while the app bar is fully expanded and negative as it
                    // collapses. Pull-to-refresh is therefore allowed only when the header is
                    // fully open, and a downward drag otherwise expands the app bar instead of
                    // refreshing.
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }

                // 计算 toolbar 背景颜色的透明度（当 toolbar 被隐藏超过一半时显示背景）
                float half = appBarLayout.getTotalScrollRange() / 2;
                // half comes from integer division before the float conversion. A scroll range of
                // 401 gives half 200, and a range of 0 gives half 0, so any offset reaches the
                // opaque branch.
                float currentOffset = Math.abs(verticalOffset);
                int alpha;
                if (currentOffset >= half) {
                    alpha = 255;
                } else {
                    // Example: range 400, so half is 200; an offset of -100 gives currentOffset
                    // 100 and alpha round(0.5 * 255) = 128.
                    alpha = Math.round((currentOffset / half) * 255);
                }

                try {
                    String colorHex = Integer.toHexString(alpha).toUpperCase();
                    // Left-pads single-digit hex so the string is always #AARRGGBB white. Alpha
                    // 128 gives "80" and "#80FFFFFF"; alpha 5 gives "5", padded to "#05FFFFFF".
                    String colorHexComplete = "#" + (colorHex.length() == 1 ? "0" + colorHex : colorHex) + "FFFFFF";
                    toolbar.setBackgroundColor(Color.parseColor(colorHexComplete));
                    // The toolbar is shown, and the status bar made immersive, only at full
                    // opacity. Any partial alpha hides the toolbar, so the alpha colour set above
                    // is visible only at 255.
                    if (alpha == 255) {
                        toolbar.setVisibility(View.VISIBLE);
                        setImmersiveStatusBar(true);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        setImmersiveStatusBar(false);
                    }
                } catch (Exception e) {
                    // A parse failure only prints the stack trace; the offset is still passed on
                    // to the base listener below.
                    e.printStackTrace();
                }

                // Forwards the offset to the base listener's own implementation after this page's
                // handling.
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {

            }
        });

        // 调整顶部内边距
        findViewById(R.id.iv_user_health_icon).post(this::adjustHeaderPadding);

        // Coupons scroll sideways in a single row.
        LinearLayoutManager couponLinearLayoutManager = new LinearLayoutManager(_mActivity);
        couponLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponRecycler.setLayoutManager(couponLinearLayoutManager);
        // The adapter maps the CouponListItem model to CouponAdapter and is bound as host to both
        // the activity and this fragment under the same view id.
        couponAdapter = new MultiTypeAdapter.Builder()
                .register(MemberIndexVo.CouponListItem.class, new CouponAdapter(this._mActivity))
                .build()
                .bindHost(R.id.ll_activity_container, _mActivity)
                .bindHost(R.id.ll_activity_container, this);
        couponRecycler.setAdapter(couponAdapter);

        // The back and close buttons are shown or hidden together; both call pop() when clicked.
        if (hasBack) {
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }

        // 返回按钮
        backButton.setOnClickListener(v -> pop());

        // 关闭按钮
        closeButton.setOnClickListener(v -> pop());

        // 帮助中心（两个位置都跳转相同URL）
        findViewById(R.id.tv_coupon_help_center1).setOnClickListener(v -> {
            // Both help-centre entries use the same guard, so nothing opens while memberInfo is
            // null or carries no help URL.
            if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getUser_help_url())) {
                BrowserActivity.newInstance2(_mActivity, memberInfo.getUser_help_url(), false, false);
            }
        });

        findViewById(R.id.tv_coupon_help_center2).setOnClickListener(v -> {
            if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getUser_help_url())) {
                BrowserActivity.newInstance2(_mActivity, memberInfo.getUser_help_url(), false, false);
            }
        });

        // 充值按钮
        findViewById(R.id.tv_integral_recharge).setOnClickListener(v -> {
            // The recharge entry only runs the login check; it starts no other screen here.
            checkLogin();
        });

        // 会员卡按钮
        memberCardText.setOnClickListener(this::onMemberCardClick);

        // 体验区
        demoLayout.setOnClickListener(this::onDemoClick);

        // 任务
        taskLayout.setOnClickListener(this::onTaskClick);

        // 积分记录
        integralRecordLayout.setOnClickListener(this::onIntegralRecordClick);

        // The points-balance text doubles as the entry to the points mall.
        integralMallText.setOnClickListener(this::onIntegralMallClick);

        // 生成会员福利Item
        setupWelfareItems();
    }

    /**
     * 创建单个福利Item
     */
    private View createWelfareItem(String title) {
        // Inflated without a parent, so the item's own root layout params are ignored;
        // setupWelfareItems supplies the width and height when it adds the view.
        View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_vip_welfare_item, null);
        ImageView imageView = itemView.findViewById(R.id.iv_header_image);
        TextView tagText = itemView.findViewById(R.id.tv_sub_title);
        TextView titleText = itemView.findViewById(R.id.tv_welfare_title);

        titleText.setText(title);

        // Matches on the exact title strings from setupWelfareItems. A title not listed here gets
        // the first icon, no tag and no click action.
        switch (title) {
            case "抽现金卡":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_1);
                tagText.setVisibility(View.VISIBLE);
                tagText.setText("每日");
                tagText.setBackgroundResource(R.mipmap.ic_vip_welfare_item_tag_bg_1);
                itemView.setOnClickListener(this::onLotteryClick);
                break;
            case "100%回本":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_2);
                tagText.setVisibility(View.VISIBLE);
                tagText.setText("领券");
                tagText.setBackgroundResource(R.mipmap.ic_vip_welfare_item_tag_bg_2);
                itemView.setOnClickListener(this::onRefundClick);
                break;
            case "加倍积分":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_3);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(this::onDoubleIntegralClick);
                break;
            case "生日福利":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_4);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(this::onBirthdayWelfareClick);
                break;
            case "游戏福利":
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_5);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(this::onGameWelfareClick);
                break;
            default:
                imageView.setImageResource(R.mipmap.ic_vip_welfare_item_1);
                tagText.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
        }

        return itemView;
    }

    /**
     * 设置福利Item和滚动指示条
     */
    private void setupWelfareItems() {
        // The list order is the left-to-right display order, and its size drives the indicator
        // width and the scroll maths.
        List<String> titles = new ArrayList<>();
        titles.add("抽现金卡");
        titles.add("100%回本");
        titles.add("加倍积分");
        titles.add("生日福利");
        titles.add("游戏福利");
        // 计算每个Item的宽度为可视区域的1/4
        int visibleWidth = DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 30f * 2); // 30dp * 2(margin)
        // Example: a 1080 px screen at density 3 gives 1080 - 180 = 900 px visible, so each item
        // is 225 px and four items fill the view exactly.
        int itemWidth = visibleWidth / 4;

        for (String title : titles) {
            View itemView = createWelfareItem(title);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            // Five items at 225 px make 1125 px of content, which is wider than the visible area,
            // so the row scrolls horizontally.
            welfareContainer.addView(itemView, layoutParams);
        }
        // 设置滚动指示条动态跟随功能
        // 计算指示条宽度和最大移动范围
        LinearLayout.LayoutParams indicatorParams = (LinearLayout.LayoutParams) scrollIndicator.getLayoutParams();
        // With four items or fewer everything fits, so the track is hidden. The thumb width is
        // still set to 26 dp.
        if(titles.size()<=4){
            indicatorParams.width = DensityUtils.dp2px(_mActivity,26);
            scrollIndicatorTrack.setVisibility(View.GONE);
        }else{
            // Integer maths runs left to right. At density 3, 26 dp is 78 px, 78 / 5 = 15, and 15
            // * 4 = 60 px, so with five items the thumb covers about four fifths of the track.
            indicatorParams.width = DensityUtils.dp2px(_mActivity,26)/titles.size()*4;
            scrollIndicatorTrack.setVisibility(View.VISIBLE);
        }
        scrollIndicator.setLayoutParams(indicatorParams);
        // setOnScrollChangeListener exists on View only from API 23, so on older devices the
        // indicator thumb stays at its initial position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // indicatorParams, visibleWidth and titles are captured here so every scroll event
            // reuses the same params object and width figures.
            welfareScroll.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onWelfareScroll(indicatorParams, visibleWidth, titles, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    /**
     * 调整顶部内边距
     */
    private void adjustHeaderPadding() {
        // Runs through post() from bindViews, after layout, so heights are measured. The icon
        // view's height becomes the toolbar's top padding, and the header image grows by that
        // amount. Example: a 72 px view and a 600 px header give 72 px padding and a 672 px
        // header.
        int statusBarHeight = findViewById(R.id.iv_user_health_icon).getHeight();
        toolbar.setPadding(0, statusBarHeight, 0, 0);

        ViewGroup.LayoutParams headerParams = headerImage.getLayoutParams();
        // Uses the measured height because layout params may hold a mode constant such as
        // wrap_content instead of pixels.
        int headerHeight = headerImage.getMeasuredHeight();
        headerParams.height = headerHeight + statusBarHeight;
        headerImage.setLayoutParams(headerParams);
    }

    /**
     * Builds a new dialog on every call, then replaces the birthdayDialog field with it.
     */
    private void showBirthdayDialog() {
        LayoutInflater inflater = LayoutInflater.from(_mActivity);
        View view = inflater.inflate(R.layout.dialog_vip_birthday, null);
        birthdayDialog = new CustomDialog(_mActivity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        Banner banner = birthdayDialog.findViewById(R.id.banner);
        // The banner appears only when the ad swiper list has already loaded with items; otherwise
        // it is hidden below.
        if (adSwiperList != null && adSwiperList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            if (layoutParams != null) {
                int width = DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 80f);
                /*根据图片尺寸计算高度*/
                int bannerHeight = width * 180 / 710;
                layoutParams.height = bannerHeight;
                banner.setLayoutParams(layoutParams);
            }
            // With a single ad the banner does not auto-loop; with more than one it turns every
            // 5000 ms.
            int count = adSwiperList.size();
            banner.setIndicator(new CircleIndicator(_mActivity));
            // The banner adapter is given adSwiperList itself, so each path handed to this loader
            // is an AdSwiperBean and the cast holds.
            ImageLoader imageLoader = new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    AdSwiperListVo.AdSwiperBean swiperBean = (AdSwiperListVo.AdSwiperBean) path;
                    Glide.with(_mActivity)
                            .load(swiperBean.getPic())
                            .placeholder(R.mipmap.img_placeholder_v_load)
                            .error(R.mipmap.img_placeholder_v_load)
                            .transform(new RoundedCornerTransform(_mActivity, 10))
                            .into(imageView);
                }
            };

            //设置图片集合
            banner.setAdapter(new ImageLoaderBannerAdapter<>(adSwiperList, imageLoader));

            //设置自动轮播，默认为true
            if (count > 1) {
                //设置轮播时间
                banner.setLoopTime(5000);
                //设置是否自动轮播（不设置则默认自动）
                banner.isAutoLoop(true);
            } else {
                banner.isAutoLoop(false);
            }
            banner.setIndicator(new CircleIndicator(_mActivity));
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object item, int position) {
                    // position indexes adSwiperList directly, the same list that was passed to
                    // the adapter.
                    AdSwiperListVo.AdSwiperBean swiperBean = adSwiperList.get(position);
                    // Each click builds a fresh jump helper from the ad's page type and parameter.
                    if (swiperBean != null && _mActivity != null) {
                        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(swiperBean.getPage_type(), swiperBean.getParam());
                        AppJumpHelper appJumpHelper = new AppJumpHelper(_mActivity);
                        appJumpHelper.jump(jumpInfoBean);
                    }
                }
            });

            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            // Hidden when no ads are cached; the rest of the dialog is still built and shown.
            banner.setVisibility(View.GONE);
        }

        // This adapter reads superBirthdayReward on every count and bind, so it always shows the
        // reward info loaded just before the dialog opened.
        RecyclerView recyclerView = birthdayDialog.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return superBirthdayReward.getInfo().size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BirthdayCouponHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_birthday_coupon, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BirthdayCouponHolder couponHolder = (BirthdayCouponHolder) holder;
                couponHolder.titleText.setText(superBirthdayReward.getInfo().get(position).getTitle());
                // Each row shows the reward title and the membership-day figure from the same info
                // entry.
                couponHolder.dayText.setText("会员天数＞" + superBirthdayReward.getInfo().get(position).getDay());
            }

            class BirthdayCouponHolder extends RecyclerView.ViewHolder {

                private TextView titleText;
                private TextView dayText;

                public BirthdayCouponHolder(@NonNull View itemView) {
                    super(itemView);
                    titleText = itemView.findViewById(R.id.tv_title);
                    dayText = itemView.findViewById(R.id.tv_day);
                }
            }
        });

        birthdayButton = birthdayDialog.findViewById(R.id.btn_birthday_reward_get);
        birthdayStatusText = birthdayDialog.findViewById(R.id.tv_claim_status);
        // If the reward object is null, birthdayStatus keeps its previous value, which is the
        // empty string before any dialog has loaded.
        if (superBirthdayReward!=null){
            birthdayStatus = superBirthdayReward.getStatus();
        }
        // Only "is_get" gives the greyed, disabled claimed state. Any other status, including
        // empty, shows the enabled claim button and leaves the decision to onBirthdayRewardClick.
        if (birthdayStatus.equals("is_get")){
            birthdayButton.setText("已领取");
            birthdayButton.setTextColor(Color.parseColor("#ADADAD"));
            birthdayButton.setBackgroundResource(R.drawable.ic_btn_lottery);
            birthdayButton.setEnabled(false);
            birthdayStatusText.setText("已领取");
        }else{
            birthdayButton.setText("领取生日福利");
            birthdayButton.setTextColor(Color.parseColor("#FFFFFF"));
            birthdayButton.setBackgroundResource(R.drawable.bt_bg_color_0a98ff_left_right_20);
            birthdayButton.setEnabled(true);
            birthdayStatusText.setText("未领取");
        }
        // The click handler reads birthdayStatus, not the button text, so both must stay in step.
        birthdayButton.setOnClickListener(this::onBirthdayRewardClick);
        birthdayDialog.findViewById(R.id.iv_activity_close).setOnClickListener(this::onBirthdayDialogClose);
        birthdayDialog.show();
    }

    /**
     * Shows the claimed amount and title from a successful claim response; String.valueOf turns a
     * null title into the text "null" instead of failing.
     */
    private void showBirthdayRewardDialog(BirthdayRewardVo data) {
        LayoutInflater inflater = LayoutInflater.from(_mActivity);
        View view = inflater.inflate(R.layout.dialog_birthday, null);
        CustomDialog dialog = new CustomDialog(_mActivity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView rewardText = dialog.findViewById(R.id.tv_vip_reward);
        rewardText.setText(String.valueOf(data.getData().getAmount()));

        TextView rewardContentText = dialog.findViewById(R.id.tv_title);
        rewardContentText.setText(String.valueOf(data.getData().getTitle()));

        // The lambda captures this dialog instance, so the confirm button closes only the dialog
        // it belongs to.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> dismissRewardDialog(dialog, v));
        dialog.show();
    }

    /**
     * Static, and the view argument is unused; the isShowing check makes repeated clicks harmless.
     */
    private static void dismissRewardDialog(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Opens a new lottery dialog each time, with the same banner setup as the birthday dialog,
     * plus a draw button and the recent draw log.
     */
    private void showLotteryDialog() {
        LayoutInflater inflater = LayoutInflater.from(_mActivity);
        View view = inflater.inflate(R.layout.dialog_vip_lottery, null);
        CustomDialog lotteryDialog = new CustomDialog(_mActivity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        Banner banner = lotteryDialog.findViewById(R.id.banner);
        if (adSwiperList != null && adSwiperList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            if (layoutParams != null) {
                int width = DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 80f);
                /*根据图片尺寸计算高度*/
                int bannerHeight = width * 180 / 710;
                layoutParams.height = bannerHeight;
                banner.setLayoutParams(layoutParams);
            }
            int count = adSwiperList.size();
            banner.setIndicator(new CircleIndicator(_mActivity));
            ImageLoader imageLoader = new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    AdSwiperListVo.AdSwiperBean swiperBean = (AdSwiperListVo.AdSwiperBean) path;
                    Glide.with(_mActivity)
                            .load(swiperBean.getPic())
                            .placeholder(R.mipmap.img_placeholder_v_load)
                            .error(R.mipmap.img_placeholder_v_load)
                            .transform(new RoundedCornerTransform(_mActivity, 10))
                            .into(imageView);
                }
            };

            //设置图片集合
            banner.setAdapter(new ImageLoaderBannerAdapter<>(adSwiperList, imageLoader));

            //设置自动轮播，默认为true
            if (count > 1) {
                //设置轮播时间
                banner.setLoopTime(5000);
                //设置是否自动轮播（不设置则默认自动）
                banner.isAutoLoop(true);
            } else {
                banner.isAutoLoop(false);
            }
            banner.setIndicator(new CircleIndicator(_mActivity));
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object item, int position) {
                    AdSwiperListVo.AdSwiperBean swiperBean = adSwiperList.get(position);
                    if (swiperBean != null && _mActivity != null) {
                        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(swiperBean.getPage_type(), swiperBean.getParam());
                        AppJumpHelper appJumpHelper = new AppJumpHelper(_mActivity);
                        appJumpHelper.jump(jumpInfoBean);
                    }
                }
            });

            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }

        lotteryButton = lotteryDialog.findViewById(R.id.btn_confirm);
        // Three cases. Members with day_status 1 get an enabled draw button. Members who have
        // already drawn get a disabled "come back tomorrow" button. Non-members get an enabled
        // button so onLotteryDrawClick can show its membership toast.
        if (memberInfo != null && memberInfo.getStatus() != 0 && memberInfo.getExpiry_time() > 0) {
            if (memberInfo.getDay_status() == 1) {
                lotteryButton.setText("立即抽取");
                lotteryButton.setTextColor(Color.parseColor("#FFFFFF"));
                lotteryButton.setBackgroundResource(R.drawable.bt_bg_color_0a98ff_left_right_20);
                lotteryButton.setEnabled(true);
            } else {
                lotteryButton.setText("明天再来");
                lotteryButton.setTextColor(Color.parseColor("#ADADAD"));
                lotteryButton.setBackgroundResource(R.drawable.ic_btn_lottery);
                lotteryButton.setEnabled(false);
            }
        } else {
            lotteryButton.setText("立即抽取");
            lotteryButton.setTextColor(Color.parseColor("#FFFFFF"));
            lotteryButton.setBackgroundResource(R.drawable.bt_bg_color_0a98ff_left_right_20);
            lotteryButton.setEnabled(true);
        }
        lotteryButton.setOnClickListener(this::onLotteryDrawClick);

        RecyclerView recyclerView = lotteryDialog.findViewById(R.id.rv_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // A new adapter is built for each dialog and stored in the field, so drawLottery updates
        // the list in the most recently opened dialog.
        lotteryLogAdapter = new MultiTypeAdapter.Builder()
                .register(LotteryLogVo.DataBean.class, new LotteryLogAdapter(this._mActivity))
                .build()
                .bindHost(R.id.ll_activity_container, _mActivity)
                .bindHost(R.id.ll_activity_container, this);
        recyclerView.setAdapter(lotteryLogAdapter);
        // Caps the shared list at five entries before it is shown; a list that is already at five
        // or fewer is left unchanged.
        if (lotteryLogs != null) {
            if (lotteryLogs.size() > 5) {
                lotteryLogs = lotteryLogs.subList(0, 5);
            }
            lotteryLogAdapter.setDatas(lotteryLogs);
            lotteryLogAdapter.notifyDataSetChanged();
        }

        // The close icon captures this dialog instance, so it dismisses only the dialog it sits
        // in.
        lotteryDialog.findViewById(R.id.iv_activity_close).setOnClickListener(v -> dismissLotteryDialog(lotteryDialog, v));

        lotteryDialog.show();
    }

    private static void dismissLotteryDialog(CustomDialog lotteryDialog, View v) {
        if (lotteryDialog != null && lotteryDialog.isShowing()) {
            lotteryDialog.dismiss();
        }
    }

    /**
     * Fills the header from the cached user. The logged-in branch needs both a session and cached
     * user info; otherwise the guest avatar, prompts and a zero points balance are shown.
     */
    private void refreshUserInfo() {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                // Loads the avatar as a bitmap cropped to a circle, passing 3 dp in pixels
                // (density * 3) to the transform; a missing or failing icon falls back to the
                // login placeholder.
                Glide.with(_mActivity)
                        .asBitmap()
                        .load(userInfo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new CircleCropTransform(_mActivity, (int) (DensityUtils.getDensity(_mActivity) * 3)))
                        .into(avatarImage);
            } else {
                avatarImage.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            nicknameText.setText(userInfo.getNickname());
            // The expiry date is shown only for members with a non-zero status and a positive
            // expiry; before memberInfo loads, this falls back to the "not opened" text.
            if (memberInfo != null && memberInfo.getStatus() != 0 && memberInfo.getExpiry_time() > 0) {
                // The expiry value is multiplied by 1000 before being formatted as yyyy-MM-dd.
                validityText.setText("会员有效至：" + DateUtils.format(memberInfo.getExpiry_time() * 1000, "yyyy-MM-dd"));
            } else {
                validityText.setText("会员有效期：暂未开通");
            }

            integralMallText.setText("积分余额：" + userInfo.getIntegral());
        } else {
            avatarImage.setImageResource(R.mipmap.ic_user_login_new);
            nicknameText.setText("您还未登录");
            validityText.setText("登录解锁更多内容~");

            integralMallText.setText("积分余额：0");
        }
    }

    /**
     * Loads the member index and rebuilds every server-driven section from it; each section hides
     * itself when its list is null or empty.
     */
    private void initData() {
        if (mViewModel != null) {
            mViewModel.getMemberIndex(new HttpCallback<MemberIndexVo>() {
                @Override
                public void onAfter() {
                    // showSuccess runs after every response, successful or not, so the page leaves
                    // its loading state even when the request fails.
                    super.onAfter();
                    showSuccess();
                }

                @Override
                public void onSuccess(MemberIndexVo memberIndexVo) {
                    if (memberIndexVo != null) {
                        if (memberIndexVo.isStateOK() && memberIndexVo.getData() != null) {
                            // 处理成功数据
                            memberInfo = memberIndexVo.getData();
                            // Runs after memberInfo is replaced so the header validity text uses
                            // the fresh member status and expiry.
                            refreshUserInfo();
                            if (memberInfo.getAd_info() != null && memberInfo.getAd_info().size() > 0) {
                                bannerLayout.setVisibility(View.VISIBLE);
                                ViewGroup.LayoutParams layoutParams = adViewPager.getLayoutParams();
                                // Example: 1080 px minus 198 px (66 dp at density 3) gives 882 px
                                // wide, and 882 * 320 / 710 = 397, plus 150 px for the text below,
                                // gives 547 px high.
                                layoutParams.width = DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 66f);
                                layoutParams.height = layoutParams.width * 320 / 710+DensityUtils.dp2px(_mActivity,50);
                                adViewPager.setLayoutParams(layoutParams);
                                //设置适配器
                                adViewPager.setAdapter(new AdBannerPagerAdapter());
                                // The offscreen limit is set to the ad count, so every page is
                                // kept alive rather than rebuilt while swiping.
                                adViewPager.setOffscreenPageLimit(memberInfo.getAd_info().size());
                                adViewPager.setCurrentItem(0);

                                LinearLayout.LayoutParams dotsParams = (LinearLayout.LayoutParams) bannerIndicatorThumb.getLayoutParams();
                                // The 26 dp track is split evenly among the ads. Three ads at
                                // density 3 give 78 / 3 = 26 px per thumb.
                                dotsParams.width = DensityUtils.dp2px(_mActivity, 26f) / memberInfo.getAd_info().size();
                                bannerIndicatorThumb.setLayoutParams(dotsParams);
                                //设置滚动监听
                                adViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // The thumb moves one slot per page. Three ads give 26 / 3
                                        // ≈ 8.67 dp per slot, so page 2 sits about 17.3 dp, or 52
                                        // px at density 3, from the left.
                                        super.onPageSelected(position);
                                        //不断改变滑块的位置
                                        dotsParams.leftMargin = DensityUtils.dp2px(_mActivity, (26f / memberInfo.getAd_info().size()) * position);
                                        bannerIndicatorThumb.setLayoutParams(dotsParams);
                                    }
                                });
                                // A single ad needs no position indicator, so the track is hidden.
                                if (memberInfo.getAd_info().size() > 1) {
                                    bannerIndicator.setVisibility(View.VISIBLE);
                                } else {
                                    bannerIndicator.setVisibility(View.GONE);
                                }
                            } else {
                                bannerLayout.setVisibility(View.GONE);
                            }

                            if (memberInfo.getHd_info() != null && memberInfo.getHd_info().size() > 0) {
                                hdRecycler.setVisibility(View.VISIBLE);
                                hdDivider.setVisibility(View.VISIBLE);
                                // Activity entries are laid out four per row in a grid.
                                hdRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 4));
                                hdRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new HdItemHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_hd_layout, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        HdItemHolder hdItemHolder = (HdItemHolder) holder;
                                        MemberIndexVo.AdInfo adInfo = memberInfo.getHd_info().get(position);
                                        Glide.with(_mActivity).asBitmap()
                                                .load(adInfo.getPic())
                                                .placeholder(R.mipmap.ic_placeholder)
                                                .into(hdItemHolder.iconImage);
                                        hdItemHolder.nameText.setText(adInfo.getTitle());
                                        // Each click turns the entry's page type and parameter
                                        // into a jump bean and hands it to appJumpAction.
                                        hdItemHolder.itemView.setOnClickListener(v -> openAdInfo(adInfo, v));
                                    }

                                    private void openAdInfo(MemberIndexVo.AdInfo adInfo, View v) {
                                        AppJumpInfoBean jumpInfoBean = new AppJumpInfoBean(adInfo.getPage_type(), adInfo.getParam());
                                        appJumpAction(jumpInfoBean);
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberInfo.getHd_info().size();
                                    }

                                    class HdItemHolder extends RecyclerView.ViewHolder {

                                        private ImageView iconImage;
                                        private TextView nameText;

                                        public HdItemHolder(@NonNull View itemView) {
                                            super(itemView);
                                            iconImage = itemView.findViewById(R.id.iv_header_image);
                                            nameText = itemView.findViewById(R.id.tv_welfare_title);
                                        }
                                    }
                                });
                            } else {
                                hdRecycler.setVisibility(View.GONE);
                                hdDivider.setVisibility(View.GONE);
                            }

                            // The trial area is shown only when the server supplies a demo URL;
                            // onDemoClick opens the same URL.
                            if (!TextUtils.isEmpty(memberInfo.getDemo_url())) {
                                demoLayout.setVisibility(View.VISIBLE);
                            } else {
                                demoLayout.setVisibility(View.GONE);
                            }

                            // The "more" link has its own check, so coupons can be shown without
                            // it.
                            if (memberInfo.getCoupon_list() != null && memberInfo.getCoupon_list().size() > 0) {
                                couponLayout.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(memberInfo.getCoupon_more())) {
                                    couponMoreText.setVisibility(View.VISIBLE);
                                } else {
                                    couponMoreText.setVisibility(View.GONE);
                                }

                                // The listener reads memberInfo when clicked, so it opens the
                                // coupon-more URL from the newest response.
                                couponMoreText.setOnClickListener(v -> {
                                    BrowserActivity.newInstance(_mActivity, memberInfo.getCoupon_more());
                                });

                                // The adapter is given memberInfo's own coupon list, which
                                // receiveCoupon later edits in place before refreshing.
                                couponAdapter.setDatas(memberInfo.getCoupon_list());
                                couponAdapter.notifyDataSetChanged();
                            } else {
                                couponLayout.setVisibility(View.GONE);
                            }

                            // Benefit games follow the same pattern: the section and its "more"
                            // link are shown separately, and a new adapter is set on each
                            // successful load.
                            if (memberInfo.getBenefit_list() != null && memberInfo.getBenefit_list().size() > 0) {
                                benefitLayout.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(memberInfo.getBenefit_more())) {
                                    benefitMoreText.setVisibility(View.VISIBLE);
                                } else {
                                    benefitMoreText.setVisibility(View.GONE);
                                }
                                // openBenefitMore reads memberInfo when clicked, not when this
                                // listener is attached.
                                benefitMoreText.setOnClickListener(VipFragment.this::openBenefitMore);

                                LinearLayoutManager benefitLinearLayoutManager = new LinearLayoutManager(_mActivity);
                                benefitLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                benefitRecycler.setLayoutManager(benefitLinearLayoutManager);
                                benefitRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new GameItemHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_game_layout, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        GameItemHolder gameHolder = (GameItemHolder) holder;
                                        GameInfoVo gameInfoVo = memberInfo.getBenefit_list().get(position);
                                        Glide.with(_mActivity)
                                                .asBitmap()
                                                .load(gameInfoVo.getGame_icon())
                                                .placeholder(R.mipmap.ic_placeholder)
                                                .into(gameHolder.iconImage);
                                        gameHolder.nameText.setText(gameInfoVo.getGamename());
                                        gameHolder.itemView.setOnClickListener(v -> {
                                            // Opens the game's detail page using the game id and
                                            // game type from the bound item.
                                            goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                                        });
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberInfo.getBenefit_list().size();
                                    }

                                    class GameItemHolder extends RecyclerView.ViewHolder {
                                        private ImageView iconImage;
                                        private TextView nameText;

                                        public GameItemHolder(@NonNull View itemView) {
                                            super(itemView);
                                            iconImage = itemView.findViewById(R.id.iv_header_image);
                                            nameText = itemView.findViewById(R.id.tv_welfare_title);
                                        }
                                    }
                                });

                            } else {
                                benefitLayout.setVisibility(View.GONE);
                            }

                            // Extra activities are listed vertically as full-width banners with
                            // titles and time ranges.
                            if (memberInfo.getHd_more() != null && memberInfo.getHd_more().size() > 0) {
                                hdMoreRecycler.setVisibility(View.VISIBLE);
                                hdMoreRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
                                hdMoreRecycler.setAdapter(new RecyclerView.Adapter() {
                                    @NonNull
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                        return new AdItemHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_hd_more_layout, parent, false));
                                    }

                                    @Override
                                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                        AdItemHolder adItemHolder = (AdItemHolder) holder;
                                        MemberIndexVo.AdInfo adInfo = memberInfo.getHd_more().get(position);
                                        // Only the first row shows the date header. Both branches
                                        // set visibility explicitly because recycled holders keep
                                        // whatever state they were last bound with.
                                        if (position != 0) {
                                            adItemHolder.dateIcon.setVisibility(View.GONE);
                                            adItemHolder.dateText.setVisibility(View.GONE);
                                        } else {
                                            adItemHolder.dateIcon.setVisibility(View.VISIBLE);
                                            adItemHolder.dateText.setVisibility(View.VISIBLE);
                                        }
                                        ViewGroup.LayoutParams layoutParams = adItemHolder.bannerImage.getLayoutParams();
                                        layoutParams.width = DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 66f);
                                        // Keeps the 710:320 image ratio, without the extra text
                                        // height the ad pager adds.
                                        layoutParams.height = layoutParams.width * 320 / 710;
                                        adItemHolder.bannerImage.setLayoutParams(layoutParams);

                                        Glide.with(_mActivity)
                                                .load(adInfo.getPic())
                                                .transform(new RoundedCornerTransform(_mActivity, 10))
                                                .into(adItemHolder.bannerImage);

                                        if (TextUtils.isEmpty(adInfo.getSub_title())) {
                                            adItemHolder.subTitleText.setVisibility(View.GONE);
                                        } else {
                                            adItemHolder.subTitleText.setVisibility(View.VISIBLE);
                                            adItemHolder.subTitleText.setText(adInfo.getSub_title());
                                        }
                                        adItemHolder.titleText.setText(adInfo.getTitle());
                                        // Time label rules: both times give "start 至 end", only a
                                        // start gives "start 起", only an end gives "end 截止", and
                                        // neither gives "长期活动". Example: start "06-01" with no end
                                        // shows "06-01 起".
                                        if (TextUtils.isEmpty(adInfo.getShow_start_time()) || TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                            if (!TextUtils.isEmpty(adInfo.getShow_start_time())&& TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                                adItemHolder.timeText.setText(adInfo.getShow_start_time() + " 起");
                                            } else if(TextUtils.isEmpty(adInfo.getShow_start_time())&& !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                                                adItemHolder.timeText.setText(adInfo.getShow_end_time() + " 截止");
                                            }else{
                                                adItemHolder.timeText.setText("长期活动");
                                            }
                                        } else {
                                            adItemHolder.timeText.setText(adInfo.getShow_start_time() + " 至 " + adInfo.getShow_end_time());
                                        }
                                        adItemHolder.itemView.setOnClickListener(v -> openAdInfo(adInfo, v));
                                    }

                                    private void openAdInfo(MemberIndexVo.AdInfo adInfo, View v) {
                                        AppJumpInfoBean jumpInfoBean = new AppJumpInfoBean(adInfo.getPage_type(), adInfo.getParam());
                                        appJumpAction(jumpInfoBean);

                                    }

                                    @Override
                                    public int getItemCount() {
                                        return memberInfo.getHd_more().size();
                                    }

                                    class AdItemHolder extends RecyclerView.ViewHolder {

                                        private ImageView dateIcon;
                                        private TextView dateText;
                                        private ImageView bannerImage;
                                        private TextView subTitleText;
                                        private TextView titleText;
                                        private TextView timeText;

                                        public AdItemHolder(@NonNull View itemView) {
                                            super(itemView);
                                            dateIcon = itemView.findViewById(R.id.iv_date_icon);
                                            dateText = itemView.findViewById(R.id.tv_date_text);
                                            bannerImage = itemView.findViewById(R.id.iv_banner_image);
                                            subTitleText = itemView.findViewById(R.id.tv_sub_title);
                                            titleText = itemView.findViewById(R.id.tv_title);
                                            timeText = itemView.findViewById(R.id.tv_banner_time);
                                        }
                                    }
                                });
                            } else {
                                hdMoreRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            // A response that is not OK, or has no data, shows the server message
                            // and leaves every section as it was.
                            ToastUtils.showRedToast(_mActivity, memberIndexVo.getMsg());
                        }

                    }
                }

            });
        }
    }

    /**
     * Caches ads for the dialog banners only; an empty or failed response keeps the previous list
     * instead of clearing it.
     */
    private void loadAdSwiperList() {
        if (mViewModel != null) {
            mViewModel.getAdSwiperList(new HttpCallback<AdSwiperListVo>() {
                @Override
                public void onSuccess(AdSwiperListVo adSwiperListVo) {
                    if (adSwiperListVo != null) {
                        if (adSwiperListVo.isStateOK() && adSwiperListVo.getData() != null) {
                            if (adSwiperListVo.getData() != null && adSwiperListVo.getData().size() > 0) {
                                adSwiperList = adSwiperListVo.getData();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the birthday reward state, stores it, then opens the birthday dialog, so the dialog
     * never opens before this response arrives.
     */
    public void loadSuperBirthdayReward() {
        if (mViewModel != null) {
            mViewModel.getSuperBirthdayRewardStatus(new HttpCallback<SuperBirthdayRewardVo>() {
                @Override
                public void onSuccess(SuperBirthdayRewardVo data) {
                    if (data != null && data.isStateOK()) {
                        superBirthdayReward = data.getData();
                        showBirthdayDialog();
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Claims the birthday reward. On success the open dialog's button switches to claimed, the
     * status is stored as "is_get", that dialog closes and the reward dialog opens.
     */
    public void loadBirthdayReward() {
        if (mViewModel != null) {
            mViewModel.getBirthdayReward(new HttpCallback<BirthdayRewardVo>() {
                @Override
                public void onSuccess(BirthdayRewardVo data) {
                    if (data != null && data.isStateOK()) {
                        // These views exist only after showBirthdayDialog has run; the null checks
                        // skip the button update when it has not.
                        if (superBirthdayReward != null && birthdayButton != null && birthdayStatusText != null) {
                            birthdayButton.setText("已领取");
                            birthdayButton.setTextColor(Color.parseColor("#ADADAD"));
                            birthdayButton.setBackgroundResource(R.drawable.ic_btn_lottery);
                            birthdayButton.setEnabled(false);
                            birthdayStatusText.setText("已领取");
                            // Storing "is_get" means the next showBirthdayDialog call starts in
                            // the claimed state even without a new fetch; that call fetches again
                            // anyway.
                            superBirthdayReward.setStatus("is_get");
                        }
                        if (birthdayDialog!=null&&birthdayDialog.isShowing()){
                            birthdayDialog.dismiss();
                        }
                        showBirthdayRewardDialog(data);
                    } else {
                        // Any non-OK claim response shows this fixed month-of-birth prompt instead
                        // of the server's message.
                        ToastUtils.showRedToast(_mActivity, "请在生日月份领取哦");
                    }
                }
            });
        }
    }

    // 查看会员福利更多
    private void openBenefitMore(View view) {
        // Opens the benefit-more URL stored in memberInfo at click time.
        BrowserActivity.newInstance(_mActivity, memberInfo.getBenefit_more());
    }

    /**
     * The points mall and the member card page both require checkLogin to return true; points
     * record and task list open without that check.
     */
    private void onIntegralMallClick(View v) {
        if (checkLogin()) {
            startFragment(new IntegralMallFragment());
        }
    }

    private void onIntegralRecordClick(View v) {
        startFragment(new IntegralRecordFragment());
    }

    private void onMemberCardClick(View view) {
        if (checkLogin()) {
            startFragment(new MemberCardFragment());
        }
    }

    private void onTaskClick(View view) {
        startFragment(TaskListFragment.newInstance());
    }

    private void onDemoClick(View view) {
        if (checkLogin() && !TextUtils.isEmpty(memberInfo.getDemo_url())) {
            BrowserActivity.newInstance(_mActivity, memberInfo.getDemo_url());
        }
    }

    /**
     * Reacts to app-wide event codes on the main thread. With sticky=true, EventBus also delivers
     * the latest sticky EventMessage when this subscriber registers.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage event) {
        // Code 20077 reloads the member index and card. It is tested separately, so it does not
        // stop the checks below.
        if (event.getCode() == 20077) {
            initData();
            loadMemberCard();
        }
        // Code 20078 is posted by drawLottery; it marks today's draw as used and reloads the log,
        // which replaces the flipper items drawLottery added locally.
        if (event.getCode() == 20078) {
            //重新加载抽奖记录
            if (memberInfo!=null&&memberInfo.getDay_status() == 1) {
                memberInfo.setDay_status(0);
            }
            loadLotteryLog();
        } else if (event.getCode() == 20000) {
            // Code 20000 always reloads the member index. The card request runs only for logged-in
            // users; otherwise the card labels reset to the open-membership prompt straight away.
            initData();
            if (UserManager.getInstance().isLogin()) {
                loadMemberCard();
            } else {
                memberCardText.setText("开通会员 >");
                memberPriceText.setText("9.9元起");
            }
        }
    }

    /**
     * Shows the active card name only when the card status is 1 and card_id matches one of the
     * listed cards; every other case shows the default open-membership text and price.
     */
    private void loadMemberCard() {
        if (mViewModel != null) {
            mViewModel.memberCardInfo(new HttpCallback<MemberCardInfoVo>() {
                @Override
                public void onSuccess(MemberCardInfoVo memberCardInfoVo) {
                    if (memberCardInfoVo != null && memberCardInfoVo.isStateOK() && memberCardInfoVo.getData() != null && memberCardInfoVo.getData().getCard_info() != null && memberCardInfoVo.getData().getCard_info().size() > 0 && memberCardInfoVo.getData().getStatus() == 1) {
                        // The loop does not break, so with duplicate ids the last match wins.
                        // Cards with ids [3, 7, 7] and card_id 7 give position 2.
                        int position = -1;
                        for (int i = 0; i < memberCardInfoVo.getData().getCard_info().size(); i++) {
                            if (memberCardInfoVo.getData().getCard_info().get(i).getId() == memberCardInfoVo.getData().getCard_id()) {
                                position = i;
                            }
                        }
                        // A valid status whose card_id matches no listed card still falls back to
                        // the default prompt.
                        if (position != -1) {
                            memberCardText.setText(memberCardInfoVo.getData().getCard_info().get(position).getName() + " >");
                            memberPriceText.setText("生效中");
                        } else {
                            memberCardText.setText("开通会员 >");
                            memberPriceText.setText("9.9元起");
                        }
                    } else {
                        // This branch also covers null responses and failed states, so the labels
                        // never keep a stale card name.
                        memberCardText.setText("开通会员 >");
                        memberPriceText.setText("9.9元起");
                    }
                }
            });
        }
    }

    /**
     * 加载抽奖记录
     */
    private void loadLotteryLog() {
        // Loads recent draws into the header flipper and caches up to five of them for the lottery
        // dialog.
        if (mViewModel != null) {
            mViewModel.getLotteryLog(new HttpCallback<LotteryLogVo>() {
                @Override
                public void onSuccess(LotteryLogVo lotteryLogVo) {
                    if (lotteryLogVo != null) {
                        if (lotteryLogVo.isStateOK() && lotteryLogVo.getData() != null && lotteryLogVo.getData().size() > 0) {
                            //正常显示滚动消息
                            lotteryLogs = lotteryLogVo.getData();
                            // Only the cached copy is capped at five; the flipper below is filled
                            // from the full response list.
                            if (lotteryLogs.size() > 5) {
                                lotteryLogs = lotteryLogs.subList(0, 5);
                            }
                            lotteryFlipper.setVisibility(View.VISIBLE);
                            // Clears earlier items so repeated loads do not stack duplicate rows.
                            lotteryFlipper.removeAllViews();
                            for (int i = 0; i < lotteryLogVo.getData().size(); i++) {
                                LotteryLogVo.DataBean lotteryLog = lotteryLogVo.getData().get(i);
                                View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_lottery_log, null, false);
                                TextView nickNameText = itemView.findViewById(R.id.tv_nickname);
                                nickNameText.setText(lotteryLog.getUser_nickname());
                                if (!TextUtils.isEmpty(lotteryLog.getTitle())) {
                                    SpannableStringBuilder builder = new SpannableStringBuilder(lotteryLog.getTitle());
                                    // Greys the last three characters of titles longer than three.
                                    // Example: "现金卡10元" greys "10元". A title of three characters
                                    // or fewer keeps its default colour.
                                    if (builder.length() > 3) {
                                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), builder.length() - 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    TextView rewardText = itemView.findViewById(R.id.tv_reward);
                                    //拼接数据
                                    rewardText.setText(builder);
                                }
                                lotteryFlipper.addView(itemView);
                            }
                        } else {
                            // An empty or failed log hides the flipper; a null response leaves it
                            // unchanged.
                            lotteryFlipper.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * 优惠券领取
     */
    public void receiveCoupon(final int couponId) {
        // Requires login and a passing phone-binding check before sending the claim.
        if (!checkLogin()) {
            return;
        }
        if (!checkUserBindPhoneTips1()) {
            return;
        }

        if (mViewModel != null) {
            mViewModel.receiveCoupon(String.valueOf(couponId), new HttpCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo baseVo) {
                    if (baseVo != null) {
                        if (baseVo.isStateOK()) {
                            ToastUtils.showGreenToast(_mActivity, "领取成功");
                            // Edits memberInfo's coupon list in place; couponAdapter was given
                            // this same list, so the refresh shows the change.
                            List<MemberIndexVo.CouponListItem> couponList = memberInfo.getCoupon_list();
                            for (int i = 0; i < couponList.size(); i++) {
                                if (couponList.get(i).getId() == couponId) {
                                    // Every coupon with the claimed id gets status 10, so
                                    // duplicate ids all update.
                                    couponList.get(i).setStatus(10);
                                }
                            }
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showRedToast(_mActivity, baseVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 滚动监听事件
     */
    private void onWelfareScroll(LinearLayout.LayoutParams indicatorParams, int visibleWidth, List<String> titles, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Maps the scroll position onto the 26 dp track. Example: visibleWidth 900 and five items
        // give 1125 px; scrollX 225 gives 0.2 * 78 = 15.6, truncated to a 15 px margin.
        indicatorParams.leftMargin = (int) (((float) scrollX / ((visibleWidth / 4 * titles.size()))) * DensityUtils.dp2px(_mActivity, 26f));
        scrollIndicator.setLayoutParams(indicatorParams);
    }

    /**
     * 生日福利领取按钮点击
     */
    private void onBirthdayRewardClick(View view) {
        // "now" and "repair" both send the claim request; "no_yet", "no_cert" and "no_super_user"
        // show their prompts. Any other value, including the empty default, does nothing.
        if (birthdayStatus.equals("no_yet")) {
            ToastUtils.showRedToast("请在生日月份领取哦");
        } else if (birthdayStatus.equals("now")) {
            loadBirthdayReward();
        } else if (birthdayStatus.equals("repair")) {
            loadBirthdayReward();
        } else if (birthdayStatus.equals("no_cert")) {
            ToastUtils.showRedToast("请先实名哦~");
        } else if (birthdayStatus.equals("no_super_user")) {
            ToastUtils.showRedToast("请先开通会员");
        }
    }

    /**
     * 生日弹窗关闭
     */
    private void onBirthdayDialogClose(View view) {
        // Closes only the instance stored in birthdayDialog, which is the one most recently
        // opened.
        if (birthdayDialog != null && birthdayDialog.isShowing()) {
            birthdayDialog.dismiss();
        }
    }

    /**
     * 抽奖福利点击
     */
    private void onLotteryClick(View view) {
        // The dialog opens even for non-members; membership is checked only when the draw button
        // is pressed.
        if (checkLogin()) {
            showLotteryDialog();
        }
    }

    /**
     * 生日福利点击
     */
    private void onBirthdayWelfareClick(View view) {
        // Birthday data is fetched on every click, so the dialog always shows the current claim
        // status.
        if (checkLogin()) {
            loadSuperBirthdayReward();
        }
    }

    /**
     * 抽奖按钮
     */
    private void onLotteryDrawClick(View view) {
        if (checkLogin()) {
            // Uses the same membership test as showLotteryDialog and refreshUserInfo: a non-zero
            // status and a positive expiry.
            if (memberInfo == null || memberInfo.getStatus() == 0 || memberInfo.getExpiry_time() <= 0) {
                ToastUtils.showRedToast("请先开通会员");
                return;
            }
            drawLottery();
        }
    }

    /**
     * 抽奖
     */
    private void drawLottery() {
        // Requests a draw. On success it updates the open dialog's log and button, the cached day
        // status and the header flipper, then broadcasts the result.
        if (mViewModel != null) {
            mViewModel.memberLottery(new HttpCallback<LotteryVo>() {
                @Override
                public void onSuccess(LotteryVo lotteryVo) {
                    if (lotteryVo != null) {
                        if (lotteryVo.isStateOK()) {
                            LotteryLogVo.DataBean lotteryLog = new LotteryLogVo.DataBean();
                            // Builds the local log entry from the cached user info, so it appears
                            // without waiting for the server log.
                            lotteryLog.setUid(UserManager.getInstance().getUserInfo().getUid());
                            lotteryLog.setUser_nickname(UserManager.getInstance().getUserInfo().getUser_nickname());
                            lotteryLog.setTitle(lotteryVo.getData().getTitle());
                            if (lotteryLogAdapter != null) {
                                // The new entry goes first; once the list passes five, it is cut
                                // back to the five newest.
                                lotteryLogAdapter.addData(0, lotteryLog);
                                if (lotteryLogAdapter.getData().size() > 5) {
                                    lotteryLogAdapter.setDatas(lotteryLogAdapter.getData().subList(0, 5));
                                    lotteryLogAdapter.notifyDataSetChanged();
                                }
                            }
                            if (memberInfo != null) {
                                // Marks today's draw as used, so a lottery dialog opened later
                                // shows the disabled button.
                                memberInfo.setDay_status(0);
                            }

                            // Only the button of the most recently opened dialog is updated.
                            if (lotteryButton != null) {
                                lotteryButton.setText("明天再来");
                                lotteryButton.setTextColor(Color.parseColor("#ADADAD"));
                                lotteryButton.setBackgroundResource(R.drawable.ic_btn_lottery);
                                lotteryButton.setEnabled(false);
                            }

                            // The flipper may have been hidden by an empty log, so it is shown
                            // again before the new item is added.
                            if (lotteryFlipper.getVisibility() == View.GONE) {
                                lotteryFlipper.setVisibility(View.VISIBLE);
                            }
                            View itemView = LayoutInflater.from(_mActivity).inflate(R.layout.item_vip_lottery_log, null, false);
                            TextView nickNameText = itemView.findViewById(R.id.tv_nickname);
                            nickNameText.setText(lotteryLog.getUser_nickname());
                            if (!TextUtils.isEmpty(lotteryLog.getTitle())) {
                                SpannableStringBuilder builder = new SpannableStringBuilder(lotteryLog.getTitle());
                                // Greys the last four characters of titles longer than four.
                                // Example: "现金卡10元" greys "金卡10元" here.
                                if (builder.length() > 4) {
                                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), builder.length() - 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                TextView rewardText = itemView.findViewById(R.id.tv_reward);
                                //拼接数据
                                rewardText.setText(builder);
                            }
                            // Inserting at index 0 puts the new draw ahead of the existing items
                            // in the flipper.
                            lotteryFlipper.addView(itemView, 0);
                            // This fragment's own onEvent handles 20078, so the log is also
                            // reloaded from the server here.
                            EventBus.getDefault().post(new EventMessage(20078));
                        } else {
                            ToastUtils.showRedToast(lotteryVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 游戏福利点击
     */
    private void onGameWelfareClick(View view) {
        // Opens the game welfare page without a login check.
        startFragment(GameWelfareFragment.newInstance());
    }

    /**
     * 加倍积分点击
     */
    private void onDoubleIntegralClick(View view) {
        // The double-points entry opens the same task list as the task shortcut in the header.
        startFragment(TaskListFragment.newInstance());
    }

    /**
     * 100%回本点击
     */
    private void onRefundClick(View view) {
        // The full-refund entry leads to the member card page, behind the same login check as the
        // card button.
        if (checkLogin()) {
            startFragment(new MemberCardFragment());
        }
    }

    /**
     * Pages over memberInfo's ad list. Each page is a fresh inflated view that is added to the
     * pager and returned as its own key.
     */
    private class AdBannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the list live; initData sets a new adapter each time memberInfo is replaced,
            // so the count matches that response.
            return memberInfo.getAd_info().size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself, so an identity check is enough to
            // match a view to its key.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final MemberIndexVo.AdInfo adInfo = memberInfo.getAd_info().get(position);
            // Inflated without a parent; addView below attaches it to the pager.
            View view = View.inflate(_mActivity, R.layout.item_ad_layout, null);
            ImageView bannerImage = view.findViewById(R.id.iv_banner_image);
            TextView subTitleText = view.findViewById(R.id.tv_sub_title);
            TextView titleText = view.findViewById(R.id.tv_title);
            TextView timeText = view.findViewById(R.id.tv_banner_time);
            ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
            layoutParams.width = DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 66f);
            // Only the image keeps the 710:320 ratio; the extra height initData gives the pager
            // leaves room for the title and time text.
            layoutParams.height = layoutParams.width * 320 / 710;
            bannerImage.setLayoutParams(layoutParams);

            // The pager uses each ad's getPic_new image, while the activity lists use getPic.
            Glide.with(_mActivity)
                    .load(adInfo.getPic_new())
                    .transform(new RoundedCornerTransform(_mActivity, 10))
                    .into(bannerImage);

            if (TextUtils.isEmpty(adInfo.getSub_title())) {
                subTitleText.setVisibility(View.GONE);
            } else {
                subTitleText.setVisibility(View.VISIBLE);
                subTitleText.setText(adInfo.getSub_title());
            }
            titleText.setText(adInfo.getTitle());
            // Applies the same time-label rules as the extra-activity list: a range, a start only,
            // an end only, or a long-running label.
            if (TextUtils.isEmpty(adInfo.getShow_start_time()) || TextUtils.isEmpty(adInfo.getShow_end_time())) {
                if (!TextUtils.isEmpty(adInfo.getShow_start_time())&& TextUtils.isEmpty(adInfo.getShow_end_time())) {
                    timeText.setText(adInfo.getShow_start_time() + " 起");
                } else if(TextUtils.isEmpty(adInfo.getShow_start_time())&& !TextUtils.isEmpty(adInfo.getShow_end_time())) {
                    timeText.setText(adInfo.getShow_end_time() + " 截止");
                }else{
                    timeText.setText("长期活动");
                }
            } else {
                timeText.setText(adInfo.getShow_start_time() + " 至 " + adInfo.getShow_end_time());
            }
            view.setOnClickListener(v -> openAdInfo(adInfo, v));
            // The view must be attached before it is returned; destroyItem removes it by the same
            // reference.
            container.addView(view);
            return view;
        }

        private void openAdInfo(MemberIndexVo.AdInfo adInfo, View v) {
            AppJumpInfoBean jumpInfoBean = new AppJumpInfoBean(adInfo.getPage_type(), adInfo.getParam());
            appJumpAction(jumpInfoBean);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key passed in is the page view returned by instantiateItem, so the cast to View
            // holds.
            container.removeView((View) object);
        }
    }
}
