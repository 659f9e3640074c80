/*
 * Binds one list row that shows either a game, with its icon and game name, or another item, with
 * its picture and title, chosen from the item's ids. It then fills a tag and a text line according
 * to a global mode flag. The image work is posted to the icon view, so it runs on the UI thread
 * after the current bind returns.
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

public class XGNewsItem1 extends BaseItemHolder<DataBean, XGNewsItem1.ViewHolder> {

    public XGNewsItem1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_news_item_1;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // Branch order matters: a non-zero gid wins, otherwise id 0 is treated as a game using
        // game_icon, and any other id shows pic and title.
        if (data.getGid() != 0) {
            holder.icon.post(() -> {
                // With the flag on, a bundled icon resource is looked up by game id;
                // Integer.parseInt throws NumberFormatException if gameid is not a decimal integer
                // string.
                if (FeatureFlags.enabled)
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                else
                    ImageLoader2.with(mContext).asBitmap().load(data.getGameicon()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop()
                            .into(holder.icon);
            });
            holder.name.setText(data.getGamename());
        } else if (data.getId() == 0) {
            holder.icon.post(() -> {
                if (FeatureFlags.enabled)
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
                else
                    ImageLoader2.with(mContext).asBitmap().load(data.getGame_icon()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop()
                            .into(holder.icon);
            });
            holder.name.setText(data.getGamename());
        } else {
            // This branch always loads the remote picture, whatever FeatureFlags says.
            holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap()
                    .load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).centerCrop()
                    .into(holder.icon));
            holder.name.setText(data.getTitle());
        }
        // In special mode the tag is fixed text and the content shows the formatted play count, or
        // fixed text when the count is zero or negative.
        if (AppConfig.isSpecialMode) {
            holder.tips.setText("特价");
            if (data.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            } else {
                holder.content.setText("立即租号");
            }
        } else {
            // Otherwise the tag is the discount with a suffix, so discount 8 shows "8折", and the
            // content is the game summary.
            holder.tips.setText(data.getDiscount() + "折");
            holder.content.setText(data.getGame_summary());
        }
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon = findViewById(R.id.icon);
        private final TextView name = findViewById(R.id.name);
        private final TextView content = findViewById(R.id.content);
        private final TextView tips = findViewById(R.id.tips);

        public ViewHolder(View inflaterView) {
            super(inflaterView);
        }
    }
}
