/*
 * Binds one DataBean to a home-list row with an icon, a name, a content line, a tips badge and an
 * optional title tag. The bind picks one of three sources for the icon and name based on the
 * item's ids. It then fills tips and content according to the global AppConfig.isRentMode switch.
 * Finally it shows or hides the title tag based on the string given at construction, which is
 * shared by every row this holder binds.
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

public class XGHomeItemStyle10 extends BaseItemHolder<DataBean, XGHomeItemStyle10.ViewHolder> {

    /**
     * Fixed label for the tips_tit view. A null or empty value hides that view on each bind.
     */
    private final String mTit;

    public XGHomeItemStyle10(Context context, String tit) {
        super(context);
        mTit = tit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_home_style10;
    }

    @Override
    public ViewHolder createViewHolder(View parent) {
        return new ViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final DataBean data) {
        // A nonzero gid selects the game branch, which loads the image from getGameicon. When gid
        // is 0, an id of 0 is still treated as a game but takes its image from getGame_icon. Any
        // other id falls to the activity branch, which uses pic and title.
        if (data.getGid() != 0) {
            //游戏
            holder.icon.post(() -> {
                // This runs later from the view's queue. With the local-icon flag on, getGameid
                // must parse as an int, or Integer.parseInt throws NumberFormatException when the
                // posted task runs.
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

        // In rent mode, tips gets fixed text, and content shows either the formatted play count
        // plus a suffix or, for a count of 0 or below, another fixed text. Outside rent mode, tips
        // is the discount followed by a suffix and content is the game summary.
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
