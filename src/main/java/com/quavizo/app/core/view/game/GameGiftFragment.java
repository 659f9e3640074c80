/*
 * Shows the gift packs of one game, whose id and name come from the fragment arguments set by
 * newInstance. lazyLoad calls gameCard, which fetches the packs through the view model and adds
 * the whole response object as a single adapter item, so GameGiftHolder draws the full list while
 * EmptyDataHolder covers the empty state. Claiming a normal or tao card goes through one shared
 * CardDialogHelper. After a normal claim, refreshCardList marks the matching entry in the cached
 * giftData and rebuilds the adapter from it. The other methods open the gift-detail and VIP-tip
 * dialogs or navigate to the user's gifts and the VIP page.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.user.newvip.VipFragment;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import card.CardDialogHelper;
import compat.ColorUtils;
import dialog.CustomDialog;
import app.util.DensityUtils;
import view.holder.EmptyDataHolder;
import constants.StateEventKeys;
import gift.MyGiftFragment;
import holder.GameGiftHolder;
import callback.HttpCallback;
import app.util.ToastUtils;
import viewmodel.GameViewModel;

/**
 * @Description: 游戏礼包
 */
public class GameGiftFragment extends BaseFragment<GameViewModel> {
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private int gameId;
    /**
     * Last successful gift response, kept so refreshCardList can edit its entries in place and
     * re-add it; null until gameCard succeeds with a non-null payload.
     */
    private GameGiftItemVo giftData;

    /**
     * The keys "name" and "gameid" must match the ones initView reads back, or the fragment falls
     * back to gameId 0 and a null name.
     */
    public static GameGiftFragment newInstance(String gameName, int gameId) {
        GameGiftFragment fragment = new GameGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", gameName);
        bundle.putInt("gameid", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.layout_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_gift_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without arguments, gameId keeps its default 0 and gameName stays null.
        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
            gameName = getArguments().getString("name");
        }
        // The list must be looked up before initList, which configures it and sets its adapter.
        recyclerView = (RecyclerView) findViewById(R.id.list_game_card);

        initActionBackBarAndTitle("领取礼包");
        initList();
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_GIFT;
    }

    @Override
    protected String getStateEventTag() {
        // The game id as text, e.g. gameId 123 gives "123", is paired with the GAME_GIFT key.
        return String.valueOf(gameId);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loading starts here rather than in initView, so the request is made when the base class
        // triggers the lazy load.
        gameCard();
    }

