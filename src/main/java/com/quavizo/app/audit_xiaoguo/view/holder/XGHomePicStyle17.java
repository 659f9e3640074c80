/*
 * Binds a single DataBean as one picture tile. It sizes the ShapeableImageView from the screen
 * width, then loads the bean's picture into it with Glide as a center-cropped bitmap behind a
 * placeholder.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;

public class XGHomePicStyle17 extends BaseItemHolder<DataBean, XGHomePicStyle17.ViewHolder> {

    public XGHomePicStyle17(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494881;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // four icons per row, height 7/8 of the width
        ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
        // Example: on a 1080 px wide screen where the 50 dp margin comes to 150 px, the width is
        // (1080 - 150) / 4 = 232 after integer division. The height is then 232 * 7 / 8 = 203.
        layoutParams.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 50.0F))/4;
        layoutParams.height = layoutParams.width * 7 / 8;

        // The params object is changed in place before this post. The Glide load then runs from
        // the view's queue after the bind returns.
        holder.icon.post(() -> Glide.with(mContext)
                .asBitmap()
                .load(data.getPic())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .centerCrop()
                .into(holder.icon));
    }

    /**
     * Holds the one image view, found once per inflated row.
     */
    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = findViewById(R.id.icon);
        }
    }
}
