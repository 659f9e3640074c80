/*
 * Binds one DataBean to a row with an icon, name, content, a hot count and an optional title tag.
 * Items with a nonzero gid show the goods title as content and leave the hot text empty. All other
 * items show the game summary and, when it is positive, the formatted play count. No rent-mode
 * switch or activity branch is read, so items with gid 0 always use getGame_icon and getGamename.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import config.FeatureFlags;

import image.ImageLoader2;

public class XGHomeItemStyle13 extends BaseItemHolder<DataBean, XGHomeItemStyle13.ViewHolder> {

    /**
     * Title tag text shared by all rows this holder binds. A null or empty value hides tips_tit.
     */
    private final String mTit;

    public XGHomeItemStyle13(Context context, String tit) {
        super(context);
        mTit = tit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_home_style13;
    }

    @Override
    public ViewHolder createViewHolder(View parent) {
        return new ViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final DataBean data) {
        // Game items take their icon from getGameicon and their content from getGoods_title. The
        // else branch reads getGame_icon and getGame_summary instead.
        if (data.getGid() != 0) {
            //游戏
            holder.icon.post(() -> {
                if (FeatureFlags.useLocalGameIcon) {
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                } else {
                    ImageLoader2.with(mContext).asBitmap().load(data.getGameicon()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop().into(holder.icon);
                }
            });
            holder.name.setText(data.getGamename());
            holder.content.setText(data.getGoods_title());

            // Clearing hot here means a holder that is bound again shows no count left over from a
            // previous item.
            holder.hot.setText("");
        } else {
            // When play_count is 0 or less, hot is cleared.
            if (data.getPlay_count() > 0) {
                holder.hot.setText("" + DateUtils.formatCount(data.getPlay_count()));
            } else {
                holder.hot.setText("");
            }

            // With the local-icon flag on, both branches parse getGameid with Integer.parseInt
            // inside the posted task. A non-numeric id therefore throws there rather than during
            // the bind.
            holder.icon.post(() -> {
                if (FeatureFlags.useLocalGameIcon) {
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                } else {
                    ImageLoader2.with(mContext).asBitmap().load(data.getGame_icon()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop().into(holder.icon);
                }
            });

            holder.name.setText(data.getGamename());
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
        private final TextView hot;
        private final TextView name;
        private final TextView content;
        private final TextView tips;
        private final TextView tips_tit;

        public ViewHolder(View view) {
            super(view);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            name = (TextView) findViewById(R.id.name);
            hot = (TextView) findViewById(R.id.hot);
            content = (TextView) findViewById(R.id.content);
            tips = (TextView) findViewById(R.id.tips);
            tips_tit = (TextView) findViewById(R.id.tips_tit);
        }
    }
}
