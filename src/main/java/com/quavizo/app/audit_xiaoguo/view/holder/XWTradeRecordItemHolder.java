/*
 * Renders one row of a game-account trade list and wires its action buttons. Binding fills the
 * game icon, title, game name, price, discount badge, server info, description and recharge total.
 * It then picks the status text, its colour and up to two buttons from goods_status. Button taps
 * go to XWTransactionGoodItemActionHelper, and most completion callbacks reload the list through
 * the child fragment that initView finds on the view tag. For a buyer whose trade is in progress,
 * the ViewHolder runs a countdown that the attach and detach hooks stop and restart.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.iwgang.countdownview.CountdownView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.XWTransactionBuyFragment;
import com.quavizo.app.audit_xiaoguo.view.adapter.XWTransactionGoodItemActionHelper;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import image.ImageLoader2;

import app.util.DensityUtils;

import compat.ColorUtils;

import config.FeatureFlags;

import audit.AuditHelpFragment;

import refresh.Refreshable;

/**
 * Row binder for TradeGoodInfoVo items; the layout comes from getLayoutResId and views are cached
 * in the inner ViewHolder.
 */
public class XWTradeRecordItemHolder extends BaseItemHolder<TradeGoodInfoVo, XWTradeRecordItemHolder.ViewHolder> {
    /**
     * Set only in initView when _mFragment is non-null; onBindViewHolder reads colours through it.
     */
    private Activity _mActivity;
    /**
     * The fragment that refreshData reloads. It is read from the row view's tag, so it is null
     * unless something stored a fragment under R.id.tag_child_fragment.
     */
    private BaseFragment _mChildFragment;

    public XWTradeRecordItemHolder(Context context) {
        super(context);
        // Field initializers run before this constructor body, so the `density = 0` initializer
        // further down is applied first and this value replaces it. Every dp-to-pixel size in the
        // class multiplies by it.
        density = DensityUtils.getDensity(context);
    }

    /**
     * An inner, non-static class, so it can read the outer density and call the outer private
     * refreshData when a countdown has already run out.
     */
    public class ViewHolder extends CachedViewHolder {
        private TextView mTvGameSuffix;
        private TextView mTvTransactionGoodStatus;
        private TextView mTvTransactionGoodStatus1;
        private CountdownView mTvCountDownTransactionTime;
        private TextView mTvTransactionTime;
        private TextView mTvBtnAction1;
        private TextView mTvBtnAction2;
        //审核失败原因
        private TextView mTvTransactionFailReason;
        private ClipRoundImageView mIvTransactionImage;
        private TextView mTvTransactionTitle;
        //游戏名称
        private TextView mTvTransactionGameName;
        //价格
        private TextView mTvTransactionPrice;
        /**
         * These field initializers run after super(view) and before the constructor body, so the
         * lookups happen on an already attached holder.
         */
        private TextView tv_explain = findViewById(R.id.tv_explain);
        private TextView tv_explain1 = findViewById(R.id.tv_explain1);
        //小号累充
        private TextView mTvTransactionXhRecharge;
        private TextView tv_genre_str = findViewById(R.id.tv_genre_str);
        private TextView tv_play_count = findViewById(R.id.tv_play_count);
        private TextView tv_server_info = findViewById(R.id.tv_server_info);
        private LinearLayout mlayoutPercent;
        private TextView mTvPercent;
        private TextView mTvPercent1;
        /**
         * Absolute end time in wall-clock milliseconds, kept so onViewAttachedToWindow can work
         * out the remaining time again after the row was detached.
         */
        private long mEndTime;

