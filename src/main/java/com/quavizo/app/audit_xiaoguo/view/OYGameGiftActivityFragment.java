/*
 * Shows one game's gift list and lets the user claim gifts and view their details. initView reads
 * gameid from the arguments and builds the adapter, and lazyLoad then fetches the gift list
 * through the view model, so initView must run first. A successful claim through getCardInfo shows
 * the code in a dialog and marks the matching gift as claimed in the cached gameGiftVo, after
 * which the list is rebuilt from that object. The other claim path, getTaoCardInfo, shows a
 * different dialog and leaves the list as it is.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.holder.OYNewGameGiftItemHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.user.newvip.NewVipMemberFragment;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import card.CardDialogHelper;

import compat.ColorUtils;

import constants.StateEventKeys;

import callback.HttpCallback;

import app.util.DensityUtils;

import app.util.ToastUtils;

public class OYGameGiftActivityFragment extends BaseFragment<OYMainViewModel> {

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    private int gameid;
    /**
     * Holds the last successful list response. It stays null until a response arrives with an OK
     * state and non-null data, and until then refreshCardList does nothing.
     */
    private GameGiftItemVo gameGiftVo;
    /**
     * Created on the first successful claim from either path and reused for all later dialogs.
     */
    private CardDialogHelper cardDialogHelper;
    /**
     * Passed unchanged, together with SDKPackageName, to both card dialogs.
     */
    protected boolean isFromSDK;
    protected String SDKPackageName;

    /**
     * The adapter picks a holder by the item's class: GameGiftItemVo goes to the gift holder and
     * EmptyDataVo to the empty holder. The fragment is stored under tag_fragment on the adapter.
     * This must run after mRecyclerView has been found.
     */
    private void initList() {
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(_mActivity, R.color.oy_color_fff5f5f5));
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(GameGiftItemVo.class, new OYNewGameGiftItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new view.holder.EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Only the "gameid" entry is read back, in initView.
     */
    public static OYGameGiftActivityFragment newInstance(String title, int gameid) {
        OYGameGiftActivityFragment fragment = new OYGameGiftActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", title);
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_gamegiftlist;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_GIFT_STATE;
    }

    /**
     * Tags state events with the game id, so gameid 123 gives "123". Before initView runs, gameid
     * is still 0 and the tag is "0".
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(gameid);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Without arguments, gameid stays 0 and every request is sent for game 0.
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initActionBackBarAndTitle("领取礼包");
        initList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        gameCard();
    }

    public void gameCard() {
        if (mViewModel != null) {
            // The response is kept in gameGiftVo, so later claims can update it instead of
            // refetching.
            mViewModel.gameCard(gameid, new HttpCallback<GameGiftItemVo>() {
                @Override
                public void onSuccess(GameGiftItemVo data) {
                    // A null response is ignored with no message. An OK response with null data
                    // also leaves the list untouched.
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                gameGiftVo = data;
                                // The whole response is added as a single adapter item, which the
                                // gift holder binds.
                                mAdapter.addData(gameGiftVo);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(_mActivity, data.getMsg());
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
     * The card id goes to the view model as a string, so 57 is sent as "57". On success the card
     * dialog opens first, and then the list is updated to show the claimed code.
     */
    public void getCardInfo(int cardid) {
        if (mViewModel != null) {
            mViewModel.getCardInfo(gameid, cardid + "", new HttpCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                if (cardDialogHelper == null) {
                                    cardDialogHelper = new CardDialogHelper(OYGameGiftActivityFragment.this);
                                }
                                cardDialogHelper.showCardDialog(data.getData().getCard(), isFromSDK, SDKPackageName);
                                refreshCardList(cardid, data.getData().getCard());
                            }
                        } else {
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Finds the gift by comparing its string cardid with cardId + "": cardId 57 matches "57" but
     * not "057", and the search stops at the first match. The adapter is then cleared and the same
     * cached object is added again so the holder rebinds. If no gift matches, the list is redrawn
     * unchanged.
     */
    private void refreshCardList(int cardId, String card) {
        if (gameGiftVo != null) {
            for (GameGiftItemVo.GameGiftVo gift : gameGiftVo.getData()) {
                if (gift.getCardid().equals(cardId + "")) {
                    gift.setIs_get_card(true);
                    gift.setCard(card);
                    break;
                }
            }
            mAdapter.clear();
            mAdapter.addData(gameGiftVo);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike getCardInfo, this passes the card id as an int and does not call refreshCardList
     * after success.
     */
    public void getTaoCardInfo(int cardid) {
        if (mViewModel != null) {
            mViewModel.getTaoCardInfo(gameid, cardid, new HttpCallback<GetCardInfoVo>() {
                @Override
                public void onSuccess(GetCardInfoVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                if (cardDialogHelper == null) {
                                    cardDialogHelper = new CardDialogHelper(OYGameGiftActivityFragment.this);
                                }
                                cardDialogHelper.showTaoCardDialog(data.getData().getCard(), isFromSDK, SDKPackageName);
                            }
                        } else {
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }

    /**
     * The dialog is inflated once and reused, while both button listeners are set again on every
     * call. Upgrade dismisses the dialog before opening the VIP member page.
     */
    public void showVipTipsDialog() {
        if (vipTipsDialog == null) {
            vipTipsDialog = new dialog.CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.oy_dialog_vip_tips, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        vipTipsDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
        });

        vipTipsDialog.findViewById(R.id.btn_upgrade).setOnClickListener(v -> {
            if (vipTipsDialog != null && vipTipsDialog.isShowing()) {
                vipTipsDialog.dismiss();
            }
            startFragment(new NewVipMemberFragment());
        });
        vipTipsDialog.show();
    }

    /**
     * Holds the reused VIP tips dialog; it stays null until showVipTipsDialog first runs.
     */
    private dialog.CustomDialog vipTipsDialog;

    public void showMyGift() {
        // The card list opens only when checkAuditLogin returns true.
        if (checkAuditLogin()) {
            startFragment(new OYMyCardListFragment());
        }
    }

    public void showGiftDetail(GameGiftItemVo.GameGiftVo card) {
        // A new dialog is built on every call: it spans the screen width and sits at the bottom of
        // the screen.
        dialog.CustomDialog dialog = new dialog.CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.oy_dialog_gift_all_detail_layout, null), DensityUtils.getScreenWidth(_mActivity), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        TextView tv_gift_content = dialog.findViewById(R.id.tv_gift_content);
        TextView tv_gift_usage = dialog.findViewById(R.id.tv_gift_usage);
        TextView tv_gift_expiry = dialog.findViewById(R.id.tv_gift_expiry);
        TextView tv_gift_requirement = dialog.findViewById(R.id.tv_gift_requirement);
        LinearLayout ll_gift_requirement = dialog.findViewById(R.id.ll_gift_requirement);
        TextView tv_close = dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        tv_gift_content.setText(card.getCardcontent());
        // An empty or null usage text falls back to the default in-game redemption hint.
        if (!TextUtils.isEmpty(card.getCardusage())) {
            tv_gift_usage.setText(card.getCardusage());
        } else {
            tv_gift_usage.setText("请在游戏内兑换使用");
        }
        // The requirement row is shown only for recharge gifts. GONE also removes the space the
        // row would take up.
        if (card.isRechargeGift()) {
            ll_gift_requirement.setVisibility(View.VISIBLE);
            tv_gift_requirement.setText(card.getGiftRequirement());
        } else {
            ll_gift_requirement.setVisibility(View.GONE);
        }
        tv_gift_expiry.setText(card.getExpiry_label());
        dialog.show();
    }
}
