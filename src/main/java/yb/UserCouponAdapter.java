/*
 * Binds user coupons into rows inflated from item_main_user_coupon, showing each coupon's name,
 * condition and discount; the holder looks up the three text views once and onBindViewHolder fills
 * them.
 */
package yb;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.adapter.abs.BaseLabelAdapter;
import com.quavizo.app.core.data.model.user.newvip.RmbusergiveVo;

import java.text.DecimalFormat;
import java.util.List;

public class UserCouponAdapter extends BaseLabelAdapter<RmbusergiveVo.CouponListBean> {


    public UserCouponAdapter(Context context, List<RmbusergiveVo.CouponListBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_user_coupon;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new UserCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RmbusergiveVo.CouponListBean item, final int position) {
        UserCouponViewHolder viewHolder = (UserCouponViewHolder) holder;
        String couponName = item.getCoupon_name();
        viewHolder.nameText.setText(couponName);
        String condition = item.getCondition();
        viewHolder.conditionText.setText(condition);
        // The discount is formatted to one decimal with DecimalFormat's default half-even
        // rounding, and a trailing .0 is removed before 折 is added: 9.0 shows as 9折, 8.5 as 8.5折,
        // and 8.25 rounds to 8.2折.
        DecimalFormat df = new DecimalFormat("0.0");
        String discount = df.format(item.getDiscount());
        int index = discount.indexOf(".0");
        //如9.0只要9
        if (index != -1) {
            discount = discount.substring(0, discount.indexOf(".0"));
        }
        viewHolder.discountText.setText(discount + "折");
    }

    class UserCouponViewHolder extends BaseViewHolder {
        private TextView nameText;
        private TextView conditionText;
        private TextView discountText;

        public UserCouponViewHolder(View itemView) {
            super(itemView);
            // The name goes into the view with id tv_amount and the condition into tv_range, so
            // renaming those ids in the layout means changing these lookups.
            nameText = itemView.findViewById(R.id.tv_amount);
            conditionText = itemView.findViewById(R.id.tv_range);
            discountText = itemView.findViewById(R.id.tv_discount);
        }
    }
}
