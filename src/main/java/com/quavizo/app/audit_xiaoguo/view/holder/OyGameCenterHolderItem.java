/*
 * Binds one ABean into a home game-center row that shows up to two games side by side, filled from
 * getDataBean1() and the optional getDataBean2(). Each filled cell gets an icon, a name, a tag
 * text and a click that opens XGGameDetailsFragment for that game through the host fragment. An
 * absent second cell is hidden.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.ABean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

import config.FeatureFlags;

public class OyGameCenterHolderItem extends BaseItemHolder<ABean, OyGameCenterHolderItem.ViewHolder> {


    public OyGameCenterHolderItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_oy_home_gamecenter_item;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ABean data) {
        // With FeatureFlags.useLocalGameIcon set, the icon is a bundled resource looked up by game
        // id, so the id must parse as an int. Otherwise the URL from getGame_icon() is loaded.
        if (FeatureFlags.useLocalGameIcon) {
            holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getDataBean1().getGameid())));
        } else {
            ImageLoader2.load(mContext, data.getDataBean1().getGame_icon(), holder.icon);
        }
        holder.name.setText(data.getDataBean1().getGamename());
        // Rent mode shows a fixed text. Otherwise the discount value gets the suffix, so a
        // discount of "8.5" reads "8.5折".
        if (AppConfig.isRentMode) {
            holder.tips.setText("租号");
        } else {
            holder.tips.setText(data.getDataBean1().getDiscount() + "折");
        }

        // The id is parsed as a double and truncated, so both "123" and "123.0" open details for
        // game 123.
        holder.layout_1.setOnClickListener(v -> _mFragment.startFragment(XGGameDetailsFragment.newInstance((int) Double.parseDouble(data.getDataBean1().getGameid()))));
        if (data.getDataBean2() != null) {
            holder.layout_2.setVisibility(View.VISIBLE);
            ImageLoader2.load(mContext, data.getDataBean2().getGame_icon(), holder.icon1);
            holder.name1.setText(data.getDataBean2().getGamename());
            if (AppConfig.isRentMode) {
                holder.tips1.setText("租号");
            } else {
                holder.tips1.setText(data.getDataBean2().getDiscount() + "折");
            }
            holder.layout_2.setOnClickListener(v -> _mFragment.startFragment(XGGameDetailsFragment.newInstance((int) Double.parseDouble(data.getDataBean2().getGameid()))));
        } else {
            // The listener is cleared because a recycled row may still hold the previous second
            // game's click. INVISIBLE rather than GONE keeps the cell's space, so the first cell
            // keeps its place.
            holder.layout_2.setOnClickListener(null);
            holder.layout_2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the eight child views once per inflated row, so binding does no id searches.
     */
    public class ViewHolder extends CachedViewHolder {

        private final View layout_1;
        private final View layout_2;
        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView tips;

        private final ShapeableImageView icon1;
        private final TextView name1;
        private final TextView tips1;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_1 = findViewById(R.id.layout_1);
            layout_2 = findViewById(R.id.layout_2);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            tips = findViewById(R.id.tips);
            icon1 = findViewById(R.id.icon1);
            name1 = findViewById(R.id.name1);
            tips1 = findViewById(R.id.tips1);
        }
    }
}
