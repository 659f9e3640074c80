/*
 * Draws one DataBean as a picture and a title, both read directly from the bean, for the
 * five-column grid of XGOverseaHolderItem2. Glide loads the image from getPic(), showing a
 * placeholder until it arrives and center-cropping it to fit.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import com.bumptech.glide.Glide;

public class XGOverseasItemStyle2 extends BaseItemHolder<DataBean, XGOverseasItemStyle2.ViewHolder> {


    public XGOverseasItemStyle2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494918;
    }

    @Override
    public XGOverseasItemStyle2.ViewHolder createViewHolder(View view) {
        return new XGOverseasItemStyle2.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseasItemStyle2.ViewHolder holder, DataBean bean) {
        // The load is posted, so it runs later on the UI thread after this bind returns, while the
        // title below is set at once.
        holder.icon.post(() -> {
            Glide.with(mContext).asBitmap()
                    .load(bean.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon);
        });

        holder.name.setText(bean.getTitle());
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
