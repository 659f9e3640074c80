/*
 * Draws one MainGame for the three-column grid of XGOverseaHolderItem4 as a colored strip, an icon
 * and a name. The strip's background cycles through six drawables by layout position. The icon
 * comes from GameIconUtils or from Glide, depending on FeatureFlags.enabled.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import config.FeatureFlags;

import com.bumptech.glide.Glide;

public class XGOverseasItemStyle4 extends BaseItemHolder<MainGame, XGOverseasItemStyle4.ViewHolder> {


    public XGOverseasItemStyle4(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494919;
    }

    @Override
    public XGOverseasItemStyle4.ViewHolder createViewHolder(View view) {
        return new XGOverseasItemStyle4.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseasItemStyle4.ViewHolder holder, MainGame gameBean) {

        // The remainder repeats every six cells: position 7 gives 1 and position 12 gives 0. In
        // Java, a negative position such as RecyclerView.NO_POSITION (-1) gives -1. That matches
        // no branch, so the previous background stays in place.
        int position = holder.getLayoutPosition() % 6;
        if (position == 0) {
            holder.view_color.setBackgroundResource(2131232499);
        } else if (position == 1) {
            holder.view_color.setBackgroundResource(2131232500);
        } else if (position == 2) {
            holder.view_color.setBackgroundResource(2131232501);
        } else if (position == 3) {
            holder.view_color.setBackgroundResource(2131232502);
        } else if (position == 4) {
            holder.view_color.setBackgroundResource(2131232503);
        } else if (position == 5) {
            holder.view_color.setBackgroundResource(2131232504);
        }
        // Posted, so the icon is set later on the UI thread, after the name below has been set.
        holder.icon.post(() -> {
            if (FeatureFlags.enabled){
                // Here getGameid() is passed straight through as an int, unlike the string parse
                // in XGOverseasItemStyle1.
                holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext,gameBean.getGameid()));
            }else {
                Glide.with(mContext).asBitmap()
                        .load(gameBean.getGameicon())
                        .placeholder(R.mipmap.ic_placeholder)
                        .centerCrop()
                        .into(holder.icon);
            }
        });

        holder.name.setText(gameBean.getGamename());
    }

    public class ViewHolder extends CachedViewHolder {


        private final View view_color;
        private final ShapeableImageView icon;
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view_color = findViewById(R.id.view_color);
            this.icon = (ShapeableImageView) findViewById(R.id.icon);
            this.name = findViewById(R.id.name);
        }
    }
}
