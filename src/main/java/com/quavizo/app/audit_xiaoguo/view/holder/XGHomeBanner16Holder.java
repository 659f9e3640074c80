package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.youth.banner2.Banner;
import com.youth.banner2.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.Banner16XGVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBImage16Adapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import banner.BannerPageTransformer;
import density.DensityUtil;
import app.ui.style.StyleConfig;
import app.util.DensityUtils;

/**
 * Banner 条目
 */
public class XGHomeBanner16Holder extends BaseItemHolder<Banner16XGVo, XGHomeBanner16Holder.ViewHolder> {
    OyHomeClick mCall;

    /**
     * mCall is stored here and passed to each banner adapter built on bind.
     */
    public XGHomeBanner16Holder(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_banner;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Each bind builds a new XGBImage16Adapter over data.getList() and a new CircleIndicator. The
     * banner therefore always reflects the current Banner16XGVo, not the one the recycled row
     * held.
     */
    @Override
    protected void onBindViewHolder(final ViewHolder holder, Banner16XGVo data) {
        LinearLayoutManager _linearLayoutManager = new LinearLayoutManager(mContext);
        _linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        List<DataBean> bannerBeanList = data.getList();
        holder.banner.z(new XGBImage16Adapter(bannerBeanList,mCall));

        CircleIndicator indicator = new CircleIndicator(mContext);

        holder.banner.w(false);
        holder.banner.F(indicator);
        // Keep this after the F call. The config is read from whatever getIndicator() returns at
        // this point.
        StyleConfig indicatorConfig = holder.banner.getIndicator().getIndicatorConfig();
        indicatorConfig.setColorB(Color.parseColor("#FF3000"));
        indicatorConfig.setColorA(Color.parseColor("#D8D8D8"));
        // Sizes are given in dp and converted to pixels, so the indicator scales with screen
        // density. The margin goes through the context-based helper, not the static one.
        indicatorConfig.setIconSize(DensityUtil.dp2px(6.0F));
        indicatorConfig.setTextSize(DensityUtil.dp2px(6.0F));
        indicatorConfig.getInsets().margin = DensityUtils.dp2px(mContext, 5.0F);
        holder.banner.H(1);
        holder.banner.A(0, 0);
        holder.banner.m(new BannerPageTransformer());

    }

    /**
     * Holds the single Banner view from item_home_banner.
     */
    public class ViewHolder extends CachedViewHolder {
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = findViewById(R.id.banner);

        }
    }
}
