/*
 * Binds a home-page section made of up to three parts: an optional two-colour title, a swipeable
 * ViewPager of entry icons grouped four per page with a dot indicator, and, when image data
 * exists, a lead video or cover image above a vertical game list. onBindViewHolder builds every
 * page view up front into the holder's pages list and hands them to GridPagerAdapter. A
 * page-change listener keeps IndicatorAdapter's selected dot in step with the current page. The
 * first image entry picks the media: a video player when both picture and video URL are set, a
 * Glide-loaded cover scaled to its aspect ratio when only the picture is set, and nothing
 * otherwise. Entry taps go through appJump, while taps on the video area or cover open game detail
 * through _mFragment when it is set.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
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

import model.HomeSectionData;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DensityUtils;

import image.ImageLoader2;
import image.RoundedCornerTransform;

import app.util.Logger2;

public class HomeSectionHolder extends AppJumpAdapter<HomeSectionData, HomeSectionHolder.SectionViewHolder> {


    public HomeSectionHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_section_01;
    }

    @Override
    public SectionViewHolder createViewHolder(View view) {
        return new SectionViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(SectionViewHolder holder, HomeSectionData data) {
        MainHomePageDataVo.DateBean sourceBean = data.getDateBean();

        // The title row is hidden only when both the title and the subtitle are empty; either one
        // alone is enough to show it.
        if (TextUtils.isEmpty(sourceBean.getTitle()) && TextUtils.isEmpty(sourceBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            // Title and subtitle are joined with no separator so that each colour span covers
            // exactly its own part. For example, "Hot" and "New" give "HotNew", with spans 0–3 and
            // 3–6.
            String title = "";
            if (!TextUtils.isEmpty(sourceBean.getTitle())) {
                title += sourceBean.getTitle();
            }
            if (!TextUtils.isEmpty(sourceBean.getSub_title())) {
                title += sourceBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(title);

            if (!TextUtils.isEmpty(sourceBean.getTitle())) {
                // The catch is empty on purpose in effect: an unreadable colour string leaves that
                // part of the text in the TextView's default colour instead of failing the bind.
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(sourceBean.getTitle_color())), 0, sourceBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(sourceBean.getSub_title())) {
                try {
                    // The subtitle span is measured from the end of the string, as total length
                    // minus subtitle length, so it is correct whether or not a title comes before
                    // it.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(sourceBean.getSub_title_color())), title.length() - sourceBean.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(spannableString);
        }

        // 计算需要的页数
        int sum = sourceBean.getAdditional_data().size();
        // This is ceiling division by four. For example, 9 entries give 9 / 4 = 2 with a
        // remainder, so 3 pages holding 4, 4 and 1 entries; 8 entries give exactly 2 pages; 0
        // entries give no pages.
        holder.pageCount = sum % 4 == 0 ? sum / 4 : (sum / 4) + 1;

        int total = 0;
        // The holder is reused across binds, so the page views from the previous item are dropped
        // before the pages are rebuilt.
        holder.pages.clear();
        for (int page = 0; page < holder.pageCount; page++) {
            List<MainHomePageDataVo.AdditoionalDataBean> itemPageList = new ArrayList<>();
            // The counter total runs across all pages, so each page continues where the previous
            // one stopped. The inner loop ends after 4 entries or when the list runs out.
            for (int index = 0; index < 4 && total < sum; index++, total++) {
                itemPageList.add(sourceBean.getAdditional_data().get(total));
            }

            // 构建一个最多包含4个子项的水平布局
            View pageView = holder.buildRow(itemPageList);
            holder.pages.add(pageView);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        holder.indicatorList.setLayoutManager(layoutManager);
        // The indicator gets one dot per page. Because a new adapter is created on every bind, the
        // selection resets to the first dot.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorList.setAdapter(indicatorAdapter);
        // With one page or none, the dots are hidden.
        if (holder.pageCount > 1) {
            holder.indicatorList.setVisibility(View.VISIBLE);
        } else {
            holder.indicatorList.setVisibility(View.GONE);
        }

        GridPagerAdapter gridPagerAdapter = new GridPagerAdapter(holder.pages);
        holder.viewPager.setAdapter(gridPagerAdapter);
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Marks the dot for the newly selected page, then rebinds the whole indicator list
                // so the previously selected dot goes back to the unselected drawable.
                indicatorAdapter.setPosition(position % holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        // Setting the limit to the page count keeps every prebuilt page attached once it has been
        // created, rather than only the neighbours of the current page.
        holder.viewPager.setOffscreenPageLimit(holder.pages.size());

        // Clears any cover load still pending from the previous bind, so a late bitmap for an old
        // item cannot land in this recycled view's cover image.
        if (holder.coverTarget != null) {
            Glide.with(mContext).clear(holder.coverTarget);
            holder.coverTarget = null;
        }
        if (sourceBean.getData().size() > 0) {
            holder.clickArea.setVisibility(View.GONE);
            holder.gameList.setVisibility(View.VISIBLE);
            MainHomePageDataVo.ImageDataBean bean = sourceBean.getData().get(0);
            // There are three cases: both picture and video URL set gives a video player; only the
            // picture set gives a static cover; anything else shows neither, though the game list
            // is still shown.
            if (!TextUtils.isEmpty(bean.getVideo_pic()) && !TextUtils.isEmpty(bean.getVideo_url())) {
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.coverImage.setVisibility(View.GONE);
                holder.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                //视频链接
                holder.videoContainer.removeAllViews();
                View view = buildVideoPlayer(mContext, bean.getVideo_pic(), bean.getVideo_url());
                holder.videoContainer.addView(view);
                // The click area is made visible only in the video case. Its tap opens game detail
                // for the first image entry.
                holder.clickArea.setVisibility(View.VISIBLE);
                holder.clickArea.setOnClickListener(v -> onGameImageClick(bean, v));
            } else if (!TextUtils.isEmpty(bean.getVideo_pic()) && TextUtils.isEmpty(bean.getVideo_url())) {
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.videoContainer.setVisibility(View.GONE);
                holder.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
                // 仅展示图片
                holder.coverTarget = Glide
                        .with(mContext)
                        .asBitmap()
                        .load(bean.getVideo_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new RoundedCornerTransform(mContext, DensityUtils.dpToPx(mContext, 5)))
                        .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The width is fixed at the screen width minus 60 dp, and the height
                        // follows the bitmap's aspect ratio. For example, a 1080 px screen at
                        // density 3 gives 900 px; a 600×400 bitmap then gets 400 × 900 / 600 = 600
                        // px. Multiplying before dividing avoids losing precision to integer
                        // division.
                        if (resource != null && holder.coverImage.getLayoutParams() != null) {
                            holder.coverImage.setImageBitmap(resource);
                            // The parameters are cast to RelativeLayout.LayoutParams, which
                            // requires coverImage's parent in the layout to be a RelativeLayout.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
                            int playerWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 60);
                            int playerHeight = resource.getHeight() * playerWidth / resource.getWidth();

                            params.width = playerWidth;
                            params.height = playerHeight;
                            holder.coverImage.setLayoutParams(params);
                        }
                    }
                });
                holder.coverImage.setOnClickListener(v -> onGameCoverClick(bean, v));
            } else {
                holder.videoContainer.setVisibility(View.GONE);
                holder.coverImage.setVisibility(View.GONE);
                holder.findViewById(R.id.v_line).setVisibility(View.GONE);
            }
            // A new adapter is built on every bind, with GameImageHolder rendering each image
            // entry. The fragment is attached as a tag under two view ids.
            holder.gameList.setLayoutManager(new LinearLayoutManager(mContext));
            MultiTypeAdapter gameAdapter = new MultiTypeAdapter.Builder<>()
                    .bind(MainHomePageDataVo.ImageDataBean.class, new GameImageHolder(mContext))
                    .build()
                    .setTag(R.id.tv_date_1, _mFragment)
                    .setTag(R.id.tv_date_2, _mFragment)
            ;
            holder.gameList.setAdapter(gameAdapter);
            gameAdapter.setDatas(sourceBean.getData());
        } else {
            holder.videoContainer.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.GONE);
            holder.clickArea.setVisibility(View.GONE);
            holder.gameList.setVisibility(View.GONE);
            holder.findViewById(R.id.v_line).setVisibility(View.GONE);
        }
    }

    /**
     * Serves the prebuilt page views by position. instantiateItem adds the stored view to the
     * pager, and destroyItem removes it again. The same view instances stay in pageViews, so a
     * destroyed page can later be re-added as the same view.
     */
    private class GridPagerAdapter extends PagerAdapter {

        private List<View> pageViews;
        private Map<Integer, View> viewCache;
        /**
         * Set by notifyDataSetChanged so that getItemPosition returns POSITION_NONE, which makes
         * the ViewPager drop and re-instantiate its pages. It is cleared again at the first
         * instantiateItem.
         */
        private boolean needsRefresh = false;

        public GridPagerAdapter(List<View> views) {
            this.pageViews = views;
            this.viewCache = new HashMap<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            viewCache.remove(position);
        }

        @Override
        public int getCount() {
            return pageViews == null ? 0 : pageViews.size();
        }

        // notifyDataSetChanged 之后让所有页面重新创建
        @Override
        public int getItemPosition(Object object) {
            return needsRefresh ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Once a page has been re-created, later getItemPosition calls report
            // POSITION_UNCHANGED again.
            needsRefresh = false;
            View view = pageViews.get(position);
            container.addView(view);
            viewCache.put(position, view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough, because the object returned by instantiateItem is the
            // view itself.
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            needsRefresh = true;
            super.notifyDataSetChanged();
        }
    }

    public class SectionViewHolder extends CachedViewHolder {
        /**
         * Holds this holder's page views, which are rebuilt on each bind. pageCount is the number
         * of pages from the last bind.
         */
        private List<View> pages = new ArrayList<>();
        private int pageCount;
        private RecyclerView indicatorList;
        private ViewPager viewPager;
        private TextView titleView;
        private RecyclerView gameList;
        private FrameLayout videoContainer;
        private ImageView coverImage;
        private RelativeLayout clickArea;
        /**
         * Holds the Glide target of the pending cover load, so the next bind can clear it.
         */
        private SimpleTarget<Bitmap> coverTarget;

        public SectionViewHolder(View itemView) {
            super(itemView);
            indicatorList = findViewById(R.id.rv_banner_indicator);
            viewPager = findViewById(R.id.view_pager);
            titleView = findViewById(R.id.tv_section_title);
            gameList = findViewById(R.id.game_list);
            videoContainer = findViewById(R.id.video_container);
            coverImage = findViewById(R.id.cover_image);
            clickArea = findViewById(R.id.click_area);
        }

        /**
         * Each entry cell is (screen width − 60 dp) / 4 wide, so four cells fill the row. For
         * example, 900 px gives 225 px per cell. A page with fewer than four entries leaves empty
         * space after its last cell.
         */
        protected View buildRow(List<MainHomePageDataVo.AdditoionalDataBean> dates) {
            LinearLayout pageLayout = new LinearLayout(mContext);
            pageLayout.setOrientation(LinearLayout.HORIZONTAL);
            pageLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pageLayout.removeAllViews();

            for (int index = 0; index < dates.size(); ++index) {
                View itemView = buildEntryView(dates.get(index));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 60)) / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                pageLayout.addView(itemView, params);
            }
            return pageLayout;
        }
    }

    private View buildVideoPlayer(Context context, String cover, String videoUrl) {
        int playerWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 60);
        // Gives a 16:9 frame. For example, a 900 px width gives (int)(900 / 1.7778) = 506 px of
        // height.
        int playerHeight = (int) (playerWidth / 1.77777778f);
        JzvdStdVolumeAfterFullscreen myJzvdStdVolume = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(playerWidth, playerHeight);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        myJzvdStdVolume.setLayoutParams(layoutParams);

        // Clipping to this outline rounds the player's corners with a 5 dp radius. The outline is
        // computed from the view's current size each time it is requested.
        myJzvdStdVolume.setClipToOutline(true);
        myJzvdStdVolume.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(context, 5));
            }
        });
        // With an empty URL, the player is returned without a thumbnail or a source. In this class
        // the method is reached only after the URL has been checked as non-empty.
        if (TextUtils.isEmpty(videoUrl)) {
            return myJzvdStdVolume;
        }
        Glide
                .with(context)
                .asBitmap().load(cover)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornerTransform(context, DensityUtils.dpToPx(context, 5)))
                .into(myJzvdStdVolume.thumbImageView);

        Logger2.d("视频链接：" + videoUrl);
        // The player is set up with the URL that the app's proxy returns for the video URL, not
        // with the raw URL.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger2.d("视频链接(proxyUrl)：" + proxyUrl);

        // setMediaInterface is static on Jzvd, so the engine choice applies to Jzvd as a whole,
        // not only to this player.
        Jzvd.setMediaInterface(new JZExoPlayer());//切换视频引擎
        myJzvdStdVolume.setUp(proxyUrl, "", Jzvd.SCREEN_WINDOW_LIST);

        return myJzvdStdVolume;
    }


    private View buildEntryView(MainHomePageDataVo.AdditoionalDataBean data) {
        LinearLayout rootView = new LinearLayout(mContext);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(mContext);
        // The icon is fixed at 66×50 dp and stretched to fill that box through FIT_XY.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 66), DensityUtils.dpToPx(mContext, 50));
        imageParams.gravity = Gravity.CENTER;
        rootView.addView(imageView, imageParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2.load(mContext, data.getIcon(), imageView);

        TextView textView = new TextView(mContext);
        // The text is as wide as the icon; together with one line and end ellipsis, long titles
        // are cut off rather than widening the cell.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext, 66), LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);

        textParams.topMargin = DensityUtils.dpToPx(mContext, 5);
        textView.setText(data.getTitle());
        textView.setIncludeFontPadding(false);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rootView.addView(textView, textParams);
        rootView.setOnClickListener(v -> onEntryClick(data, v));
        return rootView;
    }

    /**
     * Uses the appJump overload that takes the page type and the parameter directly.
     */
    private void onEntryClick(MainHomePageDataVo.AdditoionalDataBean dataBean, View view) {
        appJump(dataBean.getPage_type(), dataBean.getParam());
    }

    /**
     * Game detail opens only when a fragment is attached; otherwise the tap does nothing.
     */
    private void onGameImageClick(MainHomePageDataVo.ImageDataBean dataBean, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(dataBean.getGameid(), dataBean.getGame_type());
        }
    }

    private void onGameCoverClick(MainHomePageDataVo.ImageDataBean dataBean, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(dataBean.getGameid(), dataBean.getGame_type());
        }
    }

    /**
     * Draws one ImageView dot per page. The selected dot is a blue rectangle and the others are
     * dark ovals, both 6 dp square. Because the rectangle's corner radius is half its size, both
     * dots come out round and differ visibly only in colour.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {

        private int itemCount;
        private Drawable selectedDrawable;
        private Drawable unselectedDrawable;
        private int dotSpacing;
        private int selectedPosition = 0;
        /**
         * This size is in dp and is converted with dp2px wherever it is used.
         */
        private int dotSize = 6;

        public IndicatorAdapter(int count) {
            itemCount = count;
            dotSpacing = dp2px(4);
            if (selectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // 设置矩形
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                // 设置矩形填充色
                gradientDrawable.setColor(Color.parseColor("#1B9DFE"));
                // 设置大小
                gradientDrawable.setSize(dp2px(dotSize), dp2px(dotSize));
                // Integer division: at density 3, 6 dp is 18 px, so the radius is 9 px.
                gradientDrawable.setCornerRadius(dp2px(dotSize) / 2);
                Drawable[] drawables = new Drawable[]{gradientDrawable};
                selectedDrawable = new LayerDrawable(drawables);
            }

            if (unselectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                // 设置填充色
                gradientDrawable.setColor(Color.parseColor("#232323"));
                // 设置大小
                gradientDrawable.setSize(dp2px(dotSize), dp2px(dotSize));
                gradientDrawable.setCornerRadius(dp2px(dotSize) / 2);
                Drawable[] drawables = new Drawable[]{gradientDrawable};
                unselectedDrawable = new LayerDrawable(drawables);
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setBackground(selectedPosition == position ? selectedDrawable : unselectedDrawable);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            RecyclerView.LayoutParams layoutParams =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // A 4 dp margin on every side puts adjacent dots 8 dp apart.
            layoutParams.setMargins(dotSpacing, dotSpacing, dotSpacing, dotSpacing);
            imageView.setLayoutParams(layoutParams);

            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        /**
         * Only records the index; the caller must call notifyDataSetChanged to redraw the dots, as
         * onPageSelected does.
         */
        public void setPosition(int position) {
            selectedPosition = position;
        }
    }

    /**
     * Uses the system display metrics rather than a context's, and the cast truncates toward zero.
     * For example, 4 dp at density 2.75 gives exactly 11 px.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
