/*
 * Binds a Video29XGVo item into a banner that pages through the bean's DataBean list with an
 * XGBVideo29Adapter. The adapter also gets the click callback passed to the constructor.
 * onBindViewHolder then attaches a circle indicator and styles it. ViewHolder looks the banner up
 * once per inflated item view. Each bind builds a new adapter and a new indicator from the current
 * bean, so a recycled row shows only the new bean's pages.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Video29XGVo;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBVideo29Adapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import app.util.DensityUtils;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

public class XGHomeVideo29Holder extends BaseItemHolder<Video29XGVo, XGHomeVideo29Holder.ViewHolder> {
    /**
     * Click callback from the constructor, handed unchanged to every new banner adapter; this
     * class does not check it for null.
     */
    OyHomeClick mCall;

    public XGHomeVideo29Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494875;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final Video29XGVo bean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        List<DataBean> list = bean.getList();
        holder.banner.setAdapter(new XGBVideo29Adapter(list,mCall));
        CircleIndicator indicators = new CircleIndicator(this.mContext);
        // Turns off automatic paging, so pages change only when the user swipes.
        holder.banner.isAutoLoop(false);
        holder.banner.setIndicator(indicators);
        // 获取指示器的具体配置
        IndicatorConfig indicatorConfig = holder.banner.getIndicator().getIndicatorConfig();
        // These settings reach the CircleIndicator only because getIndicator() is read after
        // setIndicator above; reordering those calls would style a different indicator.
        indicatorConfig.setSelectedColor(Color.parseColor("#FF3000"));
        indicatorConfig.setNormalColor(Color.parseColor("#D8D8D8"));
        // Normal and selected widths are both 6 dp, so the current dot differs from the others
        // only by colour, not by size.
        indicatorConfig.setNormalWidth(BannerUtils.dp2px(6.0F));
        indicatorConfig.setSelectedWidth(BannerUtils.dp2px(6.0F));
        // Lifts the indicator 10 dp off the banner's bottom edge; this value is converted with
        // DensityUtils against this holder's context.
        indicatorConfig.getMargins().bottomMargin = DensityUtils.dpToPx(this.mContext, 10.0F);
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // Zero widths on both sides, so no neighbouring page is shown beside the current one.
        holder.banner.setBannerGalleryEffect(0, 0);
        // Fades pages in and out by alpha while they are swiped.
        holder.banner.addPageTransformer(new AlphaPageTransformer());
    }

    @Override
    public ViewHolder createViewHolder(View view) {

        return new ViewHolder(view);
    }

    public class ViewHolder extends CachedViewHolder {
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the layout from getLayoutResId to hold a Banner under this id,
            // otherwise construction throws ClassCastException.
            banner = (Banner) findViewById(2131296431);
        }
    }
}
