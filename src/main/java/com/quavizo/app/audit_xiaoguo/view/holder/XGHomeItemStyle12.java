/*
 * Binds one DataBean to a home-list row with an icon, name, content and tips, like the other style
 * holders but with no title tag, so the constructor takes only a Context. The icon and name come
 * from one of three sources chosen by gid and id. Tips and content are filled according to the
 * global AppConfig.isRentMode switch. Every text view is set on every bind, so no text from an
 * earlier item is left behind.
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

import config.FeatureFlags;

import image.ImageLoader2;

public class XGHomeItemStyle12 extends BaseItemHolder<DataBean, XGHomeItemStyle12.ViewHolder> {


    public XGHomeItemStyle12(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_home_style12;
    }

    @Override
    public ViewHolder createViewHolder(View parent) {
        return new ViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final DataBean data) {
        // Branch order matters: gid is checked first, so an item with both a nonzero gid and a
        // nonzero id is shown as a game, not an activity.
        if (data.getGid() != 0) {
            //游戏
            holder.icon.post(() -> {

                // This runs later from the view's queue. When the local-icon flag is set,
                // Integer.parseInt needs getGameid to be a plain int string, or
                // NumberFormatException is thrown from the posted task.
                if (FeatureFlags.useLocalGameIcon) {
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                } else {
                    ImageLoader2.with(mContext).asBitmap().load(data.getGameicon()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop().into(holder.icon);
                }
            });
            holder.name.setText(data.getGamename());
        } else {
            // With gid 0, an id of 0 still marks a game item, but its image URL comes from
            // getGame_icon rather than getGameicon.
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
                //活动图标
                holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop().into(holder.icon));
                holder.name.setText(data.getTitle());
            }
        }

        if (AppConfig.isRentMode) {

            holder.tips.setText("特价");
            if (data.getPlay_count() > 0) {
                // Example: a play count of 0 takes the else branch, while any positive count goes
                // through DateUtils.formatCount and gets a fixed suffix.
                holder.content.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            } else {
                holder.content.setText("立即租号");
            }
        } else {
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
