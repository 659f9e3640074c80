/*
 * Binds one additional-entry item to a row layout. It loads the item's icon with Glide, shows its
 * title, paints a rounded background from the item's colour string, and sends a tap to appJump
 * with the item's page type and parameter. EntryViewHolder looks up the three child views once,
 * and onBindViewHolder fills them again on every bind.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import app.util.DensityUtils;

public class AdditionalEntryHolder extends AppJumpAdapter<MainHomePageDataVo.AdditoionalDataBean, AdditionalEntryHolder.EntryViewHolder> {


    public AdditionalEntryHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_entry_view;
    }

    @Override
    public EntryViewHolder createViewHolder(View view) {
        return new EntryViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(EntryViewHolder holder, MainHomePageDataVo.AdditoionalDataBean data) {
        Glide.with(mContext).asBitmap().load(data.getIcon())
                .placeholder(R.mipmap.ic_placeholder).into(holder.iconView);
        holder.titleView.setText(data.getTitle());

        // A fresh drawable is built on every bind, so one item's colour never carries over when
        // the view is recycled for another item.
        GradientDrawable bgColorDrawable = new GradientDrawable();
        if (!TextUtils.isEmpty(data.getBg_color())) {
            // Color.parseColor throws on a string it cannot read, such as "#12" or an unknown
            // colour name. The catch falls back to white so the bind does not crash.
            try {
                bgColorDrawable.setColor(Color.parseColor(data.getBg_color()));
            } catch (Exception e) {
                bgColorDrawable.setColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            bgColorDrawable.setColor(Color.parseColor("#FFFFFF"));
        }
        // The 10 dp radius is converted to pixels, so the corners look the same across screen
        // densities.
        bgColorDrawable.setCornerRadius(DensityUtils.dpToPx(mContext, 10));
        holder.container.setBackground(bgColorDrawable);
        // The listener is replaced on each bind, and the lambda captures the current item, so a
        // recycled view always jumps to the item it now shows.
        holder.container.setOnClickListener(v -> onEntryClick(data, v));
    }

    public class EntryViewHolder extends CachedViewHolder {
        private LinearLayout container;
        private ImageView iconView;
        private TextView titleView;


        public EntryViewHolder(View itemView) {
            super(itemView);
            container = findViewById(R.id.container);
            iconView = findViewById(R.id.icon);
            titleView = findViewById(R.id.tv_title);
        }
    }

    /**
     * Wraps the entry's page type and parameter in a jump-info object; the inherited appJump
     * performs the navigation.
     */
    private void onEntryClick(MainHomePageDataVo.AdditoionalDataBean dataBean, View view) {
        appJump(new AppBaseJumpInfoBean(dataBean.getPage_type(), dataBean.getParam()));
    }
}
