/*
 * Binds one DataBean to a cell sized at half the screen width minus 50 dp. Before filling the
 * cell, the bind caps the name's width and sets the icon's width to that value. The icon and name
 * then come from one of three sources chosen by the item's ids. Tips and content follow the global
 * AppConfig.isRentMode switch. The title tag shows the string given at construction, or is hidden
 * when that string is null or empty.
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

public class XGHomeItemStyle11 extends BaseItemHolder<DataBean, XGHomeItemStyle11.ViewHolder> {

    private final String mTit;

    public XGHomeItemStyle11(Context context, String tit) {
        super(context);
        mTit = tit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_home_style11;
    }

    @Override
    public ViewHolder createViewHolder(View parent) {
        return new ViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final DataBean data) {
        // Example: with a screen width of 1080 and dp2px returning 150 for 50, both the name's max
        // width and the icon width become (1080 - 150) / 2 = 465. Integer division drops any odd
        // pixel.
        holder.name.setMaxWidth((DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 50)) / 2);

        // Only the width is changed; the icon's height stays as the layout file sets it.
        holder.icon.getLayoutParams().width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 50)) / 2;

        // The branches work as follows: nonzero gid gives a game image from getGameicon; gid 0
        // with id 0 gives a game image from getGame_icon; gid 0 with any other id gives the
        // activity pic and title.
        if (data.getGid() != 0) {
            //游戏
            holder.icon.post(() -> {

                // Posting defers the image work until after this bind returns. With the local-icon
                // flag on, getGameid must be numeric, or parseInt throws when the task runs.
                if (FeatureFlags.useLocalGameIcon) {
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                } else {
                    ImageLoader2.with(mContext).asBitmap().load(data.getGameicon()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop().into(holder.icon);
                }
            });
            holder.name.setText(data.getGamename());
        } else {
            if (data.getId() == 0) {
                holder.icon.post(() -> {
                    if (FeatureFlags.useLocalGameIcon) {
                        holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                    } else {
                        ImageLoader2.with(mContext).asBitmap().load(data.getGame_icon()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop().into(holder.icon);
                    }
                });
                holder.name.setText(data.getGamename());
            } else {
                //活动
                holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop().into(holder.icon));
                holder.name.setText(data.getTitle());
            }
        }

        // Rent mode replaces the discount with fixed tips text, and shows the play count only when
        // it is above 0.
        if (AppConfig.isRentMode) {

            holder.tips.setText("特价");
            if (data.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            } else {
                holder.content.setText("立即租号");
            }
        } else {
            holder.tips.setText(data.getDiscount() + "折");
            holder.content.setText(data.getGame_summary());
        }

        if (mTit != null && !mTit.isEmpty()) {
            holder.tips_tit.setVisibility(View.VISIBLE);
            holder.tips_tit.setText(mTit);
        } else {
            holder.tips_tit.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;
        private final TextView tips;
        private final TextView tips_tit;

        public ViewHolder(View view) {
            super(view);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            name = (TextView) findViewById(R.id.name);
            content = (TextView) findViewById(R.id.content);
            tips = (TextView) findViewById(R.id.tips);
            tips_tit = (TextView) findViewById(R.id.tips_tit);
        }
    }
}
