/*
 * Draws one game tile from a DataBean with an icon, the game name, a corner tag and a subtitle.
 * FeatureFlags.useLocalIcon picks the icon source and AppConfig.specialPriceMode picks the tag and
 * subtitle text. Both are read on every bind, so a changed flag only shows on rows bound after the
 * change. OyTopHolderItem uses this class as the cell of its three-column grid.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import app.util.DensityUtils;

import config.FeatureFlags;

import image.ImageLoader2;

public class OyTopHolder extends BaseItemHolder<DataBean, OyTopHolder.ViewHolder> {

    public OyTopHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131493914;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        if (FeatureFlags.useLocalIcon) {
            // The game id string is parsed to an int to pick a bundled drawable, so a null or
            // non-numeric id throws NumberFormatException here.
            holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
        }else {
            // Otherwise the remote icon URL is loaded with a placeholder shown until it arrives.
            // An 80 dp square is requested for both sides, so the bitmap is decoded close to its
            // display size.
            ImageLoader2.with(mContext)
                    .asBitmap()
                    .load(data.getGame_icon())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .override(DensityUtils.dpToPx(mContext, 80.0F), DensityUtils.dpToPx(mContext, 80.0F))
                    .into(holder.icon);
        }
        holder.name.setText(data.getGamename());
        if (AppConfig.specialPriceMode) {
            holder.tips.setText("特价");
            // A count of zero or less falls back to a fixed call-to-action label instead of a
            // formatted count.
            if (data.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            } else {
                holder.content.setText("立即租号");
            }
        } else {
            // The discount value is joined with a fixed suffix, so a discount of 8 shows as "8折".
            holder.tips.setText(data.getDiscount() + "折");
            holder.content.setText(data.getGame_summary());
        }
    }

    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;
        private final TextView tips;

        public ViewHolder(View view) {
            super(view);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            name = (TextView) findViewById(R.id.name);
            content = (TextView) findViewById(R.id.content);
            tips = (TextView) findViewById(R.id.tips);
        }
    }
}
