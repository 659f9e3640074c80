/*
 * Binds one feed section from a Rent22XGVo as a title above a swipeable banner whose pages each
 * hold up to four of the section's entries. On each bind the flat list is split into
 * BannerListBean pages, and the pages go to XGBListAdapter along with the shared OyHomeClick. The
 * indicator dots are then set up. This holder sets no "more" tap and writes no section style onto
 * the beans; any taps are handled inside XGBListAdapter.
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
import com.quavizo.app.audit_xiaoguo.data.Rent22XGVo;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBListAdapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;



public class XGRent22HolderItem extends BaseItemHolder<Rent22XGVo, XGRent22HolderItem.ViewHolder> {
    /**
     * Passed straight through to the banner adapter.
     */
    OyHomeClick mCall;

    public XGRent22HolderItem(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494929;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Rent22XGVo data) {
        holder.title.setText(data.getTitleVo().getTitle());


        List<DataBean> list = data.getList();
        // The pages are rebuilt from scratch on every bind.
        List<BannerListBean> bannerPages = new ArrayList<>();

        // 每 4 个条目分为一页
        BannerListBean bannerListBean = null;
        // Example with 10 entries: a new page starts at i = 0, 4 and 8. Page one (0 to 3) is added
        // at i = 4, page two (4 to 7) at i = 8, and page three (8, 9) after the loop.
        for (int i = 0; i < list.size(); i++) {

            // At i = 0 there is no earlier page yet, so nothing is added and only a new page is
            // started.
            if (i % 4 == 0) {
                if (bannerListBean != null) {
                    bannerPages.add(bannerListBean);
                }
                bannerListBean = new BannerListBean();
            }

            // Stores each entry's index in the flat list, so that page and slot can be mapped back
            // to it; for example, the second slot of page two holds position 5.
            list.get(i).setPosition(i);

            bannerListBean.getList().add(list.get(i));
        }

        // An empty list leaves bannerListBean null, so bannerPages stays empty.
        if (bannerListBean != null && !bannerListBean.getList().isEmpty()) {
            bannerPages.add(bannerListBean);
        }


        holder.banner.setAdapter(new XGBListAdapter(bannerPages, mCall));

        CircleIndicator indicator = new CircleIndicator(mContext);

        // Auto loop is off, so pages change only when the user swipes.
        holder.banner.isAutoLoop(false);

        holder.banner.setIndicator(indicator);
        IndicatorConfig config = holder.banner.getIndicator().getIndicatorConfig();
        config.setSelectedColor(Color.parseColor("#FF3000"));
        config.setNormalColor(Color.parseColor("#D8D8D8"));
        // Normal and selected dots share a 6 dp width and differ only in colour.
        config.setNormalWidth(DensityUtils.dp2px(6.0F));
        config.setSelectedWidth(DensityUtils.dp2px(6.0F));
        config.getMargins().bottomMargin = DensityUtils.dp2px(mContext, 5.0F);
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        holder.banner.setBannerGalleryEffect(0, 0);

    }

    /**
     * Only the title and the banner are looked up for this section.
     */
    public class ViewHolder extends CachedViewHolder {
        private final TextView title;
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = findViewById(R.id.title);
            this.banner = findViewById(2131296431);
        }
    }
}
