/*
 * Binds a Banner6XGVo list item to an image banner. It works like the Banner5 holder but uses the
 * item_xg_home_banner6 layout and an XGBImage2Adapter for the pages. The nested ViewHolder finds
 * the single Banner view once. Each bind gives it a new adapter over the item's DataBean list and
 * the stored OyHomeClick. It then sets up a non-looping, centred circle indicator, a gallery
 * effect with both sizes 0, and a page transformer.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.Banner6XGVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBImage2Adapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import app.util.DensityUtils;


import transformer.BannerPageTransformer;

/**
 * @Description:banner holder
 */
public class XGHomeBanner6Holder extends BaseItemHolder<Banner6XGVo, XGHomeBanner6Holder.ViewHolder> {
    /**
     * Click callback from the creator, passed on to each page adapter built in the bind.
     */
    OyHomeClick mCall;

    public XGHomeBanner6Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_home_banner6;
    }

    @Override
    public ViewHolder createViewHolder(View parent) {
        return new ViewHolder(parent);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final Banner6XGVo data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        List<DataBean> newBanner = data.getList();

        // The adapter gets this item's list and the callback, so page content and clicks both come
        // from the data of the current bind.
        holder.banner.setAdapter(new XGBImage2Adapter(newBanner, mCall));
        CircleIndicator indicator = new CircleIndicator(mContext);

        holder.banner.isAutoLoop(false);
        holder.banner.setIndicator(indicator);
        //指示器样式
        IndicatorConfig indicatorConfig = holder.banner.getIndicator().getIndicatorConfig();
        indicatorConfig.setSelectedColor(Color.parseColor("#FF3000"));
        indicatorConfig.setNormalColor(Color.parseColor("#D8D8D8"));
        // Dots share one width in both states, so only the selected and normal colours set above
        // tell the current page apart.
        indicatorConfig.setNormalWidth(DensityUtils.dp2px(6f));
        indicatorConfig.setSelectedWidth(DensityUtils.dp2px(6f));
        indicatorConfig.getMargins().bottomMargin = DensityUtils.dp2px(mContext, 5);
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        holder.banner.setBannerGalleryEffect(0, 0);
        holder.banner.addPageTransformer(new BannerPageTransformer());
    }

    public class ViewHolder extends CachedViewHolder {
        private final Banner banner;

        public ViewHolder(View view) {
            super(view);
            banner = (Banner) findViewById(R.id.banner);
        }
    }
}
