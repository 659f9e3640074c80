/*
 * Binds each daily coupon into a RecyclerView row inflated from item_main_everyday_coupon, styling
 * it as a game coupon or a platform coupon and wiring its use button to an optional listener. The
 * base adapter takes the layout id and creates EveryDayCouponViewHolder, which looks up the row's
 * views once, and onBindViewHolder then fills them for each item. The list passed to the
 * constructor is also kept here so binding can tell which row is last. The listener can be set
 * before or after rows are bound, because the click handler reads the field only when the button
 * is tapped.
 */
package yb;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.adapter.abs.BaseLabelAdapter;
import com.quavizo.app.core.data.model.game.new0809.XinRenPopDataVo;

import java.util.List;

import app.util.DensityUtils;

public class EveryDayCouponAdapter extends BaseLabelAdapter<XinRenPopDataVo.EveryDayCouponBean> {

    /**
     * Kept from the constructor; only its size is read, to find the last position for the taller
     * row.
     */
    private List<XinRenPopDataVo.EveryDayCouponBean> coupons;
    /**
     * Null until setUseClickListener is called; taps on the use button do nothing while it is
     * null.
     */
    private OnUseClickListener clickListener;
    public EveryDayCouponAdapter(Context context, List<XinRenPopDataVo.EveryDayCouponBean> data) {
        super(context, data);
        coupons = data;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_everyday_coupon;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new EveryDayCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, XinRenPopDataVo.EveryDayCouponBean item, final int position) {
        EveryDayCouponViewHolder viewHolder = (EveryDayCouponViewHolder) holder;
        LinearLayout layout = (LinearLayout) viewHolder.findViewById(R.id.ll_main_coupon);
        ViewGroup.LayoutParams params = viewHolder.findViewById(R.id.ll_main_coupon).getLayoutParams();
        // The last row is 110dp tall and every other row is 100dp. Both branches set the height
        // because a recycled holder keeps the params of whatever row it showed before, so a reused
        // last-row holder would otherwise stay at 110dp.
        if (position == coupons.size() - 1) {
            params.height = DensityUtils.dp2px(mContext, 110);
            layout.setLayoutParams(params);
        } else {
            params.height = DensityUtils.dp2px(mContext, 100);
            layout.setLayoutParams(params);
        }
        // Any gameid above zero gets the game coupon backgrounds and its own colors, while zero or
        // negative ids get the platform style. Each branch sets every color and background, so a
        // recycled row never keeps the other style.
        if (item.getGameid() > 0) {
            //游戏券
            viewHolder.leftBackground.setBackgroundResource(R.mipmap.ic_main_game_coupon_game_item_left);
            viewHolder.rightBackground.setBackgroundResource(R.mipmap.ic_main_game_coupon_game_item_right);
            viewHolder.couponName.setText(item.getCoupon_name());
            viewHolder.rangeText.setTextColor(Color.parseColor("#6D6D6D"));
            viewHolder.unitText.setTextColor(Color.parseColor("#F63434"));
            viewHolder.amountText.setTextColor(Color.parseColor("#F63434"));
            viewHolder.conditionText.setTextColor(Color.parseColor("#6D6D6D"));
            viewHolder.useButton.setTextColor(Color.parseColor("#F63434"));
            viewHolder.useButton.setBackgroundResource(R.drawable.bg_5r_ffffff);
        } else {
            //平台券
            viewHolder.leftBackground.setBackgroundResource(R.mipmap.ic_main_game_coupon_platfrom_item_left);
            viewHolder.rightBackground.setBackgroundResource(R.mipmap.ic_main_game_coupon_platfrom_item_right);
            viewHolder.couponName.setText(item.getCoupon_name());
            viewHolder.rangeText.setTextColor(Color.parseColor("#885618"));
            viewHolder.unitText.setTextColor(Color.parseColor("#885618"));
            viewHolder.amountText.setTextColor(Color.parseColor("#885618"));
            viewHolder.conditionText.setTextColor(Color.parseColor("#885618"));
            viewHolder.useButton.setTextColor(Color.parseColor("#8F5618"));
            viewHolder.useButton.setBackgroundResource(R.drawable.bg_5r_eedba7);
        }
        //过期时间
        viewHolder.expiryText.setText(item.getExpiry());
        viewHolder.rangeText.setText(item.getRange());
        //金额
        viewHolder.amountText.setText(item.getAmount());
        //使用条件
        viewHolder.conditionText.setText(item.getUse_cdt());

        //使用按钮
        viewHolder.useButton.setOnClickListener(v -> {
            // position is the value captured when this row was bound, so the listener receives the
            // index the coupon had at its last bind.
            if (clickListener != null) {
                clickListener.onUseClick(position);
            }
        });
    }

    /**
     * Resolves the row's views once per holder, so each bind only sets text, colors and
     * backgrounds.
     */
    class EveryDayCouponViewHolder extends BaseViewHolder {
        private TextView couponName;
        private TextView expiryText;
        private TextView rangeText;
        private TextView unitText;
        private TextView amountText;
        private TextView conditionText;
        private TextView useButton;
        private LinearLayout leftBackground;
        private LinearLayout rightBackground;

        public EveryDayCouponViewHolder(View itemView) {
            super(itemView);
            couponName = itemView.findViewById(R.id.tv_coupon_name);
            expiryText = itemView.findViewById(R.id.tv_expiry);
            rangeText = itemView.findViewById(R.id.tv_range);
            unitText = itemView.findViewById(R.id.tv_unit);
            amountText = itemView.findViewById(R.id.tv_amount);
            conditionText = itemView.findViewById(R.id.tv_condition);
            useButton = itemView.findViewById(R.id.tv_use);
            leftBackground = itemView.findViewById(R.id.ll_left_background);
            rightBackground = itemView.findViewById(R.id.ll_right_background);
        }
    }

    /**
     * Callback for the use button, called with the adapter position of the tapped coupon.
     */
    public interface OnUseClickListener{
        void onUseClick(int position);
    }

    public void setUseClickListener(OnUseClickListener listener) {
        clickListener = listener;
    }
}
