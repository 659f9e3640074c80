/*
 * Binds a DataBean into the item_home_24 layout as a product card. The card shows a picture, the
 * goods title, the price cut to whole units, a fixed "立即购买" button label and a struck-through
 * higher price. The ViewHolder finds its six child views once, and onBindViewHolder fills them
 * from the bean each time it runs.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import image.ImageLoader2;

public class XGDCHomeItemStyle24 extends BaseItemHolder<DataBean, XGDCHomeItemStyle24.ViewHolder> {
    public XGDCHomeItemStyle24(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_24;
    }

    /**
     * Returns the text before the first '.', so "45.8" becomes "45". Text without a dot is
     * unchanged, and null gives "".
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
        holder.icon.setVisibility(View.VISIBLE);
        // When pic1 is empty, the image loader is asked to clear this view and the placeholder is
        // set at once, so the picture from a previous bind is not left showing.
        if (!data.getPic1().isEmpty()) {
            holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getPic1())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon));
        } else {
            ImageLoader2.with(mContext).clear(holder.icon);
            holder.icon.setImageResource(R.mipmap.img_placeholder_v_2);
        }
        holder.name.setText(data.getGoods_title());
        String price = data.getPrice() + "";
        holder.hot.setText(removeDotAndFollowing(price));
        holder.buy.setText("立即购买");
        // Struck-through "original" price shown as the current price / 0.9
        String originalPrice = (int)(data.getPrice() * 10d / 9d) + "";
        SpannableString spannableString = new SpannableString("￥" + removeDotAndFollowing(originalPrice));
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The span runs from index 0 to the end, so the "￥" is struck through along with the
        // digits.
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), 0);
        holder.hot1.setText(spannableString);

    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final TextView tips;
        private final TextView buy;
        private final TextView hot;
        private final TextView hot1;
        private final TextView name;

        public ViewHolder(View rootView) {
            super(rootView);
            icon = findViewById(R.id.icon);
            tips = findViewById(R.id.tips);
            buy = findViewById(R.id.buy);
            hot = findViewById(R.id.hot);
            hot1 = findViewById(R.id.hot1);
            name = findViewById(R.id.name);
        }
    }
}
