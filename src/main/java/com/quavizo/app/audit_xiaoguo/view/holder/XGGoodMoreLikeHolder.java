/*
 * Binds one product card from a TradeGoodInfoVo1. The card has a square thumbnail sized from the
 * screen width, plus title, price with a 元 suffix, server info and a formatted game name. Only the
 * first entry of the pic list is ever loaded. When there is no picture, the view is cleared and
 * shows the placeholder, so a recycled card does not keep an older image.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;
import com.quavizo.app.utils.DateUtils;

import app.util.DensityUtils;

import image.ImageLoader2;

public class XGGoodMoreLikeHolder extends BaseItemHolder<TradeGoodInfoVo1, XGGoodMoreLikeHolder.ViewHolder> {


    public XGGoodMoreLikeHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494857;
    }

    @Override
    public XGGoodMoreLikeHolder.ViewHolder createViewHolder(View view) {
        return new XGGoodMoreLikeHolder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGGoodMoreLikeHolder.ViewHolder holder, TradeGoodInfoVo1 data) {
        // The icon's existing LayoutParams object is changed directly. The new size takes effect
        // on the next layout pass.
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        // square icon sized to half of the screen width minus margins
        int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60);
        // Integer division truncates. For example, a 1080 px screen at density 3 gives 1080 − 180
        // = 900, so the icon is 450 × 450. A width of 901 would also give 450.
        layoutParams.height = layoutParams.width = width / 2;
        // Only the first picture is loaded. With a null or empty list, any earlier load is cleared
        // and the placeholder is shown.
        if (data.getPic() != null && !data.getPic().isEmpty()) {
            ImageLoader2.with(mContext)
                    .asBitmap()
                    .load(data.getPic().get(0).getPic_path())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .into(holder.icon);
        } else {
            // Clearing cancels any load still pending on this view from an earlier bind. Otherwise
            // that load could finish later and replace the placeholder.
            Glide.with(mContext).clear(holder.icon);
            holder.icon.setImageResource(R.mipmap.img_placeholder_v_2);
        }
        holder.title.setText(data.getGoods_title());
        // The price is joined with the 元 suffix by string concatenation, whatever its type.
        holder.goods_price.setText(data.getGoods_price() + "元");
        holder.server_info.setText(data.getServer_info());
        // The raw game name goes through DateUtils.formatGameName before it is displayed.
        holder.game_name.setText(DateUtils.formatGameName(data.getGamename()));
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final TextView title, goods_price, server_info, game_name;

        public ViewHolder(View view) {
            super(view);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            title = (TextView) findViewById(R.id.title);
            goods_price = (TextView) findViewById(R.id.goods_price);
            server_info = (TextView) findViewById(R.id.server_info);
            game_name = (TextView) findViewById(R.id.game_name);
        }
    }
}
