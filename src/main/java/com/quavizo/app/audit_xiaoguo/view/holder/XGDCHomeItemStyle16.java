/*
 * Binds a DataBean into the item_home_12 layout, showing the game icon, the goods title and a
 * background picture. The base holder takes the layout id from getLayoutResId, passes the root
 * view to createViewHolder, and then calls onBindViewHolder with each item. The ViewHolder
 * therefore looks up its child views once, and each bind only reassigns their content.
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

public class XGDCHomeItemStyle16 extends BaseItemHolder<DataBean, XGDCHomeItemStyle16.ViewHolder> {
    public XGDCHomeItemStyle16(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_12;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // The icon is made visible on every bind in case an earlier bind of this holder hid it.
        // The image request is started from a runnable posted to the view, so it runs after this
        // method returns, and the placeholder shows until the bitmap arrives.
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getGameicon())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .centerCrop()
                .into(holder.icon));
        holder.name.setText(data.getGoods_title());

        holder.bg_image.post(()-> ImageLoader2.with(mContext).asBitmap().load(data.getPic1())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .centerCrop()
                .into(holder.bg_image)
        );
        // Cleared on each bind so that no text from an earlier item stays in this view.
        holder.hot.setText("");
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final ShapeableImageView bg_image;
        private final TextView hot;
        private final TextView name;
        private final TextView tips;

        public ViewHolder(View rootView) {
            super(rootView);
            icon = findViewById(R.id.icon);

            bg_image = findViewById(R.id.bg_image);
            hot = findViewById(R.id.hot);
            name = findViewById(R.id.name);
            tips = findViewById(R.id.tips);

        }
    }
}
