/*
 * Binds a horizontally paged image banner, handing the record's list of entries and the home click
 * callback to XGBImage16Adapter to render the pages. Each bind sets up a new adapter and a new
 * circle indicator, turns auto-play off and applies the dot colors and widths. It then centres the
 * dots and adds a transformer that fades pages.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.Banner31XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBImage16Adapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import app.util.DensityUtils;

import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

public class XGDCHomeBanner31Holder extends BaseItemHolder<Banner31XGDCVo, XGDCHomeBanner31Holder.ViewHolder> {

    /**
     * Callback given to each adapter this holder creates; no null check is made on it here.
     */
    OyHomeClick mCall;
    public XGDCHomeBanner31Holder(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494865;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onBindViewHolder(ViewHolder holder, Banner31XGDCVo vo) {
        LinearLayoutManager bannerlayoutmanager = new LinearLayoutManager(mContext);
        bannerlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The entries reach the adapter exactly as the record holds them, with no filtering or
        // null check first.
        final List<DataBean> banners = vo.getList();
        // Because a fresh adapter is made per bind, a recycled banner pages through the newly
        // bound record rather than an old one.
        holder.banner.setAdapter(new XGBImage16Adapter(banners, mCall));
        CircleIndicator bannerindicator = new CircleIndicator(mContext);
        // With auto-play off, a page changes only on a user swipe.
        holder.banner.isAutoLoop(false);
        holder.banner.setIndicator(bannerindicator);
        {//Indicator配置
            // The config is read from the banner only after the new CircleIndicator has been
            // passed to setIndicator. The styling below goes to the returned object.
            IndicatorConfig styleConfig = holder.banner.getIndicator().getIndicatorConfig();
            // The selected dot is drawn red-orange and unselected dots light grey.
            styleConfig.setSelectedColor(Color.parseColor("#FF3000"));
            styleConfig.setNormalColor(Color.parseColor("#D8D8D8"));
            // Equal 6 dp widths mean the current page is shown by color only, never by a wider
            // dot.
            styleConfig.setNormalWidth(BannerUtils.dp2px(6.0F));
            styleConfig.setSelectedWidth(BannerUtils.dp2px(6.0F));
            // The bottom margin receives 5 dp converted with dpToPx.
            styleConfig.getMargins().bottomMargin = DensityUtils.dpToPx(mContext, 5);
        }
        // The dots sit centred on the banner.
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Zero is given for both gallery-effect spacing values.
        holder.banner.setBannerGalleryEffect(0, 0);
        // The alpha transformer fades each page as it moves.
        holder.banner.addPageTransformer(new AlphaPageTransformer());
    }

    /**
     * Keeps the one Banner view resolved by id at inflation time.
     */
    public class ViewHolder extends CachedViewHolder {
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) findViewById(R.id.banner);
        }
    }
}
