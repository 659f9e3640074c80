/*
 * Shows the membership card page. It loads card data through the view model and then shows one of
 * two views: a list of cards to buy, with two pay-type rows and a buy button, or, when the server
 * reports an active card, that card's benefits and a monthly coupon claim button. initView binds
 * the views, wires the listeners, fills the account header from UserManager and then requests the
 * card data; pull-to-refresh repeats the header and card steps. Card taps set selectedCardId and
 * the pay-type rows set the inherited PAY_TYPE; requestPayInfo sends both and hands the reply to
 * doPay. After onPaySuccess the card data reloads with isRefresh true, so a changed status posts
 * an event. cardData is shared by that status check and by the link that the detail, rule and
 * rebate taps open.
 */
package com.quavizo.app.core.view.user.newvip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.view.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.ProfileCompleteFragment;

import app.member.adapter.MemberCardAdapter;

import app.util.DensityUtils;
import app.util.ToastUtils;

import usermodel.MemberViewModel;

import user.UserManager;

import dialog.CustomDialog;

import event.EventMessage;

import callback.HttpCallback;
import callback.HttpCallback2;

import transform.CircleCropTransform;

import listener.AppBarOffsetListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound to MemberViewModel. Every request method here first checks mViewModel and does nothing
 * when it is null.
 */
public class MemberCardFragment extends BaseFragment<MemberViewModel> {
    /**
     * Holds the data of the last successful card response and stays null until one arrives. A
     * reload compares its status with the new reply, and openCardUrl reads its url.
     */
    private MemberCardInfoVo.DataBean cardData;
    
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView headerImage;
    private ImageView backButton;
    private ImageView closeButton;
    private ImageView avatarImage;
    private TextView accountText;
    private TextView tipText;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private LinearLayout cardListLayout;
    private RelativeLayout payTypeOneLayout;
    private ImageView payTypeOneCheck;
    private RelativeLayout payTypeTwoLayout;
    private ImageView payTypeTwoCheck;
    private TextView buyButton;
    private LinearLayout activeCardLayout;
    private TextView dayText;
    private TextView rebateText;
    private TextView monthText;
    private TextView noteText;
    private TextView rebateAmountText;
    private TextView rebateNameText;
    private TextView rebateExpiryText;
    private TextView detailText;
    private TextView rebateTitleText;
    private TextView monthAmountText;
    private TextView monthNameText;
    private TextView monthExpiryText;
    private TextView ruleText;
    private TextView monthClaimButton;
    
    /**
     * Card id sent with the pay info request. It is set to the first card when the list loads and
     * to the tapped card on an item click, and it stays 0 until one of those runs.
     */
    private int selectedCardId;
    /**
     * Card whose benefits fill the active-card layout. It is assigned only when a listed card's id
     * equals the server's card_id.
     */
    private MemberCardInfoVo.CardInfoVo selectedCard = null;

