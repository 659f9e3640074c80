/*
 * Binds one sub-order of a main order into a list row with a game icon, two pictures, the game
 * name, an HTML introduction and a price. The icon's source depends on a feature flag and the game
 * id. The pay and cancel buttons report back through the callback given to the constructor, each
 * tagged with a string key and the row's data.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.call.OyObjectClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import image.ImageLoader2;

import config.FeatureFlags;

/**
 * 主单 -- 子单列表
 */
public class MainOrderListHolder extends BaseItemHolder<TradeMainGoodInfoVo1, MainOrderListHolder.ViewHolder> {
    /**
     * Optional receiver for button taps; when null, taps on pay and cancel do nothing.
     */
    OyObjectClick click;
    public MainOrderListHolder(Context context, OyObjectClick click) {
        super(context);
        this.click=click;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_main_order_list;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TradeMainGoodInfoVo1 data) {
        // With the flag on, ids above 9999 use a bundled resource from GameIconUtils, so id 10000
        // shows a local drawable while id 500 still loads its icon URL; with the flag off every
        // row loads the URL.
        if (FeatureFlags.enabled) {

            if (data.getGameid() > 9999) {
                int resId = GameIconUtils.replaceGameIconNoTips(mContext, data.getGameid());
                holder.icon.setImageResource(resId);
            } else {
                ImageLoader2.loadImage(mContext, data.getGameicon(), holder.icon);
            }

        } else {
            ImageLoader2.loadImage(mContext, data.getGameicon(), holder.icon);
        }
        ImageLoader2.loadImage(mContext, data.getPic1(), holder.img1);
        ImageLoader2.loadImage(mContext, data.getPic2(), holder.img2);
        holder.name.setText(data.getGamename());
        // Tags in the introduction become styled text rather than showing literally.
        holder.introduce.setText(Html.fromHtml(data.getIntroduce()));
        holder.price.setText("￥" + data.getPrice());
        // Listeners are set again on each bind so they capture this row's data and not a recycled
        // row's item; receivers tell the buttons apart by "pay" and "cancel".
        holder.pay.setOnClickListener(v -> {
            if (null != click) {
                click.onObjectClickCall("pay", data);
            }
        });
        holder.cancel.setOnClickListener(v -> {
            if (null != click) {
                click.onObjectClickCall("cancel", data);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final ShapeableImageView img1;
        private final ShapeableImageView img2;
        private final TextView name,introduce,price,pay,cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = findViewById(R.id.icon);
            img1 = findViewById(R.id.img1);
            img2 = findViewById(R.id.img2);
            name = findViewById(R.id.name);
            introduce = findViewById(R.id.introduce);
            price = findViewById(R.id.price);
            pay = findViewById(R.id.pay);
            cancel = findViewById(R.id.cancel);
        }
    }
}
