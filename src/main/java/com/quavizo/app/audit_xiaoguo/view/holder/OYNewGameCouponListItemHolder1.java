/*
 * Shows one coupon entry as a list row. The layout id and the ViewHolder's one-time view lookups
 * come first; onBindViewHolder then fills the labels from an OYNewCouponListBean each time a row
 * is bound. The amount is formatted to one decimal place, has a trailing ".0" removed, and is then
 * used in both the large amount label and the coupon caption.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.data.OYNewCouponListBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.text.DecimalFormat;

public class OYNewGameCouponListItemHolder1 extends BaseItemHolder<OYNewCouponListBean, OYNewGameCouponListItemHolder1.ViewHolder> {


    public OYNewGameCouponListItemHolder1(Context context) {
        super(context);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.oy_item_coupon_list_item3;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OYNewCouponListBean data) {
        // The status label is given its text but then hidden, and the tips label is hidden too, so
        // only the amount, condition and date lines are visible.
        holder.mTvStatus.setText("领取");
        holder.mTvStatus.setVisibility(View.GONE);
        holder.mTvTips1.setVisibility(View.GONE);
        holder.mTvAccount.setText(data.getCondition());
        holder.mTvContent1.setText("有效时间:"+data.getExpiry());
        // The "0.0" pattern always writes exactly one decimal digit, so 20 becomes "20.0" and 7.5
        // stays "7.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String amount = decimalFormat.format(Float.valueOf(data.getAmount()));
        // drop a trailing ".0" so whole amounts show without decimals
        if (amount.indexOf(".0")!=-1){
            // Cutting at the first ".0" turns "20.0" into "20" and "100.0" into "100". A value
            // like "7.5" has no ".0" and is left unchanged.
            amount = amount.substring(0,amount.indexOf(".0"));
        }
        holder.mTvAmount.setText(amount);
        holder.mTvTips1.setVisibility(View.GONE);
        holder.mTvAmountType.setVisibility(View.VISIBLE);
        holder.mTvContent2.setText("领取时间：截至"+data.getEnd_time());

        // The caption reuses the trimmed amount, so an amount of 20 reads "20元代金券".
        holder.mTvCouponAmount.setText(amount+"元代金券");


    }

    /**
     * Looks up each label once when the row view is created, so binding only sets text and
     * visibility.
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
            mTvAmount = itemView.findViewById(R.id.tv_amount);
            mTvAmountType = itemView.findViewById(R.id.tv_amount_type);
            mTvAccount = itemView.findViewById(R.id.tv_account);
            mTvCouponAmount = itemView.findViewById(R.id.tv_coupon_amount);
            mTvContent1 = itemView.findViewById(R.id.tv_content_1);
            mTvContent2 = itemView.findViewById(R.id.tv_content_2);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvTips1 = itemView.findViewById(R.id.tv_tips_1);
        }
    }

}
