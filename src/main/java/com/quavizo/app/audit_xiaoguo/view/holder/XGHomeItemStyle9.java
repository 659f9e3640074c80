/*
 * Binds a DataBean into a row built from xg_item_style9, with the same fields and the same rules
 * as the style-8 row. The icon is filled by a load posted to the view, taken from a bundled
 * resource or through Glide, and the URL field is picked by gid. The tag and content texts depend
 * on AppConfig.rentalMode. getLayoutResId and createViewHolder supply the layout and the view
 * lookups that onBindViewHolder fills for each item.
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

public class XGHomeItemStyle9 extends BaseItemHolder<DataBean, XGHomeItemStyle9.ViewHolder> {
    public XGHomeItemStyle9(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_style9;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // 有gid时取gameicon，否则取game_icon
        if (data.getGid() != 0) {
            // Posting defers the icon work until the view's queue runs it. Binding itself only
            // sets the text fields. In local-icon mode, a gameid that is null or not numeric makes
            // Integer.parseInt throw inside the posted runnable.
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
            // This branch differs from the gid branch only in loading game_icon; the placeholder
            // and center crop are the same.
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

        // For example, a rental item with play count 0 shows 特价 and 立即租号, and one with a positive
        // count shows the formatted count plus 热度.
        if (AppConfig.rentalMode) {
            holder.tips.setText("特价");
            if (data.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            } else {
                holder.content.setText("立即租号");
            }
        } else {
            // Outside rental mode, a discount of 7 shows "7折". A null summary clears the content
            // text, because TextView.setText(null) shows an empty string.
            holder.tips.setText(data.getDiscount() + "折");
            holder.content.setText(data.getGame_summary());
        }
    }

    /**
     * The four views are looked up once per holder instance in the constructor and held in final
     * fields.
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
