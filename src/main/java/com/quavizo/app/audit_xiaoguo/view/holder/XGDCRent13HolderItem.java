/*
 * Shows one home section with two views of the same items: a swipeable banner built by
 * XGBImage13Adapter, and a vertical list drawn by XGDCHomeItemStyle13, plus a title and a tappable
 * description. onBindViewHolder first copies each item's pic1 into bg_pic, then hands that one
 * list to both adapters. Taps from either view, and from the description with key "more", go to
 * the OyHomeClick given at construction after the section style is set on the bean.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent13XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBImage13Adapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import app.util.DensityUtils;
import transformer.BannerPageTransformer;

public class XGDCRent13HolderItem extends BaseItemHolder<Rent13XGDCVo, XGDCRent13HolderItem.ViewHolder> {

    OyHomeClick mCall;

    public XGDCRent13HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xgdc_item_rent13;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final Rent13XGDCVo data) {
        final RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // The "more" bean is new and holds only the style, so it names the section but no item.
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean dataBean = new DataBean();
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", dataBean);
            }
        });
        // The banner and the list both receive this same list object, so both see the bg_pic
        // change. The beans inside data are altered for good, so a later bind rewrites the same
        // value. An empty list skips the loop and leaves both views empty.
        List<DataBean> list = data.getList();
        for(DataBean dataBean: list){
            dataBean.setBg_pic(dataBean.getPic1());
        }

        // Inside an anonymous class, plain getClass() would name that anonymous class. The outer
        // instance is named explicitly so the banner sends "XGDCRent13HolderItem" like the list
        // path does. The key the banner adapter passes in is not used.
        holder.banner.setAdapter(new XGBImage13Adapter(list, new OyHomeClick() {
            @Override
            public void onClickCall(String key, DataBean dataBean) {
                if (mCall != null) {
                    dataBean.setBeanStyle(data.getTitleVo().getStyle());
                    mCall.onClickCall(XGDCRent13HolderItem.this.getClass().getSimpleName(), dataBean);
                }
            }
        }));

        //设置指示器
        CircleIndicator circleIndicator = new CircleIndicator(mContext);
        // Auto-looping is turned off, so pages change only when the user swipes.
        holder.banner.isAutoLoop(false);
        holder.banner.setIndicator(circleIndicator);
        //设置指示器样式
        IndicatorConfig styleConfig = holder.banner.getIndicator().getIndicatorConfig();
        styleConfig.setSelectedColor(Color.parseColor("#FF3000"));
        styleConfig.setNormalColor(Color.parseColor("#D8D8D8"));
        // Both dot widths are 6 dp, and the bottom margin is 5 dp.
        styleConfig.setNormalWidth(DensityUtils.dp2px(6.0F));
        styleConfig.setSelectedWidth(DensityUtils.dp2px(6.0F));
        styleConfig.getMargins().bottomMargin = DensityUtils.dip2px(mContext, 5.0F);

        // The dots are centred, and the page transformer is added after the gallery effect is set.
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        holder.banner.setBannerGalleryEffect(0, 0);
        holder.banner.addPageTransformer(new BannerPageTransformer());


        // A LinearLayoutManager is vertical by default, so the list shows each item in one column.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CardRecyclerAdapter adapter = new CardRecyclerAdapter.Builder<>()
                .bind(DataBean.class, new XGDCHomeItemStyle13(mContext,data.getTitleVo().getTitle_suffix()))
                .build() .setTag(R.id.tag_fragment,_mFragment);
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);

        // Position indexes the same list given to addAllData, so a tap at position 2 reports the
        // third item, already carrying its copied bg_pic.
        adapter.setOnItemClickListener((v, position, object) -> {
            if (mCall != null) {
                DataBean dataBean = list.get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), dataBean);
            }
        });
    }

    /**
     * Non-static inner class tied to its XGDCRent13HolderItem. The banner and the other views are
     * found once, in the constructor.
     */
    public class ViewHolder extends CachedViewHolder {
        private final TextView title ;
        private final TextView description;
        private final RecyclerView recycler;
        private final View shadowlayout;
        private final Banner banner;

        public ViewHolder(View view) {
            super(view);
            recycler = findViewById(R.id.recycler);
            title = findViewById(R.id.title);
            description = findViewById(R.id.description);
            shadowlayout = findViewById(R.id.shadowlayout);
            banner = findViewById(R.id.banner);
        }
    }
}