    @Override
    protected String getUmengPageName() {
        return "VIP页面";
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_member_card;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected int getPayAction() {
        return 3;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        setImmersiveStatusBar(false);
        bindViews();
        updateUserInfo();
        loadMemberCard(false);
    }

    private void bindViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        appBarLayout = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        headerImage = findViewById(R.id.iv_header);
        backButton = findViewById(R.id.iv_back);
        closeButton = findViewById(R.id.iv_close);
        avatarImage = findViewById(R.id.iv_avatar);
        accountText = findViewById(R.id.tv_account);
        tipText = findViewById(R.id.tv_tip);
        recyclerView = findViewById(R.id.recycler_view);
        cardListLayout = findViewById(R.id.ll_card_list);
        payTypeOneLayout = findViewById(R.id.rl_pay_type_one);
        payTypeOneCheck = findViewById(R.id.iv_pay_type_one_check);
        payTypeTwoLayout = findViewById(R.id.rl_pay_type_two);
        payTypeTwoCheck = findViewById(R.id.iv_pay_type_two_check);
        buyButton = findViewById(R.id.tv_buy);
        activeCardLayout = findViewById(R.id.ll_active_card);
        dayText = findViewById(R.id.tv_day);
        rebateText = findViewById(R.id.tv_rebate);
        monthText = findViewById(R.id.tv_month);
        noteText = findViewById(R.id.tv_note);
        rebateAmountText = findViewById(R.id.tv_rebate_amout);
        rebateNameText = findViewById(R.id.tv_rebate_name);
        rebateExpiryText = findViewById(R.id.tv_rebate_expiry);
        detailText = findViewById(R.id.tv_rebate_detail);
        rebateTitleText = findViewById(R.id.tv_rebate_title);
        monthAmountText = findViewById(R.id.tv_month_amout);
        monthNameText = findViewById(R.id.tv_month_name);
        monthExpiryText = findViewById(R.id.tv_month_expiry);
        ruleText = findViewById(R.id.tv_rule);
        monthClaimButton = findViewById(R.id.tv_month_lingqu);
        
        // The spinner scales in as it appears, starting at offset 0 and resting 100 px from the
        // top.
        swipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color_red, android.R.color.holo_blue_bright, 
            android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // When logged in, the user data is refreshed on the server, and the spinner stops in
        // onAfter, which a failed request also reaches. When logged out, the spinner stops at
        // once and the header resets. The card
        // info reloads either way, with isRefresh false, so no status event is posted.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (UserManager.getInstance().isLogin()) {
                if (mViewModel != null) {
                    mViewModel.refreshUserDataWithNotification(new HttpCallback2<BaseVo>() {
                        @Override
                        public void onAfter() {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onBefore() {}

                        @Override
                        public void onFailure(String msg) {}

                        @Override
                        public void onSuccess(BaseVo data) {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // A success reply that is flagged as not logged in clears the local
                            // session and then runs checkLogin.
                            if (data != null && data.isNoLogin()) {
                                UserManager.getInstance().logout();
                                checkLogin();
                            }
                        }
                    });
                }
            } else {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                updateUserInfo();
            }
            // This runs as soon as the user request has been sent, not after it finishes, so the
            // card data and the user data load side by side.
            loadMemberCard(false);
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                // Pull-to-refresh is allowed only when the app bar is fully expanded at offset 0.
                // Any collapse gives a negative offset and turns it off, so a refresh cannot start
                // mid-scroll.
                if (offset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
                
                // Fade the toolbar in while the app bar collapses; fully opaque from half the scroll range
                float range = layout.getTotalScrollRange() / 2;
                // range is computed with integer division before it becomes a float, so an odd
                // scroll range rounds down: 401 gives 200. A total range of 0 or 1 makes range 0,
                // every offset then takes the opaque branch, and no division by zero happens.
                float absOffset = Math.abs(offset);
                int alpha;
                if (absOffset >= range) {
                    alpha = 255;
                } else {
                    // Example: with range 200 and offset -50, 50 / 200 * 255 = 63.75, which rounds
                    // to 64.
                    alpha = Math.round((absOffset / range) * 255.0f);
                }
                try {
                    String hex = Integer.toHexString(alpha);
                    String hexUpper = hex.toUpperCase();
                    // Builds an #AARRGGBB colour with white RGB. Alpha 64 gives "40", so the
                    // colour is "#40FFFFFF". A one-digit hex such as "a" for 10 is padded to "0A"
                    // so that parseColor gets eight digits.
                    String color = "#" + (hexUpper.length() == 1 ? "0" + hexUpper : hexUpper) + "FFFFFF";
                    toolbar.setBackgroundColor(Color.parseColor(color));
                    // The toolbar is shown, and the status bar is switched to immersive mode, only
                    // at full opacity. At any lower alpha the toolbar is gone.
                    if (alpha == 255) {
                        toolbar.setVisibility(View.VISIBLE);
                        setImmersiveStatusBar(true);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        setImmersiveStatusBar(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onOffsetChanged(layout, offset);
            }

            @Override
            public void onStateChanged(AppBarLayout layout, AppBarState state) {}
        });
        // post runs after layout, so getHeight returns the measured height of the fake status bar
        // rather than 0. The toolbar is padded down by that height and the header image is made
        // taller by it, so the image reaches under the status bar.
        findViewById(R.id.statusbarutil_fake_status_bar_view).post(() -> {
            int statusBarHeight = findViewById(R.id.statusbarutil_fake_status_bar_view).getHeight();
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
            layoutParams.height = statusBarHeight + headerImage.getMeasuredHeight();
            headerImage.setLayoutParams(layoutParams);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter renders only CardInfoVo items, through MemberCardAdapter. The casts in the
        // item click handler and in showTipsDialog depend on that.
        adapter = new MultiTypeAdapter.Builder<>()
            .register(MemberCardInfoVo.CardInfoVo.class, new MemberCardAdapter(_mActivity))
            .build()
            .setEmptyView(R.id.empty_view, _mActivity)
            .setEmptyView(R.id.empty_view, this);
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(v -> pop());
        closeButton.setOnClickListener(v -> pop());
        // The loop marks only the tapped position as selected and clears every other item, so
        // exactly one card carries the flag. The full notify then redraws every row.
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof MemberCardInfoVo.CardInfoVo) {
                List<?> items = adapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        ((MemberCardInfoVo.CardInfoVo) items.get(i)).setSelect(true);
                        selectedCardId = ((MemberCardInfoVo.CardInfoVo) items.get(i)).getId();
                    } else {
                        ((MemberCardInfoVo.CardInfoVo) items.get(i)).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // PAY_TYPE is inherited and read by requestPayInfo. Each row sets its own value and swaps
        // the two check icons so that only one row looks selected.
        payTypeOneLayout.setOnClickListener(v -> {
            PAY_TYPE = 1;
            payTypeOneCheck.setImageResource(R.mipmap.ic_buy_selected);
            payTypeTwoCheck.setImageResource(R.mipmap.ic_buy_unselect);
        });
        payTypeTwoLayout.setOnClickListener(v -> {
            PAY_TYPE = 2;
            payTypeOneCheck.setImageResource(R.mipmap.ic_buy_unselect);
            payTypeTwoCheck.setImageResource(R.mipmap.ic_buy_selected);
        });
        buyButton.setOnClickListener(this::onBuyClick);
        monthClaimButton.setOnClickListener(this::onMonthClaimClick);
        detailText.setOnClickListener(this::onDetailClick);
        ruleText.setOnClickListener(this::onRuleClick);
        // This runs the first row's listener only after that listener has been set, so PAY_TYPE
        // starts at 1 with matching icons. Calling it before the listener was wired would change
        // nothing.
        payTypeOneLayout.performClick();
    }

    /**
     * The header needs both a login and non-null cached user info. Otherwise it shows the
     * login-prompt icon and the "please log in first" account text. The tip text is the same in
     * both branches.
     */
    private void updateUserInfo() {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
            // An empty icon URL gets the static image. Otherwise Glide loads the URL as a bitmap
            // with a circle crop and uses the same image as placeholder and on error. The
            // transform's second argument is three times the display density, so a density of 2.0
            // passes 6.
            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                Glide.with(_mActivity)
                    .asBitmap()
                    .load(userInfo.getUser_icon())
                    .placeholder(R.mipmap.ic_user_login_new_sign)
                    .error(R.mipmap.ic_user_login_new_sign)
                    .transform(new CircleCropTransform(_mActivity, (int) (DensityUtils.getDensity(_mActivity) * 3.0f)))
                    .into(avatarImage);
            } else {
                avatarImage.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            accountText.setText("当前账号：" + userInfo.getUsername());
            tipText.setText("购买立即生效，生效期无法重复购买");
        } else {
            avatarImage.setImageResource(R.mipmap.ic_user_login_new);
            accountText.setText("当前账号：请先登录");
            tipText.setText("购买立即生效，生效期无法重复购买");
        }
    }

    /**
     * isRefresh is true only from onPaySuccess, and only then can an event be posted. A null reply
     * changes nothing, and a non-OK reply shows the server message. An empty card list still
     * replaces cardData but leaves every view as it was.
     */
    private void loadMemberCard(boolean isRefresh) {
        if (mViewModel != null) {
            mViewModel.memberCardInfo(new HttpCallback<MemberCardInfoVo>() {
                @Override
                public void onSuccess(MemberCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK() && data.getData() != null) {
                            // Membership status changed (e.g. after paying): notify the rest of the app
                            if (isRefresh && cardData != null && cardData.getStatus() != data.getData().getStatus()) {
                                EventBus.getDefault().post(new EventMessage<>(20077));
                            }
                            cardData = data.getData();
                            if (data.getData().getCard_info() != null && data.getData().getCard_info().size() > 0) {
                                // Status 1 takes the active-card path. Each card whose id equals
                                // card_id is marked open, stored in selectedCard and set as the
                                // adapter's only item. Every match clears the adapter first, so if
                                // several match, the last one stays.
                                if (data.getData().getStatus() == 1) {
                                    for (int i = 0; i < data.getData().getCard_info().size(); i++) {
                                        MemberCardInfoVo.CardInfoVo cardInfo = data.getData().getCard_info().get(i);
                                        if (cardInfo.getId() == data.getData().getCard_id()) {
                                            cardInfo.setOpen(true);
                                            selectedCard = cardInfo;
                                            adapter.clear();
                                            adapter.addData(cardInfo);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                    // The active layout replaces the purchase list. Any other
                                    // status takes the else branch below, which does the opposite.
                                    activeCardLayout.setVisibility(View.VISIBLE);
                                    cardListLayout.setVisibility(View.GONE);
                                    
                                    if (selectedCard != null) {
                                        // The bold span 0..6 covers the leading dot, the
                                        // four-character label and the full-width colon, which are
                                        // exactly six characters. The value after them stays
                                        // regular. The next two lines use the same 0..6 span for
                                        // the same reason.
                                        SpannableStringBuilder builder = new SpannableStringBuilder("·自动到账：" + selectedCard.getDay() + "天会员时长");
                                        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        dayText.setText(builder);
                                        
                                        // The total is amount × num. With amount 10 and num 3 the
                                        // line reads "…10元无门槛券x3，总价值30元".
                                        SpannableStringBuilder rebateBuilder = new SpannableStringBuilder("·自动到账：" + 
                                            selectedCard.getRebate().getAmount() + "元无门槛券x" + 
                                            selectedCard.getRebate().getNum() + "，总价值" + 
                                            (selectedCard.getRebate().getAmount() * selectedCard.getRebate().getNum()) + "元");
                                        rebateBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        rebateText.setText(rebateBuilder);
                                        
                                        // The count shown is fixed at x1, while the total
                                        // multiplies the month amount by its num, just as the
                                        // rebate line does.
                                        SpannableStringBuilder monthBuilder = new SpannableStringBuilder("·每月礼券：" + 
                                            selectedCard.getMonth().getAmount() + "元无门槛券x1，总价值" + 
                                            (selectedCard.getMonth().getAmount() * selectedCard.getMonth().getNum()) + "元");
                                        monthBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        monthText.setText(monthBuilder);
                                        
                                        SpannableStringBuilder noteBuilder = new SpannableStringBuilder("*截至" + 
                                            data.getData().getExpiry() + "，每月礼券仅限每月1日领取，过期不补，需及时领取");
                                        // The prefix "*截至" is three characters, so 3..3+len covers
                                        // the expiry text. After it, len+8..len+14 covers
                                        // "仅限每月1日". Example: a 10-character expiry gives spans
                                        // 3..13 and 18..24.
                                        noteBuilder.setSpan(new StyleSpan(Typeface.BOLD), 3, data.getData().getExpiry().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        noteBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3, data.getData().getExpiry().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        noteBuilder.setSpan(new StyleSpan(Typeface.BOLD), data.getData().getExpiry().length() + 8, data.getData().getExpiry().length() + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        noteBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), data.getData().getExpiry().length() + 8, data.getData().getExpiry().length() + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        noteText.setText(noteBuilder);
                                        
                                        rebateAmountText.setText(String.valueOf(selectedCard.getRebate().getAmount()));
                                        rebateNameText.setText(selectedCard.getRebate().getAmount() + "元无门槛券");
                                        rebateExpiryText.setText("有效期：" + selectedCard.getRebate().getExpiry() + "天");
                                        
                                        monthAmountText.setText(String.valueOf(selectedCard.getMonth().getAmount()));
                                        monthNameText.setText(selectedCard.getMonth().getAmount() + "元无门槛券");
                                        monthExpiryText.setText("有效期：" + selectedCard.getMonth().getExpiry() + "天");
                                    }
                                    
                                    // month_status 0 shows "not yet time", 1 shows "claim" and 2
                                    // shows "claimed". Only 1 leaves the button clickable, and any
                                    // other value leaves the button as it was.
                                    if (data.getData().getMonth_status() == 0) {
                                        monthClaimButton.setText("未到时间");
                                        monthClaimButton.setTextColor(Color.parseColor("#FFFFFF"));
                                        monthClaimButton.setBackgroundResource(R.drawable.bg_member_coupon_got);
                                        monthClaimButton.setClickable(false);
                                    } else if (data.getData().getMonth_status() == 1) {
                                        monthClaimButton.setText("领取");
                                        monthClaimButton.setTextColor(Color.parseColor("#593A25"));
                                        monthClaimButton.setBackgroundResource(R.drawable.bg_member_coupon_lingqu);
                                        monthClaimButton.setClickable(true);
                                    } else if (data.getData().getMonth_status() == 2) {
                                        monthClaimButton.setText("已领");
                                        monthClaimButton.setTextColor(Color.parseColor("#FFFFFF"));
                                        monthClaimButton.setBackgroundResource(R.drawable.bg_member_coupon_got);
                                        monthClaimButton.setClickable(false);
                                    }
                                } else {
                                    // On the purchase path the first card is preselected and its
                                    // id stored, so buying without a tap sends the first card. The
                                    // whole list then replaces the adapter's data.
                                    data.getData().getCard_info().get(0).setSelect(true);
                                    selectedCardId = data.getData().getCard_info().get(0).getId();
                                    adapter.setDatas(data.getData().getCard_info());
                                    adapter.notifyDataSetChanged();
                                    activeCardLayout.setVisibility(View.GONE);
                                    cardListLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * On an OK reply the button switches to the claimed state locally, with no reload of the card
     * data. A non-OK reply shows the server message, and a null reply is ignored.
     */
    private void claimMonthCoupon() {
        if (mViewModel != null) {
            mViewModel.getMouthCoupon(new HttpCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showGreenToast("领取成功");
                            monthClaimButton.setText("已领");
                            monthClaimButton.setTextColor(Color.parseColor("#FFFFFF"));
                            monthClaimButton.setBackgroundResource(R.drawable.bg_member_coupon_got);
                            monthClaimButton.setClickable(false);
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Not being logged in, or having null user info, does nothing. A missing id card or real name
     * opens the profile completion page instead. Otherwise the adult flag must equal exactly "yes"
     * before the pay request is made; any other value, null included, shows the age toast.
     */
    private void onBuyClick(View view) {
        if (UserManager.getInstance().isLogin()) {
            UserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getId_card()) && !TextUtils.isEmpty(userInfo.getReal_name())) {
                    if ("yes".equals(userInfo.getAdult())) {
                        requestPayInfo();
                    } else {
                        ToastUtils.showRedToast("满18岁用户才能购买！");
                    }
                } else {
                    startFragment(ProfileCompleteFragment.newInstance());
                }
            }
        }
    }

    /**
     * Sends selectedCardId and PAY_TYPE. The loading indicator appears in onBefore and is cleared
     * in onAfter. An OK reply with data goes to the inherited doPay; an OK reply without data does
     * nothing, and a non-OK reply shows the server message.
     */
    private void requestPayInfo() {
        if (mViewModel != null) {
            mViewModel.getPayInfo(selectedCardId, PAY_TYPE, new HttpCallback<PayInfoVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onSuccess(PayInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                doPay(data.getData());
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * After the base class handles success, the card data reloads with isRefresh true. A status
     * that differs from cardData then posts an event message with code 20077.
     */
    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        loadMemberCard(true);
    }

    /**
     * Opens a full-width, wrap-height dialog anchored at the bottom. It finds the card by id among
     * the adapter items, and the last match wins. If none matches, the text views keep their
     * layout text, but the links and close button are still wired and the dialog still shows.
     */
    public void showTipsDialog(int cardId) {
        CustomDialog dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.dialog_border, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        
        TextView day = dialog.findViewById(R.id.day);
        TextView rebate = dialog.findViewById(R.id.rebate);
        TextView month = dialog.findViewById(R.id.month);
        TextView note = dialog.findViewById(R.id.note);
        TextView rebateAmount = dialog.findViewById(R.id.rebate_amount);
        TextView rebateName = dialog.findViewById(R.id.rebate_name);
        TextView rebateExpiry = dialog.findViewById(R.id.rebate_expiry);
        TextView rebateDetail = dialog.findViewById(R.id.rebate_detail);
        TextView monthAmount = dialog.findViewById(R.id.month_amount);
        TextView monthName = dialog.findViewById(R.id.month_name);
        TextView monthExpiry = dialog.findViewById(R.id.month_expiry);
        TextView rule = dialog.findViewById(R.id.rule);
        
        MemberCardInfoVo.CardInfoVo targetCard = null;
        for (int i = 0; i < adapter.getData().size(); i++) {
            MemberCardInfoVo.CardInfoVo card = (MemberCardInfoVo.CardInfoVo) adapter.getData().get(i);
            if (card.getId() == cardId) {
                targetCard = card;
            }
        }
        
        if (targetCard != null) {
            SpannableStringBuilder dayBuilder = new SpannableStringBuilder("·自动到账：" + targetCard.getDay() + "天会员时长");
            dayBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            day.setText(dayBuilder);
            
            SpannableStringBuilder rebateBuilder = new SpannableStringBuilder("·自动到账：" + 
                targetCard.getRebate().getAmount() + "元无门槛券x" + 
                targetCard.getRebate().getNum() + "，总价值" + 
                (targetCard.getRebate().getAmount() * targetCard.getRebate().getNum()) + "元");
            rebateBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rebate.setText(rebateBuilder);
            
            SpannableStringBuilder monthBuilder = new SpannableStringBuilder("·每月礼券：" + 
                targetCard.getMonth().getAmount() + "元无门槛券x1，总价值" + 
                (targetCard.getMonth().getAmount() * targetCard.getMonth().getNum()) + "元");
            monthBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            month.setText(monthBuilder);
            
            // This note has fixed text in place of an expiry. Indices 3..7 cover "生效期间" after the
            // three-character prefix, and 12..18 cover "仅限每月1日", the same phrase the active layout
            // highlights.
            SpannableStringBuilder noteBuilder = new SpannableStringBuilder("*截至生效期间，每月礼券仅限每月1日领取，过期不补，需及时领取");
            noteBuilder.setSpan(new StyleSpan(Typeface.BOLD), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noteBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noteBuilder.setSpan(new StyleSpan(Typeface.BOLD), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noteBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            note.setText(noteBuilder);
            
            rebateAmount.setText(String.valueOf(targetCard.getRebate().getAmount()));
            rebateName.setText(targetCard.getRebate().getAmount() + "元无门槛券");
            rebateExpiry.setText("有效期：" + targetCard.getRebate().getExpiry() + "天");
            
            monthAmount.setText(String.valueOf(targetCard.getMonth().getAmount()));
            monthName.setText(targetCard.getMonth().getAmount() + "元无门槛券");
            monthExpiry.setText("有效期：" + targetCard.getMonth().getExpiry() + "天");
        }
        
        // Dismisses the dialog only while it is showing.
        dialog.findViewById(R.id.close).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Both of these taps end in openCardUrl, like the detail and rule taps on the page.
        rebateDetail.setOnClickListener(this::onRebateClick);
        rule.setOnClickListener(this::onRuleClick);
        dialog.show();
    }

    private void onMonthClaimClick(View view) {
        claimMonthCoupon();
    }

    private void onDetailClick(View view) {
        openCardUrl();
    }

    private void onRuleClick(View view) {
        openCardUrl();
    }

    private void onRebateClick(View view) {
        openCardUrl();
    }

    /**
     * Opens cardData's url in BrowserActivity. Before the first successful load, or when the url
     * is empty, the detail, rule and rebate taps do nothing.
     */
    private void openCardUrl() {
        if (cardData != null && !TextUtils.isEmpty(cardData.getUrl())) {
            BrowserActivity.newInstance(_mActivity, cardData.getUrl());
        }
    }
}
