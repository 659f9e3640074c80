/*
 * Binds coupon entries from the member index data to list rows. Each row shows a game icon and
 * names, the coupon value, its minimum-spend condition and an action button. BaseItemHolder
 * supplies the context and the owning fragment. createViewHolder wraps the row inflated from
 * getLayoutResId, and onBindViewHolder fills it and wires its clicks. The item's status picks the
 * button's label and background and decides what a button tap does, and taps reach the fragment
 * only when one is set.
 */
package app.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.view.user.newvip.VipFragment;

import image.ImageLoader2;

public class CouponAdapter extends BaseItemHolder<MemberIndexVo.CouponListItem, CouponAdapter.CouponViewHolder> {

    public CouponAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public CouponViewHolder createViewHolder(View view) {
        return new CouponViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CouponViewHolder holder, MemberIndexVo.CouponListItem data) {

        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.gameIcon);
        holder.gameName.setText(data.getGamename());
        holder.otherGameName.setText(data.getOtherGameName());
        // The value gets a yuan-sign prefix, so a getPft() of 5 shows ¥5, and a getCdt() of 100
        // makes the condition read 满100元可用.
        holder.priceText.setText("¥"+data.getPft());
        holder.conditionText.setText("满"+data.getCdt() + "元可用");

        // Status 1 pairs the 领取 label with one background, and status 10 pairs 去使用 with another.
        if(data.getStatus() == 1){
            holder.actionButton.setText("领取");
            holder.actionButton.setBackgroundResource(R.drawable.layout_corners_bg_circle_ff3333);
        }else if(data.getStatus() == 10){
            holder.actionButton.setText("去使用");
            holder.actionButton.setBackgroundResource(R.drawable.layout_corners_bg_dd1111);
        }

        // Listeners are set again on each bind so they capture this item, not the item a recycled
        // row held before.
        holder.actionButton.setOnClickListener(view -> onCouponAction(data,view));
        holder.container.setOnClickListener(view -> onGameClick(data,view));
    }

    /**
     * Acts only when a fragment is present and checkLogin() returns true. Status 1 calls
     * VipFragment.receiveCoupon with the coupon id, and any other status, 10 included, opens the
     * game detail page.
     */
    private void onCouponAction(MemberIndexVo.CouponListItem data, View v){
        if(_mFragment != null && _mFragment.checkLogin()){
            if(data.getStatus() == 1){
                ((VipFragment)_mFragment).receiveCoupon(data.getId());
            }else{
                _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
            }
        }
    }

    /**
     * A tap elsewhere on the row opens game detail without the login check the button uses.
     */
    private void onGameClick(MemberIndexVo.CouponListItem data, View v){
        if(_mFragment != null){
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_vip_coupon_item;
    }

    /**
     * Looks up each row view once, in the constructor, so binding only sets values.
     */
    public class CouponViewHolder extends CachedViewHolder {
        private LinearLayout container;
        private ImageView gameIcon;
        private TextView gameName;
        private TextView otherGameName;
        private TextView priceText;
        private TextView conditionText;
        private TextView actionButton;
        public CouponViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linearLayout16);
            gameIcon = itemView.findViewById(R.id.mImageView1);
            gameName = itemView.findViewById(R.id.mTextView1);
            otherGameName = itemView.findViewById(R.id.mTextView2);
            priceText = itemView.findViewById(R.id.mTextView3);
            conditionText = itemView.findViewById(R.id.mTextView4);
            actionButton = itemView.findViewById(R.id.mButton1);
        }
    }
}
