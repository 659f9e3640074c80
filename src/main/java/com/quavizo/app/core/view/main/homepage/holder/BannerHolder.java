/*
 * Binds a HomeBannerData item that carries two lists in its DateBean: additional entries shown in
 * a Banner carousel, and image entries whose first element fills a cover image. Each carousel page
 * is a rounded image view sized from the screen width, and an inline ImageLoader loads the entry's
 * icon into it. A tap on a carousel page or on the cover ends in appJump with that entry's page
 * type and parameter. When there are no additional entries the carousel is hidden, while the cover
 * is still handled independently.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import model.HomeBannerData;

import com.bumptech.glide.Glide;
import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.widget.ImageLoaderBannerAdapter;
import com.quavizo.app.widget.MyRoundJiaoImageView;

import java.util.List;

import image.ImageLoader2;

import app.util.DensityUtils;

public class BannerHolder extends AppJumpAdapter<HomeBannerData, BannerHolder.BannerViewHolder> {

    public BannerHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_banner;
    }

    @Override
    public BannerViewHolder createViewHolder(View view) {
        return new BannerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BannerViewHolder holder, HomeBannerData data) {
        // These are the image entries; only the first one is used, to fill the cover further down.
        List<MainHomePageDataVo.ImageDataBean> dateDatas = data.getDateBean().getData();

        List<MainHomePageDataVo.AdditoionalDataBean> dateAdditoionalDatas = data.getDateBean().getAdditional_data();
        // The carousel is shown only when the additional list holds at least one entry; a null or
        // empty list takes the else branch and hides it.
        if (dateAdditoionalDatas != null && dateAdditoionalDatas.size() > 0) {
            holder.banner.setVisibility(View.VISIBLE);
            holder.banner.setIndicator(new CircleIndicator(mContext));
            ImageLoader imageLoader = new ImageLoader() {

                @Override
                public ImageView createImageView(Context context) {
                    MyRoundJiaoImageView imageView = new MyRoundJiaoImageView(context);
                    // Each page is the screen width minus 150 dp wide and 100 dp tall. For
                    // example, on a 1080 px screen at density 3, 150 dp is 450 px, so the image is
                    // 630 px wide and 300 px tall.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 150),DensityUtils.dpToPx(mContext, 100)));
                    // Rounds the page image's corners with a 5 dp radius, converted to pixels for
                    // the current density.
                    imageView.setRoundRadius(DensityUtils.dpToPx(mContext, 5), false);
                    return imageView;
                }

                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The cast holds because the banner adapter below receives this same list of
                    // AdditoionalDataBean objects.
                    MainHomePageDataVo.AdditoionalDataBean itemBean = (MainHomePageDataVo.AdditoionalDataBean) path;
                    Glide.with(mContext).asBitmap().load(itemBean.getIcon()).placeholder(R.mipmap.img_placeholder_v_2).into(imageView);
                }
            };

            // The adapter receives the same list that was checked above, so carousel positions
            // line up with indexes into dateAdditoionalDatas.
            holder.banner.setAdapter(new ImageLoaderBannerAdapter<>(data.getDateBean().getAdditional_data(), imageLoader));

            // A carousel of one has nothing to rotate to, so auto-loop is switched off. With two
            // or more entries the page advances every 5000 ms.
            if (data.getDateBean().getAdditional_data().size() > 1) {
                holder.banner.setLoopTime(5000);//自动轮播时间间隔
                holder.banner.isAutoLoop(true);//是否自动轮播
            } else {
                holder.banner.isAutoLoop(false);//是否自动轮播
            }
            holder.banner.setIndicator(new CircleIndicator(mContext));
            // Places the circle indicator against the right side of the carousel.
            holder.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            // The click position indexes the same list given to the adapter. Null items are ignored
            // in onBannerClick.
            holder.banner.setOnBannerListener((item, position) -> onBannerClick(dateAdditoionalDatas, position));
            // Called last, after the adapter, loop settings, indicator and listener are all
            // configured.
            holder.banner.start();
        } else {
            holder.banner.setVisibility(View.GONE);
        }
        // Only the first image entry drives the cover. With an empty list or a null first element,
        // the cover view and its listener are left as they were.
        if (dateDatas.size() > 0 && dateDatas.get(0) != null) {
            MainHomePageDataVo.ImageDataBean dataBean = dateDatas.get(0);
            ImageLoader2.load(mContext, dataBean.getIcon(), holder.coverImage);
            holder.coverImage.setOnClickListener(v -> onCoverClick(dataBean, v));
        }
    }

    public class BannerViewHolder extends CachedViewHolder {
        private ImageView coverImage;
        private Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            coverImage = findViewById(R.id.iv_cover);
            banner = findViewById(R.id.banner);
        }
    }

    /**
     * The position comes from the carousel, so it indexes the same list that was given to the
     * adapter. A null entry is skipped without jumping.
     */
    private void onBannerClick(List<MainHomePageDataVo.AdditoionalDataBean> dataList, int position) {
        MainHomePageDataVo.AdditoionalDataBean item = dataList.get(position);
        if (item != null) {
            appJump(new AppBaseJumpInfoBean(item.getPage_type(), item.getParam()));
        }
    }


    /**
     * A cover tap jumps with the page type and parameter of the first image entry.
     */
    private void onCoverClick(MainHomePageDataVo.ImageDataBean dataBean, View view) {
        appJump(new AppBaseJumpInfoBean(dataBean.getPage_type(), dataBean.getParam()));
    }
}
