/*
 * Binds one feed section from a Rent13XGVo two ways at once: a swipeable banner of the section's
 * entries and a vertical list of the same entries below it. The banner and the list are both built
 * from data.getList(), so the bg_pic filled in at the start of each bind shows in both. Taps from
 * the "more" view, the banner and the list all end at the shared OyHomeClick, each after the
 * section's style is written onto the bean. Each bind rebuilds the banner adapter, its indicator
 * and the list adapter.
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
import com.quavizo.app.audit_xiaoguo.data.PicBean;
import com.quavizo.app.audit_xiaoguo.data.Rent13XGVo;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBImage13Adapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

import app.util.DensityUtils;



import transformer.BannerPageTransformer;

public class XGRent13HolderItem extends BaseItemHolder<Rent13XGVo, XGRent13HolderItem.ViewHolder> {
    /**
     * Receiver for all taps in this section; when it is null, taps are ignored.
     */
    OyHomeClick mCall;

    public XGRent13HolderItem(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494926;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Rent13XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());
        // The "more" tap sends a new DataBean that carries only the section style, under the key
        // "more".
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean dataBean = new DataBean();
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", dataBean);
            }
        });


        List<DataBean> bannerItems = data.getList();

        // 没有背景图时使用第一张图片
        for (DataBean bannerItemBean : bannerItems) {

            // An entry with a null or empty bg_pic takes the path of its first picture. For
            // example, entries with pics [a, b] get bg_pic a. Entries with no pictures keep the
            // blank value.
            String bg_pic = bannerItemBean.getBg_pic();
            if (bg_pic == null || bg_pic.isEmpty()) {
                List<PicBean> pics = bannerItemBean.getPics();
                if (pics != null && !pics.isEmpty()) {

                    String pic_path = pics.get(0).getPic_path();
                    // This writes into the bean itself, so on a later bind the entry already has a
                    // bg_pic and is skipped.
                    bannerItemBean.setBg_pic(pic_path);
                }
            }


        }

        // Wraps the outer callback so that banner taps also get the section style before they are
        // passed on.
        XGBImage13Adapter adapter = new XGBImage13Adapter(bannerItems, new OyHomeClick() {
            @Override
            public void onClickCall(String keyVal, DataBean bean) {
                if (mCall != null) {
                    // The bean comes from the banner adapter, and its style is overwritten with
                    // this section's style.
                    bean.setBeanStyle(data.getTitleVo().getStyle());
                    mCall.onClickCall(this.getClass().getSimpleName(), bean);
                }
            }
        });

        holder.banner.setAdapter(adapter);

        CircleIndicator indicator = new CircleIndicator(mContext);

        // Auto loop is off, so the banner moves only when the user swipes.
        holder.banner.isAutoLoop(false);

        holder.banner.setIndicator(indicator);
        IndicatorConfig config = holder.banner.getIndicator().getIndicatorConfig();
        config.setSelectedColor(Color.parseColor("#FF3000"));
        config.setNormalColor(Color.parseColor("#D8D8D8"));
        // Normal and selected dots are both 6 dp wide, so the selected dot differs from the others
        // only in colour.
        config.setNormalWidth(DensityUtils.dp2px(6.0F));
        config.setSelectedWidth(DensityUtils.dp2px(6.0F));
        // This dp2px overload takes the context, unlike the two calls above.
        config.getMargins().bottomMargin = DensityUtils.dp2px(mContext, 5.0F);
        holder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        holder.banner.setBannerGalleryEffect(0, 0);
        // A page transformer is added on each bind.
        holder.banner.addPageTransformer(new BannerPageTransformer());


        // 设置布局管理器
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置适配器
        MultiTypeAdapter listAdapter = new MultiTypeAdapter.Builder<DataBean>()
                .register(DataBean.class, new XGHomeItemStyle13(mContext, data.getTitleVo().getTitle_suffix()))
                .build()
                .setTag(2131298354, (_mFragment));
        // This is the same list as bannerItems, so its rows already carry the bg_pic values filled
        // in above.
        List<DataBean> list = data.getList();
        recycler.setAdapter(listAdapter);
        // 设置数据
        listAdapter.addAllData(list);

        // The banner and the list both call mCall, so a tap from either area reaches the same
        // receiver.
        listAdapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // The position indexes the captured list, which the adapter was filled from, so
                // row 1 is list.get(1).
                DataBean dataBean = list.get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(this.getClass().getSimpleName(), dataBean);
            }
        });

    }

    /**
     * Caches the section's child views, including the banner, when the holder is created.
     */
    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title;
        private final TextView description;
        private final View shadowlayout;
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            this.recycler = findViewById(2131298089);
            this.title = findViewById(R.id.title);
            this.description = findViewById(2131296733);
            this.shadowlayout = findViewById(2131298265);
            this.banner = findViewById(2131296431);
        }
    }
}
