/*
 * Binds a game card that shows a background picture and the game name, sizing the picture so that
 * two cards fit across the screen.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import app.util.DensityUtils;

import image.ImageLoader2;

public class XGMoreLikeHolder extends BaseItemHolder<GameInfoVo, XGMoreLikeHolder.ViewHolder> {
    public XGMoreLikeHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_more_like_item;
    }

    @Override
    public XGMoreLikeHolder.ViewHolder createViewHolder(View view) {
        return new XGMoreLikeHolder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGMoreLikeHolder.ViewHolder holder, GameInfoVo data) {
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        // Two columns share the screen width minus 50dp of spacing. With a 1080px screen where
        // 50dp is 150px, the width is (1080-150)/2=465px and the height is 465*3/5=279px after
        // integer division.
        layoutParams.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 50f)) / 2;
        layoutParams.height = layoutParams.width * 3 / 5;
        // RESOURCE disk caching stores the decoded image rather than the original download, and
        // the placeholder shows until the load finishes.
        ImageLoader2.with(mContext).asBitmap().load(data.getBg_pic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
                .placeholder(R.mipmap.img_placeholder_v_2).into(holder.icon);
        holder.title.setText(data.getGamename());
    }

    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon = findViewById(R.id.icon);
        private final TextView title = findViewById(R.id.title);
        public ViewHolder(View inflaterView) {
            super(inflaterView);
        }
    }
}
