/*
 * Fills one xg_item_home_37 row from a DataBean in one of three shapes chosen by its ids: a goods
 * row when gid is nonzero, a game row when gid is zero and id is zero, and a title-only row
 * otherwise. Icons come either from a bundled resource, when FeatureFlags.enabled is set, or from
 * a Glide load of the remote icon URL.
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

public class XGHomeItemStyle37 extends BaseItemHolder<DataBean, XGHomeItemStyle37.ViewHolder> {


    public XGHomeItemStyle37(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_home_37;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;


        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = (ShapeableImageView) findViewById(R.id.icon);
            this.name = (TextView) findViewById(R.id.name);
            this.content = (TextView) findViewById(R.id.content);
        }
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean bean) {
        // Goods row: the icon comes from getGameicon, the name from the goods title, and the
        // content from the price.
        if (bean.getGid() != 0) {
            // Visibility is set again on every bind because the title-only branch sets the icon to
            // GONE.
            holder.icon.setVisibility(View.VISIBLE);
            // The flag is read when the posted runnable runs, not at bind time. In the bundled
            // path getGameid must parse as an int, since Integer.parseInt throws
            // NumberFormatException otherwise; the returned int is set as the image resource.
            holder.icon.post(() -> {
                // Use the bundled local icon instead of loading the remote one
                if (FeatureFlags.enabled) {
                    holder.icon.setImageResource(
                            GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(bean.getGameid())));
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(bean.getGameicon())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .centerCrop()
                            .into(holder.icon);
                }
            });
            holder.name.setText(bean.getGoods_title());
            // Prefixes the price with ￥ and adds no rounding or unit.
            holder.content.setText("￥" + bean.getGoods_price());
        } else {
            // Game row with id zero: content holds the genre text, and the icon comes from
            // getGame_icon, a different getter from the goods row's getGameicon.
            if (bean.getId() == 0) {
                holder.content.setText(bean.getGenre_str());
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.post(() -> {
                    if (FeatureFlags.enabled) {
                        holder.icon.setImageResource(
                                GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(bean.getGameid())));
                    } else {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(bean.getGame_icon())
                                .placeholder(R.mipmap.img_placeholder_v_2)
                                .centerCrop()
                                .into(holder.icon);
                    }
                });
                holder.name.setText(bean.getGamename());
            } else {
                // Title-only row: the icon is hidden and content is cleared.
                holder.icon.setVisibility(View.GONE);
                holder.content.setText("");
                holder.name.setText(bean.getTitle());

            }

        }
    }
}
