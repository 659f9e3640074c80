/*
 * Draws one DataBean as an icon and a name. Both the icon URL and the name come from its nested
 * getGameinfo() bean, which must be non-null. When FeatureFlags.enabled is set, the icon is
 * instead a local resource that GameIconUtils picks from the outer bean's game id.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import config.FeatureFlags;

import com.bumptech.glide.Glide;

public class XGOverseasItemStyle1 extends BaseItemHolder<DataBean, XGOverseasItemStyle1.ViewHolder> {


    public XGOverseasItemStyle1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494917;
    }

    @Override
    public XGOverseasItemStyle1.ViewHolder createViewHolder(View view) {
        return new XGOverseasItemStyle1.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseasItemStyle1.ViewHolder holder, DataBean data) {
        DataBean gameBean = data.getGameinfo();
        // View.post puts the image work on the UI thread's queue, so it runs after this bind
        // returns.
        holder.icon.post(() -> {
            if (FeatureFlags.enabled){
                // The game id is a string parsed as an int; a non-numeric id makes parseInt throw.
                holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext,Integer.parseInt(data.getGameid())));
            }else {
                // Glide shows the placeholder until the icon loads, then center-crops the image to
                // the view.
                Glide.with(mContext).asBitmap()
                        .load(gameBean.getGameicon())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop()
                        .into(holder.icon);

            }
        });

        holder.name.setText(gameBean.getGamename());
    }

    public class ViewHolder extends CachedViewHolder {


        private final ShapeableImageView icon;
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = (ShapeableImageView) findViewById(R.id.icon);
            this.name = findViewById(R.id.name);
        }
    }
}
