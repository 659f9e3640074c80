/*
 * Binds one personal trade order into a compact row with a goods picture, a plain-text
 * introduction and the total price. The picture and the introduction come from the order's
 * extended analysis object, and the total comes from the order itself.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.OrderVo;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

/**
 * 交易 -- 个人订单信息
 */
public class MiniOrderListHolder extends BaseItemHolder<OrderVo, MiniOrderListHolder.ViewHolder> {

    public MiniOrderListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_mini_order_list;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OrderVo data) {
        // An empty picture string skips the load, and the icon view is cleared.
        if(!data.getExtendAnalysis().getMy_good_pic().isEmpty()){
            ImageLoader2.loadImage(mContext, data.getExtendAnalysis().getMy_good_pic(), holder.icon);
        } else {
            // Clears any request the loader holds for this view, then empties the drawable, so a
            // reused row does not keep an earlier picture.
            ImageLoader2.with(mContext).clear(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        // Parsing as HTML and then calling toString drops the styling, so only the introduction's
        // text is shown.
        holder.name.setText(Html.fromHtml(data.getExtendAnalysis().getMy_introduce()).toString());
        // The total is shown after a yen sign in its own string form, with no rounding or
        // formatting.
        holder.price.setText("¥" + data.getTotal());
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final TextView name,price;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            price = findViewById(R.id.price);
        }
    }
}
