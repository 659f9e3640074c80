/*
 * Binds a Banner21XGVo into a row holding a Banner. The banner's pages come from the vo's DataBean
 * list through XGBImage21Adapter, which also receives the click callback. It does the same steps
 * as the other banner holder but inflates item_home_banner21. Each bind creates a new adapter and
 * a new CircleIndicator, attaches the indicator, then styles it and sets the gravity, gallery
 * effect and page transformer.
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
import com.quavizo.app.audit_xiaoguo.data.Banner21XGVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBImage21Adapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import transformer.BannerPageTransformer;
import app.util.DensityUtils;

/**
 * Banner 条目
 */
public class XGHomeBanner21Holder extends BaseItemHolder<Banner21XGVo, XGHomeBanner21Holder.ViewHolder> {
    /**
     * Passed on to the page adapter on every bind. This class never invokes it itself.
     */
    OyHomeClick mCall;

    /**
     * Keeps the callback that each banner adapter built here will receive.
     */
    public XGHomeBanner21Holder(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_banner21;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, Banner21XGVo data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        List<DataBean> bannerBeanList = data.getList();
        // The adapter is rebuilt on every bind from this vo's list, so a recycled row shows only
        // the current item's pages.
        holder.banner.setAdapter(new XGBImage21Adapter(bannerBeanList,mCall));

        // A new indicator is created for each bind using this binder's context.
        CircleIndicator indicator = new CircleIndicator(mContext);

        holder.banner.isAutoLoop(false);
        holder.banner.setIndicator(indicator);
        // Must follow the setIndicator call. Styling applies to whichever indicator getIndicator() returns
        // after it.
        IndicatorConfig indicatorConfig = holder.banner.getIndicator().getIndicatorConfig();
        // Selected dots use one colour and normal dots another. Because both widths below are 6
        // dp, colour alone distinguishes the current page.
        indicatorConfig.setSelectedColor(Color.parseColor("#FF3000"));
        indicatorConfig.setNormalColor(Color.parseColor("#D8D8D8"));
        // Dot widths and margin are specified in dp and converted to pixels for the
        // current screen.
        indicatorConfig.setNormalWidth(DensityUtils.dp2px(6.0F));
        indicatorConfig.setSelectedWidth(DensityUtils.dp2px(6.0F));
        // Unlike the width calls, this margin conversion passes mContext to DensityUtils.
        indicatorConfig.getMargins().bottomMargin = DensityUtils.dp2px(mContext, 5.0F);
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        holder.banner.setBannerGalleryEffect(0, 0);
        holder.banner.addPageTransformer(new BannerPageTransformer());

    }

    /**
     * Holds the Banner found in item_home_banner21 so each bind can reconfigure it without
     * searching the layout again.
     */
    public class ViewHolder extends CachedViewHolder {
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = findViewById(R.id.banner);

        }
    }
}
