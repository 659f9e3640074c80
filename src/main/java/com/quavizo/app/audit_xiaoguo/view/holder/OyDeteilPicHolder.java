/*
 * Shows one image URL string as a centre-cropped picture in a ShapeableImageView, as one item of a
 * multi-type list. onBindViewHolder builds a Glide bitmap request on each bind and targets the
 * icon view that the ViewHolder constructor finds once.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import image.ImageLoader2;

public class OyDeteilPicHolder extends BaseItemHolder<String, OyDeteilPicHolder.ViewHolder> {
    public OyDeteilPicHolder(Context context) {
        super(context);
    }
    @Override
    public int getLayoutResId() {
        return 2131493896;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data) {

        // RESOURCE caches the decoded, transformed bitmap on disk rather than the source data, and
        // the placeholder shows until the load finishes. Calling into() on a reused ImageView
        // replaces that view's earlier request, so a recycled row does not get the old image.
        RequestBuilder<Bitmap> loader = ImageLoader2.with(mContext).asBitmap().load(data)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_h);
        loader.into(holder.icon);

    }

    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ShapeableImageView)findViewById(com.mobile.auth.R.id.icon);
        }
    }
}
