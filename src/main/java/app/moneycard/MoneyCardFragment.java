/*
 * Shows a money-card page with a user header, a two-option card picker, a reward claim button and
 * popups for rules and game lists. initView binds the views and wires their listeners, then
 * fetches card info. That response is stored in cardData, which the header, picker, claim and
 * purchase handlers all read. Choosing an option only changes selectedIndex and redraws from
 * cardData, and buying passes the chosen entry to MoneyCardBuyFragment. The searchable game popup
 * is built once and pages its list through loadGameList, which uses pageNum and a request counter
 * to drop stale results.
 */
package app.moneycard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.SuperRewardVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.game.GameListFragment;
import com.quavizo.app.utils.DateUtils;

import listener.AppBarOffsetListener;

import callback.HttpCallback;
import callback.HttpCallback2;

import dialog.CustomDialog;

import event.EventMessage;

import listitem.GameInfoAdapter;

import app.util.DensityUtils;
import app.util.ToastUtils;

import image.ImageLoader2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import view.holder.EmptyDataHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.PreferenceStore;

import transform.CircleCropTransform;

import user.UserManager;

import usermodel.MoneyCardViewModel;

/**
 * @Describe 省钱卡首页
 */
public class MoneyCardFragment extends BaseFragment<MoneyCardViewModel> {

    private SwipeRefreshLayout swipeRefresh;
    private AppBarLayout appBar;
    private Toolbar toolbar;
    private ImageView imgBackground;
    private ImageView btnBack;
    private ImageView btnClose;
    private TextView tvHelp;
    private ShapeableImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvRecharge;
    private TextView tvAccount;
    private TextView tvExpiry;
    private LinearLayout layoutCardInfo;
    private TextView tvCanGetNum;
    private TextView tvCardTitle;
    private TextView tvCardSubtitle;
    private TextView tvRules;
    private TextView btnClaim;
    private LinearLayout layoutBuyGames;
    private LinearLayout layoutMonthCard;
    private TextView tvMonthPrice;
    private TextView tvMonthName;
    private LinearLayout layoutWeekCard;
    private TextView tvWeekPrice;
    private TextView tvWeekName;
    private ConstraintLayout cardBackground;
    private TextView tvGive;
    private TextView tvGiveName;
    private TextView tvReward;
    private TextView tvRewardName;
    private TextView tvNote;
    private TextView tvBuy;

