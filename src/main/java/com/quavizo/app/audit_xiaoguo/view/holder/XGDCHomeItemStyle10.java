/*
 * Binds one game entry into a card with a cover image from pic1, the game name, a tag, a second
 * line of text and an optional heading passed in at construction. A global play-count mode decides
 * the tag and second line: in that mode the tag is a fixed special-price label and the line shows
 * the play count with a popularity suffix, or a rent-now prompt when the count is not positive.
 * Otherwise the tag shows the discount followed by 折 and the line shows the game summary.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import com.bumptech.glide.Glide;

public class XGDCHomeItemStyle10 extends BaseItemHolder<DataBean, XGDCHomeItemStyle10.ViewHolder> {

    /**
     * Heading shared by every row this holder binds; a null or empty value hides the heading view.
     */
    private final String mTit;
    public XGDCHomeItemStyle10(Context context, String tit) {
        super(context);
        mTit = tit;
    }

    @Override
    public int getLayoutResId() {
        return 2131494882;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean vo) {
        // The load is posted to the icon's message queue, so it starts after this bind returns;
        // the placeholder shows until the bitmap arrives, and centerCrop fills the view.
        holder.icon.post(() -> {
            Glide.with(mContext)
                    .asBitmap()
                    .load(vo.getPic1())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon);
        });
        holder.name.setText(vo.getGamename());
        if(AppConfig.playCountMode) {
            holder.tips.setText("特价");
            // A count of zero or less falls back to the prompt text; any positive count goes
            // through formatCount and gets the popularity suffix.
            if (vo.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(vo.getPlay_count()) + "热度");
            }else{
                holder.content.setText("立即租号");
            }
        }else{
            // The discount value is joined with 折 as it stands, with no formatting in this method.
            holder.tips.setText(vo.getDiscount()+"折");
            holder.content.setText(vo.getGame_summary());
        }
        // Visibility is set in both branches, so a recycled row never keeps the heading state of
        // its previous record.
        if(mTit!=null && !mTit.isEmpty()){
            holder.tips_tit.setVisibility(View.VISIBLE);
            holder.tips_tit.setText(mTit);
        }else{
            holder.tips_tit.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;
        private final TextView tips;
        private final TextView tips_tit;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            name = (TextView) findViewById(R.id.name);
            content = (TextView) findViewById(R.id.content);
            tips = (TextView) findViewById(R.id.tips);
            tips_tit = (TextView) findViewById(R.id.tips_tit);
        }
    }
}
