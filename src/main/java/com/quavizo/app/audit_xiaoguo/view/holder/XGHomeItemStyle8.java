/*
 * Binds one game entry (a DataBean) into a list row built from xg_item_style8, which has an icon,
 * a name, a tag and a content line. getLayoutResId and createViewHolder supply the layout and the
 * view lookups, and onBindViewHolder fills them for each item. The icon is a bundled resource when
 * FeatureFlags.useLocalIcons is on, or a Glide bitmap load otherwise. The tag and content texts
 * switch on AppConfig.rentalMode.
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

import com.bumptech.glide.Glide;

public class XGHomeItemStyle8 extends BaseItemHolder<DataBean, XGHomeItemStyle8.ViewHolder> {
    public XGHomeItemStyle8(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_style8;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // 有gid时取gameicon，否则取game_icon
        if (data.getGid() != 0) {
            // The load is posted to the icon's message queue, so it runs later on the UI thread
            // rather than inside the bind call, and the lambda reads data only when it runs. In
            // local-icon mode, Integer.parseInt throws NumberFormatException if getGameid() is
            // null, empty or not a decimal number.
            holder.icon.post(() -> {
                if (FeatureFlags.useLocalIcons) {
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                    return;
                }
                Glide.with(mContext)
                        .asBitmap()
                        .load(data.getGameicon())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop()
                        .into(holder.icon);
            });
        } else {
            // This is the same posted load as the branch above; only the Glide URL differs. The
            // local-icon path is identical in both branches, so gid only matters when loading from
            // the network.
            holder.icon.post(() -> {
                if (FeatureFlags.useLocalIcons) {
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                    return;
                }
                Glide.with(mContext)
                        .asBitmap()
                        .load(data.getGame_icon())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop()
                        .into(holder.icon);
            });
        }

        holder.name.setText(data.getGamename());
        // In rental mode the tag is always 特价. A positive play count shows formatCount's text
        // followed by 热度, while a count of zero or less shows 立即租号.
        if (AppConfig.rentalMode) {
            holder.tips.setText("特价");
            if (data.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            } else {
                holder.content.setText("立即租号");
            }
        } else {
            // Otherwise the discount is concatenated with 折, so a discount of 8 gives "8折", and
            // content shows the game summary.
            holder.tips.setText(data.getDiscount() + "折");
            holder.content.setText(data.getGame_summary());
        }
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to the enclosing
     * holder. Its four views are resolved in the constructor and kept in final fields for every
     * later bind.
     */
    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;
        private final TextView tips;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = findViewById(com.mobile.auth.R.id.icon);
            name = findViewById(2131297943);
            content = findViewById(com.mobile.auth.R.id.content);
            tips = findViewById(R.id.tips);
        }
    }
}
