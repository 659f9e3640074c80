/*
 * Binds one game entry into a card that takes half the screen width after a 50 dp allowance, with
 * the icon loaded from gameicon, the name, a tag, a second line and an optional heading. The tag
 * and the second line follow the global play-count mode: a fixed special-price tag with the play
 * count or a rent-now prompt, or else the discount with 折 and the game summary. The heading given
 * at construction shows only when it is non-empty.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;

public class XGDCHomeItemStyle11 extends BaseItemHolder<DataBean, XGDCHomeItemStyle11.ViewHolder> {

    private final String mTit;
    public XGDCHomeItemStyle11(Context context, String tit) {
        super(context);
        mTit = tit;
    }

    @Override
    public int getLayoutResId() {
        return 2131494883;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean vo) {
        // The width is the screen width minus 50 dp, halved. For example, a 1080 px screen at
        // density 3 gives (1080 - 150) / 2 = 465 px, which becomes the name's maximum width.
        holder.name.setMaxWidth((DensityUtils.getScreenWidth(mContext)-DensityUtils.dpToPx(mContext, 50))/2);
        // The same value is written into the icon's existing layout params, so the icon and the
        // name share one width.
        holder.icon.getLayoutParams().width = (DensityUtils.getScreenWidth(mContext)-DensityUtils.dpToPx(mContext, 50))/2;
        // Posting defers the Glide load until after this bind; the placeholder stays until the
        // bitmap is ready, and centerCrop then fills the sized view.
        holder.icon.post(() -> {
            Glide.with(mContext)
                    .asBitmap()
                    .load(vo.getGameicon())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon);
        });
        holder.name.setText(vo.getGamename());
        if(AppConfig.playCountMode) {
            holder.tips.setText("特价");
            // A play count above zero is formatted and given the popularity suffix; zero or a
            // negative count shows the rent prompt.
            if (vo.getPlay_count() > 0) {
                holder.content.setText(DateUtils.formatCount(vo.getPlay_count()) + "热度");
            }else{
                holder.content.setText("立即租号");
            }
        }else{
            // The discount is joined with 折 unformatted; in this mode the game summary fills the
            // second line.
            holder.tips.setText(vo.getDiscount()+"折");
            holder.content.setText(vo.getGame_summary());
        }
        // Both branches set visibility, so a reused row does not keep a heading from its last
        // record.
        if(mTit!=null && !mTit.isEmpty()){
            holder.tips_tit.setVisibility(View.VISIBLE);
            holder.tips_tit.setText(mTit);
        }else{
            holder.tips_tit.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView content;
        private final TextView tips;
        private final TextView tips_tit;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            name = (TextView) findViewById(R.id.name);
            content = (TextView) findViewById(R.id.content);
            tips = (TextView) findViewById(R.id.tips);
            tips_tit = (TextView) findViewById(R.id.tips_tit);
        }
    }
}
