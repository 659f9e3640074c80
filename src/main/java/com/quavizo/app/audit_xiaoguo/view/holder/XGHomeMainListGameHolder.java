/*
 * Binds a MainGame into a list row with an icon and a name. The icon source is chosen at bind time
 * by FeatureFlags.useLocalIcons: a bundled resource looked up by game id, or a Glide bitmap load
 * from gameicon.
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

/**
 * 首页    游戏推荐
 */
public class XGHomeMainListGameHolder extends BaseItemHolder<MainGame, XGHomeMainListGameHolder.ViewHolder> {
    public XGHomeMainListGameHolder(Context mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_home_main_list_game;
    }
    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainGame data) {
        if (FeatureFlags.useLocalIcons) {
            // The MainGame id goes straight to replaceGameIconNoTips with no Integer.parseInt,
            // unlike the DataBean holders.
            holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, data.getGameid()));
        } else {
            // Glide shows img_placeholder_v_2 until the bitmap arrives and center-crops it to the
            // icon's bounds. Because the target is the view itself, a new bind replaces any
            // earlier request on that view.
            Glide.with(mContext)
                    .asBitmap()
                    .load(data.getGameicon())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon);
        }
        holder.mTvGamename.setText(data.getGamename());
    }

    /**
     * Both views are resolved in field initializers, after super(itemView) returns, and are reused
     * on every bind.
     */
    public class ViewHolder extends CachedViewHolder {
        private TextView mTvGamename = itemView.findViewById(R.id.tv_gamename);
        private ShapeableImageView icon = itemView.findViewById(com.mobile.auth.R.id.icon);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
