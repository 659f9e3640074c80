/*
 * Binds a home-page row of icon-and-title tiles placed side by side in a horizontal scroll view,
 * plus a small thumb bar that follows the scroll position. Each tile is the screen width divided
 * by visibleCount. onBindViewHolder builds the tiles, sizes the thumb and hooks onScrollChanged to
 * the scroll view. When the tiles overflow the screen, it also starts an RxJava timer that scrolls
 * the row forward and back once. The timer's Disposable is an adapter field shared by every bind,
 * so each bind disposes the previous timer before starting its own; tile clicks go to appJump.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.home.model.DateHolder20;

import com.mobile.auth.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader2;

import app.util.DensityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AutoScrollBannerHolder extends AppJumpAdapter<DateHolder20, AutoScrollBannerHolder.AutoScrollBannerViewHolder> {

    /**
     * visibleCount is how many tiles fit across the screen; it divides the screen width in several
     * places, so it must be above zero.
     */
    public AutoScrollBannerHolder(Context context, int visibleCount) {
        super(context);
        this.visibleCount = visibleCount;
    }

    private int visibleCount;
    /**
     * Handle to the auto-scroll timer of the most recent bind, or null when none was started or it
     * has stopped itself.
     */
    private Disposable disposable;

    /**
     * Builds one tile: a vertical LinearLayout with a 50dp square icon, loaded from the item's
     * picture URL, above a bold 12sp title without font padding; the caller sets the tile's own
     * width and height.
     */
    private View createItemView(@NonNull MainHomePageDataVo.ImageDataBean data) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 50), DensityUtils.dp2px(mContext, 50));
        iconLayoutParams.gravity = Gravity.CENTER;
        iconLayoutParams.topMargin = DensityUtils.dp2px(mContext, 6);
        layout.addView(imageView, iconLayoutParams);

        ImageLoader2.load(mContext, data.getPic(), imageView);

        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER;
        textLayoutParams.leftMargin = DensityUtils.dp2px(mContext, 5);
        textLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 5);
        textLayoutParams.topMargin = DensityUtils.dp2px(mContext, 10);
        textLayoutParams.bottomMargin = DensityUtils.dp2px(mContext, 6);

        textView.setText(data.getTitle());
        textView.setIncludeFontPadding(false);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        layout.addView(textView, textLayoutParams);
        return layout;
    }

    /**
     * Wraps the item's page type and parameter in an AppBaseJumpInfoBean and hands it to appJump;
     * the clicked view is not used.
     */
    private void onItemClick(MainHomePageDataVo.ImageDataBean data, View view) {
        appJump(new AppBaseJumpInfoBean(data.getPage_type(), data.getParam()));
    }

    @Override
    public AutoScrollBannerViewHolder createViewHolder(View view) {
        return new AutoScrollBannerViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return 2131493353;
    }

    @Override
    protected void onBindViewHolder(AutoScrollBannerViewHolder holder, DateHolder20 dateHolder) {
        MainHomePageDataVo.DateBean dateBean = dateHolder.getDateBean();
        // Clears tiles from a previous bind, since the holder's views may be reused for another
        // section.
        holder.itemContainer.removeAllViews();
        final int screenWidth = DensityUtils.getScreenWidth(mContext);
        for (MainHomePageDataVo.ImageDataBean data : dateBean.getData()) {
            View view = createItemView(data);
            // Each tile is screenWidth / visibleCount wide, e.g. 1080 px and 4 give 270 px, so the
            // row overflows once there are more items than visibleCount.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / visibleCount, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setOnClickListener(v -> onItemClick(data, v));
            holder.itemContainer.addView(view, layoutParams);
        }
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.scrollThumb.getLayoutParams();
        // Without overflow the thumb keeps the full 26dp and the indicator row is hidden.
        if (dateBean.getData().size() <= visibleCount) {
            layoutParams.width = DensityUtils.dp2px(mContext, 26);
            holder.pageIndicator.setVisibility(View.GONE);
        } else {
            int width = DensityUtils.dp2px(mContext, 26);
            // The thumb width is the visible share of 26dp, and the division runs first: with 26dp
            // = 78 px, 6 items and visibleCount 4 it is 78 / 6 = 13, times 4 = 52 px.
            width = width / dateBean.getData().size() * visibleCount;
            layoutParams.width = width;
            holder.pageIndicator.setVisibility(View.VISIBLE);
        }
        holder.scrollThumb.setLayoutParams(layoutParams);
        // View.setOnScrollChangeListener needs API 23, so on older devices the thumb stays where
        // it was placed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.scrollView.setOnScrollChangeListener((scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(layoutParams, screenWidth, dateBean, holder,
                    scrollView, scrollX, scrollY, oldScrollX, oldScrollY));
        }
        // Stops the timer of an earlier bind so this adapter does not run two timers against
        // scroll views at once.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (dateBean.getData().size() > visibleCount) {
            final int maxOffset;
            final int maxSpeed;
            // The scroll distance is the whole overflow when fewer than 3 tiles are hidden,
            // otherwise 2.5 tile widths: with 270 px tiles and visibleCount 4, 5 items give 270 px
            // and 10 items give 675 px.
            if (dateBean.getData().size() - visibleCount < 3) {
                maxOffset = DensityUtils.getScreenWidth(mContext) / visibleCount * (dateBean.getData().size() - visibleCount);
            } else {
                maxOffset = (int) (2.5 * (DensityUtils.getScreenWidth(mContext) / visibleCount));
            }
            // Largest step per tick, e.g. 675 / 60 = 11 px.
            maxSpeed = maxOffset / 60;
            // Scrolls forward up to maxOffset, then back to the start, and stops there.
            disposable = Observable.interval(1000, 5L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        // The timer first fires after 1000 ms and then every 5 ms, delivered on
                        // the main thread so scrollTo runs there; these fields keep the direction,
                        // the current scroll position in pixels and the current step between
                        // ticks.
                        boolean forward = true;
                        int offset = 0;
                        int speed = 0;

                        @Override
                        public void accept(Long tick) throws Exception {
                            Path path = new Path();
                            path.quadTo(0, 0, maxOffset, 0);
                            if (forward) {
                                // Reaching maxOffset only flips the direction; that turn-around
                                // tick does not scroll.
                                if (offset >= maxOffset) {
                                    forward = false;
                                } else {
                                    // Going forward, the step grows by 1 px per tick up to
                                    // maxSpeed so the row speeds up, and scrollTo is clamped at
                                    // maxOffset when the last step overshoots.
                                    if (speed < maxSpeed) {
                                        speed = speed + 1;
                                    }
                                    offset += speed;
                                    if (offset <= maxOffset) {
                                        holder.scrollView.scrollTo(offset, 0);
                                    } else {
                                        holder.scrollView.scrollTo(maxOffset, 0);
                                    }
                                }
                            } else {
                                // Going back, each tick subtracts the current step and clamps at
                                // 0; once offset is at or below 0 the timer disposes itself and
                                // clears the field, so the next bind has nothing to stop.
                                if (offset <= 0) {
                                    disposable.dispose();
                                    disposable = null;
                                } else {
                                    offset -= speed;
                                    if (speed == 1) {
                                        speed -= 1;
                                    }
                                    if (offset >= 0) {
                                        holder.scrollView.scrollTo(offset, 0);
                                    } else {
                                        holder.scrollView.scrollTo(0, 0);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Divides newScrollX by the full content width (tile width times item count) and scales that
     * fraction to 26dp for the thumb's left margin, e.g. 540 of 1620 px with 78 px gives 26 px;
     * the same params object from the bind keeps the thumb's width.
     */
    private void onScrollChanged(LinearLayout.LayoutParams layoutParams, int screenWidth, MainHomePageDataVo.DateBean dateBean, AutoScrollBannerViewHolder holder,
                                 View view, int newScrollX, int newScrollY, int oldScrollX, int oldScrollY) {
        float offset = (float) newScrollX / (screenWidth / visibleCount * dateBean.getData().size());
        int pageOffset = (int) (offset * DensityUtils.dp2px(mContext, 26));
        layoutParams.leftMargin = pageOffset;
        holder.scrollThumb.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the scroll view, tile container, indicator row and thumb once, when the holder is
     * created.
     */
    public class AutoScrollBannerViewHolder extends CachedViewHolder {

        private HorizontalScrollView scrollView;
        private LinearLayout itemContainer;
        private LinearLayout pageIndicator;
        private View scrollThumb;

        public AutoScrollBannerViewHolder(View itemView) {
            super(itemView);
            this.scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
            this.itemContainer = (LinearLayout) findViewById(R.id.ll_content);
            this.pageIndicator = (LinearLayout) findViewById(R.id.page_indicator);
            this.scrollThumb = findViewById(R.id.v_scroll_thumb);
        }
    }


}
