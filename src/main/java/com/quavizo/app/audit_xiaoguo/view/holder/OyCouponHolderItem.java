/*
 * Binds a CouponVo into a row that shows the game icon and name, up to two label tags and a
 * benefit amount, and reports a tap to an optional OyBaseVoClick. The ViewHolder finds all its
 * views in field initializers, and onBindViewHolder writes into them on every bind. The amount
 * string is parsed to a double and shown with no decimal places.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.CouponVo;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import java.text.DecimalFormat;

import image.ImageLoader2;

import config.FeatureFlags;

public class OyCouponHolderItem extends BaseItemHolder<CouponVo,OyCouponHolderItem.ViewHolder> {
    /**
     * May be null; the click listener checks it before each call.
     */
    OyBaseVoClick mCall;
    public OyCouponHolderItem(Context context,OyBaseVoClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131493894;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponVo data) {
        // The flag chooses between a local drawable looked up by game id and a remote load of
        // game_icon.
        if (FeatureFlags.enabled) {
            int gameIconRes = GameIconUtils.replaceGameIconNoTips(mContext, data.getGameid());
            holder.mGameIconIV.setImageResource(gameIconRes);
        } else {
            ImageLoader2.loadImage(mContext,data.getGame_icon(),holder.mGameIconIV);
        }
        holder.mTvGameName.setText(DateUtils.formatName(data.getGamename()));
        // The amount is parsed before the tags and the amount are set. A null string throws
        // NullPointerException and a non-numeric one throws NumberFormatException, so the bind
        // stops at this point.
        double coupon_amount=Double.parseDouble(data.getCoupon_amount());
        ///优惠券标签
        if(data.getLabels()!=null && !data.getLabels().isEmpty()){
            // Only the first two labels are used. An empty list is handled like a null one and
            // hides both tag views.
            if(data.getLabels().size()>=2){
                holder.tagl_1.setVisibility(View.VISIBLE);
                holder.tagl_2.setVisibility(View.VISIBLE);
                holder.tag_1.setText(data.getLabels().get(0));
                holder.tag_2.setText(data.getLabels().get(1));
            }else if(data.getLabels().size()==1){
                // With a single label, the second tag's text is cleared and its view is hidden, so
                // a recycled row does not keep an older second label.
                holder.tagl_1.setVisibility(View.VISIBLE);
                holder.tag_1.setText(data.getLabels().get(0));
                holder.tag_2.setText("");
                holder.tagl_2.setVisibility(View.GONE);
            }
        }else{
            holder.tagl_1.setVisibility(View.GONE);
            holder.tagl_2.setVisibility(View.GONE);
            holder.tag_1.setText("");
            holder.tag_2.setText("");
        }

        //金额
        DecimalFormat df = new DecimalFormat("#");
        // The "#" pattern keeps no fraction digits and rounds half-even, so 10.0 gives "10", 12.5
        // gives "12" and 13.5 gives "14".
        String amountText = df.format(coupon_amount);
        holder.tag_3.setText("送"+amountText+"福利");
        holder.item_view.setOnClickListener(view->{
            if(mCall!=null){
                // The callback receives the runtime class's simple name together with the bound
                // CouponVo, which lets it tell this row type apart from other row types.
                mCall.onClickCall(getClass().getSimpleName(), data);
            }
        });

    }
    public class ViewHolder extends CachedViewHolder {
        /**
         * Instance field initializers run right after super(itemView), so each lookup here already
         * searches the row view passed to the constructor.
         */
        public View item_view=findViewById(R.id.item_view);
        public TextView tagl_1=(TextView)findViewById(R.id.tagl_1);
        public TextView tag_1=(TextView)findViewById(R.id.tag_1);
        public TextView tagl_2=(TextView)findViewById(R.id.tagl_2);
        public TextView tag_2=(TextView)findViewById(R.id.tag_2);
        public TextView tag_3=(TextView)findViewById(R.id.tag_3);
        public ImageView mGameIconIV=(ImageView)findViewById(R.id.iv_icon);
        public TextView mTvGameName=(TextView)findViewById(R.id.tv_game_name);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
