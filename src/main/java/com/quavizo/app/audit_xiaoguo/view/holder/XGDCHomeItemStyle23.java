/*
 * Binds a DataBean into the item_home_23 layout as one of three row shapes, chosen by the bean's
 * ids. A non-zero gid gives a goods row with a picture, the goods title and a whole-number price.
 * A zero gid with a zero id gives a game row with a picture, the game name and "查看". Any other
 * combination gives a text-only row with the title. Every branch sets the icon visibility, the
 * name and the hot text, so nothing from a previous bind of the holder carries over into those
 * views.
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

public class XGDCHomeItemStyle23 extends BaseItemHolder<DataBean, XGDCHomeItemStyle23.ViewHolder> {
    public XGDCHomeItemStyle23(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_23;
    }

    /**
     * Keeps only the text before the first '.', so "30.00" gives "30" and "7.9" gives "7". A
     * string without a dot is returned as is, and null gives "".
     */
    public String removeDotAndFollowing(String str) {
        if (str == null) return "";
        int dotIndex = str.indexOf('.');
        if (dotIndex != -1) {
            return str.substring(0, dotIndex);
        }
        return str;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // The gid is tested first, so any item with a non-zero gid becomes a goods row whatever
        // its id.
        if (data.getGid() != 0) {
            holder.icon.setVisibility(View.VISIBLE);
            // When pics is null or empty, no image request is made, an earlier one is cleared and
            // the icon shows the placeholder.
            if (data.getPics() == null || data.getPics().isEmpty()) {
                ImageLoader2.with(mContext).clear(holder.icon);
                holder.icon.setImageResource(R.mipmap.img_placeholder_v_2);
            } else {
                holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getPic1())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop()
                        .into(holder.icon));
            }
            holder.name.setText(data.getGoods_title());
            // For example, a goods price that prints as "30.5" is shown as "￥30".
            String price = data.getGoods_price() + "";
            holder.hot.setText("￥" + removeDotAndFollowing(price));

        } else {
            if (data.getId() == 0) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.hot.setText("查看");
                holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getPic1())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop()
                        .into(holder.icon));
                holder.name.setText(data.getGamename());
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.hot.setText("");
                holder.name.setText(data.getTitle());
            }
        }


    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final TextView hot;
        private final TextView name;

        public ViewHolder(View rootView) {
            super(rootView);
            icon = findViewById(R.id.icon);
            hot = findViewById(R.id.hot);
            name = findViewById(R.id.name);
        }
    }
}
