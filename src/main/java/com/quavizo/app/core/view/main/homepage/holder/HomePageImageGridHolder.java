/*
 * Binds a home-page section with a colored title over a fixed-height pager, where each page stacks
 * up to three game image items, plus a row of dots below that tracks the current page.
 * onBindViewHolder splits the section's item list into groups of three and builds every page view
 * up front into the holder's pages list. It then hands that list to GridPagerAdapter, which only
 * attaches and detaches the prebuilt views. Each item view is filled by its own newly created
 * GameImageHolder. A page listener sets DotIndicatorAdapter's selected position and rebinds the
 * dots.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import app.home.model.DateHolder14;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageImageGridHolder extends AppJumpAdapter<DateHolder14, HomePageImageGridHolder.GridViewHolder> {

    public HomePageImageGridHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.choiceness_holder_image_grid_view;
    }

    @Override
    public GridViewHolder createViewHolder(View view) {
        return new GridViewHolder(view);
    }


    public class GridViewHolder extends CachedViewHolder {

        private RecyclerView indicatorList;        // 底部导航条
        private ViewPager viewPager;                // 主滚动列表
        private TextView titleView;
        /**
         * Page views prebuilt for the latest bind; cleared and refilled on every bind.
         */
        private List<View> pages = new ArrayList<>();
        /**
         * Number of pages built: the item count divided by the page size, rounded up.
         */
        private int rowCount;

        public GridViewHolder(View itemView) {
            super(itemView);
            indicatorList = (RecyclerView) findViewById(R.id.indictor_list);
            viewPager = (ViewPager) findViewById(R.id.vp_content);
            titleView = (TextView) findViewById(R.id.tv_title);
        }

        /**
         * Stacks the given items top to bottom in a new vertical container, each at full width and
         * centered.
         */
        protected View buildPage(List<MainHomePageDataVo.ImageDataBean> investmentBeans) {
            LinearLayout container = new LinearLayout(mContext);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.removeAllViews();
            for (int i = 0; i < investmentBeans.size(); i++) {
                MainHomePageDataVo.ImageDataBean bean = investmentBeans.get(i);
                View v = createImageItemView(bean);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                container.addView(v, lp);
            }
            return container;
        }
    }


    /**
     * Inflates the shared image layout and binds it through a new GameImageHolder built with 50.
     * The fragment travels in an extras map keyed by R.id.tv_more, and the extras are applied
     * before the bean is bound.
     */
    private View createImageItemView(MainHomePageDataVo.ImageDataBean imageDataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_detail_new_common_image_holder, null);

        GameImageHolder.GameImageViewHolder gameImageViewHolder = new GameImageHolder.GameImageViewHolder(view);
        GameImageHolder gameImageHolder = new GameImageHolder(mContext, 50);
        HashMap<Integer, Object> extras = new HashMap<>();
        extras.put(R.id.tv_more, _mFragment);
        gameImageHolder.applyExtras(gameImageViewHolder, extras);
        gameImageHolder.onBindViewHolder(gameImageViewHolder, imageDataBean);

        return view;
    }

    @Override
    protected void onBindViewHolder(GridViewHolder holder, DateHolder14 item) {
        final MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        //设置标题
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            // With both parts empty the title becomes INVISIBLE, which, unlike GONE, keeps its
            // space in the layout.
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);

            String text = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                text += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                text += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(text);

            // Here the color is parsed whenever the part exists, so an empty or unparseable color
            // string throws inside the try and that part keeps the default color. The subtitle
            // span again runs from text.length() minus the subtitle length to the end.
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())),
                            0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())),
                            text.length() - dateBean.getSub_title().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }

            holder.titleView.setText(spannableString);
        }

        //设置图片列表
        int totalCount = dateBean.getData().size();
        int pageSize = 3;  //少于4

        //设置ViewPager的高度
        ViewGroup.LayoutParams vpLp = holder.viewPager.getLayoutParams();
        if (vpLp != null) {
            // The pager height is fixed at 330dp regardless of how many items a page holds.
            vpLp.height = DensityUtils.dp2px(mContext, 330);
            holder.viewPager.setLayoutParams(vpLp);
        }

        holder.rowCount = totalCount % pageSize == 0 ? (totalCount / pageSize) : (totalCount / pageSize + 1);
        // Clearing matters because the holder is reused across binds; without it, pages from
        // earlier binds would stay in the list ahead of the new ones.
        holder.pages.clear();

        int currentPendingNum = 0;
        for (int currentPage = 0; currentPage < holder.rowCount; currentPage++) {
            List<MainHomePageDataVo.ImageDataBean> investmentBeans = new ArrayList<>();
            // currentPendingNum carries across pages, so each page resumes where the last one
            // stopped and the final page ends early. For example, 7 items give 7 / 3 + 1 = 3 pages
            // holding items 0–2, 3–5 and 6.
            for (int i = 0; i < pageSize && currentPendingNum < totalCount; i++, currentPendingNum++) {
                MainHomePageDataVo.ImageDataBean bean = dateBean.getData().get(currentPendingNum);
                investmentBeans.add(bean);
            }

            View pageInfo = holder.buildPage(investmentBeans);
            holder.pages.add(pageInfo);
        }

        //初始化底部导航条
        List<MainHomePageDataVo.ImageDataBean> beans = new ArrayList<>();
        // Picks the first item of each page, indices 0, 3 and 6 for seven items; i * 3 stays below
        // the item count because i is below the rounded-up page count.
        for (int i = 0; i < holder.rowCount; i++) {
            MainHomePageDataVo.ImageDataBean bean = dateBean.getData().get(i * pageSize);
            beans.add(bean);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorList.setLayoutManager(layoutManager);

        // One dot per page; new indicator and pager adapters are created on every bind.
        final DotIndicatorAdapter indicatorAdapter = new DotIndicatorAdapter(holder.rowCount);
        holder.indicatorList.setAdapter(indicatorAdapter);

        GridPagerAdapter pagerAdapter = new GridPagerAdapter(holder.pages);
        holder.viewPager.setAdapter(pagerAdapter);

        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Positions are always below rowCount, so the modulo leaves them unchanged.
                // notifyDataSetChanged then rebinds every dot, so the previously selected one
                // reverts to the normal drawable.
                indicatorAdapter.setPosition(position % holder.rowCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

        // With the limit equal to the page count, the pager keeps all prebuilt pages attached
        // instead of removing them as they scroll out of view.
        holder.viewPager.setOffscreenPageLimit(holder.pages.size());
    }

    /**
     * dp->px
     */
    protected int dp2px(int dp) {
        // Converts using the system display metrics and truncates the result, so 4dp at density
        // 2.75 gives 11px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 下排导航条
     */
    protected class DotIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int count = 0;
        /**
         * Index of the highlighted dot; it must be set through setPosition before a rebind to take
         * effect.
         */
        private int position = 0;
        private int spacing;

        /**
         * Dot diameter in dp, converted through dp2px each time it is used.
         */
        private int dotSize = 6;
        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        /**
         * Builds both dot drawables once per adapter. The selected one is a rectangle whose corner
         * radius is half its 6dp size, and the normal one is an oval of the same size; each is
         * wrapped in a one-layer LayerDrawable. The spacing is 4dp.
         */
        public DotIndicatorAdapter(int count) {
            this.count = count;

            spacing = dp2px(4);

            if (null == selectedDrawable) {
                GradientDrawable gd1 = new GradientDrawable();//创建drawable
                gd1.setShape(GradientDrawable.RECTANGLE);
                gd1.setColor(Color.parseColor("#1B9DFE"));
                gd1.setSize(dp2px(dotSize), dp2px(dotSize));
                gd1.setCornerRadius(dp2px(dotSize) / 2);

                selectedDrawable = new LayerDrawable(new Drawable[]{gd1});
            }
            if (null == normalDrawable) {
                GradientDrawable gd2 = new GradientDrawable();//创建drawable
                gd2.setShape(GradientDrawable.OVAL);
                gd2.setColor(Color.parseColor("#232323"));
                gd2.setSize(dp2px(dotSize), dp2px(dotSize));
                gd2.setCornerRadius(dp2px(dotSize) / 2);
                normalDrawable = new LayerDrawable(new Drawable[]{gd2});
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            // Each dot is an empty ImageView whose wrap-content size comes from the background
            // drawable's set size; all dots share the same two drawable instances.
            view.setBackground(this.position == position ? selectedDrawable : normalDrawable);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(mContext);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 4dp margin on every side separates neighboring dots and pads the row vertically.
            lp.setMargins(spacing, spacing, spacing, spacing);
            view.setLayoutParams(lp);

            return new RecyclerView.ViewHolder(view) {
            };
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

    /**
     * 自定义适配器
     */
    private class GridPagerAdapter extends PagerAdapter {
        /**
         * Views currently attached, keyed by position; entries are added in instantiateItem and
         * removed in destroyItem.
         */
        private Map<Integer, View> viewMap;
        private List<View> views;
        /**
         * Set to 1 by notifyDataSetChanged and back to 0 by the next instantiateItem; while it is
         * 1, getItemPosition reports POSITION_NONE, so the pager drops and re-adds its pages.
         */
        private int refreshPending = 0;

        public GridPagerAdapter(List<View> views) {
            this.views = views;
            this.viewMap = new HashMap<>();
        }

        @Override
        public int getCount() {
            return null == views ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            viewMap.remove(position);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            refreshPending = 0; // 加载新View后，重置刷新标记
            // Pages are prebuilt, so this only attaches the list's view for that position and
            // returns it as its own key.
            View view = views.get(position);
            container.addView(view);
            viewMap.put(position, view);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            refreshPending = 1; // 标记需要刷新
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return (refreshPending == 0) ? POSITION_UNCHANGED : POSITION_NONE;
        }

    }
}
