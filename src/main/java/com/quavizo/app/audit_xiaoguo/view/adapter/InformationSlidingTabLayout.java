package com.quavizo.app.audit_xiaoguo.view.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over a ViewPager: one tab per page, its icon above the page title. Tapping a tab shows
 * its page; paging moves the selected title colour and the indicator under the tab. Styled with
 * the SlidingTabLayout attributes (stl_*).
 */
public class InformationSlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int iconSize;
    private ViewPager viewPager;
    private List<String> icons = new ArrayList<>();
    private int currentTab;
    private float positionOffset;

    private int indicatorColor;
    private float indicatorHeight;
    /** In px; below 0 the indicator is as wide as the tab. */
    private float indicatorWidth;
    private float textSize;
    private int textSelectColor;
    private int textUnselectColor;
    private boolean tabSpaceEqual;
    private float tabPadding;

    public InformationSlidingTabLayout(Context context) {
        this(context, null);
    }

    public InformationSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        addView(tabContainer);
        iconSize = dp2px(24);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_stl_textSelectColor, Color.parseColor("#333333"));
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_stl_textUnselectColor, Color.parseColor("#999999"));
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_stl_indicator_color, textSelectColor);
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_stl_indicator_height, dp2px(2));
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_stl_indicator_width, -1);
        textSize = a.getDimension(R.styleable.SlidingTabLayout_stl_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_stl_tab_space_equal, true);
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_stl_tab_padding, dp2px(10));
        a.recycle();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                currentTab = position;
                positionOffset = offset;
                scrollToCurrentTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        notifyDataSetChanged(icons);
    }

    /**
     * Rebuilds the tabs from the pager's page titles; icons holds the icon URL of each tab by
     * index (a tab without one shows only its title).
     */
    public void notifyDataSetChanged(List<String> icons) {
        this.icons = icons;
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);

            ImageView iconView = new ImageView(getContext());
            String icon = i < icons.size() ? icons.get(i) : null;
            if (TextUtils.isEmpty(icon)) {
                iconView.setVisibility(View.GONE);
            } else {
                Glide.with(getContext()).load(icon).into(iconView);
            }
            tab.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView titleView = new TextView(getContext());
            titleView.setText(adapter.getPageTitle(i));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            tab.addView(titleView);

            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabContainer.addView(tab, tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTab = viewPager.getCurrentItem();
        positionOffset = 0;
        updateTabSelection(currentTab);
        invalidate();
    }

    public ImageView getImageView(int position) {
        ViewGroup tab = (ViewGroup) tabContainer.getChildAt(position);
        return tab == null ? null : (ImageView) tab.getChildAt(0);
    }

    public TextView getTitleView(int position) {
        ViewGroup tab = (ViewGroup) tabContainer.getChildAt(position);
        return tab == null ? null : (TextView) tab.getChildAt(1);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * @param indicatorWidth width in dp
     */
    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = dp2px(indicatorWidth);
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
    }

    /** Keeps the current tab in the middle of the strip while paging. */
    private void scrollToCurrentTab() {
        View tab = tabContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int x = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        // The indicator slides from the current tab toward the next by the page offset.
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabContainer.getChildAt(currentTab + 1);
        if (next != null) {
            left += positionOffset * (next.getLeft() - left);
            right += positionOffset * (next.getRight() - right);
        }
        if (indicatorWidth >= 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        indicatorPaint.setColor(indicatorColor);
        float offsetX = tabContainer.getLeft();
        canvas.drawRect(offsetX + left, getHeight() - indicatorHeight, offsetX + right, getHeight(), indicatorPaint);
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
