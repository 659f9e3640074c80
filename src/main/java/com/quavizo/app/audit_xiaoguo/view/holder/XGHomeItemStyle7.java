/*
 * Fills one xg_item_home_7 row from a DataBean: the icon comes from a bundled resource when
 * FeatureFlags.enabled is set or from a Glide load otherwise, the name is the game name, and the
 * tips and content texts depend on AppConfig.specialPrice. Each flag is read at the moment it is
 * used, so a change takes effect on the next bind or posted load.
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

public class XGHomeItemStyle7 extends BaseItemHolder<DataBean, XGHomeItemStyle7.ViewHolder> {


    public XGHomeItemStyle7(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_home_7;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;
        private final TextView tips;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = (ShapeableImageView) findViewById(R.id.icon);
            this.name = (TextView) findViewById(R.id.name);
            this.content = (TextView) findViewById(R.id.content);
            this.tips = (TextView) findViewById(R.id.tips);
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean bean) {
        // The two branches differ only in the remote getter: getGameicon when gid is nonzero,
        // getGame_icon when it is zero; the bundled path is the same in both.
        if (bean.getGid() != 0) {
            holder.icon.post(() -> {
                // Use the bundled local icon instead of loading the remote one
                if (FeatureFlags.enabled) {
                    // getGameid must parse as an int here, since Integer.parseInt throws
                    // NumberFormatException otherwise.
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(bean.getGameid())));
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(bean.getGameicon())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .centerCrop()
                            .into(holder.icon);
                }
            });
        } else {
            holder.icon.post(() -> {
                if (FeatureFlags.enabled) {
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(bean.getGameid())));
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(bean.getGame_icon())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .centerCrop()
                            .into(holder.icon);
                }
            });

        }
        holder.name.setText(bean.getGamename());

        // Special-price mode: tips reads 特价, and content shows the formatted play count followed
        // by 热度, or 立即租号 when the count is zero or less.
        if (AppConfig.specialPrice) {
            holder.tips.setText("特价");
            if (bean.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(bean.getPlay_count()) + "热度");
            } else {
                holder.content.setText("立即租号");
            }
        } else {
            // Otherwise tips shows the discount value followed by 折, and content shows the game
            // summary.
            holder.tips.setText(bean.getDiscount() + "折");
            holder.content.setText(bean.getGame_summary());
        }
    }

}
