/*
 * Binds a DataBean into the item_home_37 layout with the game icon, the goods title and the price.
 * The ViewHolder looks up its three child views once, and onBindViewHolder sets them on every
 * bind.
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

import image.ImageLoader2;

public class XGDCHomeItemStyle37 extends BaseItemHolder<DataBean, XGDCHomeItemStyle37.ViewHolder> {
    public XGDCHomeItemStyle37(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_37;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // Visibility is set before the image request. The request itself is posted to the view,
        // runs after this method returns, and shows the placeholder until the bitmap loads.
        holder.icon.setVisibility(View.VISIBLE);

        holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getGameicon())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .centerCrop()
                .into(holder.icon));

        holder.name.setText(data.getGoods_title());

        // Unlike the other holders here, this one appends the price as it prints, without cutting
        // off a fractional part.
        holder.content.setText("￥" + data.getPrice());


    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;

        private final TextView name;
        private final TextView content;

        public ViewHolder(View rootView) {
            super(rootView);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            content = findViewById(R.id.content);
        }
    }
}
