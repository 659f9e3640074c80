/*
 * Binds one coupon record into a list row showing a game icon, a whole-number amount, the game
 * name, genre text and a fixed claim label. The holder framework inflates the layout from
 * getLayoutResId, builds the ViewHolder through createViewHolder, which caches the five child
 * views, and then calls onBindViewHolder for each coupon. A tap on the claim label forwards that
 * coupon to the callback given at construction.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.CouponVo;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.text.DecimalFormat;

import image.ImageLoader2;

import config.FeatureFlags;

public class XGCouponHolderItem1 extends BaseItemHolder<CouponVo, XGCouponHolderItem1.ViewHolder> {

    /**
     * Callback shared by every row this holder binds; it may be null, and then taps on the claim
     * label do nothing.
     */
    OyBaseVoClick mCall;
    public XGCouponHolderItem1(Context context, OyBaseVoClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494852;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponVo vo) {
        // A global flag picks the icon source: either a local drawable looked up by game id, or
        // the remote game_icon URL loaded into the view.
        if (FeatureFlags.useLocalGameIcon) {
            holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, vo.getGameid()));
        } else {
            ImageLoader2.load(mContext, vo.getGame_icon(), holder.icon);
        }
        // The amount arrives as a string and is parsed as a double, so a null or non-numeric value
        // throws here before any text is set.
        double couponAmount = Double.parseDouble(vo.getCoupon_amount());
        // The "#" pattern keeps no decimals and rounds half-even, so "9.99" shows 10, "10.5" shows
        // 10 and "11.5" shows 12.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        String amountStr = decimalFormat.format(couponAmount);
        holder.tv_amount.setText("" + amountStr);
        holder.tv_title.setText("" + vo.getGamename());
        holder.tv_limit.setText("" + vo.getGenre_str());
        holder.tv_integral.setText("免费领取");
        // A new listener is set on every bind so a recycled row reports the coupon it now shows.
        // The simple class name is passed as a tag telling the callback which row type fired.
        holder.tv_integral.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(XGCouponHolderItem1.this.getClass().getSimpleName(), vo);
            }
        });
    }


    public class ViewHolder extends CachedViewHolder {
        public ShapeableImageView icon;
        public TextView tv_integral;
        public TextView tv_title;
        public TextView tv_amount;
        public TextView tv_limit;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = (ShapeableImageView) findViewById(R.id.icon);
            tv_integral = (TextView) findViewById(R.id.tv_integral);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_amount = (TextView) findViewById(R.id.tv_amount);
            tv_limit = (TextView) findViewById(R.id.tv_limit);

        }
    }
}
