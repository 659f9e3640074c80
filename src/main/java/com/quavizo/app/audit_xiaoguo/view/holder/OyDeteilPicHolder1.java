/*
 * Renders a single image URL as a centre-cropped bitmap inside a ShapeableImageView, as one entry
 * of a multi-type list. The ViewHolder constructor looks the image view up once, and each bind
 * starts a new Glide bitmap request aimed at it.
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

public class OyDeteilPicHolder1 extends BaseItemHolder<String, OyDeteilPicHolder1.ViewHolder> {
    public OyDeteilPicHolder1(Context context) {
        super(context);
    }
    @Override
    public int getLayoutResId() {
        return 2131493897;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String data) {

        // Disk caching stores the transformed result (RESOURCE) rather than the original download,
        // and the placeholder stays until the bitmap arrives. Glide cancels any earlier request on
        // the same ImageView when into() is called again, so a reused row shows only its current
        // URL.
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
