package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.HomeNaviPicVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

/**
 * Binds a block of up to two images from HomeNaviPicVo. Clicking an image reports this class's
 * simple name and the list entry at the same index to the OyHomeClick callback.
 */
public class OyNaviPicHolder extends BaseItemHolder<HomeNaviPicVo, OyNaviPicHolder.ViewHolder> {


    public OyNaviPicHolder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView pic_1;
        private final ShapeableImageView pic_2;
        private final TextView title;
        private final ImageView iv_tips;

        public ViewHolder(View rootView) {
            super(rootView);
            this.pic_1 = findViewById(R.id.pic_1);
            this.pic_2 = findViewById(R.id.pic_2);
            this.title = findViewById(com.mobile.auth.R.id.title);
            this.iv_tips = findViewById(R.id.iv_tips);
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131493907;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    OyHomeClick mCall;

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeNaviPicVo data) {
        // The title text is set even though the title is hidden next, so getTitleVo() must not be
        // null.
        holder.title.setText(data.getTitleVo().getTitle());
        holder.title.setVisibility(View.GONE);
        holder.iv_tips.setVisibility(View.GONE);
        // Two or more entries fill both images and any extra entries are ignored. One entry hides
        // pic_2, and an empty list hides both images.
        if(data.getList().size() >= 2) {
            holder.pic_1.setVisibility(View.VISIBLE);
            holder.pic_2.setVisibility(View.VISIBLE);
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(1).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_2);
        }else if (data.getList().size() == 1) {
            holder.pic_1.setVisibility(View.VISIBLE);
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            holder.pic_2.setVisibility(View.GONE);
        }else {
            holder.pic_1.setVisibility(View.GONE);
            holder.pic_2.setVisibility(View.GONE);
        }
        // The list is read when the click happens, so pic_1 always reports entry 0 and pic_2
        // reports entry 1.
        holder.pic_1.setOnClickListener(v -> {
            // With no callback set, image clicks do nothing.
            if (mCall!= null) {
                mCall.onClickCall(this.getClass().getSimpleName(),data.getList().get(0));
            }
        });
        holder.pic_2.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(this.getClass().getSimpleName(),data.getList().get(1));
            }
        });
    }
}
