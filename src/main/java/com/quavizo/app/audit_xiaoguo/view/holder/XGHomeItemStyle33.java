/*
 * Fills one xg_item_home_33 row from a DataBean: the nested ViewHolder caches the row's views, and
 * each bind queues a Glide load of the video picture into the icon, then writes the game name and
 * the formatted play count.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.utils.DateUtils;

import com.bumptech.glide.Glide;

public class XGHomeItemStyle33 extends BaseItemHolder<DataBean, XGHomeItemStyle33.ViewHolder> {


    public XGHomeItemStyle33(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_home_33;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Looks up each view once per inflated row so binds skip repeated searches; the casts require
     * the layout to use these widget types for these ids.
     */
    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView title;
        private final TextView content;
        private final TextView tips;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = (ShapeableImageView) findViewById(R.id.icon);
            this.name = (TextView) findViewById(R.id.name);
            this.title = (TextView) findViewById(R.id.title);
            this.content = (TextView) findViewById(R.id.content);
            this.tips = (TextView) findViewById(R.id.tips);
        }
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean bean) {
        // The load runs from the icon's message queue after this method returns, center-cropped,
        // with the placeholder shown until the bitmap arrives.
        holder.icon.post(() -> Glide.with(mContext)
                .asBitmap()
                .load(bean.getVideo_pic())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .centerCrop()
                .into(holder.icon));

        // setText replaces whatever name an earlier bind wrote into this view.
        holder.name.setText(bean.getGamename());
        // Counts of zero or below clear the title. The empty-string prefix makes the
        // argument a String.
        if (bean.getPlay_count() > 0) {
            holder.title.setText("" + DateUtils.formatCount(bean.getPlay_count()));
        } else {
            holder.title.setText("");
        }
    }
}
