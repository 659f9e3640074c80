/*
 * Shows one picture from a URL string in a rounded image view, as a list item. Each bind starts a
 * bitmap load through ImageLoader2. The load uses a center crop, disk caching of the resulting
 * resource, and a placeholder while it runs.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import image.ImageLoader2;

public class XGDeteilPicHolderMain extends BaseItemHolder<String, XGDeteilPicHolderMain.ViewHolder> {


    public XGDeteilPicHolderMain(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494853;
    }

    @Override
    public XGDeteilPicHolderMain.ViewHolder createViewHolder(View view) {
        return new XGDeteilPicHolderMain.ViewHolder(view);
    }

    /**
     * Each bind starts a new load into the same view. DiskCacheStrategy.RESOURCE keeps the decoded
     * and cropped image on disk, so rebinding the same URL can reuse it without decoding the
     * source again.
     */
    @Override
    protected void onBindViewHolder(XGDeteilPicHolderMain.ViewHolder holder, String picUrl) {
        // picUrl goes to the loader as given, with img_placeholder_h passed along. A null or empty
        // string is not checked here.
        ImageLoader2.with(mContext)
                .asBitmap()
                .load(picUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_h)
                .into(holder.icon);

    }

    public class ViewHolder extends CachedViewHolder {

        /**
         * The only view this holder binds, looked up once by id when the holder is created.
         */
        private final ShapeableImageView icon;

        public ViewHolder(View view) {
            super(view);
            icon = (ShapeableImageView) findViewById(R.id.icon);
        }
    }

}
