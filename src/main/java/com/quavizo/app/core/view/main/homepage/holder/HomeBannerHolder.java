/*
 * Shows a home-page banner section. When the section's list has entries, it sizes a Banner to the
 * screen width minus 20dp at a 710:180 ratio, then passes the list to an ImageLoaderBannerAdapter.
 * A custom ImageLoader builds a rounded image view for each slide and loads that entry's picture.
 * The banner rotates every five seconds only when there is more than one entry. A tap on a slide
 * sends that entry's page type and parameter to the inherited appJump. A null or empty list hides
 * the banner instead.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import app.home.model.DateHolder12;

import app.util.DensityUtils;

import image.ImageLoader2;

public class HomeBannerHolder extends AppJumpAdapter<DateHolder12, HomeBannerHolder.BannerViewHolder> {

    public HomeBannerHolder(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(BannerViewHolder holder, DateHolder12 dateHolder) {
        // This is a raw List whose entries are cast to MainHomePageDataVo.ImageDataBean in both
        // displayImage and onBannerClick, so it must hold only that type.
        final List bannerList = dateHolder.getDateBean().getData();

        if (bannerList != null && bannerList.size() > 0) {

            holder.bannerView.setVisibility(View.VISIBLE);
            // Worked example: with a 1080px screen at density 3, 20dp is 60px, so width is 1020
            // and height is 1020*180/710, which truncates to 258.
            int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext,20);
            int height = width * 180 / 710;
            // The same params object is applied to the banner and to every slide image view, so
            // the slides match the banner's size.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            holder.bannerView.setLayoutParams(params);

            holder.bannerView.setIndicator(new CircleIndicator(mContext));
            ImageLoader imageLoader = new ImageLoader() {
                @Override
                public ImageView createImageView(Context context) {
                    MyRoundJiaoImageView imageView = new MyRoundJiaoImageView(context);
                    imageView.setLayoutParams(params);
                    // Rounds the slide corners with a 15dp radius.
                    imageView.setRoundRadius(DensityUtils.dip2px(mContext,15),false);
                    return imageView;
                }

                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Whatever object the adapter hands over as path is cast to ImageDataBean,
                    // which only works while every list entry is that type.
                    MainHomePageDataVo.ImageDataBean bannerBean = (MainHomePageDataVo.ImageDataBean)path;
                    imageView.setLayoutParams(params);


                    // The placeholder shows until the picture at getPic() has loaded as a bitmap
                    // into the view.
                    ImageLoader2.with(mContext)
                            .asBitmap()
                            .load(bannerBean.getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .into(imageView);
                }
            };
            holder.bannerView.setAdapter(new ImageLoaderBannerAdapter<>(bannerList, imageLoader));
            // With a single entry, auto-looping is switched off so that one slide stays still.
            if (bannerList.size() > 1) {
                holder.bannerView.setLoopTime(5 * 1000);
                holder.bannerView.isAutoLoop(true);
            }else {
                holder.bannerView.isAutoLoop(false);
            }
            holder.bannerView.setIndicator(new CircleIndicator(mContext));
            holder.bannerView.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            // The lambda captures this bind's list, so the clicked position indexes the same
            // entries that are being displayed.
            holder.bannerView.setOnBannerListener((item, position) -> onBannerClick(bannerList, position));
            holder.bannerView.start();

            holder.bannerView.start();
        } else {
            holder.bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public BannerViewHolder createViewHolder(View view) {
        return new BannerViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_banner_2;
    }

    /**
     * The position must lie inside the list or get throws; a null entry at that position is
     * ignored, and no jump happens.
     */
    private void onBannerClick(List bannerList, int position) {
        MainHomePageDataVo.ImageDataBean bannerBean = (MainHomePageDataVo.ImageDataBean) bannerList.get(position);
        if (bannerBean != null) {
            appJump(new AppBaseJumpInfoBean(bannerBean.getPage_type(),bannerBean.getParam()));
        }
    }

    /**
     * Holds the Banner that is looked up once from the item layout through
     * CachedViewHolder.findViewById.
     */
    public class BannerViewHolder extends CachedViewHolder{

        private Banner bannerView;

        public BannerViewHolder(final View view) {
            super(view);
            bannerView = (Banner) findViewById(R.id.banner);
        }
    }
}
