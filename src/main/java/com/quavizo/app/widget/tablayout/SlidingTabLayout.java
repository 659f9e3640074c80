/*
 * Horizontally scrolling row of tabs, with one inflated tab layout per item of a SlidingTabVo
 * list, held in an internal LinearLayout. Styling comes from XML attributes read once in the
 * constructor. setSlidingTabList copies the list, updateTabViews rebuilds every tab view, and
 * setTabStyle then applies color, size, padding and bold. A click, selectTabDelayed or
 * setCurrentTabById updates currentTab, recolors the titles through updateTabSelection, centers
 * the tab through scrollToCurrentTab (which calls updateIndicatorRect for the tab bounds) and
 * notifies the listener. The selected index is saved and restored through a Bundle.
 */
package com.quavizo.app.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.core.data.model.tab.SlidingTabVo;
import com.quavizo.app.newproject.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnTabSelectListener;

/**
 * 可横向滚动的TabLayout, Tab内容由 SlidingTabVo 列表提供
 */
public class SlidingTabLayout<T extends SlidingTabVo> extends HorizontalScrollView {

    /**
     * Kept for inflating tab views and for the dp and sp conversions.
     */
    private Context context;
    private ArrayList<T> tabList;///Tab内容List集合,类型采用泛型,灵活变换
    private LinearLayout tabContainer;///Tab布局容器LinearLayout

    /**
     * Reset from tabList on each updateTabViews. Loops and bounds checks use this value rather
     * than the container's child count.
     */
    private int tabCount;///Tab数量

