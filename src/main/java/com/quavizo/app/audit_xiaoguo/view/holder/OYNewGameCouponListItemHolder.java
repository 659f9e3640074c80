/*
 * Binds one voucher in a game's coupon list. The row shows the claim button's label and look, the
 * condition, the validity, the claim deadline, and the amount both as a number and as a voucher
 * title. The button's state comes from the coupon type and a status code. Taps are forwarded to
 * the hosting coupon list fragment, which does the claiming, but only for game coupons with a
 * positive game id.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.OYNewCouponListBean;
import com.quavizo.app.audit_xiaoguo.view.OYGameDetailCouponListFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.text.DecimalFormat;

/**
 * 游戏详情-代金券列表
 */
public class OYNewGameCouponListItemHolder extends BaseItemHolder<OYNewCouponListBean, OYNewGameCouponListItemHolder.ViewHolder> {
    public OYNewGameCouponListItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_syrtw_coupon_list_item;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final OYNewCouponListBean data) {
        // These defaults are set before the type branches below, and every branch then sets the
        // text, the enabled state, the background and the color again.
        holder.mTvStatus.setText("领取");
        holder.mTvStatus.setBackgroundResource(R.drawable.shape_orange4_bg);
        holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));

        // For shop goods, status -1 shows the sold-out label and disables the button, while status
        // 1 and every other status show an enabled claim button.
        if (data.getCoupon_type().equals("shop_goods")) {
            if (data.getStatus() == 1) {
                holder.mTvStatus.setText("领取");
                // Each branch sets the enabled state explicitly, so a recycled row that was
                // disabled becomes tappable again when it shows a claimable coupon.
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_oy_can_take);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            } else if (data.getStatus() == -1) {
                holder.mTvStatus.setText("已兑完");
                holder.mTvStatus.setEnabled(false);
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_orange4_bg);
                holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.mTvStatus.setText("领取");
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_oy_can_take);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            }
        } else {
            //1 领取  10已领  -1已领完
            if (data.getStatus() == 1) {
                holder.mTvStatus.setText("领取");
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_oy_can_take);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            } else if (data.getStatus() == 10) {
                holder.mTvStatus.setText("已领");
                holder.mTvStatus.setEnabled(false);
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_orange4_bg);
                holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (data.getStatus() == -1) {
                holder.mTvStatus.setText("已领完");
                holder.mTvStatus.setEnabled(false);
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_orange4_bg);
                holder.mTvStatus.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.mTvStatus.setText("领取");
                holder.mTvStatus.setEnabled(true);
                holder.mTvStatus.setBackgroundResource(R.drawable.shape_oy_can_take);
                holder.mTvStatus.setTextColor(Color.parseColor("#593A25"));
            }
        }

        holder.mTvTips1.setVisibility(View.GONE);

        holder.mTvAccount.setText(data.getCondition());
        holder.mTvContent1.setText("有效时间:" + data.getExpiry());

        // The amount is formatted with one decimal and any ".0" is cut, so an amount of 5 becomes
        // "5.0" and shows as "5", while 12.5 stays "12.5".
        DecimalFormat df = new DecimalFormat("0.0");
        String amount = df.format(Float.valueOf(data.getAmount()));
        if (amount.indexOf(".0") != -1) {
            amount = amount.substring(0, amount.indexOf(".0"));
        }
        holder.mTvAmount.setText(amount);

        holder.mTvTips1.setVisibility(View.GONE);
        holder.mTvAmountType.setVisibility(View.VISIBLE);
        // The deadline is shown as given, with no date parsing.
        holder.mTvContent2.setText("领取时间：截至" + data.getEnd_time());
        //代金券
        holder.mTvCouponAmount.setText(amount + "元代金券");

        // The listener is set for every coupon, but only game coupons with a game id above 0 act
        // on a tap. While disabled, the button gets no taps at all.
        holder.mTvStatus.setOnClickListener(v -> {
            if (data.getGameid() > 0 && data.getCoupon_type().equals("game_coupon")) {
                // The host is cast to OYGameDetailCouponListFragment to call getCoupon, so it must
                // be one; when there is no host the call is skipped.
                if (_mFragment != null) {
                    ((OYGameDetailCouponListFragment) _mFragment).getCoupon(data);
                }
            }
        });
    }

    /**
     * Holds the coupon row's text views, looked up once from the coupon item layout so each bind
     * reuses them.
     */
    public class ViewHolder extends CachedViewHolder {
        private TextView mTvAmount;
        private TextView mTvAmountType;
        private TextView mTvAccount;
        private TextView mTvCouponAmount;
        private TextView mTvContent1;
        private TextView mTvContent2;
        private TextView mTvStatus;
        private TextView mTvTips1;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            mTvAmountType = (TextView) itemView.findViewById(R.id.tv_amount_type);
            mTvAccount = (TextView) itemView.findViewById(R.id.tv_account);
            mTvCouponAmount = (TextView) itemView.findViewById(R.id.tv_coupon_amount);
            mTvContent1 = (TextView) itemView.findViewById(R.id.tv_content1);
            mTvContent2 = (TextView) itemView.findViewById(R.id.tv_content2);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mTvTips1 = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }
}
