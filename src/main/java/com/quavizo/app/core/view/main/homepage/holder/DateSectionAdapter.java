/*
 * Renders one home-page date section as a titled, horizontally paged carousel, with each page
 * built from up to three image-data items. onBindViewHolder colors the title and subtitle, sizes
 * the ViewPager from the screen width, and splits the data into pages of three. For each page,
 * SectionViewHolder.createPageView stacks a media view for the page's first item above one image
 * row per item. It then attaches a SectionPagerAdapter over the prebuilt page views and an
 * IndicatorAdapter with one dot per page. A page-change listener keeps the highlighted dot in step
 * with the visible page.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnonor.shenqi.R;

import app.home.model.DateHolder23;

import app.util.DensityUtils;


import cn.jzvd.Jzvd;

import com.quavizo.app.App;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import image.ImageLoader2;

import image.RoundedCornerTransform;

import app.util.Logger2;

/**
 * Every bind rebuilds all page views, the pager adapter and the indicator adapter from scratch, so
 * nothing from a previous item's pages is reused.
 */
public class DateSectionAdapter extends AppJumpAdapter<DateHolder23, DateSectionAdapter.SectionViewHolder> {

    public DateSectionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.include_main_page_date;
    }

    @Override
    public SectionViewHolder createViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(SectionViewHolder holder, DateHolder23 item) {
        MainHomePageDataVo.DateBean params = item.getDateBean();
        // When both texts are empty the title is made INVISIBLE rather than GONE, so it still
        // takes its space and the carousel does not shift up.
        if (TextUtils.isEmpty(params.getTitle()) && TextUtils.isEmpty(params.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);

            // Title and subtitle are joined with no separator, and each span below is positioned
            // from the lengths of these two parts.
            String title = "";
            if (!TextUtils.isEmpty(params.getTitle())) {
                title += params.getTitle();
            }
            if (!TextUtils.isEmpty(params.getSub_title())) {
                title += params.getSub_title();
            }

            SpannableString sp = new SpannableString(title);
            if (!TextUtils.isEmpty(params.getTitle())) {
                try {
                    // A color string that parseColor rejects throws, and the empty catch leaves
                    // that part in the view's default text color instead of failing the bind.
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor(params.getTitle_color())), 0, params.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(params.getSub_title())) {
                try {
                    // The subtitle span covers the tail of the joined text. For title "Hot" and
                    // subtitle " picks", the total length is 9, so the span runs from 9 - 6 = 3 to
                    // 9.
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor(params.getSub_title_color())), title.length() - params.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(sp);
        }
        // Empty data gives zero pages. The pager and the indicator then get empty adapters, and no
        // page view is created.
        int itemCount = params.getData().size();
        //配置ViewPager高度
        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        if (layoutParams != null) {
            // The pager height is 330 dp plus a 16:9 image height. For example, on a 1080 px wide
            // screen at density 3, width = 1080 - 180 = 900 px and imgHeight = (int)(900 / 1.777…)
            // = 506 px, about 168 dp. The 10.0f is a pixel value passed to px2dp, so it adds only
            // about 3 dp at that density.
            int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60);
            int imgHeight = (int) (width / (16.0f / 9.0f));
            layoutParams.height = DensityUtils.dp2px(mContext, 330 + DensityUtils.px2dp(mContext, imgHeight) + DensityUtils.px2dp(mContext, 10.0f));
            holder.viewPager.setLayoutParams(layoutParams);
        }
        // This is the ceiling of itemCount / 3. Seven items give 7 / 3 + 1 = 3 pages, holding
        // indices 0–2, 3–5 and 6.
        int pagerCount = (itemCount % 3 == 0 ? itemCount / 3 : itemCount / 3 + 1);
        // Stored on the holder so the page listener created below can wrap the selected position
        // by the page count.
        holder.pageCount=pagerCount;

        // The pages list is the same object the previous bind's SectionPagerAdapter holds, so it
        // is cleared before refilling rather than replaced.
        holder.pages.clear();

        int index = 0;
        for (int i = 0; i < pagerCount; i++) {
            List<MainHomePageDataVo.ImageDataBean> pageItems = new ArrayList<>();
            // index runs on across pages and stops at itemCount, so only the last page can hold
            // fewer than three items. Every page gets at least one item, which createPageView
            // needs.
            for (int j = 0; j < 3 && index < itemCount; j++, index++) {
                pageItems.add(params.getData().get(index));
            }
            View pageView = holder.createPageView(pageItems);
            holder.pages.add(pageView);
        }

        List<MainHomePageDataVo.ImageDataBean> imageDataBeans4Indicator = new ArrayList<>();
        for (int i = 0; i < pagerCount; i++) {
            // i * 3 is the first item of page i. For seven items that is 0, 3 and 6, each below
            // itemCount because every page starts on an existing item.
            imageDataBeans4Indicator.add(params.getData().get(i * 3));
        }

        //设置指示点
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        holder.indicatorRecycler.setLayoutManager(linearLayoutManager);
        IndicatorAdapter indicatorAdapter=new IndicatorAdapter(pagerCount);
        holder.indicatorRecycler.setAdapter(indicatorAdapter);

        // The adapter is handed the holder's own list, so it serves the views built just above
        // without copying them.
        SectionPagerAdapter pagerAdapter = new SectionPagerAdapter(holder.pages);
        holder.viewPager.setAdapter(pagerAdapter);
        //设置viewPager监听
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The modulo keeps the dot index within 0..pageCount-1. notifyDataSetChanged is
                // needed because setPosition only stores the value.
                indicatorAdapter.setPosition(position%holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

        // Raising the limit to the page count keeps every prebuilt page attached while swiping, so
        // the video players and images on offscreen pages are not detached and re-added.
        holder.viewPager.setOffscreenPageLimit(holder.pages.size());

    }

    /**
     * The constructor looks up the title, pager and indicator views once. Their contents are
     * refilled on each bind.
     */
    public class SectionViewHolder extends CachedViewHolder {
        private List<View> pages = new ArrayList<>();
        private RecyclerView indicatorRecycler;
        private ViewPager viewPager;
        private TextView titleView;
        /**
         * pageCount is set during bind before any page-change callback can use it as a divisor.
         */
        private int pageCount;

        public SectionViewHolder(View itemView) {
            super(itemView);
            indicatorRecycler = findViewById(R.id.indicator_recycler);
            viewPager = findViewById(R.id.viewpager);
            titleView = findViewById(R.id.tv_title);
        }

        /**
         * 创建一页内容
         */
        protected View createPageView(List<MainHomePageDataVo.ImageDataBean> params) {
            // A new vertical container is created for each page, so removeAllViews below starts
            // from an already empty layout.
            LinearLayout rootLayout = new LinearLayout(mContext);
            rootLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rootLayout.setLayoutParams(rootParams);
            rootLayout.removeAllViews();

            // The page's first item also supplies the media view on top. A page of three items
            // therefore shows one media view and then three image rows, with the first item
            // appearing twice.
            rootLayout.addView(createMediaItemView(params.get(0)));
            for (int i = 0; i < params.size(); i++) {
                View gameItemView = createImageItemView(params.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                rootLayout.addView(gameItemView, layoutParams);
            }

            return rootLayout;
        }
    }

    /**
     * The adapter serves prebuilt views by position instead of inflating them. destroyItem only
     * detaches a view and instantiateItem re-attaches the same instance.
     */
    private class SectionPagerAdapter extends PagerAdapter {

        /**
         * Records which view is attached for each position. Entries are added in instantiateItem
         * and removed in destroyItem.
         */
        private Map<Integer, View> viewMap;

        private List<View> views;

        /**
         * dirty is 1 only between notifyDataSetChanged and the next instantiateItem. It controls
         * whether existing pages are reported as changed.
         */
        private int dirty = 0;

        public SectionPagerAdapter(List<View> views) {
            this.views = views;
            viewMap = new HashMap<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            viewMap.remove(Integer.valueOf(position));
        }

        @Override
        public int getCount() {
            return (views == null) ? 0 : views.size();
        }

        @Override
        public int getItemPosition(Object object) {
            //覆写此方法，并在其中返回 POSITION_NONE ，则每次notifyDataSetChanged()将重建item
            if (dirty == 0) {
                return POSITION_UNCHANGED;
            } else {
                return POSITION_NONE;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Clearing the flag here means the rebuild forced by notifyDataSetChanged happens only
            // once per notification.
            dirty = 0;
            // Positions are valid indices into views because getCount reports the list size.
            View view = views.get(position);
            container.addView(view);
            viewMap.put(Integer.valueOf(position), view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            dirty = 1;
            super.notifyDataSetChanged();
        }
    }


    /**
     * 创建一个图片item
     */
    private View createImageItemView(MainHomePageDataVo.ImageDataBean params) {
        // Inflating with a null parent gives a view that has no layout params yet. createPageView
        // supplies MATCH_PARENT width when adding it.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_main_page_style_date4, null);
        GameImageHolder.GameImageViewHolder holder = new GameImageHolder.GameImageViewHolder(rootView);
        // A fresh GameImageHolder is built for each row and used only to bind this one view, so no
        // holder state is shared between rows.
        GameImageHolder gameImageHolder = new GameImageHolder(mContext, 50);
        HashMap<Integer, Object> extras = new HashMap<>();
        // The fragment is passed as an extra keyed by the card view id before binding, so the
        // bound view can reach it.
        extras.put(R.id.card_view, _mFragment);
        gameImageHolder.applyExtras(holder, extras);
        gameImageHolder.onBindViewHolder(holder, params);
        return rootView;
    }

    /**
     * 创建媒体视图item
     */
    private View createMediaItemView(MainHomePageDataVo.ImageDataBean params) {
        View rootView = LayoutInflater.from(this.mContext).inflate(R.layout.item_main_page_style_date4_media, null);
        final ImageView imageView = rootView.findViewById(R.id.iv_img);
        FrameLayout frameLayout = rootView.findViewById(R.id.jz_video);

        // A video player is used only when both the cover and the video URL are present. A cover
        // without a URL shows the cover as a still image, and anything else shows the placeholder
        // image.
        if (!TextUtils.isEmpty(params.getVideo_pic()) && !TextUtils.isEmpty(params.getVideo_url())) {
            frameLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            frameLayout.removeAllViews();
            frameLayout.addView(createVideoPlayer(mContext, params.getVideo_pic(), params.getVideo_url()));
        } else if (!TextUtils.isEmpty(params.getVideo_pic()) && TextUtils.isEmpty(params.getVideo_url())) {
            imageView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            ImageLoader2.with(mContext).asBitmap().load(params.getVideo_pic()).placeholder(R.mipmap.img_placeholder_v_2).error(R.mipmap.img_placeholder_v_2).transform(new RoundedCornerTransform(mContext, DensityUtils.dp2px(mContext, 5))).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap img, Transition<? super Bitmap> transition) {
                    if (null != img && null != imageView.getLayoutParams()) {
                        imageView.setImageBitmap(img);
                        float imgRatio=16.0f/9.0f;
                        // The cast assumes the image's parent in the inflated layout is a
                        // RelativeLayout. The size is set only once the bitmap arrives, using the
                        // same 16:9 formula as the pager and video heights, for example 900 × 506
                        // px on a 1080 px, density 3 screen.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60));
                        layoutParams.height = (int) (layoutParams.width / imgRatio);
                        imageView.setLayoutParams(layoutParams);
                    }
                }
            });
        } else {
            // With no cover, the placeholder resource itself is loaded, so the view still gets the
            // rounded corners and the 16:9 sizing.
            imageView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            ImageLoader2.with(mContext).asBitmap().load(R.mipmap.img_placeholder_v_2).placeholder(R.mipmap.img_placeholder_v_2).error(R.mipmap.img_placeholder_v_2).transform(new RoundedCornerTransform(mContext, DensityUtils.dp2px(mContext, 5))).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap img, Transition<? super Bitmap> transition) {
                    if (null != img && null != imageView.getLayoutParams()) {
                        imageView.setImageBitmap(img);
                        float imgRatio=16.0f/9.0f;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60));
                        layoutParams.height = (int) (layoutParams.width / imgRatio);
                        imageView.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        // The listener is attached in all three cases, but in the video case the image view is
        // GONE and cannot receive clicks.
        imageView.setOnClickListener(v -> onImageClick(params, v));
        return rootView;
    }

    /**
     * 创建视频播放器
     */
    private View createVideoPlayer(Context context, String coverUrl, String url) {
        // This uses the same width-minus-60-dp, 16:9 sizing as the image case, so video and image
        // items line up.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60);
        int height = (int) (width / (16.0f / 9.0f));
        JzvdStdVolumeAfterFullscreen jzvdStd = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        jzvdStd.setLayoutParams(layoutParams);

        // Clipping to an outline with a 5 dp corner radius rounds the player itself, matching the
        // RoundedCornerTransform applied to the cover bitmap.
        jzvdStd.setClipToOutline(true);
        jzvdStd.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int curveRadius = DensityUtils.dp2px(context, 5);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curveRadius);
            }
        });


        // With an empty URL the player is returned sized and rounded but with no cover and no
        // source set up.
        if (TextUtils.isEmpty(url)) {
            return jzvdStd;
        }

        ImageLoader2.with(context)
                .asBitmap()
                .load(coverUrl)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornerTransform(context, DensityUtils.dp2px(context, 5)))
                .into(jzvdStd.thumbImageView);

        Logger2.d("视频链接："+url);

        // The player is set up with the URL returned by the app's proxy, not the raw URL.
        String proxyUrl = App.getProxy(context).getProxyUrl(url);
        Logger2.d("视频链接(proxyUrl)："+proxyUrl);

        //设置播放器内核
        Jzvd.setMediaInterface(new JZExoPlayer());
        // setMediaInterface is called on the Jzvd class rather than on this instance, so the
        // ExoPlayer-based engine is set globally each time a player is created here.
        jzvdStd.setUp(proxyUrl, "", Jzvd.SCREEN_WINDOW_LIST);

        return jzvdStd;
    }

    /**
     * If the fragment is null the click does nothing. Otherwise it opens game details using the
     * item's game id and type.
     */
    private void onImageClick(MainHomePageDataVo.ImageDataBean params, View view) {
        BaseFragment fragment = _mFragment;
        if (fragment != null) {
            fragment.goGameDetail(params.getGameid(), params.getGame_type());
        }
    }

    /**
     * Converts with the system display metrics rather than mContext's. For example, 4 dp at
     * density 3 gives 12 px.
     */
    protected int dp2px(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 指示器adapter
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int itemCount;
        private int position = 0;
        private int dotMargin;
        /**
         * Both dots are 6 dp. With a 4 dp margin on every side, neighbouring dots end up 8 dp
         * apart.
         */
        private int dotSizeDp=6;

        public IndicatorAdapter(int count) {
            this.itemCount = count;
            this.dotMargin = dp2px(4);

            // The drawable fields start out null in each new adapter, so both drawables are built
            // on every construction. The selected dot is a rectangle with a corner radius of half
            // its size, giving a pill or circle shape.
            if (selectedDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor("#1B9DFE"));
                drawable.setSize(dp2px(dotSizeDp), dp2px(dotSizeDp));
                drawable.setCornerRadius(dp2px(dotSizeDp) / 2);

                selectedDrawable = new LayerDrawable(new Drawable[]{drawable});
            }

            if (normalDrawable == null) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(Color.parseColor("#232323"));
                drawable.setSize(dp2px(dotSizeDp), dp2px(dotSizeDp));
                drawable.setCornerRadius(dp2px(dotSizeDp) / 2);

                normalDrawable = new LayerDrawable(new Drawable[]{drawable});
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setBackground(this.position == position ? selectedDrawable : normalDrawable);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);

            imageView.setLayoutParams(layoutParams);

            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        /**
         * This only stores the index. The caller must call notifyDataSetChanged for the dots to
         * redraw, as the page listener does.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