    /** 滑动指示器 **/
    private int currentTab;///当前Tab下标
    /**
     * Reused on every call to updateIndicatorRect instead of being allocated each time. Only left
     * and right are set there.
     */
    private Rect indicatorRect = new Rect();///滑动指示器的绘制边界
    /**
     * Its width is what scrollToCurrentTab adds half of when centering the tab.
     */
    private Rect tabRect = new Rect();///聚焦Tab的边界
    private GradientDrawable indicatorGradient = new GradientDrawable();///滑动指示器的绘制样式
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);///滑动指示器的画笔

    /** 下划线 **/
    private Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG); ///下划线画笔
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);///分割线画笔

    /** 三角形 **/
    private Path trianglePath = new Path();///指示器为三角形时的路径

    /** 文字相关 **/
    private float textSize;///字体大小
    private int textSelectColor;///选中的字体颜色
    private int textUnselectColor;///未选中的字体颜色
    private int textBold;///0 为不加粗，1为仅选中加粗，2为全部加粗
    private boolean textAllCaps;///大写字母显示 - 默认false

    /**
     * Rewritten by updateIndicatorRect from the measured text when the indicator matches the title
     * width, so it holds the last computed inset, not a configured one.
     */
    private float titleOffset;///Title两侧与Tab边界的距离


    /** 同监听相关 **/
    private int lastScrollX;///上次滚动到的X
    private OnTabSelectListener listener;///TabViewClick监听器
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);///Title文字画笔
    private Drawable indicatorDrawable;//选中背景

    private Drawable unselectedTabBackground;//非选中背景

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /// 向布局加View
    private void addTab(final int position,
                        T model,
                        View tabView) {
        // A tab layout without this id keeps its inflated text, and the styling methods skip it as
        // well.
        TextView textView = tabView.findViewById(R.id.tv_layout_layout_tab_custom_title);

        if (textView != null && model != null) {
            textView.setText(model.getTabTitle());
        }
        ///更新布局点击事件
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time instead of using the captured position, so
                // it matches the tab's current place in the container. A value of -1 means the
                // view is no longer a child.
                int pos = tabContainer.indexOfChild(v);
                if (pos != -1) {
                    if (currentTab != pos) {///当前选中的Tab与点击的Tab不同
                        currentTab = pos;
                        updateTabSelection(pos);///更新当前Tab选中状态
                        scrollToCurrentTab();///更新indicator滑动
                        if (listener != null) {
                            // The model is the one captured when this tab was built, so it can
                            // differ from tabList at pos if that list was changed without a
                            // rebuild.
                            listener.onTabSelect(pos, model);
                        }
                    } else {///点击的是同一个
                        if (listener != null) {
                            listener.onTabReselect(pos);
                        }
                    }
                }
            }
        });
        // Equal spacing uses zero width with weight 1, so every tab gets the same share of the
        // container, which fillViewport stretches to the view width.
        LinearLayout.LayoutParams lp_tab = tabSpaceEqual ?//定义每个Tab项占比
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);///默认为子View自适应,可定义为均分显示

        // A positive fixed width overrides both modes. The default from dp2px(-1) is never
        // positive at any density, so this applies only when a positive width is set in XML.
        if (tabWidth > 0) {///Tab通过参数指定的宽度
            lp_tab = new LinearLayout.LayoutParams((int) tabWidth, LayoutParams.MATCH_PARENT);
        }
        tabContainer.addView(tabView, position, lp_tab);///绑定当前的子布局至容器.
    }

    ///  计算indicator和聚焦Tab的边界
    private void updateIndicatorRect() {
        // Reads layout positions, which are 0 before layout. currentTab must be a valid child
        // index, or getChildAt returns null here.
        View currentTabView = tabContainer.getChildAt(currentTab);
        float left = currentTabView.getLeft();
        float right = currentTabView.getRight();

        ///1.已经选中的Tab项目和区域
        if (indicatorStyle == 0
                && indicatorWidthEqualTitle) {///限定indicator与title的宽度相同
            TextView currentTitleTv = currentTabView.findViewById(R.id.tv_layout_layout_tab_custom_title);
            textPaint.setTextSize(textSize);
            // Half of the free space beside the text, measured with the configured size. Example:
            // a tab 200 px wide with text 120 px wide gives 40 px on each side.
            float titleOffset1 = (right - left - textPaint.measureText(currentTitleTv.getText().toString()))/2;///只能通过设置字体,测量边距
            titleOffset = titleOffset1;
        }
        ///2.相邻Tab项的距离
        if (currentTab < tabCount - 1) {///非最后一个
            View nextTabView = tabContainer.getChildAt(currentTab + 1);
            float nextTabLeft = nextTabView.getLeft();
            float nextTabRight = nextTabView.getRight();
            ///3.按偏移比例向下一个Tab过渡
            left = left + positionOffset * (nextTabLeft - left);
            right = right + positionOffset * (nextTabRight - right);

            ///按text的实际宽度过渡title偏移量
            if (indicatorStyle == 0
                    && indicatorWidthEqualTitle) {
                TextView nextTitle = nextTabView.findViewById(R.id.tv_layout_layout_tab_custom_title);
                textPaint.setTextSize(textSize);
                float currentTitleOffset = (nextTabRight - nextTabLeft  - textPaint.measureText(nextTitle.getText().toString())) / 2;
                // Blends the side inset the same way, so the indicator width shifts from the
                // current title's width to the next title's width.
                titleOffset += positionOffset * (currentTitleOffset - titleOffset);
            }
        }

        ///3.当前需要聚焦的Tab的实际绘制范围
        indicatorRect.left = (int) left;
        indicatorRect.right = (int) right;

        if (indicatorStyle == 0
                && indicatorWidthEqualTitle) {
            // Shrinks the rect by the title inset on each side, with both edges shifted 1 px to
            // the left.
            indicatorRect.left = (int) (left + titleOffset - 1);
            indicatorRect.right = (int) (right - titleOffset - 1);
        }
        ///聚焦Tab的边界设置
        tabRect.left = (int) left;
        tabRect.right = (int) right;
        // A negative width keeps the bounds computed above.
        if (indicatorWidth < 0) {///宽度小于0,没有设置Indicator宽度
        } else {///按指定宽度居中于Tab
            // Centers a fixed width in the current tab. Example: tab left 100, width 200 and
            // indicator width 30 give left 185 and right 215.
            float indicatorLeft = currentTabView.getLeft() + (currentTabView.getWidth() - indicatorWidth) / 2;
            if (currentTab < tabCount - 1) {
                View nextTab = tabContainer.getChildAt(currentTab + 1);
                // Half the current width plus half the next width is the distance between the two
                // tab centers, so the indicator's center moves by that fraction of it.
                indicatorLeft = indicatorLeft + positionOffset * (currentTabView.getWidth() / 2 + nextTab.getWidth() / 2);
            }
            indicatorRect.left = (int) indicatorLeft;
            indicatorRect.right = (int) (indicatorRect.left + indicatorWidth);
        }

    }

    private void selectTab(int index) {///同通过点击触发进行回调
        // tabList.get throws IndexOutOfBoundsException for an index outside the list, before any
        // state changes.
        final T tabVo = tabList.get(index);
        // Unlike a click, selecting the tab that is already current still calls onTabSelect, not
        // onTabReselect.
        currentTab = index;
        updateTabSelection(index);
        scrollToCurrentTab();
        if (null != listener) {
            listener.onTabSelect(index, tabVo);
            //　注：调用者请做好数据安全校验处理：index 的合法区间为　[0, getTabList().size() - 1]
        }
    }

    /**
     * Read first in initAttrs because many of the defaults there depend on it.
     */
    private int indicatorStyle = 0;///指示器模式: 0 普通, 1 三角形, 2 块状
    /** 滑动指示器 **/
    private int indicatorColor;///指示器底色
    private float indicatorHeight;///指示器高度
    /**
     * A negative value leaves the indicator at the tab or title width in updateIndicatorRect.
     */
    private float indicatorWidth;///指示器宽度
    private float indicatorCornerRadius;///指示器圆角
    private float indicatorMarginLeft;///指示器左边距
    private float indicatorMarginTop;///指示器上边距
    private float indicatorMarginRight;///指示器右边距
    private float indicatorMarginBottom;///指示器底边距
    private int indicatorGravity;///指示器位置
    private boolean indicatorWidthEqualTitle;///指示器宽度等于Title长度

    /** 下划线 **/
    private int underlineColor;///下划线底色
    private float underlineHeight;///下划线高度
    private int underlineGravity;

    /** 中间分割线 -- 最终没有使用 **/
    private int dividerColor;///分割线底色
    private float dividerWidth;///分割线宽
    private float dividerPadding;///分割线边距

    /** 全局参数配置 **/
    private float tabWidth;///Tab宽度
    private float tabPadding;///Tab俩侧Padding
    private boolean tabSpaceEqual;///true均分填满,false按内容自适应宽度

    /** 属性设置 **/
    private void initAttrs(Context context,
                           AttributeSet attrs) {
        // Order matters. indicatorStyle must be read before the defaults that depend on it, and
        // tabSpaceEqual and tabWidth must be read before the tab padding default, which drops to 0
        // for equal or fixed-width tabs. Attributes missing from XML use the defaults given here,
        // in pixels for the current density.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        ///获取 IndicatorStyle
        indicatorStyle = typedArray.getInt(R.styleable.SlidingTabLayout_stl_indicator_style,
                0);
        ///---------------滑动指示器配置
        indicatorColor = typedArray.getColor(R.styleable.SlidingTabLayout_stl_indicator_color,
                Color.parseColor(indicatorStyle == 2 ? "#4B6A87" : "#ffffff"));
        indicatorHeight = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_indicator_height,
                dp2px(indicatorStyle == 1 ? 4 : (indicatorStyle == 2 ? -1 : 2)));

        ///指示器宽度
        indicatorWidth = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_indicator_width,
                dp2px(indicatorStyle == 1 ? 10 : -1));
        ///指示器圆角
        indicatorCornerRadius = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_indicator_corner_radius,
                dp2px((indicatorStyle == 2 ? -1 : 0)));

        ///指示器边距,块状模式默认上下各7dp
        indicatorMarginLeft = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_indicator_margin_left,
                dp2px(0));
        indicatorMarginTop = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_indicator_margin_top,
                dp2px((indicatorStyle == 2 ? 7 : 0)));
        indicatorMarginRight = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_indicator_margin_right,
                dp2px(0));
        indicatorMarginBottom = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_indicator_margin_bottom,
                dp2px((indicatorStyle == 2 ? 7 : 0)));

        ///indicatorGravity
        indicatorGravity = typedArray.getInt(R.styleable.SlidingTabLayout_stl_indicator_gravity,
                Gravity.BOTTOM);

        ///title控制Indicator的宽度
        indicatorWidthEqualTitle = typedArray.getBoolean(R.styleable.SlidingTabLayout_stl_indicator_width_equal_title,
                false);
        ///---------------下划线配置
        underlineColor = typedArray.getColor(R.styleable.SlidingTabLayout_stl_underline_color,
                Color.parseColor("#ffffff"));
        underlineHeight = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_underline_height,
                dp2px(0));
        underlineGravity = typedArray.getInt(R.styleable.SlidingTabLayout_stl_underline_gravity,
                Gravity.BOTTOM);


        ///---------------中间分割线配置 -- 最终没有使用
        dividerColor = typedArray.getColor(R.styleable.SlidingTabLayout_stl_divider_color,
                Color.parseColor("#ffffff"));
        dividerWidth = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_divider_width,
                dp2px(0));
        dividerPadding = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_divider_padding,
                dp2px(12));

        ///---------------文字配置
        textSize = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_textsize,
                sp2px(14));
        ///专属选中的Tab字体颜色，
        textSelectColor = typedArray.getColor(R.styleable.SlidingTabLayout_stl_textSelectColor,
                Color.parseColor("#ffffff"));
        textUnselectColor = typedArray.getColor(R.styleable.SlidingTabLayout_stl_textUnselectColor,
                Color.parseColor("#AAffffff"));
        ///是否字体加粗，默认是0   0 为不加粗，1为仅选中加粗，2为全部加粗
        textBold = typedArray.getInt(R.styleable.SlidingTabLayout_stl_textBold,
                0);
        textAllCaps = typedArray.getBoolean(R.styleable.SlidingTabLayout_stl_textAllCaps,
                false);

        ///---------------全局配置
        ///设置Tab是否占满整个区域
        tabSpaceEqual = typedArray.getBoolean(R.styleable.SlidingTabLayout_stl_tab_space_equal,
                false);
        ///设置tab宽度
        tabWidth = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_tab_width,
                dp2px(-1));
        ///设置Tab的Padding
        tabPadding = typedArray.getDimension(R.styleable.SlidingTabLayout_stl_tab_padding,
                ((tabSpaceEqual||tabWidth > 0) ? dp2px(0) : dp2px(16)));

        // Returns the array to the framework, so no value may be read from it after this point.
        typedArray.recycle();
    }

    /// 滚动到当前选中的Tab
    private void scrollToCurrentTab() {
        // There is nothing to scroll to without tabs.
        if (tabCount <= 0) {
            return;
        }
        int offset;
        try {
            // If the child is missing, getWidth throws; that is caught here and the offset is set
            // to 0. The null check below then stops the scroll.
            offset = (int) (positionOffset * tabContainer.getChildAt(currentTab).getWidth());
        } catch (Exception e) {
            e.printStackTrace();
            offset = 0;
        }
        if (null == tabContainer.getChildAt(currentTab)) {
            return;
        }
        int newScrollX = tabContainer.getChildAt(currentTab).getLeft() + offset;
        // The first tab with no offset stays aligned to its own left edge. Every other case is
        // centered.
        if (currentTab > 0 || offset > 0) {
            // Centering subtracts half the visible width minus the left padding, then adds half
            // the tab width. Example: width 1080, no padding, tab left 900 and tab width 200 give
            // 900 - 540 + 100 = 460, which puts the tab center at 1000 - 460 = 540 on screen.
            newScrollX = newScrollX - (getWidth() / 2 - getPaddingLeft());
            updateIndicatorRect();///确保tabRect边界已计算
            newScrollX += (tabRect.right - tabRect.left) / 2;
        }
        // smoothScrollTo clamps to the scrollable range, so near either end the row may move less
        // than requested.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            smoothScrollTo(newScrollX, 0);
        }
    }

    /// 更新Tab的选中状态,直接通过子View获取唯一标识View
    private void updateTabSelection(int position) {
        // Visits every tab, so the previously selected tab is reset as well.
        for (int i = 0; i < tabCount; ++i) {
            View tabView = tabContainer.getChildAt(i);
            final boolean isSelect = (i == position);
            TextView tv_tab_title = tabView.findViewById(R.id.tv_layout_layout_tab_custom_title);
            if (tv_tab_title != null) {
                tv_tab_title.setTextColor(isSelect ? textSelectColor : textUnselectColor);
                ///set Background
                tv_tab_title.setBackground(isSelect ? indicatorDrawable : unselectedTabBackground);
                ///仅选中加粗
                if (textBold == 1) {
                    tv_tab_title.getPaint().setFakeBoldText(isSelect);
                }
            }
        }
    }

    ///TabLayout样式初始化
    private void setTabStyle() {
        // Runs only after all tabs exist, because it walks the children by index.
        for (int i = 0; i < tabCount; ++i) {
            View tabView = tabContainer.getChildAt(i);
            TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_layout_layout_tab_custom_title);
            if (tv_tab_title != null) {
                ///set Color
                tv_tab_title.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
                ///set Size
                tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tv_tab_title.setPadding((int) tabPadding,
                        dp2px(3), (int) tabPadding, dp2px(3));

                /////////////////////background-------------------
                tv_tab_title.setBackground(i == currentTab ?
                        indicatorDrawable //选中
                        : unselectedTabBackground); //非选中

                ///whether AllCaps
                if (textAllCaps) {
                    // Rewrites the displayed text in the default locale while the model title
                    // stays unchanged. updateIndicatorRect then measures this uppercased text.
                    tv_tab_title.setText(tv_tab_title.getText().toString().toUpperCase());
                }

                ///------------------flag switch
                if (textBold == 2) {
                    tv_tab_title.getPaint().setFakeBoldText(true);
                } else if (textBold == 0) {
                    tv_tab_title.getPaint().setFakeBoldText(false);
                }
            }
        }
    }


    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the tab row stretch to at least the view width, which the weighted equal-space mode
        // needs.
        setFillViewport(true);
        // Turns on onDraw for this container, which a ViewGroup skips by default.
        setWillNotDraw(false);
        // Children and padding are not clipped, so content may draw outside its bounds.
        setClipChildren(false);
        setClipToPadding(false);

        /** context init */
        this.context = context;

        /** container init*/
        tabContainer = new LinearLayout(context);
        // HorizontalScrollView allows a single direct child, so every tab goes into this
        // container.
        addView(tabContainer);

        /**属性设置 */
        initAttrs(context, attrs);
    }


    /** 设置Tab数据,列表为空时抛出异常 */
    public void setSlidingTabList(List<T> tabList){
        if(tabList == null || tabList.size() == 0){
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        // The list is copied, so later adds or removes on the caller's list do not affect the
        // tabs. The elements themselves are shared, and currentTab is not reset.
        this.tabList = new ArrayList<>();
        this.tabList.addAll(tabList);
        /// 格式化布局
        updateTabViews();
    }

    public List<T> getSlidingTabList(){
        // Returns the internal list. Changes made to it show up only after updateTabViews.
        return this.tabList;
    }

    /** 按tabList重建全部Tab */
    public void updateTabViews() {
        // Rebuilds from scratch, dropping the old tab views and their click listeners.
        tabContainer.removeAllViews();
        // A null list gives zero tabs and an empty row.
        this.tabCount = tabList == null ? 0 : tabList.size();
        for (int i = 0; i < tabCount; i++) {
            // Inflated with no parent, so addTab supplies the layout params.
            View tabView = View.inflate(context, R.layout.layout_tab, null);
            T tabModel = tabList.get(i);
            addTab(i, tabModel, tabView);
        }
        /// 更新TabBar样式
        setTabStyle();
    }
    /** 延时50毫秒选中指定下标的Tab
     * @param index Tab下标,小于0时忽略*/
    public void selectTabDelayed(final int index){
        // A negative index, such as -1 from setCurrentTabById when no id matches, is ignored.
        if(index > -1) {
            // Runs selectTab on the UI thread 50 ms later instead of inside the caller, so the
            // listener is also called later.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTab(index);
                }
            }, 50);
        }
    }

    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab, read by both
     * updateIndicatorRect and scrollToCurrentTab. A value of 0 means exactly on currentTab.
     */
    private float positionOffset;///当前选中tab的偏移比例
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount <= 0) {
            return;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unwrapped. Any other state goes to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentTab = bundle.getInt("mCurrentTab");
            // The parent must receive its own state rather than this Bundle, so the state is
            // replaced before the super call.
            state = bundle.getParcelable("instanceState");
            // Tab 0 already matches the default styling, so only other indices are reapplied, and
            // only once tabs exist. Otherwise the index is just stored for the next build.
            if (currentTab != 0 && tabContainer.getChildCount() > 0) {
                updateTabSelection(currentTab);
                scrollToCurrentTab();
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", currentTab);
        return bundle;
    }

    public void setCurrentTabById(int tabId) {
        // This local variable shadows the field. The field changes only when the delayed selectTab
        // runs.
        int currentTab = -1;
        for (T tabModel: tabList) {
            // The first tab with a matching id wins.
            if (tabId == tabModel.getTabId()) {
                currentTab = tabList.indexOf(tabModel);
                break;
            }
        }
       selectTabDelayed(currentTab);
    }

    // Dp，Sp 转 Px
    protected int dp2px(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results, for example 16dp at density 2.75 gives 44.5, which
        // becomes 44. Negative results truncate toward zero, for example -1dp at density 3 gives
        // -2.
        return (int) (dp * scale + 0.5f);
    }

    protected int sp2px(float sp) {
        // Uses scaledDensity, so text size follows the user's font scale as well as screen
        // density.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // Holds a single listener, so a later call replaces it. Null stops callbacks, since every
        // call site checks for it.
        this.listener = listener;
    }

}
