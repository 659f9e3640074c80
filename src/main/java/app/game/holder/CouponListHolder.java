/*
 * Binds one coupon entry from a GameCouponListVo.DataBean into a row inflated from
 * holder_game_detail_coupon_layout. CouponViewHolder looks up the five views once, and
 * onBindViewHolder then fills the amount, condition, range and expiry texts and styles the action
 * button by the coupon's status. A tap on the button hands the coupon id to the owning fragment,
 * which must be a GameCouponFragment for the cast to succeed; with no fragment set, the tap does
 * nothing.
 */
package app.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameCouponListVo;
import com.quavizo.app.core.view.game.GameCouponFragment;

import compat.ColorUtils;

public class CouponListHolder extends BaseItemHolder<GameCouponListVo.DataBean,CouponListHolder.CouponViewHolder> {
    public CouponListHolder(Context context) {
        super(context);
    }

    @Override
    public CouponViewHolder createViewHolder(View view) {
        return new CouponViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CouponViewHolder holder, GameCouponListVo.DataBean data) {
        // String.valueOf turns the amount into text; a numeric value passed to setText directly
        // would be read as a string resource id.
        holder.amountText.setText(String.valueOf(data.getAmount()));
        holder.conditionText.setText(data.getUse_cdt());
        holder.rangeText.setText(data.getRange());
        holder.expiryText.setText(data.getExpiry());
        // Status 1 is the only state that enables the button, with a text_white fill; statuses 10
        // and -1 both disable it with the white_alpha_90 fill and differ only in label.
        if (data.getStatus() == 1) {
            holder.actionButton.setText("领取");
            holder.actionButton.setEnabled(true);
            holder.actionButton.setShapeSolidColor(ColorUtils.getColor(mContext,R.color.text_white)).setUseShape();
        } else if (data.getStatus() == 10) {
            holder.actionButton.setText("已领取");
            holder.actionButton.setEnabled(false);
            holder.actionButton.setShapeSolidColor(ColorUtils.getColor(mContext,R.color.white_alpha_90)).setUseShape();
        } else if (data.getStatus() == -1) {
            holder.actionButton.setText("已领完");
            holder.actionButton.setEnabled(false);
            holder.actionButton.setShapeSolidColor(ColorUtils.getColor(mContext,R.color.white_alpha_90)).setUseShape();
        }
        // The listener is replaced on every bind, so a recycled row always claims the coupon it
        // currently shows.
        holder.actionButton.setOnClickListener(v -> onCouponClick(data,v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_game_detail_coupon_layout;
    }

    private void onCouponClick(GameCouponListVo.DataBean data, View view) {
        if (_mFragment != null) {
            ((GameCouponFragment)_mFragment).receiveCoupon(data.getCoupon_id());
        }
    }

    public class CouponViewHolder extends CachedViewHolder {
        private TextView amountText;
        private SuperButton conditionText;
        private TextView rangeText;
        private TextView expiryText;
        private SuperButton actionButton;

        public CouponViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            conditionText = (SuperButton) itemView.findViewById(R.id.tv_use_cdt);
            rangeText = (TextView) itemView.findViewById(R.id.tv_range);
            expiryText = (TextView) itemView.findViewById(R.id.tv_expiry);
            actionButton = (SuperButton) itemView.findViewById(R.id.btn_action);
        }
    }
}
