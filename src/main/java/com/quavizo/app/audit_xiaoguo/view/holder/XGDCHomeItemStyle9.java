/*
 * Binds a DataBean into the item_home_9 layout as a game tile with an icon, the game name, a tag
 * and a subtitle. The icon and name come straight from the bean. The tag and subtitle switch on
 * the static AppConfig.specialPriceMode flag, which is checked on every bind, so only rows bound
 * after the flag changes reflect it.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.utils.DateUtils;

import image.ImageLoader2;

public class XGDCHomeItemStyle9 extends BaseItemHolder<DataBean, XGDCHomeItemStyle9.ViewHolder> {
    public XGDCHomeItemStyle9(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_9;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {

        // The image request is posted to the icon view and runs after this method returns; the
        // placeholder stays until the bitmap arrives.
        holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getGameicon())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .centerCrop()
                .into(holder.icon));

        holder.name.setText(data.getGamename());

        // In special-price mode the tag is "特价". The subtitle is the formatted play count plus
        // "热度" when the count is above zero, and "立即租号" otherwise. Outside this mode, the tag is
        // the discount with "折" and the subtitle is the game summary.
        if (AppConfig.specialPriceMode) {
            holder.tips.setText("特价");
            if (data.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            }else {
                holder.content.setText("立即租号");
            }

        }else {
            holder.tips.setText(data.getDiscount() + "折");
            holder.content.setText( data.getGame_summary());
        }

    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;

        private final TextView name;
        private final TextView content;
        private final TextView tips;

        public ViewHolder(View rootView) {
            super(rootView);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            content = findViewById(R.id.content);
            tips =  findViewById(R.id.tips);
        }
    }
}
