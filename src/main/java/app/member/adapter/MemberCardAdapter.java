/*
 * Binds member card options to list rows, showing the card name, the days of membership granted
 * and the total coupon value. An active card (isOpen) shows 生效中 instead of a price and hides the
 * price area, check mark and trailing tip icon. An inactive card shows its price, a check mark
 * when it is selected, and the tip icon. Tapping the coupon line of an inactive card asks
 * MemberCardFragment to show its tips dialog for that card id.
 */
package app.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.view.user.newvip.MemberCardFragment;

public class MemberCardAdapter extends BaseItemHolder<MemberCardInfoVo.CardInfoVo, MemberCardAdapter.MemberCardViewHolder> {

    public MemberCardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MemberCardViewHolder createViewHolder(View view) {
        return new MemberCardViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(MemberCardViewHolder holder, MemberCardInfoVo.CardInfoVo data) {
        holder.titleText.setText(data.getName());
        holder.durationText.setText("立即赠送" + data.getDay() + "天会员时长");
        holder.couponText.setText("可领总计" + data.getTotal() + "元无门槛券");

       // Both branches set visibility, text, size and drawables on the same views, so a recycled
       // row never keeps state from the other kind of card.
       if (data.isOpen()) {
           holder.priceContainer.setVisibility(View.GONE);
           holder.statusText.setText("生效中");
           // setTextSize(float) takes scaled pixels, so the status is 18sp as a label and 24sp
           // when it shows the price.
           holder.statusText.setTextSize(18);

           holder.checkIcon.setVisibility(View.GONE);

           holder.couponText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

       } else {
           holder.priceContainer.setVisibility(View.VISIBLE);
           holder.statusText.setText(String.valueOf(data.getPrice()));
           holder.statusText.setTextSize(24);

           if (data.isSelect()) {
               holder.checkIcon.setVisibility(View.VISIBLE);
           } else {
               holder.checkIcon.setVisibility(View.GONE);
           }

           // The tip icon goes in the end (right) slot at its intrinsic size. The open branch
           // clears all four slots.
           holder.couponText.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.mipmap.ic_vip_open_card_item_tips),null);
       }
       // The listener is attached in both states, and onCardClick skips active cards.
       holder.couponText.setOnClickListener(view -> onCardClick(data, view));
    }

    private void onCardClick(MemberCardInfoVo.CardInfoVo data, View v){
        // Only cards that are not yet active can be opened
        if(!data.isOpen()){
            // Does nothing when no fragment is attached. The fragment is cast to
            // MemberCardFragment to reach showTipsDialog.
            if(_mFragment != null){
                ((MemberCardFragment)_mFragment).showTipsDialog(data.getId());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_member_card_item;
    }

    public class MemberCardViewHolder extends CachedViewHolder {

        private ImageView checkIcon;
        private TextView titleText;
        private TextView durationText;
        private TextView couponText;
        private TextView priceContainer;
        private TextView statusText;
        public MemberCardViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.mImageView9);
            titleText = itemView.findViewById(R.id.mTextView1);
            durationText = itemView.findViewById(R.id.mTextView2);
            couponText = itemView.findViewById(R.id.mTextView3);
            priceContainer = itemView.findViewById(R.id.mTextView4);
            statusText = itemView.findViewById(R.id.mTextView5);

        }
    }
}