    /**
     * Last card info returned by the server, null until the first successful fetch;
     * claimCardReward edits it in place so the screen can change without fetching again.
     */
    private MoneyCardInfoVo.DataBean cardData;
    /**
     * Index into card_type_list of the chosen option: 0 is drawn in the month slot and any other
     * value in the week slot. It also picks the entry sent to the purchase page.
     */
    private int selectedIndex = 0;
    private MultiTypeAdapter gameAdapter;
    /**
     * Searchable game popup, created once by showGamePopup and then reused. gameAdapter and
     * gameRecyclerView are assigned in the same block, so loadGameList relies on that block having
     * run.
     */
    private CustomDialog dialog;
    XRecyclerView gameRecyclerView;
    /**
     * Next game list page to request, starting at 1. loadGameList sets it to -1 once a page comes
     * back short or empty, which marks the end of the list.
     */
    private int pageNum = 1;
    /**
     * Incremented for each game list request. A response whose captured id no longer matches is
     * ignored, so a slow reply for an old search term cannot overwrite a newer one.
     */
    private int gameListRequestId = 0;

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_moneycard;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "省钱卡";
    }


    /**
     * Views are bound before card info is loaded because the response callback writes straight
     * into them.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersiveStatusBar(false);
        bindViews();
        loadMoneyCardInfo();
    }

    /**
     * Sticky subscription, so a matching event posted before this fragment registered is still
     * delivered. Codes 20081 and 20000 both reload card info, and this method ignores any other
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEvent(EventMessage event) {
        if (event.getCode() == 20081) {
            loadMoneyCardInfo();
        } else if (event.getCode() == 20000) {
            loadMoneyCardInfo();
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        loadMoneyCardInfo();
    }


    /**
     * 领取卡奖励
     */
    private void claimCardReward() {
        // On a failed state the server message is shown as a toast and nothing changes locally.
        if (mViewModel != null) {
            mViewModel.getCardReward(new HttpCallback<SuperRewardVo>() {
                @Override
                public void onSuccess(SuperRewardVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            ToastUtils.showGreenToast("领取成功");
                            // Marks the reward as claimed and redraws the button the same way
                            // refreshUserInfo draws a claimed reward, so no refetch is needed.
                            cardData.setHas_get_reward(true);
                            btnClaim.setText("已领");
                            btnClaim.setTextColor(Color.parseColor("#FFFFFF"));
                            btnClaim.setBackgroundResource(R.drawable.ic_province_card_btn_red_bg);
                            btnClaim.setClickable(false);
                            int canGetNum = cardData.getCan_get_num();
                            // The counter goes down by one but never below zero: 3 becomes 2,
                            // while 0 stays 0.
                            if (canGetNum > 0) {
                                cardData.setCan_get_num(canGetNum - 1);
                            }
                            tvCanGetNum.setText("" + cardData.getCan_get_num());
                        } else {
                            ToastUtils.showRedToast(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载游戏列表
     */
    private void loadGameList(String keyword) {
        if (mViewModel != null) {
            // off99=1 and order=hot are sent on every request. kw is added only when the caller's
            // trimmed search text is non-empty.
            Map<String, String> params = new HashMap<>();
            params.put("off99", "1");
            params.put("order", "hot");
            params.put("page", String.valueOf(pageNum));
            if (!TextUtils.isEmpty(keyword)) {
                params.put("kw", keyword);
            }
            // Captured before the request so the callback can compare it with the newest id.
            final int requestId = ++gameListRequestId;
            mViewModel.getGameList(params, new HttpCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    if (gameRecyclerView != null) {
                        gameRecyclerView.refreshComplete();
                        gameRecyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(GameListVo vo) {
                    if (requestId != gameListRequestId) {
                        return;
                    }
                    showSuccess();
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                // Page 1 replaces the adapter contents, as on first open or after
                                // a new search; later pages append.
                                if (pageNum == 1) {
                                    gameAdapter.clear();
                                    gameAdapter.setDatas(vo.getData());
                                } else {
                                    gameAdapter.addAllData(vo.getData());
                                }
                                // A page of fewer than 12 items is treated as the last one. For
                                // example, 7 items sets pageNum to -1 and turns load-more off.
                                if (vo.getData().size() < 12) {
                                    pageNum = -1;
                                    gameRecyclerView.setNoMore(true);
                                }
                                gameAdapter.notifyDataSetChanged();
                            } else {
                                // A null data list on page 1 shows the empty placeholder instead
                                // of games; on a later page it only ends paging.
                                if (pageNum == 1) {
                                    gameAdapter.clear();
                                    gameAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    pageNum = -1;
                                    gameRecyclerView.setNoMore(true);
                                    gameAdapter.notifyDataSetChanged();
                                }
                                gameAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载省钱卡信息 @拉取接口
     */
    private void loadMoneyCardInfo() {
        if (mViewModel != null) {
            mViewModel.getMoneyCardInfo(new HttpCallback<MoneyCardInfoVo>() {
                @Override
                public void onSuccess(MoneyCardInfoVo vo) {
                    // showSuccess is called before the state check, so it also runs when the
                    // server reports an error.
                    showSuccess();
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                // cardData is assigned before both refresh calls because each of
                                // them reads it.
                                cardData = vo.getData();
                                refreshUserInfo();
                                refreshCardTypeViews();

                                // 我的游戏列表每天最多弹出一次
                                if (vo.getData().getMy_gamelist() != null && vo.getData().getMy_gamelist().size() > 0) {
                                    // Limits the my-games popup to once per 24 hours, which is
                                    // 86,400,000 ms. The stored time is replaced only when the
                                    // popup is shown, so a load 23 hours later is skipped and one
                                    // 25 hours later shows it again.
                                    PreferenceStore sp = new PreferenceStore(_mActivity, "SP_COMMON_NAME");
                                    long startTime = sp.getLong("show_game_list_time");
                                    long now = System.currentTimeMillis();
                                    if (now - startTime > 24 * 60 * 60 * 1000) {
                                        sp.putLong("show_game_list_time", now);
                                        showMyGamesPopup(vo.getData().getMy_gamelist());
                                    }

                                }
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // The logged-in layout needs both a login and cached user info; otherwise the header falls
        // back to the logged-out defaults in the else branch.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            UserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getUser_icon())) {
                // Loads the avatar as a circle-cropped bitmap, with the transform given 3 dp
                // converted to pixels through the screen density. The sign-in icon serves as both
                // placeholder and error image.
                ImageLoader2.with(_mActivity)
                        .asBitmap()
                        .load(userInfo.getUser_icon())
                        .placeholder(R.mipmap.ic_user_login_new_sign)
                        .error(R.mipmap.ic_user_login_new_sign)
                        .transform(new CircleCropTransform(_mActivity, (int) (DensityUtils.getDensity(_mActivity) * 3)))
                        .into(ivAvatar);
            } else {
                ivAvatar.setImageResource(R.mipmap.ic_user_login_new_sign);
            }
            tvNickname.setText(userInfo.getNickname());
            tvExpiry.setVisibility(View.VISIBLE);
            tvAccount.setText("当前账号：" + userInfo.getUsername());

            // Card details appear only when open_money_card equals "yes". Any other value,
            // including null, shows the not-opened text, hides the card info block and zeroes the
            // counter.
            if (cardData != null && "yes".equals(cardData.getOpen_money_card())) {
                if (cardData.getUser_card_expiry_time() > 0) {
                    // The expiry time is in seconds. Multiplying by the long literal 1000L gives
                    // milliseconds in long arithmetic, so 1,700,000,000 s becomes
                    // 1,700,000,000,000 ms, which is beyond the int range.
                    tvExpiry.setText("有效至：" + DateUtils.formatDate(cardData.getUser_card_expiry_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    tvExpiry.setText("有效至：当前未开通");
                }
                layoutCardInfo.setVisibility(View.VISIBLE);
                tvCanGetNum.setText("" + cardData.getCan_get_num());
                // A claimed reward gets white text on the red background and stops taking clicks;
                // an unclaimed one gets back the clickable default look.
                if (cardData.getHas_get_reward() ){
                    btnClaim.setText("已领");
                    btnClaim.setTextColor(Color.parseColor("#FFFFFF"));
                    btnClaim.setBackgroundResource(R.drawable.ic_province_card_btn_red_bg);
                    btnClaim.setClickable(false);
                }else{
                    btnClaim.setText("领取");
                    btnClaim.setTextColor(Color.parseColor("#593A25"));
                    btnClaim.setBackgroundResource(R.drawable.ic_province_card_btn_bg);
                    btnClaim.setClickable(true);
                }
            } else {
                tvExpiry.setText("有效至：当前未开通");
                layoutCardInfo.setVisibility(View.GONE);
                tvCanGetNum.setText("0");
            }

        } else {
            ivAvatar.setImageResource(R.mipmap.ic_user_login_new);
            tvNickname.setText("您还未登录");
            tvAccount.setText("登录解锁更多内容~");
            tvExpiry.setVisibility(View.GONE);
            layoutCardInfo.setVisibility(View.GONE);
            tvCanGetNum.setText("0");

        }
    }

    /**
     * 调整toolbar高度
     */
    private void adjustToolbarPadding() {
        // Pads the toolbar top by the status bar placeholder's height. It runs through post from
        // bindViews so the view has been laid out, since getHeight returns 0 before layout.
        final int statusHeight = findViewById(R.id.status_bar_view).getHeight();
        toolbar.setPadding(0, statusHeight, 0, 0);
    }


    /**
     * 选择月卡
     */
    private void selectMonthCard(View view) {
        // Only the index changes here; refreshCardTypeViews redraws the prices, highlight and buy
        // label from cardData.
        selectedIndex = 0;
        refreshCardTypeViews();
    }

    /**
     * 选择周卡
     */
    private void selectWeekCard(View view) {
        selectedIndex = 1;
        refreshCardTypeViews();
    }

    private void onRechargeClick(View view) {
        // Needs a login and loaded card info. The entry at selectedIndex supplies the id, name and
        // price, which are sent to the purchase page with the current expiry time.
        if (checkLogin()) {
            if (cardData != null) {
                MoneyCardInfoVo.DataBean.CardTypeInfo data = cardData.getCard_type_list().get(selectedIndex);
                startFragment(MoneyCardBuyFragment.newInstance(data.getId(), data.getName(), data.getPrice(), cardData.getUser_card_expiry_time()));
            }
        }
    }

    /**
     * 打开卡记录
     */
    private void openCardRecord(View view) {
        // Opens card records only when checkLogin returns true.
        if (checkLogin()) {
            startFragment(new CardRecordFragment());
        }
    }

    /**
     * 显示规则弹窗
     */
    private void showRulesDialog(View view) {
        showRulesPopup();
    }

    /**
     * 显示游戏弹窗
     */
    private void showGameDialog(View view) {
        showGamePopup();
    }

    /**
     * 关闭弹窗
     */
    private static void dismissPopup(CustomDialog popup, View v) {
        // Dismisses the given dialog only if it is non-null and showing, so a repeated tap does
        // nothing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();

        }
    }

    /**
     * 关闭弹窗
     */
    private static void dismissPopup2(CustomDialog popup, View v) {
        // Same check as dismissPopup; the rules popup's close text uses it.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();

        }
    }

    /**
     * 关闭弹窗
     */
    private static void dismissPopup3(CustomDialog popup, View v) {
        // Same check as dismissPopup; the my-games popup's top area uses it.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();

        }
    }

    /**
     * 关闭弹窗
     */
    private void onDialogCloseClick(View v) {
        // Hides the shared game dialog without clearing it, so showGamePopup can show it again
        // with its list and search text intact.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
    }

    /**
     * 游戏条目点击
     */
    private void onGameItemClick(View itemView, int position, Object object) {
        // The my-games adapter binds only GameInfoVo, so the clicked object is cast to it. The
        // game id and type are passed to the detail screen.
        Intent intent = new Intent(_mActivity, GameDetailInfoActivity.class);
        GameInfoVo gameInfoVo = (GameInfoVo) object;
        intent.putExtra("gameid", gameInfoVo.getGameid());
        intent.putExtra("game_type", gameInfoVo.getGame_type());
        startActivity(intent);
    }

    /**
     * 游戏条目点击
     */
    private void onDialogGameItemClick(View itemView, int position, Object object) {
        GameInfoVo gameInfoVo = (GameInfoVo) object;
        // Opens the game list page for the chosen game, then closes the popup so it does not stay
        // above the new page.
        startFragment(GameListFragment.newInstance(gameInfoVo.getGameid(), gameInfoVo.getGame_type()));
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 刷新卡类型视图
     */
    private void refreshCardTypeViews() {
        // Needs at least two card types, because index 0 fills the month slot and index 1 the week
        // slot. With fewer types, or no card data, nothing is redrawn.
        if (cardData == null || cardData.getCard_type_list() == null || cardData.getCard_type_list().size() < 2) {
            return;
        }
        tvMonthPrice.setText(cardData.getCard_type_list().get(0).getPrice() + "");
        tvMonthName.setText(cardData.getCard_type_list().get(0).getName());
        tvWeekPrice.setText(cardData.getCard_type_list().get(1).getPrice() + "");
        tvWeekName.setText(cardData.getCard_type_list().get(1).getName());
        // selectedIndex 0 highlights the month slot and uses the month background; any other value
        // highlights the week slot.
        if (selectedIndex == 0) {
            cardBackground.setBackgroundResource(R.mipmap.ic_province_card_month);
            layoutMonthCard.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected);
            layoutWeekCard.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect);
        } else {
            cardBackground.setBackgroundResource(R.mipmap.ic_province_card_week);
            layoutMonthCard.setBackgroundResource(R.mipmap.ic_province_card_item_bg_unselect);
            layoutWeekCard.setBackgroundResource(R.mipmap.ic_province_card_item_bg_selected);
        }
        // Give, reward and price all come from the selected entry. For example, a price of 30
        // makes the buy label read "¥30 确认购买".
        tvGive.setText(cardData.getCard_type_list().get(selectedIndex).getGive() + "元");
        tvGiveName.setText("充值卡，" + cardData.getCard_type_list().get(selectedIndex).getGive_name());
        tvReward.setText(cardData.getCard_type_list().get(selectedIndex).getReward() + "元");
        tvRewardName.setText("充值卡，" + cardData.getCard_type_list().get(selectedIndex).getReward_name());
        tvBuy.setText("¥" + cardData.getCard_type_list().get(selectedIndex).getPrice() + " 确认购买");
    }

    /**
     * 规则弹窗
     */
    private void showRulesPopup() {
        // 加载XML布局
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_dialog_money_rules, null);

        // 创建弹窗
        CustomDialog popup = new CustomDialog(_mActivity, view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // A new centered rules dialog is built on every call, and no field keeps it afterwards.
        TextView tvRule1 = popup.findViewById(R.id.tv_rule_1);
        TextView tvRule2 = popup.findViewById(R.id.tv_rule_2);
        TextView btnClose = popup.findViewById(R.id.tv_rule_close);

        SpannableStringBuilder spannableString = new SpannableStringBuilder("1、充值卡属于特殊代金券道具，可在游戏充值时消耗余额进行多次抵扣");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Bolds the characters at indices 2 to 4, right after the "1、" prefix. The offsets are
        // fixed, so any change to this sentence needs them recounted.
        spannableString.setSpan(styleSpan, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule1.setText(spannableString);

        SpannableStringBuilder spannableString2 = new SpannableStringBuilder("2、通过购买省钱卡领取立返充值卡，每日还能领取600元充值卡");
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        // Bolds indices 2 to 8 of the second rule, with the same fixed-offset rule.
        spannableString2.setSpan(styleSpan2, 2, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule2.setText(spannableString2);

        // 设置关闭事件
        popup.findViewById(R.id.top_view).setOnClickListener(v -> dismissPopup(popup, v));
        // Both the top area and the close text dismiss this dialog.
        btnClose.setOnClickListener(v -> dismissPopup2(popup, v));
        popup.show();
    }

    /**
     * 我的游戏弹窗
     */
    private void showMyGamesPopup(List<GameInfoVo> dataList) {
        // 加载XML布局
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_dialog_money_bottom, null);

        // 创建弹窗
        CustomDialog popup = new CustomDialog(_mActivity, view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // A new bottom dialog is built on each call. It shows the given list in a four-column
        // grid, with no paging or search.
        RecyclerView recyclerView = popup.findViewById(R.id.recycler_view);
        // 设置网格布局，一行显示4个
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4);
        recyclerView.setLayoutManager(layoutManager);

        // 创建MultiTypeAdapter
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameInfoAdapter(_mActivity))
                .build()
                .setTag(R.id.tv_pay, _mActivity)
                .setTag(R.id.tv_pay, MoneyCardFragment.this);

        recyclerView.setAdapter(adapter);
        adapter.setDatas(dataList);
        adapter.notifyDataSetChanged();
        // Tapping an item opens its detail screen, and the popup stays open.
        adapter.setOnItemClickListener((itemView, position, object) -> {
            onGameItemClick(itemView, position, object);
        });

        // 设置关闭事件
        popup.findViewById(R.id.top_view).setOnClickListener(v -> dismissPopup3(popup, v));
        popup.show();
    }

    /**
     * 游戏弹窗
     */
    private void showGamePopup() {
        // The dialog, its adapter and its listeners are built only on the first call. Later calls
        // just show the existing dialog, which keeps its search text and loaded pages.
        if (dialog == null) {// 加载XML布局
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.item_dialog_money_center, null);
            // 创建弹窗
            dialog = new CustomDialog(_mActivity, view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            gameRecyclerView = dialog.findViewById(R.id.recycler_view);
            EditText mEtSearchKey = dialog.findViewById(R.id.et_search_key);

            // 设置网格布局，一行显示4个
            GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4);
            gameRecyclerView.setLayoutManager(layoutManager);

            // 创建MultiTypeAdapter
            gameAdapter = new MultiTypeAdapter.Builder<>()
                    .bind(GameInfoVo.class, new GameInfoAdapter(_mActivity))
                    .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                    .build()
                    .setTag(R.id.tv_pay, _mActivity)
                    .setTag(R.id.tv_pay, MoneyCardFragment.this);

            gameRecyclerView.setAdapter(gameAdapter);
            gameRecyclerView.setLoadingMoreEnabled(true);
            // Pull refresh is disabled, which is why onRefresh below is empty; only load-more
            // drives paging.
            gameRecyclerView.setPullRefreshEnabled(false);
            gameRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // Moves to the next page and requests it with the current trimmed search text.
                    pageNum += 1;
                    loadGameList(mEtSearchKey.getText().toString().trim());
                }
            });


            gameAdapter.setOnItemClickListener((itemView, position, object) -> {
                onDialogGameItemClick(itemView, position, object);
            });

            // 设置关闭事件
            dialog.findViewById(R.id.top_view).setOnClickListener(itemView -> {
                onDialogCloseClick(itemView);
            });

            mEtSearchKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit starts again from page 1. Requests still in flight are dropped by
                    // the request id check in loadGameList.
                    pageNum = 1;
                    loadGameList(mEtSearchKey.getText().toString().trim());
                }

            });
            // First fetch of page 1 when the dialog is built.
            pageNum = 1;
            loadGameList(mEtSearchKey.getText().toString().trim());
        }
        // Back presses and outside taps are disabled, so the dialog closes only through its top
        // area or by choosing a game.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 绑定视图
     */
    private void bindViews() {
        // Every view is looked up before any listener below uses it.
        swipeRefresh = findViewById(R.id.swipe_refresh);
        appBar = findViewById(R.id.app_bar);
        toolbar = findViewById(R.id.toolbar);
        imgBackground = findViewById(R.id.img_background);
        btnBack = findViewById(R.id.btn_back);
        btnClose = findViewById(R.id.btn_close);
        tvHelp = findViewById(R.id.tv_help);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvRecharge = findViewById(R.id.tv_recharge);
        tvAccount = findViewById(R.id.tv_account);
        tvExpiry = findViewById(R.id.tv_expiry);
        layoutCardInfo = findViewById(R.id.layout_card_info);
        tvCanGetNum = findViewById(R.id.tv_can_get_num);
        tvCardTitle = findViewById(R.id.tv_card_title);
        tvCardSubtitle = findViewById(R.id.tv_card_subtitle);
        tvRules = findViewById(R.id.tv_rules);
        btnClaim = findViewById(R.id.btn_claim);
        layoutBuyGames = findViewById(R.id.layout_buy_games);
        layoutMonthCard = findViewById(R.id.layout_month_card);
        tvMonthPrice = findViewById(R.id.tv_month_price);
        tvMonthName = findViewById(R.id.tv_month_name);
        layoutWeekCard = findViewById(R.id.layout_week_card);
        tvWeekPrice = findViewById(R.id.tv_week_price);
        tvWeekName = findViewById(R.id.tv_week_name);
        cardBackground = findViewById(R.id.card_background);
        tvGive = findViewById(R.id.tv_give);
        tvGiveName = findViewById(R.id.tv_give_name);
        tvReward = findViewById(R.id.tv_reward);
        tvRewardName = findViewById(R.id.tv_reward_name);
        tvNote = findViewById(R.id.tv_note);
        tvBuy = findViewById(R.id.tv_buy);
        
        // 设置下拉刷新
        swipeRefresh.setProgressViewOffset(true, 0, 100);
        swipeRefresh.setColorSchemeResources(R.color.red_FF4466, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // For logged-in users, user data is refreshed and its callbacks stop the spinner; for
        // logged-out users the spinner stops at once. Card info is reloaded in both cases.
        swipeRefresh.setOnRefreshListener(() -> {
            // 已登录时刷新用户信息，同时重新拉取省钱卡信息
            if (UserManager.getInstance().isLogin()) {
                if (mViewModel != null) {
                    mViewModel.refreshUserDataWithNotification(new HttpCallback2<BaseVo>() {
                        @Override
                        public void onSuccess(BaseVo baseVo) {
                            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                            // A response flagged as no-login logs the local user out and then runs
                            // checkLogin.
                            if(baseVo!=null && baseVo.isNoLogin()){
                                UserManager.getInstance().logout();
                                checkLogin();
                            }
                        }

                        @Override
                        public void onFailure(String errorInfo) {
                        }
                        @Override
                        public void onBefore() {
                        }

                        @Override
                        public void onAfter() {
                            // Also runs when the request fails (onFailure is not called then).
                            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                    });
                }
            } else {
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
            loadMoneyCardInfo();
        });
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0.
                // Any upward scroll disables it so the two gestures do not compete.
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
                // 以总滚动距离的一半作为渐变距离
                float alphaRatio = appBarLayout.getTotalScrollRange() / 2;
                float offsetValue = Math.abs(verticalOffset);
                // 计算alpha值（0-255，0=完全透明）
                int alpha = offsetValue >= alphaRatio
                        ? 255
                        : Math.round((offsetValue / alphaRatio) * 255);


                // 动态设置背景色
                try {
                    // Alpha becomes a two-digit hex prefix on white: 128 becomes "80", giving
                    // "#80FFFFFF", and 5 becomes "5", padded to "05".
                    String hexAlpha = Integer.toHexString(alpha).toUpperCase();
                    hexAlpha = hexAlpha.length() == 1 ? "0" + hexAlpha : hexAlpha;
                    String bgColor = "#" + hexAlpha + "FFFFFF"; // 从透明渐变到白色
                    toolbar.setBackgroundColor(Color.parseColor(bgColor));
                    // The toolbar and the immersive status bar are shown only at full opacity;
                    // below that the toolbar is hidden.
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
                super.onOffsetChanged(appBarLayout, verticalOffset);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {

            }
        });
        // 动态获取并调整状态栏高度
        findViewById(R.id.status_bar_view).post(this::adjustToolbarPadding);


        // 更新注意事项内容
        String note = "1、游戏内点击支付，选择代金券抵扣\n2、找到充值卡，选择使用，即可无门槛抵扣\n3、例如支付328元订单，则仅消耗328元余额，仍剩余272余额。可以继续支付消耗直到余额使用完毕或有效期结束";
        // The bold spans below use fixed character positions in this note, so any text change
        // needs them checked.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(note);

        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        // Bolds the characters at indices 32 to 37 of the note. The span must be recounted if the
        // text before it changes.
        spannableString.setSpan(styleSpan1, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        // 粗体：最后22个字符
        int startBold2 = spannableString.length() - 22;
        int endBold2 = spannableString.length(); // 最后一个字符
        // The second span covers the last 22 characters, counted from the end, so text earlier in
        // the note can change without moving it.
        spannableString.setSpan(styleSpan2, startBold2, endBold2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNote.setText(spannableString);

        // 设置点击事件
        btnBack.setOnClickListener(v -> pop());
        btnClose.setOnClickListener(v -> pop());
        // Tapping the user info block runs checkLogin and does nothing else.
        findViewById(R.id.layout_user_info).setOnClickListener(v -> checkLogin());
        btnClaim.setOnClickListener(v -> {
            if (checkLogin()) {
                // A claim is sent only with a login, loaded card info with the card opened, and no
                // reward already claimed.
                if (cardData != null && "yes".equals(cardData.getOpen_money_card()) && !cardData.getHas_get_reward()) {
                    claimCardReward();
                }
            }
        });
        tvHelp.setOnClickListener(v -> {
            // Help opens in the in-app browser only when the card info includes a help URL.
            if (cardData!=null && !TextUtils.isEmpty(cardData.getMoney_card_help_url())) {
                BrowserActivity.newInstance2(_mActivity, cardData.getMoney_card_help_url(),false,false);
            }
        });
        // The remaining buttons go to the handlers above; the two card slots change only
        // selectedIndex, and the buy text opens the purchase page.
        tvRecharge.setOnClickListener(this::openCardRecord);
        tvRules.setOnClickListener(this::showRulesDialog);
        layoutBuyGames.setOnClickListener(this::showGameDialog);
        layoutMonthCard.setOnClickListener(this::selectMonthCard);
        layoutWeekCard.setOnClickListener(this::selectWeekCard);
        tvBuy.setOnClickListener(this::onRechargeClick);
    }
}
