/*
 * Binds a HomeTopVo5 item into item_xg_top5, filling a description line, an app name and an app
 * icon from the item's title object. It sets no click listeners, so this header only displays
 * data.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo5;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGTopHolder5 extends BaseItemHolder<HomeTopVo5, XGTopHolder5.ViewHolder> {
    OyHomeClick mCall;

    public XGTopHolder5(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_top5;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeTopVo5 data) {
        // getTitleVo() is read for every field with no null check, so each bound item must carry a
        // non-null title object.
        holder.tips.setText(data.getTitleVo().getApp_desc_text());
        holder.top_title.setText(data.getTitleVo().getApp_name_text());
        // The icon is loaded only for a non-null, non-empty URL. Otherwise no load starts and img
        // keeps its current drawable.
        if (data.getTitleVo().getApp_icon_url() != null && !data.getTitleVo().getApp_icon_url().isEmpty()) {
            ImageLoader2.loadImage(mContext, data.getTitleVo().getApp_icon_url(), holder.img);
        }
    }

    public class ViewHolder extends CachedViewHolder {

        private final TextView tips;
        private final TextView top_title;   // 应用名称
        private final ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            tips = findViewById(R.id.tips);
            top_title = findViewById(R.id.top_title);
            img = findViewById(R.id.img);
        }
    }
}