        public ViewHolder(View view) {
            super(view);
            mTvGameSuffix = view.findViewById(R.id.tv_game_suffix);
            mTvTransactionGoodStatus = findViewById(R.id.tv_transaction_good_status);
            mTvTransactionGoodStatus1 = findViewById(R.id.tv_transaction_good_status1);
            mTvCountDownTransactionTime = findViewById(R.id.cdtv_transaction_time);
            mTvTransactionTime = findViewById(R.id.tv_transaction_time);
            mTvBtnAction1 = findViewById(R.id.tv_big_act_1);
            mTvBtnAction2 = findViewById(R.id.tv_big_act_2);
            //审核失败原因
            mTvTransactionFailReason = findViewById(R.id.tv_transaction_fail_reason);

            mIvTransactionImage = findViewById(R.id.iv_transaction_image);
            mTvTransactionTitle = findViewById(R.id.tv_transaction_title);
            //游戏名称
            mTvTransactionGameName = findViewById(R.id.tv_transaction_game_name);
            //价格
            mTvTransactionPrice = findViewById(R.id.tv_transaction_price);
            //小号累充
            mTvTransactionXhRecharge = findViewById(R.id.tv_transaction_xh_recharge);
            mlayoutPercent = findViewById(R.id.layout_percent);
            mTvPercent = findViewById(R.id.tv_percent);
            mTvPercent1 = findViewById(R.id.tv_percent1);

            // A rounded, translucent fill for the recharge label, built once per holder because it
            // is the same for every item. The radius of 4 * density is 4dp in pixels.
            GradientDrawable rechargeBackground = new GradientDrawable();
            rechargeBackground.setCornerRadius(4 * density);
            rechargeBackground.setColor(Color.parseColor("#21F5BE43"));
            mTvTransactionXhRecharge.setBackground(rechargeBackground);
            mTvTransactionXhRecharge.setTextColor(ColorUtils.getColor(mContext, R.color.color_main));
        }

