/*
 * Binds a CouponVo into a row with the game icon and name, at most two label tags, and a
 * whole-number benefit amount. A tap on the row goes to an OyBaseVoClick when one was supplied.
 * The ViewHolder resolves its views in field initializers, and onBindViewHolder fills them on
 * every bind in one pass from icon to click listener.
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

public class OyCouponHolderItem2 extends BaseItemHolder<CouponVo,OyCouponHolderItem2.ViewHolder> {
    /**
     * Optional click receiver, set once in the constructor; the row listener skips the call when
     * it is null.
     */
    OyBaseVoClick mCall;
    public OyCouponHolderItem2(Context context, OyBaseVoClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131493895;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponVo data) {
        // When the flag is on, the icon is a drawable resource picked by game id. When it is off,
        // game_icon is fetched through ImageLoader2.
        if (FeatureFlags.enabled) {
            int gameIconRes = GameIconUtils.replaceGameIconNoTips(mContext, data.getGameid());
            holder.mGameIconIV.setImageResource(gameIconRes);
        } else {
            ImageLoader2.loadImage(mContext,data.getGame_icon(),holder.mGameIconIV);
        }
        holder.mTvGameName.setText(DateUtils.formatName(data.getGamename()));
        // Parsing happens before the tag and amount views are touched. A null amount throws
        // NullPointerException and non-numeric text throws NumberFormatException, which ends the
        // bind here.
        double coupon_amount=Double.parseDouble(data.getCoupon_amount());
        ///优惠券标签
        if(data.getLabels()!=null && !data.getLabels().isEmpty()){
            // Labels past the second are ignored. An empty list is handled like a missing one and
            // clears the tags.
            if(data.getLabels().size()>=2){
                holder.tagl_1.setVisibility(View.VISIBLE);
                holder.tagl_2.setVisibility(View.VISIBLE);
                holder.tag_1.setText(data.getLabels().get(0));
                holder.tag_2.setText(data.getLabels().get(1));
            }else if(data.getLabels().size()==1){
                // One label shows only the first tag. The second tag is blanked and hidden, so a
                // reused row does not keep a label from a previous coupon.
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
        // DecimalFormat with "#" drops the fraction using half-even rounding: 5.0 shows as "5",
        // 2.5 as "2" and 3.5 as "4".
        String amountText = df.format(coupon_amount);
        holder.tag_3.setText("送"+amountText+"福利");
        holder.item_view.setOnClickListener(view->{
            if(mCall!=null){
                // Passes the runtime class's simple name and the CouponVo, so a shared callback
                // can tell which holder type was tapped.
                mCall.onClickCall(getClass().getSimpleName(), data);
            }
        });

    }
    public class ViewHolder extends CachedViewHolder {
        /**
         * These initializers execute just after super(itemView) completes, so findViewById works
         * against the row view given to the constructor.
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
