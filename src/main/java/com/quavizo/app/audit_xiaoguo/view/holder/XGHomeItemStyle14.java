/*
 * Fills one home-list card from a DataBean and picks one of three displays by checking gid first
 * and id second. A non-zero gid shows the goods title, the first entry of getPics() as the
 * background and a blank hot text. Otherwise a zero id shows the game name, getBg_pic() as the
 * background and a formatted play count. Any other bean shows getTitle() over getPic() with the
 * icon hidden. The icon is either a local drawable chosen by GameIconUtils or a URL loaded through
 * Glide, depending on FeatureFlags.useLocalIcons. Image work is posted to the target view, so it
 * runs on the UI thread after this bind returns.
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
import com.quavizo.app.utils.DateUtils;

import config.FeatureFlags;

import com.bumptech.glide.Glide;

public class XGHomeItemStyle14 extends BaseItemHolder<DataBean, XGHomeItemStyle14.ViewHolder> {
    public XGHomeItemStyle14(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_home_item_style_14;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // This check comes before the id check, so a bean with a non-zero gid takes this branch
        // whatever its id is.
        if (data.getGid()!=0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.post(()->{
                if (FeatureFlags.useLocalIcons){
                    // getGameid() must hold a decimal integer string. Otherwise parseInt throws
                    // NumberFormatException, and it does so inside the posted runnable rather than
                    // during the bind.
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext,Integer.parseInt(data.getGameid())));
                }else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(data.getGameicon())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .centerCrop()
                            .into(holder.icon);
                }

            });
            holder.name.setText(data.getGoods_title());
            // Only the first picture is shown. A null or empty list falls through to the clear
            // below.
            if (data.getPics() != null && !data.getPics().isEmpty()) {
                holder.bg_image.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(data.getPics().get(0).getPic_path())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .centerCrop()
                            .into(holder.bg_image);
                });
            } else {
                // Glide's clear cancels any request on bg_image and removes its image, so a
                // background from an earlier bind does not stay when this bean has no pictures.
                Glide.with(mContext).clear(holder.bg_image);
            }
            // Every branch writes hot, so text from an earlier bind of this holder does not
            // remain.
            holder.hot.setText("");
        } else if (data.getId()==0) {
            holder.icon.setVisibility(View.VISIBLE);
            // A count of zero or less clears the hot text.
            if (data.getPlay_count() > 0) {
                holder.hot.setText(""+DateUtils.formatCount(data.getPlay_count()));
            } else {
                holder.hot.setText("");
            }
            holder.bg_image.post(() -> {
                Glide.with(mContext)
                        .asBitmap()
                        .load(data.getBg_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop()
                        .into(holder.bg_image);
            });
            holder.icon.post(()->{
                if (FeatureFlags.useLocalIcons){
                    // The same integer parse as in the gid branch applies here, so getGameid()
                    // must be numeric for these beans too.
                    holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext,Integer.parseInt(data.getGameid())));
                }else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(data.getGame_icon())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .centerCrop()
                            .into(holder.icon);
                }

            });
            holder.name.setText(data.getGamename());
        } else {
            // Beans with a zero gid and a non-zero id show no icon. Only the background and the
            // title are filled.
            holder.icon.setVisibility(View.GONE);
            holder.bg_image.post(() -> {
                Glide.with(mContext)
                        .asBitmap()
                        .load(data.getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop()
                        .into(holder.bg_image);
            });
            holder.name.setText(data.getTitle());
            holder.hot.setText("");
        }
    }
    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView bg_image, icon;
        private final TextView hot, name,tips;
        public ViewHolder(View itemView) {
            super(itemView);
            bg_image= findViewById(R.id.bg_image);
            icon = findViewById(R.id.icon);
            hot = findViewById(R.id.hot);
            name= findViewById(R.id.name);
            tips = findViewById(R.id.tips);
        }
    }
}
