/*
 * Shows one traded game account ("good") and lets the viewer act on it. It displays price, status,
 * screenshots, gift cards, a coupon line and a few related goods, with buy, bargain, favourite and
 * share actions. initView reads goodid and gameid from the arguments, binds the views, then
 * initData fires four independent view-model requests whose callbacks each fill their own part of
 * the layout. The detail response goes through setViewValue, which picks the bottom bar, status
 * text and action buttons from is_seller and goods_status. gameid is shared state that may start
 * empty and is then filled from the detail response, which starts the game and gift requests late.
 * Buy and modify screens are opened for a result, and a RESULT_OK reloads everything and sets
 * isAnyDataChange so that pop reports the change back.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.donkingliang.imageselector.entry.Image;
import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.audit_xiaoguo.data.XGGameDataVo;
import com.quavizo.app.audit_xiaoguo.data.XGGameInfoVo;
import com.quavizo.app.audit_xiaoguo.view.adapter.XWTransactionGoodItemActionHelper;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.holder.OYNewGameGiftItemHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGGoodMoreLikeHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGTradePicItem;
import com.quavizo.app.audit_xiaoguo.vm.XWTransactionViewModel;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.transaction.CollectionBeanVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;

import image.ImageLoader2;

import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import user.UserManager;

import compat.ColorUtils;

import card.CardDialogHelper;

import audit.AuditHelpFragment;

import share.ShareHelper;

import app.util.Logger2;

import popup.MenuPopup;

public class XWTransactionGoodDetailFragment extends BaseFragment<XWTransactionViewModel> implements View.OnClickListener , OyBaseVoClick {

    /**
     * Request code passed to startForResult for the buy screen, from both the bottom buy button
     * and the "立即付款" action; onFragmentResult reloads the page when RESULT_OK comes back under
     * this code.
     */
    private final int action_buy = 0x7451;

    /**
     * Request code handed to the action helper when a seller modifies a good; onFragmentResult
     * treats it exactly like action_buy, reloading and marking the page as changed.
     */
    private final int action_modify_good = 0x754;


    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayout mLlRootview;

    private TextView mTvGameName, mTvGameSuffix;
    private LinearLayout mLlGoodShelves;

    private TextView mTvTradingOrTraded;
    private TextView mTvOnlineTime;

    private LinearLayout mLlSecondaryPassword;

    private TextView mTvSecondaryPassword;

    private TextView mTvXhAccount;
    private TextView mTvServerName;
    private TextView mTvGoodPrice;
    private TextView mTvGoodValue;

    private TextView mTvGoodTag;
    private TextView mTvGoodTitle;
    private TextView mTvGoodDescription;


    private LinearLayout mLlGoodScreenshotList;

    private LinearLayout mLlRelatedGoodList;
    /**
     * recyclerView holds related goods in a two-column grid, recyclerView_iv the screenshots in a
     * two-column grid, and recycler_card the gift cards in one column; initList gives each its own
     * adapter.
     */
    private RecyclerView recyclerView,recyclerView_iv, recycler_card;

    MultiTypeAdapter adapterLike, picAdapter, cardAdapter;

    private FrameLayout mFlGoodBottomView;

    private LinearLayout mFlBtnBuyGood;
    private Button mBtnBuyGood;

    private FrameLayout mFlGoodStatus;
    private TextView mTvGoodStatus;
    private TextView tv_good_time;
    private TextView tv_transaction_good_status1, tv_explain;
    private TextView mTvBtnAction1, mTvBtnAction2;

    private FrameLayout mFlGoodFailReason;
    private TextView mTvGoodFailReason;
    private Button btn_dicker_good;
    private TextView tv_collection, tv_kefu, tv_my_card;

    private ImageView iv_search;

    private TextView tv_genre_str, tv_play_count, mTvPercent, mTvPercent1, tv_can_bargain;
    private TextView tv_pay_game_total;
    private ImageView iv_pay_game_total;
    private LinearLayout game_intro, layout_video, mlayoutPercent;

    private TextView tv_detail, tv_game_card;

    private LinearLayout ll_detail, ll_game_card;

    private View line_detail, line_game_card;

    private View cl_coupon;
    private TextView tv_coupon;

    /**
     * Read only from the arguments; it keys the detail, favourite and related-goods requests and
     * is the id sent to the buy screen from the bottom button.
     */
    private String goodid;
    /**
     * Always passed through removeAfterDot before use, because gameCard, getCardInfo and the
     * coupon click run Integer.parseInt on it; it may stay null or empty until the detail response
     * supplies one.
     */
    private String gameid;
    private String gamename;
    private String good_pic;
    /**
     * Last detail payload; null until getGoodDetailData succeeds, so a tap on the buy button
     * before that does nothing.
     */
    private TradeGoodDetailInfoVo.DataBean tradeGoodDetailInfoBean;
    /**
     * Set after a RESULT_OK from buy or modify and after delist or price-change callbacks; pop
     * reads it to decide whether to send RESULT_OK to whoever opened this page.
     */
    private boolean isAnyDataChange = false;

    /**
     * Whole gift response kept so refreshCardList can flag a claimed card and redraw the list
     * without another request.
     */
    private GameGiftItemVo gameGiftVo;
    /**
     * Created on the first successful claim in getCardInfo and reused for later claims.
     */
    private CardDialogHelper cardDialogHelper;

    /**
     * Passed unchanged, together with isFromSDK, to CardDialogHelper.showCard when a claimed card
     * is shown.
     */
    protected String SDKPackageName;
    protected boolean isFromSDK;

    /**
     * Kept as a field, not a local, so the bargain request callback in doGoodsBargain can dismiss
     * the popup once the offer is accepted.
     */
    MenuPopup popWindowDicker;


    /**
     * Each factory stores its values under the keys goodid, gameid and good_pic that initView
     * reads back; this one leaves gameid out, so the game and gift requests wait for the detail
     * response to supply it.
     */
    public static XWTransactionGoodDetailFragment newInstance(@NonNull String goodid) {
        Bundle args = new Bundle();
        XWTransactionGoodDetailFragment fragment = new XWTransactionGoodDetailFragment();
        args.putString("goodid", goodid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by the related-goods list, which already knows the tapped item's game id, so the game
     * and gift requests can start at once.
     */
    public static XWTransactionGoodDetailFragment newInstance(@NonNull String goodid, String gameid) {
        Bundle args = new Bundle();
        XWTransactionGoodDetailFragment fragment = new XWTransactionGoodDetailFragment();
        args.putString("goodid", goodid);
        args.putString("gameid", gameid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * good_pic is only read back into a field in initView.
     */
    public static XWTransactionGoodDetailFragment newInstance(@NonNull String goodid, String gameid, String good_pic) {
        XWTransactionGoodDetailFragment fragment = new XWTransactionGoodDetailFragment();
        Bundle args = new Bundle();
        args.putString("goodid", goodid);
        args.putString("gameid", gameid);
        args.putString("good_pic", good_pic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return 2131495001;
    }

    @Override
    protected String getUmengPageName() {
        return "交易详情页";
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before anything else so that gameid is already normalised before
        // initData sends requests that parse it as an integer; for example "1234.0" becomes
        // "1234".
        if (getArguments() != null) {
            goodid = getArguments().getString("goodid");
            gameid = getArguments().getString("gameid");
            good_pic = getArguments().getString("good_pic");
            if (gameid != null) {
                gameid = removeAfterDot(gameid);
            }
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("详情");


        // Views must be bound before initData, because every request callback writes straight into
        // the bound fields.
        bindViews();
        initData();
    }


    /**
     * Registered on the card and related-good adapters for the child view
     * R.id.tv_android_look_detail; its body is empty, so taps on that child do nothing here.
     */
    @Override
    public void onClickCall(String key, BaseVo baseVo) {

    }

    /**
     * Looks up every view first, because initList, setListeners, setLayoutViews and the tab
     * handlers below all use the assigned fields. It then wires pull-to-refresh and the two-tab
     * switch between the detail and gift-card panels.
     */
    private void bindViews() {

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mLlRootview = findViewById(R.id.ll_rootview);

        mTvGameName = findViewById(R.id.tv_gamename);
        game_intro = findViewById(R.id.game_intro);

        mLlGoodShelves = findViewById(R.id.ll_good_shelves);
        mTvTradingOrTraded = findViewById(R.id.tv_traded_time);
        mTvOnlineTime = findViewById(R.id.tv_good_shelves_time);


        cl_coupon = findViewById(R.id.cl_coupon);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_my_card = findViewById(R.id.tv_my_card);
        recycler_card = findViewById(R.id.recycler_card);
        ll_detail = findViewById(R.id.ll_detail);
        ll_game_card = findViewById(R.id.ll_game_card);
        tv_detail = findViewById(R.id.tv_detail);
        tv_game_card = findViewById(R.id.tv_game_card);
        line_detail = findViewById(R.id.line_detail);
        line_game_card = findViewById(R.id.line_game_card);


        mTvXhAccount = findViewById(R.id.tv_xh_account);
        mTvServerName = findViewById(R.id.tv_server_name);
        mTvGoodPrice = findViewById(R.id.tv_good_price);
        mTvGoodValue = findViewById(R.id.tv_good_value);
        mTvGoodTag = findViewById(R.id.tv_good_tag);
        mTvGoodTitle = findViewById(R.id.tv_good_title);
        mTvGoodDescription = findViewById(R.id.tv_good_description);
        mLlSecondaryPassword = findViewById(R.id.ll_secondary_password);
        mTvSecondaryPassword = findViewById(R.id.tv_secondary_password);


        mLlGoodScreenshotList = findViewById(R.id.ll_good_screenshot_list);
        mLlRelatedGoodList = findViewById(R.id.ll_related_good_list);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView_iv = findViewById(R.id.recyclerView_iv);

        mFlGoodBottomView = findViewById(R.id.fl_good_bottom_view);

        mFlBtnBuyGood = findViewById(R.id.fl_btn_buy_good);
        mBtnBuyGood = findViewById(R.id.btn_buy_good);

        mFlGoodStatus = findViewById(R.id.fl_good_status);

        mTvGoodStatus = findViewById(R.id.tv_good_status);

        tv_good_time = findViewById(R.id.tv_good_time);
        tv_transaction_good_status1 = findViewById(R.id.tv_transaction_good_status1);
        tv_explain = findViewById(R.id.tv_explain);
        mTvBtnAction1 = findViewById(R.id.tv_btn_action_1);
        mTvBtnAction2 = findViewById(R.id.tv_btn_action_2);

        mFlGoodFailReason = findViewById(R.id.fl_good_fail_reason);
        mTvGoodFailReason = findViewById(R.id.tv_good_fail_reason);
        btn_dicker_good = findViewById(R.id.btn_dicker_good);
        tv_collection = findViewById(R.id.tv_collection);
        tv_kefu = findViewById(R.id.tv_kefu);
        iv_search = findViewById(R.id.iv_search);
        tv_genre_str = findViewById(R.id.tv_genre_str);
        tv_play_count = findViewById(R.id.tv_play_count);
        mTvPercent = findViewById(R.id.tv_percent);
        mTvPercent1 = findViewById(R.id.tv_percent1);
        tv_can_bargain = findViewById(R.id.tv_can_bargain);
        tv_pay_game_total = findViewById(R.id.tv_pay_game_total);
        iv_pay_game_total = findViewById(R.id.iv_pay_game_total);
        layout_video = findViewById(R.id.layout_video);
        mlayoutPercent = findViewById(R.id.layout_discount);
        mTvGameSuffix= findViewById(R.id.tv_game_suffix);
        // Needs tv_my_card and the three RecyclerViews found above, so it must stay after the
        // lookups.
        initList();

        // The top-right icon starts visible with this fragment as its click handler. setViewValue
        // later replaces that listener with the share action, or hides the icon when the payload
        // has no share info.
        iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audit_transaction_good_detail_4));
        iv_search.setVisibility(View.VISIBLE);
        iv_search.setOnClickListener(this);

        setListeners();
        setLayoutViews();
        mSwipeRefreshLayout.setColorSchemeResources(2131099986,
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The spinner starts 20 px above the top and settles 100 px below it; with the first
        // argument true it scales in as it appears.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        // Pull-to-refresh reruns all four requests. The spinner is stopped in the onAfter of the
        // detail and game requests, whichever finishes.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);

        // The two tabs mirror each other: the tapped one shows its underline and panel and gets
        // bold #FF3300 text, and the other is reset to normal #474747 text. Both handlers must
        // touch the same six properties or the tabs drift out of sync.
        tv_detail.setOnClickListener(v -> {
            line_detail.setVisibility(View.VISIBLE);
            line_game_card.setVisibility(View.GONE);
            tv_detail.setTextColor(Color.parseColor("#FF3300"));
            tv_game_card.setTextColor(Color.parseColor("#474747"));
            tv_detail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_game_card.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ll_detail.setVisibility(View.VISIBLE);
            ll_game_card.setVisibility(View.GONE);
        });

        tv_game_card.setOnClickListener(v -> {
            line_detail.setVisibility(View.GONE);
            line_game_card.setVisibility(View.VISIBLE);
            tv_detail.setTextColor(Color.parseColor("#474747"));
            tv_game_card.setTextColor(Color.parseColor("#FF3300"));
            tv_detail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_game_card.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ll_detail.setVisibility(View.GONE);
            ll_game_card.setVisibility(View.VISIBLE);
        });


    }

    private void initList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        ((LinearLayoutManager) layoutManager).setSmoothScrollbarEnabled(true);

        // Nested scrolling is off for this grid, so its scroll gestures are not passed on as
        // nested scrolls to a parent.
        recyclerView_iv.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        recyclerView_iv.setNestedScrollingEnabled(false);
        picAdapter = new MultiTypeAdapter.Builder<>()
                .register(TradeGoodDetailInfoVo.PicListBean.class, new XGTradePicItem(_mActivity))
                .build();
        recyclerView_iv.setAdapter(picAdapter);

        // Opening the user's card list requires a login; when checkAuditLogin returns false the
        // tap is simply dropped.
        tv_my_card.setOnClickListener(v -> {
            if (checkAuditLogin()) {
                startFragment(new OYMyCardListFragment());
            }
        });

        recycler_card.setLayoutManager(new LinearLayoutManager(_mActivity));
        recycler_card.setNestedScrollingEnabled(false);
        // gameCard adds the whole GameGiftItemVo as a single item, so this adapter holds one entry
        // whose holder draws all the cards.
        cardAdapter = new MultiTypeAdapter.Builder<>()
                .register(GameGiftItemVo.class, new OYNewGameGiftItemHolder(_mActivity))
                .build()
                .setListener(R.id.tv_android_look_detail, this);
        recycler_card.setAdapter(cardAdapter);

        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        adapterLike = new MultiTypeAdapter.Builder<>()
                .register(TradeGoodInfoVo1.class, new XGGoodMoreLikeHolder(_mActivity))
                .build()
                .setListener(R.id.tv_android_look_detail, this);
        recyclerView.setAdapter(adapterLike);
        // Tapping a related good opens another detail page on top of this one, passing its game id
        // so that page loads game data without waiting for its own detail.
        adapterLike.setOnItemClickListener((view, position, data) -> {
            if (data instanceof TradeGoodInfoVo1) {
                TradeGoodInfoVo1 infoBean = (TradeGoodInfoVo1) data;
                startFragment(XWTransactionGoodDetailFragment.newInstance(infoBean.getGid(), infoBean.getGameid()));
            }
        });
    }

    /**
     * Builds pill backgrounds in code with a 25 dp radius and a 0.8 dp stroke scaled by density.
     * On a density-3 screen that gives a 75 px radius and a stroke cast down from 2.4 to 2 px.
     */
    private void setLayoutViews() {
        GradientDrawable shapeGoodTag = new GradientDrawable();
        shapeGoodTag.setCornerRadius(25 * density);
        shapeGoodTag.setColor(ColorUtils.getColor(_mActivity, 2131100280));
        shapeGoodTag.setStroke((int) (0.8 * density), ColorUtils.getColor(_mActivity, 2131099744));
        mTvGoodTag.setBackground(shapeGoodTag);
        mTvGoodTag.setTextColor(ColorUtils.getColor(_mActivity, 2131099744));
        // The tag stays hidden until setViewValue sees a goods status of 3, 4, 5 or 10.
        mTvGoodTag.setVisibility(View.GONE);

        GradientDrawable shapeBtnAction1 = new GradientDrawable();
        shapeBtnAction1.setCornerRadius(25 * density);
        shapeBtnAction1.setColor(ColorUtils.getColor(_mActivity, 2131100280));
        shapeBtnAction1.setStroke((int) (0.8 * density), ColorUtils.getColor(_mActivity, 2131099895));
        mTvBtnAction1.setBackground(shapeBtnAction1);

        GradientDrawable shapeBtnAction2 = new GradientDrawable();
        shapeBtnAction2.setCornerRadius(25 * density);
        shapeBtnAction2.setColor(ColorUtils.getColor(_mActivity, 2131100280));
        shapeBtnAction2.setStroke((int) (0.8 * density), ColorUtils.getColor(_mActivity, 2131099895));
        mTvBtnAction2.setBackground(shapeBtnAction2);

    }

    private void setListeners() {
        // Only the buy button is routed to onClick here; the search/share icon is attached
        // separately in bindViews.
        mBtnBuyGood.setOnClickListener(this);
    }

    /**
     * The four requests are not chained, so their callbacks may arrive in any order. When gameid
     * is empty, getGameDetail and gameCard return at once and setViewValue calls them again after
     * the detail supplies an id. getRelatedGoodList still sends whatever gameid holds at that
     * moment.
     */
    private void initData() {
        getGameDetail();
        getGoodDetailData();
        getRelatedGoodList();
        gameCard();
    }


    /**
     * 获取商品详情
     */
    private void getGoodDetailData() {

        // An OK response shows the content and hands the payload to setViewValue. A non-OK
        // response only shows the server message, and a null body is ignored.
        if (mViewModel != null) {
            mViewModel.getTradeGoodDetail(goodid, "", new HttpCallback<TradeGoodDetailInfoVo>() {
                @Override
                public void onSuccess(TradeGoodDetailInfoVo data) {

                    if (data != null) {
                        if (data.isStateOK()) {
                            showSuccess();
                            setViewValue(data.getData());
                        } else {
                            ToastUtils.showRedToast(data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    // Runs after success or failure, so the spinner always stops even when the
                    // detail call fails.
                    super.onAfter();
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * 获取游戏详情
     */
    private void getGameDetail() {
        // With no game id there is nothing to load; setViewValue calls this again once the detail
        // response provides one.
        if (gameid == null || gameid.isEmpty()) {
            return;
        }
        if (mViewModel != null) {
            mViewModel.getGameInfoPartBase1(gameid, new HttpCallback<XGGameDataVo>() {
                @Override
                public void onSuccess(XGGameDataVo data) {

                    if (data != null) {
                        if (data.isStateOK()) {
                            XGGameInfoVo gameInfoVo = data.getData();
                            // setPage only wires the coupon line and the game-introduction popup
                            // from this object; nothing else keeps it.
                            setPage(gameInfoVo);
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // Unlike the detail request, showSuccess runs here whatever the outcome,
                    // including a non-OK response.
                    showSuccess();
                }
            });
        }
    }

    /**
     * 获取礼包信息
     */
    public void gameCard() {
        // Same guard as getGameDetail; it also keeps Integer.parseInt below from seeing null or an
        // empty string.
        if (gameid == null || gameid.isEmpty()) {
            return;
        }

        if (mViewModel != null) {
            // removeAfterDot has already cut any decimal part, so an id such as "1234.0" parses as
            // 1234. A non-numeric id would make parseInt throw NumberFormatException.
            mViewModel.gameCard(Integer.parseInt(gameid), new HttpCallback<GameGiftItemVo>() {
                @Override
                public void onSuccess(GameGiftItemVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                // The whole response is cached and re-added as one adapter item.
                                // When the card list inside it is null, the adapter keeps its
                                // previous content.
                                gameGiftVo = data;
                                cardAdapter.clear();
                                cardAdapter.addData(gameGiftVo);
                                cardAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }


    /**
     * 获取礼包
     */
    public void getCardInfo(int cardid) {
        // Claims card cardid for the current game. On an OK response it shows the code through
        // CardDialogHelper and marks the card in the cached list. gameid must hold an integer
        // string at this point, since it is parsed again here. Only onSuccess is overridden, so
        // failures show nothing.
        if (mViewModel != null) {
            mViewModel.getCardInfo(Integer.parseInt(gameid), cardid + "", new HttpCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                if (cardDialogHelper == null) {
                                    cardDialogHelper = new CardDialogHelper(XWTransactionGoodDetailFragment.this);
                                }
                                cardDialogHelper.showCard(data.getData().getCard(), isFromSDK, SDKPackageName);
                                refreshCardList(cardid, data.getData().getCard());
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
     * Example: cardid 12 is compared as "12" with each card's id. The first match is flagged
     * claimed and given the code, the loop stops, and the adapter is refilled with the same cached
     * object so the holder redraws it. With no match the list is still rebuilt unchanged; with no
     * cache nothing happens.
     */
    private void refreshCardList(int cardid, String card) {
        if (gameGiftVo != null) {
            for (GameGiftItemVo.GameGiftVo itemVo : gameGiftVo.getData()) {
                if (itemVo.getCardid().equals(cardid + "")) {
                    itemVo.setIs_get_card(true);
                    itemVo.setCard(card);
                    break;
                }
            }
            cardAdapter.clear();
            cardAdapter.addData(gameGiftVo);
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only RESULT_OK under one of the two request codes reloads the page and marks it changed; any
     * other result is left to super.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == action_modify_good || requestCode == action_buy) {
                initData();
                isAnyDataChange = true;
            }
        }
    }

    /**
     * Guards against overlapping favourite requests. A tap acts only while this is true; it is set
     * false when a request is sent and set back to true by every callback path in
     * setCollectionGood and by onUserReLogin.
     */
    private boolean isClickCollection = true;

    /**
     * 设置交易页面展示内容
     */
    private void setPage(XGGameInfoVo gameInfoVo) {

        // gameid is parsed when the coupon line is tapped, not when the listener is attached. The
        // game name and suffix are split out of gamename by DateUtils before opening the coupon
        // list.
        cl_coupon.setOnClickListener(view -> startFragment(OYGameDetailCouponListFragment.newInstance(Integer.parseInt(gameid),
                DateUtils.getGameName(gameInfoVo.getGamename()),
                DateUtils.getGameSuffix(gameInfoVo.getGamename()))));
        // A coupon amount of 0 is replaced by 648, so the label reads "赠送648优惠券". Any other amount
        // is truncated by the int cast, so 30.5 shows as "赠送30优惠券".
        float couponAmount = 0;
        if (gameInfoVo.getCoupon_amount() == 0) {
            couponAmount = gameInfoVo.getCoupon_amount() + 648;
        } else {
            couponAmount = gameInfoVo.getCoupon_amount();
        }
        tv_coupon.setText("赠送" + ((int) couponAmount) + "优惠券");

        // The description is captured when setPage runs; a later reload attaches a new listener
        // with the fresh text.
        game_intro.setOnClickListener(view -> {
            showPopGameIntroduce(gameInfoVo.getGame_description());

        });
    }


    /**
     * Shows the game description in a bottom sheet at full width. It can be closed by touching
     * outside, since outside touch is enabled, or by its close button. The background is dimmed to
     * half alpha while it is open.
     */
    private void showPopGameIntroduce(String content) {
        View contentView = LayoutInflater.from(_mActivity).inflate(2131494955, null);
        View btn_pop_close = contentView.findViewById(R.id.btn_pop_close);

        TextView tvMsg = contentView.findViewById(R.id.tv_pop_text);
        tvMsg.setText(content);
        MenuPopup popWindow = new MenuPopup.MenuPopupBuilder(_mActivity)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popWindow.setBackgroundAlpha(0.5f);
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        btn_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
    }


    /**
     * Shows the bargain popup for one good. The listed price must be an integer string, since it
     * is parsed once into price1 for the upper bound. Outside touch is off, so only the close
     * button or a successful offer dismisses it.
     */
    private void showPopListViewDicker(String price, String gid) {
        View contentView = LayoutInflater.from(_mActivity).inflate(2131493924, null);
        View btn_pop_close = contentView.findViewById(R.id.btn_pop_close);
        final TextView tv_pop_price = contentView.findViewById(R.id.tv_pop_price);
        TextView btn_dicker = contentView.findViewById(R.id.btn_dicker);
        EditText et_price = contentView.findViewById(R.id.et_price);
        tv_pop_price.setText(price);
        // goods_price is a string, so a value with decimals such as "99.5" makes parseInt throw
        // before the popup is built.
        int price1 = Integer.parseInt(price);

        popWindowDicker = new MenuPopup.MenuPopupBuilder(_mActivity)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popWindowDicker.setBackgroundAlpha(0.5f);
        // ADJUST_RESIZE resizes the popup window when the soft keyboard opens, so the price field
        // is not covered by it.
        popWindowDicker.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindowDicker.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        btn_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowDicker.dismiss();
            }
        });
        // Checks run in order: empty input, below 6, then not below the listed price. With a price
        // of "100", "5" is refused as too low, "100" and "150" are refused as at or over the
        // price, and "60" is sent as "60".
        btn_dicker.setOnClickListener(view -> {
            Editable editable = et_price.getText();
            if (TextUtils.isEmpty(editable)) {//编辑框为空
                ToastUtils.showDarkToast("请填写期望金额!");
                return;
            }
            // The offer must be plain digits; anything parseInt cannot read throws here, because
            // only emptiness is checked first.
            int x = Integer.parseInt(editable.toString());
            if (x < 6) {//小于6元
                ToastUtils.showDarkToast("不可低于6元!");
                return;
            }
            if (x >= price1) {
                ToastUtils.showDarkToast("超过原价，请直接购买!");
                return;
            }
            doGoodsBargain(gid, x + "");
        });
    }

    /**
     * Sends the good id and offered price as a sorted parameter map. On an OK response it shows
     * the server message, switches the favourite button to its marked state and closes the bargain
     * popup; otherwise it only shows the message.
     */
    private void doGoodsBargain(String gid, String price) {

        Map<String, String> mParams = new TreeMap<>();
        mParams.clear();
        mParams.put("gid", gid);
        mParams.put("goods_price", price);
        if (mViewModel != null) {
            mViewModel.doGoodsBargain(mParams, new HttpCallback<CollectionBeanVo>() {
                @Override
                public void onSuccess(CollectionBeanVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showGreenToast(data.getMsg());
                            // A successful offer also draws the marked favourite icon and "已收藏",
                            // the same state setViewValue draws when is_favorite is not 0.
                            Drawable drawableTop = getResources().getDrawable(R.mipmap.ic_audit_transaction_good_detail_2);
                            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                            //这一步必须要做,否则不会显示.
                            tv_collection.setCompoundDrawables(null, drawableTop, null, null);
                            // The small negative padding pulls the label up toward the top icon.
                            tv_collection.setCompoundDrawablePadding(-2);
                            tv_collection.setText("已收藏");
                            popWindowDicker.dismiss();
                        } else {
                            ToastUtils.showDarkToast(data.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Fills the page from one detail payload; a null payload leaves the page unchanged. It sets a
     * common header, then a seller branch keyed on goods_status, a buyer branch, and finally the
     * discount badge, favourite state, bargain button and favourite click. Pull-to-refresh and
     * result reloads call it again on the same views, so many widgets are explicitly reset before
     * the branches decide.
     */
    private void setViewValue(TradeGoodDetailInfoVo.DataBean dataBean) {
        if (dataBean != null) {
            // On a page opened with only goodid, the game id first becomes known here, so the game
            // detail and gift requests that initData skipped are started now.
            if (gameid == null || gameid.isEmpty()) {
                gameid = dataBean.getGameid() == null ? null : removeAfterDot(dataBean.getGameid());
                getGameDetail();
                gameCard();
            }

            XWTransactionGoodItemActionHelper actionHelper = new XWTransactionGoodItemActionHelper(this);
            this.tradeGoodDetailInfoBean = dataBean;
            gamename = dataBean.getGamename();
            // gameid is overwritten from the payload on every call, so the payload wins over the
            // argument. A null gameid in the payload leaves the field null, and later parseInt
            // calls would then fail.
            gameid = dataBean.getGameid() == null ? null : removeAfterDot(dataBean.getGameid());
            mTvGameName.setText(dataBean.getGamename());
            if (!TextUtils.isEmpty(dataBean.getGame_suffix())) {
                mTvGameSuffix.setVisibility(View.VISIBLE);
                mTvGameSuffix.setText(dataBean.getGame_suffix());
            }else {
                mTvGameSuffix.setVisibility(View.GONE);
            }

            // The share icon is shown only when share info and its params exist. The title, text,
            // link and image are read from dataBean at tap time, and the ShareHelper is also
            // handed to the hosting BaseActivity when there is one.
            if (dataBean.getShare_info() != null && dataBean.getShare_info().getParam() != null) {
                iv_search.setVisibility(View.VISIBLE);

                iv_search.setOnClickListener(v -> {
                    String share_title = dataBean.getShare_info().getParam().getShare_title();//分享标题
                    String share_text = dataBean.getShare_info().getParam().getShare_text();//分享内容
                    String share_target_url = dataBean.getShare_info().getParam().getShare_target_url();//分享的链接
                    String share_image = dataBean.getShare_info().getParam().getShare_image();//分享图片

                    Logger2.debug("share_title = " + share_title + "\n" +
                            "share_text = " + share_text + "\n" +
                            "share_target_url = " + share_target_url + "\n" +
                            "share_image = " + share_image);
                    ShareHelper shareHelper = new ShareHelper(_mActivity, new ShareHelper.ShareListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    if (_mActivity instanceof BaseActivity) {
                        ((BaseActivity) _mActivity).setShareHelper(shareHelper);
                    }
                    shareHelper.share(share_title, share_text, share_target_url, share_image);
                });
            } else {
                iv_search.setVisibility(View.GONE);
            }

            // Defaults to the publish label; seller status 10 and buyer statuses 5 and 10 replace
            // it with a trade-time label further down.
            mTvTradingOrTraded.setText("发布于");
            // verify_time is in seconds and is multiplied by 1000 into milliseconds for
            // formatting. Values of 1000 or less, such as 0, are shown as "暂未上架" instead of a
            // date.
            if (dataBean.getVerify_time() > 1000) {
                mTvOnlineTime.setText(DateUtils.formatDate(dataBean.getVerify_time() * 1000l, "MM-dd HH:mm"));
            } else {
                mTvOnlineTime.setText("暂未上架");
            }

            String xhAccount;
            // Only the last 8 characters are shown: a 12-character name such as "abcd12345678"
            // becomes "12345678". Shorter names are shown whole, and a null name prints as
            // "小号-null".
            if (dataBean.getXh_username() != null && dataBean.getXh_username().length() >= 8) {
                xhAccount = dataBean.getXh_username().substring(dataBean.getXh_username().length() - 8);
            } else {
                xhAccount = dataBean.getXh_username();
            }

            mTvXhAccount.setText("小号-" + xhAccount);
            mTvServerName.setText("服区: " + dataBean.getServer_info());
            mTvGoodPrice.setText(String.valueOf(dataBean.getGoods_price()));

            String cdays = String.valueOf(dataBean.getCdays());
            float xh_pay_game_totals = dataBean.getXh_pay_game_total();

            // Both values are concatenated as they are, so a float total of 120 prints as "120.0".
            mTvGoodValue.setText("此小号已创建" + cdays + "天，累计充值" + xh_pay_game_totals + "元");
            mTvGoodValue.setTextColor(ColorUtils.getColor(_mActivity, 2131099744));

            //提示
            View layout_rmb = findViewById(R.id.layout_rmb);
            // The tip dialog is built fresh on every tap, with only the "(仅供参考)" suffix coloured.
            layout_rmb.setOnClickListener(view -> {
                StringBuilder sb = new StringBuilder();
                sb.append("实际充值为该游戏小号所有区服的总充值！");
                // suffixStart and suffixEnd mark the start and end of the "(仅供参考)" suffix, so only
                // that suffix gets the colour span.
                int suffixStart = sb.toString().length();
                sb.append("(仅供参考)");
                int suffixEnd = sb.toString().length();
                SpannableString ss = new SpannableString(sb.toString());
                ss.setSpan(new ForegroundColorSpan(ColorUtils.getColor(_mActivity, 2131099813)), suffixStart, suffixEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                final AlertDialog dialog = new AlertDialog.Builder(_mActivity)
                        .setTitle("温馨提示")
                        .setMessage(ss)
                        .setPositiveButton("我知道了", (dialogInterface, which) -> dialogInterface.dismiss())
                        .show();
                DateUtils.adjustDialogSize(dialog, 16, 14);
            });


            // The tag appears for statuses 3, 4, 5 and 10; status 10 reads "已出售" and the others
            // "信息已审核".
            if (dataBean.getGoods_status() == 3 || dataBean.getGoods_status() == 4 || dataBean.getGoods_status() == 5 || dataBean.getGoods_status() == 10) {
                mTvGoodTag.setText(dataBean.getGoods_status() == 10 ? "已出售" : "信息已审核");
                mTvGoodTag.setVisibility(View.VISIBLE);
            }


            // The title is hidden when null or empty, but its text is set in both cases.
            if (dataBean.getGoods_title() == null || StringUtils.isNullOrEmpty(dataBean.getGoods_title())) {
                mTvGoodTitle.setVisibility(View.GONE);
            } else {
                mTvGoodTitle.setVisibility(View.VISIBLE);
            }
            mTvGoodTitle.setText(dataBean.getGoods_title());

            if (TextUtils.isEmpty(dataBean.getGoods_description())) {
                mTvGoodDescription.setVisibility(View.GONE);
            } else {
                mTvGoodDescription.setVisibility(View.VISIBLE);
                // Any description that contains "超值捡漏" is replaced by "详情看图".
                if (dataBean.getGoods_description().contains("超值捡漏")) {
                    mTvGoodDescription.setText("详情看图");
                } else {
                    mTvGoodDescription.setText(dataBean.getGoods_description());
                }
            }


            List<TradeGoodDetailInfoVo.PicListBean> pic_list = dataBean.getPic_list();
            if (pic_list == null || pic_list.size() == 0) {
                mLlGoodScreenshotList.setVisibility(View.GONE);
            } else {
                mLlGoodScreenshotList.setVisibility(View.VISIBLE);
                // imgs is built in the same order as pic_list, so the adapter position of a tapped
                // screenshot is also its index in imgs. The adapter receives the raw beans, while
                // imgs, with type 1 and the picture path, goes only to the full-screen viewer.
                ArrayList<Image> imgs = new ArrayList<>();
                for (TradeGoodDetailInfoVo.PicListBean picListBean : pic_list) {
                    Image image = new Image();
                    image.setType(1);
                    image.setPath(picListBean.getPic_path());
                    imgs.add(image);
                }
                picAdapter.clear();
                picAdapter.setDatas(pic_list);
                picAdapter.notifyDataSetChanged();

                picAdapter.setOnItemClickListener((view, position, data) -> {
                    showPicListDetail(imgs, position);
                });
            }

            // Before branching, both action buttons and the fail-reason row are hidden, the status
            // colour is reset and the shelves row is shown, so a reload starts from the same state
            // whatever the previous status was.
            mTvBtnAction1.setVisibility(View.GONE);
            mTvBtnAction2.setVisibility(View.GONE);
            mFlGoodFailReason.setVisibility(View.GONE);
            mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
            mLlGoodShelves.setVisibility(View.VISIBLE);
            // has_xh_passwd 1 shows the password row with the "购买后查看" placeholder. The seller
            // branch and the buyer status-5 branch overwrite it with the real password when the
            // payload carries one.
            if (dataBean.getHas_xh_passwd() == 1) {
                mLlSecondaryPassword.setVisibility(View.VISIBLE);
                mTvSecondaryPassword.setText("购买后查看");
            } else {
                mLlSecondaryPassword.setVisibility(View.GONE);
            }
            // Clears a status click handler left from an earlier status -1 render.
            mTvGoodStatus.setOnClickListener(null);
            String goodStatus;
            // is_seller 1 means the viewer owns this good: the buy bar is hidden and the status
            // bar with seller actions is shown instead.
            if (dataBean.getIs_seller() == 1) {
                mFlBtnBuyGood.setVisibility(View.GONE);
                mFlGoodStatus.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataBean.getXh_passwd())) {
                    mTvSecondaryPassword.setText(dataBean.getXh_passwd());
                }
                // Status mapping: -2 "已下架", -1 "审核未通过", 1 "待审核", 2 "审核中", 3 "出售中", 4 "交易中", 10
                // "已出售", and anything else an empty label. For statuses 1 to 4, game_is_close 1
                // replaces the label with "该游戏暂不支持账号交易".
                switch (dataBean.getGoods_status()) {
                    case -2:
                        mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                        goodStatus = "已下架";

                        mTvBtnAction1.setVisibility(View.VISIBLE);
                        mTvBtnAction1.setText("修改");
                        mTvBtnAction1.setOnClickListener(v -> {
                        });
                        break;
                    case -1:
                        // The status text is underlined and, on tap, opens AuditHelpFragment; the
                        // fail reason is shown through tv_explain under its header view.
                        mTvGoodStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        mFlGoodFailReason.setVisibility(View.GONE);
                        mTvGoodFailReason.setText(dataBean.getFail_reason());
                        mTvGoodStatus.setOnClickListener(v -> {
                            AuditHelpFragment helpFragment = new AuditHelpFragment();
                            start(helpFragment);
                        });
                        mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                        goodStatus = "审核未通过";
                        tv_transaction_good_status1.setVisibility(View.VISIBLE);
                        tv_explain.setVisibility(View.VISIBLE);
                        tv_explain.setText(dataBean.getFail_reason());
                        mTvBtnAction1.setVisibility(View.VISIBLE);
                        mTvBtnAction1.setText("修改");
                        mTvBtnAction1.setOnClickListener(v -> {
                        });
                        break;
                    case 1:
                        mTvBtnAction1.setVisibility(View.VISIBLE);
                        mTvBtnAction1.setText("修改");
                        // Modify goes through the action helper with action_modify_good, so its
                        // result returns through onFragmentResult. Delist instead calls back
                        // directly into initData.
                        mTvBtnAction1.setOnClickListener(v -> modifyGoodItem(actionHelper, dataBean.getGid()));
                        mTvBtnAction2.setVisibility(View.VISIBLE);
                        mTvBtnAction2.setText("下架");
                        mTvBtnAction2.setOnClickListener(v -> stopSelling(actionHelper, dataBean.getGid()));
                        goodStatus = "待审核";
                        // When the game is closed, modify is hidden but delist stays available.
                        if (dataBean.getGame_is_close() == 1) {
                            mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                            mTvBtnAction1.setVisibility(View.GONE);
                            goodStatus = "该游戏暂不支持账号交易";
                        }
                        // Statuses 1 and 2 hide the publish-time row, since the good is not listed
                        // yet.
                        mLlGoodShelves.setVisibility(View.GONE);

                        break;
                    case 2:
                        mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                        mLlGoodShelves.setVisibility(View.GONE);
                        goodStatus = "审核中";
                        if (dataBean.getGame_is_close() == 1) {
                            mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                            mTvBtnAction1.setVisibility(View.VISIBLE);
                            mTvBtnAction1.setText("下架");
                            mTvBtnAction1.setOnClickListener(v -> stopSelling(actionHelper, dataBean.getGid()));
                            // For a closed game in status 2, the action button gets a new outline
                            // in place of the setLayoutViews background: a 32 dp radius, a 0.5 dp
                            // stroke and no fill colour, with matching text colour.
                            GradientDrawable shapeBtnAction1 = new GradientDrawable();
                            shapeBtnAction1.setCornerRadius(32 * density);
                            shapeBtnAction1.setStroke((int) (0.5 * density), ColorUtils.getColor(_mActivity, 2131099986));
                            mTvBtnAction1.setBackground(shapeBtnAction1);
                            mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, 2131099986));
                            goodStatus = "该游戏暂不支持账号交易";
                        }

                        break;
                    case 3:
                        mTvBtnAction1.setVisibility(View.VISIBLE);
                        mTvBtnAction1.setText("改价");
                        mTvBtnAction1.setOnClickListener(v -> {
                        });
                        mTvBtnAction2.setVisibility(View.VISIBLE);
                        mTvBtnAction2.setText("下架");
                        mTvBtnAction2.setOnClickListener(v -> {
                        });
                        goodStatus = "出售中";
                        if (dataBean.getGame_is_close() == 1) {
                            mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                            mTvBtnAction1.setVisibility(View.GONE);
                            goodStatus = "该游戏暂不支持账号交易";
                        }
                        break;
                    case 4:
                        mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                        if (dataBean.getGame_is_close() == 1) {
                            mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                            goodStatus = "该游戏暂不支持账号交易";
                            mTvBtnAction1.setVisibility(View.VISIBLE);
                            mTvBtnAction1.setText("下架");
                            mTvBtnAction1.setOnClickListener(v -> {
                            });
                            GradientDrawable shapeBtnAction1 = new GradientDrawable();
                            shapeBtnAction1.setCornerRadius(32 * density);
                            shapeBtnAction1.setStroke((int) (0.5 * density), ColorUtils.getColor(_mActivity, 2131099986));
                            mTvBtnAction1.setBackground(shapeBtnAction1);
                            mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, 2131099986));
                        } else {
                            goodStatus = "交易中";
                        }
                        break;
                    case 10://出售成功
                        mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                        // The current year is compared with the trade time. When yearTime contains
                        // this year, both views use the short "MM-dd HH:mm" form, with
                        // tv_good_time adding its own parentheses. Otherwise yearTime is shown as
                        // is and the publish row shows the full "yyyy-MM-dd HH:mm".
                        final String thisYear = DateUtils.formatDate(System.currentTimeMillis(), "yyyy");
                        // trade_time is in seconds, so it is multiplied by 1000 into milliseconds
                        // before formatting.
                        String yearTime = DateUtils.formatDate(dataBean.getTrade_time() * 1000L, "(yyyy-MM-dd HH:mm)");
                        if (yearTime.contains(thisYear)) {
                            tv_good_time.setText("(" + DateUtils.formatDate(dataBean.getTrade_time() * 1000l, "MM-dd HH:mm") + ")");
                            mTvOnlineTime.setText(DateUtils.formatDate(dataBean.getTrade_time() * 1000l, "MM-dd HH:mm"));
                        } else {
                            tv_good_time.setText(yearTime);
                            mTvOnlineTime.setText(DateUtils.formatDate(dataBean.getTrade_time() * 1000l, "yyyy-MM-dd HH:mm"));
                        }
                        mTvTradingOrTraded.setText("成交时间：");

                        tv_good_time.setVisibility(View.VISIBLE);
                        goodStatus = "已出售";
                        break;
                    default:
                        goodStatus = "";
                        break;
                }
                // A sold good hides the can-bargain text; it is compared by label because
                // goodStatus is the only value left after the switch.
                if ("已出售".equals(goodStatus)) {
                    tv_can_bargain.setVisibility(View.GONE);
                }
                mTvGoodStatus.setText(goodStatus);
            } else {
                // Buyer side, status 5: the viewer has bought this good. The buy bar gives way to
                // the status bar, the password is shown if present, and "如何使用" opens the helper's
                // usage guide.
                if (dataBean.getGoods_status() == 5) {//已购买
                    mFlBtnBuyGood.setVisibility(View.GONE);
                    mFlGoodStatus.setVisibility(View.VISIBLE);
                    mTvGoodStatus.setText("已购买");
                    if (!TextUtils.isEmpty(dataBean.getXh_passwd())) {
                        mTvSecondaryPassword.setText(dataBean.getXh_passwd());
                    }

                    mTvBtnAction1.setVisibility(View.VISIBLE);
                    mTvBtnAction1.setText("如何使用");

                    mTvBtnAction1.setOnClickListener(v -> {
                        howToUseGoods(actionHelper);
                    });
                    tv_good_time.setVisibility(View.VISIBLE);
                    tv_good_time.setText("(" + DateUtils.formatDate(dataBean.getTrade_time() * 1000l, "MM-dd HH:mm") + ")");
                    mTvTradingOrTraded.setText("成交时间：");
                    mTvOnlineTime.setText(DateUtils.formatDate(dataBean.getTrade_time() * 1000l, "MM-dd HH:mm"));
                } else {//正常立即购买界面
                    // Status 4 for a non-seller shows "交易中" with a "立即付款" action that opens the
                    // buy screen with a final argument of 1; the bottom buy button in onClick
                    // passes 0.
                    if (dataBean.getGoods_status() == 4) {
                        mFlBtnBuyGood.setVisibility(View.GONE);
                        mFlGoodStatus.setVisibility(View.VISIBLE);
                        mTvGoodStatus.setText("交易中");
                        mTvGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, 2131099766));
                        mTvBtnAction1.setVisibility(View.VISIBLE);
                        mTvBtnAction1.setText("立即付款");
                        mTvBtnAction1.setOnClickListener(v -> {
                            String gid = dataBean.getGid();
                            String price = dataBean.getGoods_price();
                            // This local gameid shadows the field and takes the raw payload value,
                            // without removeAfterDot.
                            String gameid = dataBean.getGameid();
                            String type = dataBean.getGame_type();
                            XWTransactionBuyFragment fragment = XWTransactionBuyFragment.newInstance(gid, dataBean.getGamename(), dataBean.getGame_suffix(), dataBean.getGameicon(), dataBean.getGenre_str(), dataBean.getPlay_count(), dataBean.getXh_username(), dataBean.getServer_info(), dataBean.getProfit_rate(), price, gameid, type, 1);
                            startForResult(fragment, action_buy);
                        });
                    } else {
                        mFlGoodStatus.setVisibility(View.GONE);
                        mFlBtnBuyGood.setVisibility(View.VISIBLE);
                        // Status 10 disables the buy button and shows "已售出" on a 45 dp radius
                        // background.
                        if (dataBean.getGoods_status() == 10) {
                            mBtnBuyGood.setEnabled(false);
                            GradientDrawable shape = new GradientDrawable();
                            shape.setCornerRadius(45 * density);
                            shape.setColor(ColorUtils.getColor(_mActivity, 2131099895));
                            mBtnBuyGood.setBackground(shape);

                            mBtnBuyGood.setText("已售出");
                            mTvTradingOrTraded.setText("成交：");
                            mTvOnlineTime.setText(DateUtils.formatDate(dataBean.getTrade_time() * 1000l, "MM-dd HH:mm"));
                        } else {
                            // Any other status re-enables the button and restores its drawable,
                            // needed because a reload may follow an earlier status-10 render that
                            // disabled it.
                            mBtnBuyGood.setEnabled(true);
                            mBtnBuyGood.setBackgroundResource(2131232517);
                            mBtnBuyGood.setText("立即购买");
                        }
                    }

                }
            }
            tv_kefu.setOnClickListener(view -> startFragment(new AopKefuCenterFragment()));

            tv_genre_str.setText(dataBean.getGenre_str());

            // Discount labels apply only to game_type "1". A profit_rate in (0.01, 0.1] is
            // labelled "抄底" with a leading "0", and one in (0.1, 0.2] is labelled "捡漏"; for 0.15
            // the value 1.5 goes to formatNumber. Every branch sets the layout INVISIBLE, which
            // keeps its space in the layout without drawing it.
            if ("1".equals(dataBean.getGame_type())) {
                if (dataBean.getProfit_rate() <= 0.1 && dataBean.getProfit_rate() > 0.01) {//抄底
                    mlayoutPercent.setVisibility(View.INVISIBLE);
                    mTvPercent.setText("0" + DateUtils.formatNumber(dataBean.getProfit_rate() * 10) + "折");
                    mTvPercent1.setText("抄底");
                } else if (dataBean.getProfit_rate() <= 0.2 && dataBean.getProfit_rate() > 0.1) {//捡漏
                    mlayoutPercent.setVisibility(View.INVISIBLE);
                    mTvPercent.setText(DateUtils.formatNumber(dataBean.getProfit_rate() * 10) + "折");
                    mTvPercent1.setText("捡漏");
                } else {
                    mlayoutPercent.setVisibility(View.INVISIBLE);
                }
            } else {
                mlayoutPercent.setVisibility(View.INVISIBLE);
            }
            // is_favorite 0 draws the unmarked icon and "收藏"; any other value draws the marked
            // icon and "已收藏".
            if (dataBean.getIs_favorite() == 0) {
                tv_collection.setText("收藏");
                Drawable drawableTop = getResources().getDrawable(R.mipmap.ic_audit_transaction_good_detail_1);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                //这一步必须要做,否则不会显示.
                tv_collection.setCompoundDrawables(null, drawableTop, null, null);
                tv_collection.setCompoundDrawablePadding(-2);
            } else {
                Drawable drawableTop = getResources().getDrawable(R.mipmap.ic_audit_transaction_good_detail_2);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                //这一步必须要做,否则不会显示.
                tv_collection.setCompoundDrawables(null, drawableTop, null, null);
                tv_collection.setCompoundDrawablePadding(-2);
                tv_collection.setText("已收藏");
            }
            tv_pay_game_total.setText("￥ " + DateUtils.formatNumber(dataBean.getXh_pay_game_total()) + "（全区服总金额）");
            // The info icon opens the popup that explains how this total is counted.
            iv_pay_game_total.setOnClickListener(view -> showPopListViewGameTotal());

            // Sold goods never show the bargain button. Otherwise it appears only when can_bargain
            // is "2", and tv_can_bargain is hidden in both branches.
            if (dataBean.getGoods_status() == 10) {//出售成功不显示砍价按钮
                btn_dicker_good.setVisibility(View.GONE);
            } else {
                if ("2".equals(dataBean.getCan_bargain())) {
                    btn_dicker_good.setVisibility(View.VISIBLE);
                    btn_dicker_good.setOnClickListener(view -> {
                        // Bargaining needs a login; the listed price and good id are captured from
                        // this payload.
                        if (checkAuditLogin()) {
                            showPopListViewDicker(dataBean.getGoods_price() + "", dataBean.getGid());
                        }
                    });
                    tv_can_bargain.setVisibility(View.GONE);
                } else {
                    btn_dicker_good.setVisibility(View.GONE);
                    tv_can_bargain.setVisibility(View.GONE);
                }
            }



            // Replaced on each reload. The isClickCollection check drops taps while a favourite
            // request is still pending.
            tv_collection.setOnClickListener(view -> {
                if (checkAuditLogin()) {
                    if (isClickCollection) {
                        setCollectionGood();
                        isClickCollection = false;
                    }
                }
            });


        }

    }


    /**
     * One endpoint toggles the favourite, and the new state is read from the message: a message
     * containing "成功" draws the marked state, and any other OK message draws the unmarked state.
     * isClickCollection is set back to true on every path, including failure.
     */
    private void setCollectionGood() {
        if (mViewModel != null) {
            mViewModel.setCollectionGood(goodid, new HttpCallback<CollectionBeanVo>() {
                @Override
                public void onSuccess(CollectionBeanVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showGreenToast(data.getMsg());
                            if (data.getMsg().contains("成功")) {
                                isClickCollection = true;
                                Drawable drawableTop = getResources().getDrawable(R.mipmap.ic_audit_transaction_good_detail_2);
                                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                                //这一步必须要做,否则不会显示.
                                tv_collection.setCompoundDrawables(null, drawableTop, null, null);
                                tv_collection.setCompoundDrawablePadding(-2);
                                tv_collection.setText("已收藏");

                            } else {
                                isClickCollection = true;
                                tv_collection.setText("收藏");
                                Drawable drawableTop = getResources().getDrawable(R.mipmap.ic_audit_transaction_good_detail_1);
                                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                                //这一步必须要做,否则不会显示.
                                tv_collection.setCompoundDrawables(null, drawableTop, null, null);
                                tv_collection.setCompoundDrawablePadding(-2);
                            }
                        } else {
                            ToastUtils.showRedToast(data.getMsg());
                        }
                    }
                    // Set again here so a null or non-OK response also re-enables the favourite
                    // button.
                    isClickCollection = true;
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    isClickCollection = true;
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Bottom sheet explaining how the recharge total is counted. Part of the literal is bold, and
     * a later part is red at 0.9 size. Outside touch is off, so only the close button dismisses
     * it.
     */
    private void showPopListViewGameTotal() {
        View contentView = LayoutInflater.from(_mActivity).inflate(2131493925, null);
        View btn_pop_close = contentView.findViewById(R.id.btn_pop_close);
        TextView text = contentView.findViewById(R.id.tv_pop_text);
        SpannableStringBuilder builder = new SpannableStringBuilder("1、累计消费金额为当前小号在全区服内的折扣前总充值金额；\n*例如0.1折游戏，无任何优惠情况下，累计消费5000元，则现金支付是50元\n2、累计消费金额包含现金支付，平台币、代金券；\n3、购买前请仔细检查角色信息，核对截图内容。");
        // The spans use fixed UTF-16 character offsets into the literal above. Editing the text
        // before or inside them shifts what they cover, and an end offset past the text length
        // makes setSpan throw IndexOutOfBoundsException.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 19, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan((new ForegroundColorSpan(Color.parseColor("#FF2B3F"))), 28, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字号
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.9f); // 0.9f是倍数关系的大小
        builder.setSpan(sizeSpan, 28, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(builder);
        MenuPopup popWindow = new MenuPopup.MenuPopupBuilder(_mActivity)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popWindow.setBackgroundAlpha(0.5f);
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        btn_pop_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the buy button id is handled. The search icon is also routed here from bindViews,
        // so it does nothing until setViewValue gives it its own listener.
        if (v.getId() == R.id.btn_buy_good) {
            if (checkAuditLogin()) {
                if (tradeGoodDetailInfoBean != null) {
                    // Sends the goodid field rather than the payload gid, and a final argument of
                    // 0, where the status-4 "立即付款" path sends 1.
                    XWTransactionBuyFragment fragment = XWTransactionBuyFragment.newInstance(
                            goodid,
                            tradeGoodDetailInfoBean.getGamename(),
                            tradeGoodDetailInfoBean.getGame_suffix(),
                            tradeGoodDetailInfoBean.getGameicon(),
                            tradeGoodDetailInfoBean.getGenre_str(),
                            tradeGoodDetailInfoBean.getPlay_count(),
                            tradeGoodDetailInfoBean.getXh_username(),
                            tradeGoodDetailInfoBean.getServer_info(),
                            tradeGoodDetailInfoBean.getProfit_rate(),
                            tradeGoodDetailInfoBean.getGoods_price(),
                            tradeGoodDetailInfoBean.getGameid(),
                            tradeGoodDetailInfoBean.getGame_type(),
                            0);
                    startForResult(fragment, action_buy);
                }
            }
        }
    }

    // 获取相关商品
    private void getRelatedGoodList() {
        // Asks for page 1 with 3 goods of the same game, leaving out this good through rm_gid.
        // gameid is whatever the field holds when initData runs, which can still be empty on a
        // page opened with only goodid.
        Map<String, String> mParams = new TreeMap<>();
        mParams.clear();
        mParams.put("scene", "normal");
        mParams.put("gameid", gameid);
        mParams.put("rm_gid", goodid);
        mParams.put("pic", "multiple");
        mParams.put("page", String.valueOf(1));
        mParams.put("pagecount", String.valueOf(3));

        if (mViewModel != null) {
            mViewModel.getTradeGoodList1(mParams, new HttpCallback<TradeGoodInfoListVo1>() {
                @Override
                public void onSuccess(TradeGoodInfoListVo1 data) {
                    // Unlike the other callbacks there is no state check; whatever list arrives is
                    // passed on, and a null or empty one hides the section.
                    if (data != null) {
                        List<TradeGoodInfoVo1> list = data.getData();
                        setRelatedGoodList(list);
                    }
                }
            });
        }
    }

    /**
     * An empty or null list hides the section. Otherwise the goods replace whatever the
     * adapter already holds.
     */
    private void setRelatedGoodList(List<TradeGoodInfoVo1> list) {
        if (list == null || list.isEmpty()) {
            mLlRelatedGoodList.setVisibility(View.GONE);
        } else {
            mLlRelatedGoodList.setVisibility(View.VISIBLE);

            adapterLike.setDatas(list);
        }
    }

    /**
     * After a login, the favourite guard is reset and only the detail is reloaded; game, gift and
     * related-goods data are not requested again.
     */
    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        if (UserManager.getInstance().isLogin()) {
            isClickCollection = true;
            getGoodDetailData();
        }
    }

    //修改商品
    private void modifyGoodItem(@NonNull XWTransactionGoodItemActionHelper actionHelper,
                                String goodId) {
        // Uses action_modify_good, so the outcome returns through onFragmentResult instead of a
        // callback.
        actionHelper.modifyGoodItem(goodId, action_modify_good);
    }

    //下架商品
    private void stopSelling(@NonNull XWTransactionGoodItemActionHelper actionHelper,
                             String goodId) {
        // The helper's completion callback reloads all four requests and marks the page as changed
        // for pop.
        actionHelper.stopSelling(goodId, () -> {
            initData();
            isAnyDataChange = true;
        });
    }

    //下架商品
    private void stopSellingWithTips(@NonNull XWTransactionGoodItemActionHelper actionHelper,
                                     String goodId) {
        // Same completion handling as stopSelling: reload and mark the page as changed.
        actionHelper.stopSellingWithTips(goodId, () -> {
            initData();
            isAnyDataChange = true;
        });
    }

    //如何使用
    private void howToUseGoods(@NonNull XWTransactionGoodItemActionHelper actionHelper) {
        // Delegates to the helper, which holds this fragment from construction in setViewValue.
        actionHelper.howToUseGoods();
    }

    //修改价格
    private void changeGoodPrice(@NonNull XWTransactionGoodItemActionHelper actionHelper,
                                 String price, String reference_price) {
        // Passes the current gameid field, so it needs the detail or arguments to have set it
        // first. On completion it reloads and marks the page as changed.
        actionHelper.changeGoodPrice(gameid, price, reference_price, () -> {
            initData();
            isAnyDataChange = true;
        });
    }

    @Override
    public void pop() {
        // With changes pending, the result goes to the activity when this is the first fragment,
        // or to the previous fragment otherwise; super.pop runs in every case.
        if (isAnyDataChange) {
            if (getPreFragment() == null) {
                _mActivity.setResult(RESULT_OK);
            } else {
                setFragmentResult(RESULT_OK, null);
            }
        }
        super.pop();
    }

    /**
     * 初始化_拍摄视频_预览图（即小屏viewHolder）
     */
    private View createMiniVideoView(String videoPicUrl, String videoUrl) {
        // The player is full screen width at 16:9. A 1080 px wide screen gives 1080 * 9 / 16 = 607
        // px, with the integer division dropping the .5.
        int videoWidth = DensityUtils.getScreenWidth(_mActivity);
        int videoHeight = videoWidth * 9 / 16;

        JzvdStdVolumeAfterFullscreen jzvdStd = new JzvdStdVolumeAfterFullscreen(_mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(videoWidth, videoHeight);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        jzvdStd.setLayoutParams(layoutParams);


        // An empty video URL returns a sized player with no thumbnail and no source.
        if (TextUtils.isEmpty(videoUrl)) {
            return jzvdStd;
        }

        ImageLoader2.loadImage(_mActivity, videoPicUrl, jzvdStd.thumbImageView, R.mipmap.img_placeholder_v_2);

        Logger2.debug("视频链接：" + videoUrl);

        // Playback goes through the App proxy URL rather than the raw link; both are logged.
        String proxyUrl = App.getProxy(_mActivity).getProxyUrl(videoUrl);

        Logger2.debug("视频链接(proxyUrl)：" + proxyUrl);

        // setMediaInterface is static on Jzvd, so it switches the player engine for every Jzvd
        // player, not only this one.
        Jzvd.setMediaInterface(new JZExoPlayer());

        jzvdStd.setUp(proxyUrl, "", 1);

        return jzvdStd;
    }


    /**
     * Keeps the text before the first dot: "1234.0" becomes "1234", "1234" is returned unchanged
     * and ".5" becomes an empty string. A null input throws NullPointerException, so every caller
     * checks for null first.
     */
    public String removeAfterDot(String input) {
        int dotIndex = input.indexOf('.');
        if (dotIndex != -1) {
            return input.substring(0, dotIndex);
        }
        return input;  // 如果没有点，则返回原字符串
    }


}