        /**
         * Takes milliseconds left, not an end time. Callers pass endTime minus the current time.
         */
        public void refreshTime(long remainingTime) {
            // The absolute end is stored before any branch, so a later reattach can recompute what
            // is left even if this call hides the view.
            mEndTime = System.currentTimeMillis() + remainingTime;
            if (remainingTime > 0) {
                mTvCountDownTransactionTime.setVisibility(View.VISIBLE);
                // Each call restarts the countdown from the given amount. Rebinding or reattaching
                // replaces the old run rather than adding a second one.
                mTvCountDownTransactionTime.start(remainingTime);
                // The end listener is set again on every call. When the time reaches zero it only
                // hides the view; it does not reload the list.
                mTvCountDownTransactionTime.setOnCountdownEndListener(cv -> {
                    //结束时隐藏倒计时
                    mTvCountDownTransactionTime.setVisibility(View.GONE);
                });
            } else {
                // When the time has already passed, for example an end time 5000 ms in the past
                // giving -5000, the countdown is hidden and the list is reloaded at once. This can
                // happen during a bind.
                mTvCountDownTransactionTime.setVisibility(View.GONE);
                refreshData();
            }

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xw_item_transaction;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // _mFragment comes from the base holder. Without it, neither the activity nor the child
        // fragment is looked up, and both stay null.
        Fragment parentFragmentOrActivity = _mFragment;
        if (parentFragmentOrActivity != null) {
            _mActivity = parentFragmentOrActivity.getActivity();
            // The cast fails if the tag holds something that is not a BaseFragment. A missing tag
            // gives null, and refreshData then does nothing.
            Object tag = view.getTag(R.id.tag_child_fragment);
            _mChildFragment = (BaseFragment) tag;
        }

    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The 0 here is only a starting value; the constructor sets the real density right after field
     * initialization.
     */
    private float density = 0;

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, TradeGoodInfoVo data) {
        // A new helper is made on each bind, and the row's listeners capture it together with this
        // bind's data. A recycled row therefore acts on whatever item it was bound to last.
        XWTransactionGoodItemActionHelper helper = new XWTransactionGoodItemActionHelper(_mFragment);
        // In local-icon mode the gameid has to be a decimal integer string. Integer.parseInt
        // throws on null or non-numeric text.
        if (FeatureFlags.useLocalGameIcon) {
            viewHolder.mIvTransactionImage.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
        } else {
            ImageLoader2.display(mContext, data.getGameicon(), viewHolder.mIvTransactionImage, R.mipmap.ic_placeholder);
        }
        // The suffix label is shown only for non-empty text. It is hidden otherwise, so a reused
        // row never keeps an old suffix.
        if (!TextUtils.isEmpty(data.getGame_suffix())) {
            viewHolder.mTvGameSuffix.setVisibility(View.VISIBLE);
            viewHolder.mTvGameSuffix.setText(data.getGame_suffix());
        } else {
            viewHolder.mTvGameSuffix.setVisibility(View.GONE);
        }
        viewHolder.mTvTransactionTitle.setText(data.getGoods_title());
        viewHolder.mTvTransactionGameName.setText(data.getGamename());
        viewHolder.mTvTransactionPrice.setText(data.getGoods_price());

        // The discount badge is shown only for game_type "1"; every other type hides it.
        if ("1".equals(data.getGame_type())) {
            // The ranges are half-open: (0.01, 0.1] gets the first label and (0.1, 0.2] the
            // second. A rate of exactly 0.1 takes the first branch, and 0.01 or less, or above
            // 0.2, hides the badge.
            if (data.getProfit_rate() <= 0.1 && data.getProfit_rate() > 0.01) {
                viewHolder.mlayoutPercent.setVisibility(View.VISIBLE);
                // The rate is scaled by 10 before formatting. For example 0.05 becomes 0.5,
                // formatNumber renders it, and a leading "0" is prefixed before "折".
                viewHolder.mTvPercent.setText("0" + DateUtils.formatNumber(data.getProfit_rate() * 10) + "折");
                viewHolder.mTvPercent1.setText("抄底");
            } else if (data.getProfit_rate() <= 0.2 && data.getProfit_rate() > 0.1) {
                viewHolder.mlayoutPercent.setVisibility(View.VISIBLE);
                viewHolder.mTvPercent.setText(DateUtils.formatNumber(data.getProfit_rate() * 10) + "折");
                viewHolder.mTvPercent1.setText("捡漏");
            } else {
                viewHolder.mlayoutPercent.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mlayoutPercent.setVisibility(View.GONE);
        }

        // server_info is concatenated as it is, so a null value shows as the text "null" after the
        // prefix.
        viewHolder.tv_server_info.setText("服区: " + data.getServer_info());
        viewHolder.tv_explain1.setText(data.getGoods_description());
        // Rows are reused. Every bind first hides both buttons, the fail reason and both time
        // views, and resets the status paint, colour and tap. This stops a previous item's status
        // from showing through. Each case then turns on only what it needs.
        viewHolder.mTvBtnAction1.setVisibility(View.GONE);
        viewHolder.mTvBtnAction2.setVisibility(View.GONE);
        viewHolder.mTvTransactionFailReason.setVisibility(View.GONE);
        viewHolder.mTvTransactionTime.setVisibility(View.GONE);
        viewHolder.mTvCountDownTransactionTime.setVisibility(View.GONE);
        // setFlags replaces the whole flag set instead of adding to it. This drops any underline
        // left from a rejected item bound earlier to this row.
        viewHolder.mTvTransactionGoodStatus.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.bg_text_sub));
        viewHolder.mTvTransactionGoodStatus.setOnClickListener(null);

        // Recomputed on every bind from the item's small-account recharge total, formatted by
        // formatNumber.
        viewHolder.mTvTransactionXhRecharge.setText("小号累充" + DateUtils.formatNumber(data.getXh_pay_game_total()) + "元");

        // Stays empty for any goods_status not listed in the switch. The status line is then blank
        // and every action view stays hidden from the reset above.
        String statusString = "";
        // Each case sets its own buttons, colours and status text on top of the reset state. A
        // case that shows nothing needs no hide calls of its own.
        switch (data.getGoods_status()) {
            case -1://审核未通过
                // The underline and blue colour mark the status as tappable. The tap opens
                // AuditHelpFragment through _mFragment.
                viewHolder.mTvTransactionGoodStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.bg_color_2890EA));

