/*
 * Shows one home section as a title over a banner whose pages each hold up to four items from a
 * Rent22XGDCVo. onBindViewHolder splits the list into BannerListBean pages and numbers every item
 * with its index in the full list. It then gives the pages and the OyHomeClick from the
 * constructor to XGDCBListAdapter. This holder sets no click listener of its own and stamps no
 * section style. The indicator dots are styled the same way as in the image banner section.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.BannerListBean;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent22XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGDCBListAdapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

public class XGDCRent22HolderItem extends BaseItemHolder<Rent22XGDCVo, XGDCRent22HolderItem.ViewHolder> {

    OyHomeClick mCall;

    public XGDCRent22HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xgdc_item_rent22;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final Rent22XGDCVo data) {
        holder.title.setText(data.getTitleVo().getTitle());
        List<DataBean> list = data.getList();
        // group the items into pages of four
        List<BannerListBean> bannerListBeans = new ArrayList<>();
        // A page is added only when the next one starts, so the last page must be added after the
        // loop. For example, ten items give pages of 4, 4 and 2.
        BannerListBean bannerListBean = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % 4 == 0) {
                if (bannerListBean != null) {
                    bannerListBeans.add(bannerListBean);
                }
                bannerListBean = new BannerListBean();
            }
            // The position is the index in the whole list, not within the page. Item 5 is second
            // on page two but keeps position 5.
            list.get(i).setPosition(i);
            bannerListBean.getList().add(list.get(i));
        }

        // An empty list never creates a page, so bannerListBean stays null and the banner gets no
        // pages.
        if (bannerListBean != null && !bannerListBean.getList().isEmpty()) {
            bannerListBeans.add(bannerListBean);
        }
        holder.banner.setAdapter(new XGDCBListAdapter(bannerListBeans, mCall));

        //设置指示器
        CircleIndicator circleIndicator = new CircleIndicator(mContext);
        // Auto-looping is off, so pages change only on a swipe.
        holder.banner.isAutoLoop(false);
        holder.banner.setIndicator(circleIndicator);
        //设置指示器样式
        IndicatorConfig styleConfig = holder.banner.getIndicator().getIndicatorConfig();
        styleConfig.setSelectedColor(Color.parseColor("#FF3000"));
        styleConfig.setNormalColor(Color.parseColor("#D8D8D8"));
        styleConfig.setNormalWidth(DensityUtils.dp2px(6.0F));
        styleConfig.setSelectedWidth(DensityUtils.dp2px(6.0F));
        styleConfig.getMargins().bottomMargin = DensityUtils.dip2px(mContext, 5.0F);

        // Dots are centred, and a gallery effect of 0 and 0 is set on the banner.
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        holder.banner.setBannerGalleryEffect(0, 0);
    }

    /**
     * Non-static inner class holding a reference to its XGDCRent22HolderItem. It finds only the
     * title and the banner, since this section has no description or list.
     */
    public class ViewHolder extends CachedViewHolder {
        private final TextView title ;
        private final Banner banner;

        public ViewHolder(View view) {
            super(view);
            banner = findViewById(R.id.banner);
            title = findViewById(R.id.title);
        }
    }
}