    private void initList() {
        recyclerView.setBackgroundColor(ColorUtils.getColor(_mActivity, R.color.color_f2f2f2));
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Item classes map to holders: the full GameGiftItemVo response is one item, and
        // EmptyDataVo shows the empty state; attach links the empty-state view id to this
        // fragment.
        adapter = new MultiTypeAdapter.Builder<>()
                .register(GameGiftItemVo.class, new GameGiftHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .attach(R.id.state_adapter_empty, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 游戏礼包
     */
    public void gameCard() {
        // Does nothing when no view model is available.
        if (mViewModel != null) {
            mViewModel.gameCard(gameId, new HttpCallback<GameGiftItemVo>() {

                @Override
                public void onAfter() {
                    super.onAfter();
                    // showSuccess runs from onAfter, not from the success branch, so it does not
                    // depend on which branch onSuccess takes.
                    showSuccess();
                }

                @Override
                public void onSuccess(GameGiftItemVo data) {
                    if (data != null) {
                        // A non-OK status shows the server message as a red toast; an OK response
                        // with a null payload is ignored.
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                giftData = data;
                                adapter.addData(giftData);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }

    }

    public void getCardInfo(int cardId) {
        if (mViewModel != null) {
            // The card id goes to getCardInfo as text, e.g. 42 becomes "42", while getTaoCardInfo
            // passes it as an int.
            mViewModel.getCardInfo(gameId, cardId + "", new HttpCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                // One CardDialogHelper is created lazily and shared by the normal and
                                // the tao card dialogs.
                                if (cardHelper == null) {
                                    cardHelper = new CardDialogHelper(GameGiftFragment.this);
                                }
                                cardHelper.showCardDialog(data.getData().getCard(), isAutoFill, gameName);
                                // Only normal cards update the list here; the tao path only shows
                                // its dialog.
                                refreshCardList(cardId,data.getData().getCard());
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
     * 领取淘号
     */
    public void getTaoCardInfo(int cardId) {
        if (mViewModel != null) {
            mViewModel.getTaoCardInfo(gameId, cardId, new HttpCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                if (cardHelper == null) {
                                    cardHelper = new CardDialogHelper(GameGiftFragment.this);
                                }
                                // Uses the same lazily created helper as getCardInfo, but the list
                                // is left unchanged after a tao card.
                                cardHelper.showTaoCardDialog(data.getData().getCard(), isAutoFill, gameName);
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
     * 刷新礼包列表
     */
    private void refreshCardList(int cardId,String cardStr) {
        // If the list has never loaded, there is nothing to mark and the adapter is left as is.
        if (giftData != null) {
            for (GameGiftItemVo.GameGiftVo vo : giftData.getData()) {
                // Card ids are compared as strings, so cardId 42 matches "42"; break stops at the
                // first match, which gets the claimed flag and the card text.
                if (vo.getCardid().equals(cardId + "")) {
                    vo.setIs_get_card(true);
                    vo.setCard(cardStr);
                    break;
                }
            }
            // Clearing first keeps the same response object from sitting in the adapter twice when
            // it is re-added.
            adapter.clear();
            adapter.addData(giftData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示礼包详情
     */
    public void showGiftDetail(GameGiftItemVo.GameGiftVo data) {
        // A new dialog is built on every call, as wide as the screen, sized to its content and
        // anchored to the bottom.
        CustomDialog dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(
                R.layout.dialog_gift_detail_layout, null),
                DensityUtils.getScreenWidth(_mActivity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        TextView tv_gift_content = (TextView) dialog.findViewById(R.id.tv_gift_content);
        TextView tv_gift_effect = (TextView) dialog.findViewById(R.id.tv_gift_effect);
        TextView tv_gift_expire_time = (TextView) dialog.findViewById(R.id.tv_gift_expire_time);
        TextView tv_vIP_role_recharge = (TextView) dialog.findViewById(R.id.tv_vIP_role_recharge);
        LinearLayout ll_vip_role_layout = (LinearLayout) dialog.findViewById(R.id.ll_vip_role_layout);
        TextView iv_close = (TextView) dialog.findViewById(R.id.tv_close);
        iv_close.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        tv_gift_content.setText(data.getCardcontent());
        // TextUtils.isEmpty treats null and "" alike, so both get the default hint to redeem the
        // gift in the game.
        if (!TextUtils.isEmpty(data.getCardusage())) {
            tv_gift_effect.setText(data.getCardusage());
        } else {
            tv_gift_effect.setText("请在游戏内兑换使用");
        }
        // The VIP or recharge requirement row appears only for recharge gifts; otherwise it is
        // removed from layout.
        if (data.isRechargeGift()) {
            ll_vip_role_layout.setVisibility(View.VISIBLE);
            tv_vIP_role_recharge.setText(data.getGiftRequirement());
        } else {
            ll_vip_role_layout.setVisibility(View.GONE);
        }
        tv_gift_expire_time.setText(data.getExpiry_label());
        dialog.show();
    }

    public void showMyGift() {
        // Opens the user's gift list only when checkLogin passes.
        if (checkLogin()) {
            startFragment(MyGiftFragment.newInstance());
        }
    }

    /**
     * Created on first use and reused by later calls to showVipTipsDialog.
     */
    private CustomDialog vipTipsDialog;

    public void showVipTipsDialog() {
        if (vipTipsDialog == null) {
            vipTipsDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(
                    R.layout.dialog_vip_tips_layout, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        // Listeners are set again on every show, replacing the earlier ones on the same views.
        vipTipsDialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
        });
        // The tip dialog is dismissed before the VIP page is started.
        vipTipsDialog.findViewById(R.id.btn_vip_detail).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
            startFragment(new VipFragment());
        });
        vipTipsDialog.show();
    }

    private CardDialogHelper cardHelper;
    /**
     * isAutoFill and gameName are passed to CardDialogHelper whenever a card dialog is shown.
     */
    protected boolean isAutoFill;
    /**
     * Filled from the "name" argument in initView.
     */
    protected String gameName;
}
