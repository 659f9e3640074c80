/*
 * Binds one game entry into a card with an icon from gameicon, the name, a tag and a second line;
 * unlike the sibling styles, it has no optional heading. The global play-count mode picks the
 * content. In that mode the tag is a fixed special-price label and the line shows the formatted
 * play count with a popularity suffix, or a rent-now prompt when the count is not above zero.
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

public class XGDCHomeItemStyle12 extends BaseItemHolder<DataBean, XGDCHomeItemStyle12.ViewHolder> {

    public XGDCHomeItemStyle12(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494884;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean vo) {
        // The load runs later through the view's message queue; the placeholder covers the icon
        // until the bitmap is decoded and center-cropped into it.
        holder.icon.post(() -> {
            Glide.with(mContext)
                    .asBitmap()
                    .load(vo.getGameicon())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon);
        });
        holder.name.setText(vo.getGamename());
        // The text in both modes is overwritten on every bind, so a recycled card never keeps
        // content from the other mode.
        if(AppConfig.playCountMode) {
            holder.tips.setText("特价");
            // Only a strictly positive count is formatted; a count of 0 shows the rent prompt.
            if (vo.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(vo.getPlay_count()) + "热度");
            }else{
                holder.content.setText("立即租号");
            }
        }else{
            // The discount is concatenated with 折 exactly as stored.
            holder.tips.setText(vo.getDiscount()+"折");
            holder.content.setText(vo.getGame_summary());
        }
    }

    /**
     * Caches the four child views found by id when the card layout is inflated.
     */
    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;
        private final TextView tips;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            name = (TextView) findViewById(R.id.name);
            content = (TextView) findViewById(R.id.content);
            tips = (TextView) findViewById(R.id.tips);
        }
    }
}