                // The listener reads _mFragment when tapped, not when bound.
                viewHolder.mTvTransactionGoodStatus.setOnClickListener(v -> {
                    BaseFragment parentFragmentOrActivity = _mFragment;
                    parentFragmentOrActivity.start(new AuditHelpFragment());
                });
                // The fail reason is shown only in this case, with the item's text.
                viewHolder.mTvTransactionFailReason.setVisibility(View.VISIBLE);
                viewHolder.mTvTransactionFailReason.setText(data.getFail_reason());
                viewHolder.mTvTransactionFailReason.setTextColor(ColorUtils.getColor(_mActivity, R.color.bg_text_sub));

                viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction1.setText("修改");
                viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                    modifyGoodItem(helper, data.getGid());
                });
                // The second button's text, listener and red styling are still set, but its
                // visibility ends as GONE. Only the first button is visible in this state.
                viewHolder.mTvBtnAction2.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction2.setText("删除");
                viewHolder.mTvBtnAction2.setVisibility(View.GONE);
                viewHolder.mTvBtnAction2.setVisibility(View.GONE);
                viewHolder.mTvBtnAction2.setOnClickListener(v -> {
                    deleteTradeGood(helper, data.getGid());
                });

                GradientDrawable rejectedModifyBackground = new GradientDrawable();
                // A radius of 60dp is larger than half of any normal button height, so both ends
                // round fully. The stroke is 1dp, truncated to whole pixels.
                rejectedModifyBackground.setCornerRadius(60 * density);//设置圆角
                rejectedModifyBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                viewHolder.mTvBtnAction1.setBackground(rejectedModifyBackground);
                viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                GradientDrawable rejectedDeleteBackground = new GradientDrawable();
                rejectedDeleteBackground.setCornerRadius(60 * density);//设置圆角
                rejectedDeleteBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.red_ff5a45));//也可以是颜色值
                viewHolder.mTvBtnAction2.setBackground(rejectedDeleteBackground);
                viewHolder.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.red_ff5a45));
                statusString = "审核未通过";
                break;

            // Pending review: modify plus the take-down action that reloads the list when
            // finished.
            case 1://待审核
                viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction1.setText("修改");
                viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                    modifyGoodItem(helper, data.getGid());
                });
                viewHolder.mTvBtnAction2.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction2.setText("下架");
                viewHolder.mTvBtnAction2.setOnClickListener(v -> {
                    stopSelling(helper, data.getGid());
                });
                // game_is_close == 1 replaces the status with the unsupported-trading message and
                // hides modify, but the take-down button stays.
                if (data.getGame_is_close() == 1) {
                    viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.count_down_bg));
                    viewHolder.mTvBtnAction1.setVisibility(View.GONE);
                    statusString = "该游戏暂不支持账号交易";
                } else {
                    statusString = "待审核";
                }

                GradientDrawable pendingModifyBackground = new GradientDrawable();
                pendingModifyBackground.setCornerRadius(60 * density);//设置圆角
                pendingModifyBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                viewHolder.mTvBtnAction1.setBackground(pendingModifyBackground);
                viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                GradientDrawable pendingStopBackground = new GradientDrawable();
                pendingStopBackground.setCornerRadius(60 * density);//设置圆角
                pendingStopBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.red_ff5a45));//也可以是颜色值
                viewHolder.mTvBtnAction2.setBackground(pendingStopBackground);
                viewHolder.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.red_ff5a45));
                break;
            // Off shelf: only modify ends up visible, because the delete button is hidden again
            // just after it is shown.
            case -2://已下架
                viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.bg_text_title));
                viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction1.setText("修改");
                viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                    modifyGoodItem(helper, data.getGid());
                });
                viewHolder.mTvBtnAction2.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction2.setText("删除");
                viewHolder.mTvBtnAction2.setVisibility(View.GONE);
                viewHolder.mTvBtnAction2.setOnClickListener(v -> {
                    deleteTradeGood(helper, data.getGid());
                });

                GradientDrawable offShelfModifyBackground = new GradientDrawable();
                offShelfModifyBackground.setCornerRadius(60 * density);//设置圆角
                offShelfModifyBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                viewHolder.mTvBtnAction1.setBackground(offShelfModifyBackground);
                viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                GradientDrawable offShelfDeleteBackground = new GradientDrawable();
                offShelfDeleteBackground.setCornerRadius(60 * density);//设置圆角
                offShelfDeleteBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.red_ff5a45));//也可以是颜色值
                viewHolder.mTvBtnAction2.setBackground(offShelfDeleteBackground);
                viewHolder.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.red_ff5a45));
                statusString = "已下架";
                break;
            // Under review shows no buttons unless game_is_close is 1. In that case the first
            // button becomes take-down, reusing the main-colour style.
            case 2://审核中
                viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.bg_text_title));

                if (data.getGame_is_close() == 1) {
                    viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.count_down_bg));
                    viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                    viewHolder.mTvBtnAction1.setText("下架");
                    viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                        stopSelling(helper, data.getGid());
                    });

                    GradientDrawable reviewStopBackground = new GradientDrawable();
                    reviewStopBackground.setCornerRadius(60 * density);//设置圆角
                    reviewStopBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                    viewHolder.mTvBtnAction1.setBackground(reviewStopBackground);
                    viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                    statusString = "该游戏暂不支持账号交易";
                } else {
                    statusString = "审核中";
                }
                break;
            // On sale: the first button changes the price and the second takes the item down with
            // a tips variant. Both reload the list through their callbacks.
            case 3://出售中
                viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction1.setText("改价");
                viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                    // The price and game id are captured from this bind and passed to the helper
                    // together with the item id.
                    changeGoodPrice(helper, data.getGid(), data.getGoods_price(), data.getGameid());
                });
                viewHolder.mTvBtnAction2.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction2.setText("下架");
                viewHolder.mTvBtnAction2.setOnClickListener(v -> {
                    stopSellingWithTips(helper, data.getGid());
                });
                if (data.getGame_is_close() == 1) {
                    viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.count_down_bg));
                    viewHolder.mTvBtnAction1.setVisibility(View.GONE);
                    statusString = "该游戏暂不支持账号交易";
                } else {
                    statusString = "出售中";
                }

                GradientDrawable sellingPriceBackground = new GradientDrawable();
                sellingPriceBackground.setCornerRadius(60 * density);//设置圆角
                sellingPriceBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                viewHolder.mTvBtnAction1.setBackground(sellingPriceBackground);
                viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                GradientDrawable sellingStopBackground = new GradientDrawable();
                sellingStopBackground.setCornerRadius(60 * density);//设置圆角
                sellingStopBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.red_ff5a45));//也可以是颜色值
                viewHolder.mTvBtnAction2.setBackground(sellingStopBackground);
                viewHolder.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.red_ff5a45));
                break;
            // In trade: what is shown depends on whether the current user sells or buys the item.
            case 4://交易中
                viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.color_himg_all_bg));
                // Any is_seller value other than 1 is treated as the buyer, including 0 and
                // unexpected values.
                if (data.getIs_seller() != 1) {//买家
                    viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                    viewHolder.mTvBtnAction1.setText("立即付款");
                    viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                        //点击后，跳转到交易购买页面，同时传递参数过去
                        String gid = data.getGid();
                        String goodsPic = data.getGoods_pic();
                        String goodsTitle = data.getGoods_title();
                        String gameName = data.getGamename();
                        String gameprice = data.getGoods_price();
                        String gameid = data.getGameid();
                        String game_type = data.getGame_type();
                        BaseFragment parentFragmentOrActivity = _mFragment;
                        if (parentFragmentOrActivity != null) {
                            // The buy page is opened for a result under request code
                            // action_buy_good. If _mFragment is null, the tap does nothing.
                            parentFragmentOrActivity.startForResult(XWTransactionBuyFragment.newInstance(gid,
                                    data.getGamename(),
                                    data.getGame_suffix(),
                                    data.getGameicon(),
                                    data.getGenre_str(),
                                    data.getPlay_count(),
                                    data.getXh_showname(),
                                    data.getServer_info(),
                                    data.getProfit_rate(),
                                    gameprice,
                                    gameid,
                                    game_type,
                                    1)
                                    , action_buy_good);
                        }
                    });
                    GradientDrawable buyerPayBackground = new GradientDrawable();
                    buyerPayBackground.setCornerRadius(60 * density);//设置圆角
                    buyerPayBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                    viewHolder.mTvBtnAction1.setBackground(buyerPayBackground);
                    viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                    viewHolder.mTvBtnAction2.setVisibility(View.VISIBLE);
                    viewHolder.mTvBtnAction2.setText("删除");
                    // As elsewhere, the second button ends hidden, so its cancel listener does not
                    // run from this state.
                    viewHolder.mTvBtnAction2.setVisibility(View.GONE);
                    viewHolder.mTvBtnAction2.setOnClickListener(v -> {
                        cancelTradeGood(helper, data.getGid());
                    });
                    GradientDrawable buyerDeleteBackground = new GradientDrawable();
                    buyerDeleteBackground.setCornerRadius(60 * density);//设置圆角
                    buyerDeleteBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.red_ff5a45));//也可以是颜色值
                    viewHolder.mTvBtnAction2.setBackground(buyerDeleteBackground);
                    viewHolder.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.red_ff5a45));

                    // The "还剩" prefix sits before the countdown view, which refreshTime then
                    // starts or hides.
                    viewHolder.mTvTransactionTime.setVisibility(View.VISIBLE);
                    viewHolder.mTvTransactionTime.setText("还剩");
                    statusString = "交易中";
                    viewHolder.mTvCountDownTransactionTime.setVisibility(View.VISIBLE);
                    // getEndTime is taken as epoch milliseconds, since it is subtracted from
                    // currentTimeMillis. An end time already passed hides the countdown and
                    // reloads the list.
                    viewHolder.refreshTime(data.getEndTime() - System.currentTimeMillis());
                } else {//卖家
                    // A seller with an open game sees only the status text. With a closed game
                    // they get a take-down button and the unsupported message.
                    if (data.getGame_is_close() == 1) {
                        viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(_mActivity, R.color.count_down_bg));
                        viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                        viewHolder.mTvBtnAction1.setText("下架");
                        viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                            stopSelling(helper, data.getGid());
                        });
                        GradientDrawable sellerStopBackground = new GradientDrawable();
                        sellerStopBackground.setCornerRadius(60 * density);//设置圆角
                        sellerStopBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                        viewHolder.mTvBtnAction1.setBackground(sellerStopBackground);
                        viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                        viewHolder.mTvTransactionTime.setVisibility(View.GONE);
                        statusString = "该游戏暂不支持账号交易";
                    } else {
                        statusString = "交易中";
                    }
                }
                break;
            // Bought: shows the time, an instructions button, and a delete button that ends
            // hidden.
            case 5://已购买
                // show_time is in seconds and is multiplied by 1000L to get milliseconds. The long
                // literal keeps the product from overflowing int.
                viewHolder.mTvTransactionTime.setText(DateUtils.formatDate(data.getShow_time() * 1000L, "（MM-dd HH:mm）"));
                viewHolder.mTvTransactionTime.setVisibility(View.VISIBLE);

                viewHolder.mTvBtnAction1.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction2.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction1.setText("说明");
                viewHolder.mTvBtnAction2.setText("删除");
                viewHolder.mTvBtnAction2.setVisibility(View.GONE);
                viewHolder.mTvBtnAction1.setOnClickListener(v -> {
                    howToUseGoods(helper);
                });
                viewHolder.mTvBtnAction2.setOnClickListener(v -> {
                    deleteTradeGood(helper, data.getGid());
                });

                GradientDrawable boughtHelpBackground = new GradientDrawable();
                boughtHelpBackground.setCornerRadius(60 * density);//设置圆角
                boughtHelpBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.color_main));//也可以是颜色值
                viewHolder.mTvBtnAction1.setBackground(boughtHelpBackground);
                viewHolder.mTvBtnAction1.setTextColor(ColorUtils.getColor(_mActivity, R.color.color_main));
                GradientDrawable boughtDeleteBackground = new GradientDrawable();
                boughtDeleteBackground.setCornerRadius(60 * density);//设置圆角
                boughtDeleteBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.red_ff5a45));//也可以是颜色值
                viewHolder.mTvBtnAction2.setBackground(boughtDeleteBackground);
                viewHolder.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.red_ff5a45));
                statusString = "已购买";
                break;
            // Sold: shows a time stamp whose year appears only when it is not the current year.
            case 10://已出售
                // The current year, formatted the same way as the year inside str_time, so a plain
                // substring check can compare them.
                String str_year = DateUtils.formatDate(System.currentTimeMillis(), "yyyy");
                String str_time = DateUtils.formatDate(data.getShow_time() * 1000L, "(yyyy-MM-dd HH:mm)");
                // When the formatted sale time contains the current year, the shorter
                // month-day-time form is shown instead. A sale in an earlier year keeps the full
                // form with the year.
                if (str_time.contains(str_year)) {
                    viewHolder.mTvTransactionTime.setText(DateUtils.formatDate(data.getShow_time() * 1000L, "（MM-dd HH:mm）"));
                } else {
                    viewHolder.mTvTransactionTime.setText(str_time);
                }
                viewHolder.mTvTransactionTime.setVisibility(View.VISIBLE);

                viewHolder.mTvTransactionGoodStatus.setTextColor(ColorUtils.getColor(mContext, R.color.tv_market_good_state_message));
                viewHolder.mTvBtnAction2.setVisibility(View.VISIBLE);
                viewHolder.mTvBtnAction2.setText("删除");
                viewHolder.mTvBtnAction2.setVisibility(View.GONE);
                viewHolder.mTvBtnAction2.setOnClickListener(v -> {
                    deleteTradeGood(helper, data.getGid());
                });

                GradientDrawable soldDeleteBackground = new GradientDrawable();
                soldDeleteBackground.setCornerRadius(60 * density);//设置圆角
                soldDeleteBackground.setStroke((int) (1 * density), ColorUtils.getColor(_mActivity, R.color.red_ff5a45));//也可以是颜色值
                viewHolder.mTvBtnAction2.setBackground(soldDeleteBackground);
                viewHolder.mTvBtnAction2.setTextColor(ColorUtils.getColor(_mActivity, R.color.red_ff5a45));
                statusString = "已出售";
                break;

        }
        // Set last, after every case has finished choosing its text. An unmatched status clears
        // the text left by a previous item.
        viewHolder.mTvTransactionGoodStatus.setText(statusString);
    }

    /**
     * Request codes for fragment results. action_buy_good goes to startForResult for the buy page,
     * and action_modify_good goes to the helper's modify call.
     */
    public static final int action_buy_good = 1908;
    public static final int action_modify_good = 1876;
    public static final int action_good_detail = 1892;

    /**
     * Passes only the item id and request code. No reload callback is given here, unlike the other
     * actions.
     */
    private void modifyGoodItem(XWTransactionGoodItemActionHelper helper, String gid) {
        helper.modifyGoodItem(gid, action_modify_good);
    }

    /**
     * refreshData is passed as the completion callback, so the list reloads through the child
     * fragment once the helper calls it.
     */
    private void stopSelling(XWTransactionGoodItemActionHelper helper, String gid) {
        helper.stopSelling(gid, () -> refreshData());
    }

    /**
     * Same reload callback as stopSelling. The helper picks the tips flow.
     */
    private void stopSellingWithTips(XWTransactionGoodItemActionHelper helper, String gid) {
        helper.stopSellingWithTips(gid, () -> refreshData());
    }

    /**
     * The helper takes the game id first, in a different order from this method's parameters.
     */
    private void changeGoodPrice(XWTransactionGoodItemActionHelper helper, String gid, String goods_price, String gameId) {
        helper.changeGoodPrice(gameId, gid, goods_price, () -> refreshData());
    }

    private void howToUseGoods(XWTransactionGoodItemActionHelper helper) {
        helper.howToUseGoods();
    }

    /**
     * Reload callback as above. This is reached only if the delete button becomes visible.
     */
    private void deleteTradeGood(XWTransactionGoodItemActionHelper helper, String gid) {
        helper.deleteTradeGood(gid, () -> refreshData());
    }

    /**
     * Used by the buyer's second button in the in-trade case, with the same reload callback.
     */
    private void cancelTradeGood(XWTransactionGoodItemActionHelper helper, String gid) {
        helper.cancelTradeGood(gid, () -> refreshData());
    }

    /**
     * Detaching a row also stops its countdown view; attaching it again restarts a shown countdown
     * from the time left.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping the countdown while off screen leaves mEndTime untouched, so reattaching can
        // resume from the right time.
        holder.mTvCountDownTransactionTime.stop();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only a countdown shown at detach time is restarted. Hidden ones, such as those of items
        // that are not in trade, stay hidden.
        if (holder.mTvCountDownTransactionTime.getVisibility() == View.VISIBLE) {
            // The remaining time is rebuilt from the stored absolute end. If it passed while the
            // row was off screen, refreshTime hides the countdown and reloads the list.
            holder.refreshTime(holder.mEndTime - System.currentTimeMillis());
        }
    }

    /**
     * 将毫秒数格式化为 分:秒
     */
    private String formatTime(Long milliseconds) {
        // Boxed Integer and Long values are unboxed for each arithmetic step, so a null argument
        // throws NullPointerException.
        Integer mSeconds = 1000;
        Integer mMinutes = 60 * mSeconds;
        Integer mHours = 60 * mMinutes;
        Integer mDays = 24 * mHours * 2;
        // Larger units are removed first so that the minutes and seconds are remainders. For
        // example 125000 ms gives 0 days, 0 hours, 2 minutes and 5 seconds.
        Long days = milliseconds / (mDays);
        Long hours = (milliseconds - days * (mDays)) / (mHours);
        Long minutes = (milliseconds - days * (mDays) - hours * (mHours)) / (mMinutes);
        Long seconds = (milliseconds - days * (mDays) - hours * (mHours) - minutes * (mMinutes)) / mSeconds;

        StringBuffer countDownTime = new StringBuffer();
        // Only minutes and seconds are printed, each padded to two digits. 125000 ms gives
        // "02:05", and any hours removed above do not appear in the text.
        if (minutes < 10) {
            countDownTime.append("0");
        }
        countDownTime.append(String.valueOf(minutes));
        countDownTime.append(":");
        if (seconds < 10) {
            countDownTime.append("0");
        }
        countDownTime.append(String.valueOf(seconds));
        return countDownTime.toString();
    }

    /**
     * The single reload path for this holder. It works only when the child fragment from initView
     * implements Refreshable and does nothing otherwise.
     */
    private void refreshData() {
        BaseFragment fragment = _mChildFragment;
        // instanceof is false for null, so a missing child fragment is skipped without a separate
        // null check.
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refreshData();
        }
    }
}
