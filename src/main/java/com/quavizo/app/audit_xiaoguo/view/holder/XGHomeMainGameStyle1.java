/*
 * Binds a DataBean into a recommended-game tile with an icon and a name. Unlike the item-style
 * holders, the icon is set synchronously during the bind. It is a bundled resource chosen from the
 * numeric game id when FeatureFlags.useLocalIcons is on, and otherwise a Glide bitmap load with a
 * placeholder and center crop.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import config.FeatureFlags;

import com.bumptech.glide.Glide;

/**
 * 首页    游戏推荐
 */
public class XGHomeMainGameStyle1 extends BaseItemHolder<DataBean, XGHomeMainGameStyle1.ViewHolder> {
    public XGHomeMainGameStyle1(Context mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutResId() {
        return 2131494876;
    }
    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        if (FeatureFlags.useLocalIcons) {
            // gameid is parsed with Integer.parseInt, which throws NumberFormatException for a
            // null, empty or non-numeric id, so that bind fails in local-icon mode.
            holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
        } else {
            // gameicon is used whatever the gid, unlike the item-style holders, which switch to
            // game_icon when gid is zero.
            Glide.with(mContext)
                    .asBitmap()
                    .load(data.getGameicon())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon);
        }
        holder.mTvGamename.setText(data.getGamename());
    }

    public class ViewHolder extends CachedViewHolder {
        private TextView mTvGamename = itemView.findViewById(R.id.tv_gamename);
        private ShapeableImageView icon = itemView.findViewById(com.mobile.auth.R.id.icon);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
