package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.HomeRecommendVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

/**
 * Binds a titled block of up to three images from HomeRecommendVo. Clicking an image reports this
 * class's simple name and the list entry at the same index.
 */
public class OyRecommendHolder extends BaseItemHolder<HomeRecommendVo, OyRecommendHolder.ViewHolder> {


    public OyRecommendHolder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView pic_1;
        private final ShapeableImageView pic_2;
        private final ShapeableImageView pic_3;
        private final TextView title;
        private final ImageView iv_tips;

        public ViewHolder(View rootView) {
            super(rootView);
            this.pic_1 = findViewById(R.id.pic_1);
            this.pic_2 = findViewById(R.id.pic_2);
            this.pic_3 = findViewById(R.id.pic_3);
            this.title = findViewById(com.mobile.auth.R.id.title);
            this.iv_tips = findViewById(R.id.iv_tips);
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131493910;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    OyHomeClick mCall;

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeRecommendVo data) {
        // getTitleVo() must not be null, since its title is read directly.
        holder.title.setText(data.getTitleVo().getTitle());
        // The tips icon is always hidden for this block.
        holder.iv_tips.setVisibility(View.GONE);
        // Three or more entries fill all three images and the rest are ignored. Two entries hide
        // pic_3, one hides pic_2 and pic_3, and none hides all three.
        holder.pic_1.setVisibility(View.VISIBLE);
        holder.pic_2.setVisibility(View.VISIBLE);
        holder.pic_3.setVisibility(View.VISIBLE);
        if(data.getList().size() >= 3) {
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(1).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_2);
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(2).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_3);
        }else if(data.getList().size() == 2){
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(1).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_2);
            holder.pic_3.setVisibility(View.GONE);
        } else if (data.getList().size() == 1) {
            ImageLoader2.with(mContext).asBitmap().load(data.getList().get(0).getPic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.pic_1);
            holder.pic_2.setVisibility(View.GONE);
            holder.pic_3.setVisibility(View.GONE);
        }else {
            holder.pic_1.setVisibility(View.GONE);
            holder.pic_2.setVisibility(View.GONE);
            holder.pic_3.setVisibility(View.GONE);
        }
        // Each listener reads the list when clicked, so image n pairs with entry n. A null mCall
        // makes clicks do nothing.
        holder.pic_1.setOnClickListener(v -> {
            if (mCall!= null) {
                mCall.onClickCall(this.getClass().getSimpleName(),data.getList().get(0));
            }
        });
        holder.pic_2.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(this.getClass().getSimpleName(),data.getList().get(1));
            }
        });
        holder.pic_3.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(this.getClass().getSimpleName(),data.getList().get(2));
            }
        });
    }
}
