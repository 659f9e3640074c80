/*
 * Binds a HomeHotVo into a home section with a title, a banner image and a swipeable list of
 * games. onBindViewHolder splits the game list into pages of at most six. MyAdapter then builds
 * one vertical RecyclerView of OyHotHolderItem rows per page, and IndicatorAdapter draws one dot
 * per page. A page-change listener moves the highlighted dot, and taps on any game row are passed
 * to the OyHomeClick given to the constructor. The banner opens XGNewMainGameFragment through the
 * host fragment.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.HomeHotVo;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OyHotHolder extends BaseItemHolder<HomeHotVo, OyHotHolder.ViewHolder> {

    /**
     * Converts dp to pixels with the system display metrics rather than a context's. At density 2,
     * dp2px(6) gives 12.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Holds the games of one pager page. The list starts empty and is either filled item by item
     * or replaced with setList.
     */
    public class MyAdapterBean {
        List<DataBean> list = new ArrayList<>();

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }


    /**
     * Pager adapter whose page objects are the inflated page views themselves. That is why
     * isViewFromObject compares by identity and destroyItem can remove the object directly.
     */
    public class MyAdapter extends PagerAdapter {
        private List<MyAdapterBean> list;
        private Context context;

        public MyAdapter(Context context, List<MyAdapterBean> pages) {
            this.context = context;
            list = pages;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MyAdapterBean myAdapterBean = list.get(position);
            // Inflated with no parent, so the view only appears once it is added to the container
            // below, which ViewPager expects instantiateItem to do.
            View inflate = View.inflate(context, R.layout.view_oy_home_item_viewpager, null);
            RecyclerView mRecyclerView = inflate.findViewById(R.id.rv_content);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Each page gets its own MultiTypeAdapter, with the host fragment attached under the
            // R.id.lin tag key.
            MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                    .bind(DataBean.class, new OyHotHolderItem(mContext))
                    .build()
                    .setTag(R.id.lin, _mFragment);
            List<DataBean> list = myAdapterBean.getList();
            // Inside this lambda "this" is the MyAdapter instance, so the callback receives
            // "MyAdapter" as its source name. Nothing is sent when no callback was given.
            adapter.setOnItemClickListener((view, itemPosition, data) -> {
                if (null != mCall) {
                    mCall.onClickCall(this.getClass().getSimpleName(), (DataBean) data);
                }
            });
            mRecyclerView.setAdapter(adapter);
            adapter.addAllData(list);
            // viewpager item view add
            container.addView(inflate);
            return inflate;
        }
    }


    /**
     * The banner image is chosen once per inflated view by AppConfig.isRentMode, so a change of
     * mode shows only on newly created holders.
     */
    public class ViewHolder extends CachedViewHolder {
        private final TextView title;
        private final ImageView iv_img_bg;
        private ViewPager mViewPager;
        private RecyclerView mIndicatorRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = findViewById(R.id.title);
            this.iv_img_bg = findViewById(R.id.iv_img_bg);
            this.mViewPager = itemView.findViewById(R.id.mViewPager);
            this.mIndicatorRecyclerView = itemView.findViewById(R.id.mIndicatorRecyclerView);

            if (AppConfig.isRentMode) {
                iv_img_bg.setImageResource(R.mipmap.ic_oy_home_item_banner6_1);
            } else {
                iv_img_bg.setImageResource(R.mipmap.ic_oy_home_item_banner6);
            }
        }
    }

    /**
     * Row-click callback set by the constructor; it may be null, which disables forwarding.
     */
    OyHomeClick mCall;

    public OyHotHolder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_oy_home_hot;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(OyHotHolder.ViewHolder holder, HomeHotVo data) {
        holder.title.setText(data.getTitleVo().getTitle());


        holder.iv_img_bg.setOnClickListener(view -> {
            _mFragment.startFragment(XGNewMainGameFragment.newInstance(1, "大厅"));
        });

        // With no games, the title and the banner click are still bound, but the pager and
        // indicator are left as they were.
        if (data.getList().isEmpty()) {
            return;
        }

        // Viewpager
        // split the items into pages of at most six
        List<MyAdapterBean> pages = new ArrayList<>();
        MyAdapterBean bean = new MyAdapterBean();
        // Example with 14 games: items 0 to 5 fill the first page, and item 6 closes it and starts
        // the second. Item 12 closes that page and starts the third, so after the final add the
        // pages hold 6, 6 and 2 games.
        if (data.getList().size() > 6) {
            for (int i = 0; i < data.getList().size(); i++) {
                if (bean.getList().size() < 6) {
                    bean.getList().add(data.getList().get(i));
                } else {
                    pages.add(bean);
                    bean = new MyAdapterBean();
                    bean.getList().add(data.getList().get(i));
                }
            }
            pages.add(bean);
        } else {
            // Six or fewer games make one page that shares the data's own list rather than a copy.
            bean.setList(data.getList());
            pages.add(bean);
        }

        MyAdapter myAdapter = new MyAdapter(mContext, pages);
        holder.mViewPager.setAdapter(myAdapter);
        // A limit equal to the page count keeps every page's view alive, so swiping never destroys
        // and rebuilds a page's RecyclerView.
        holder.mViewPager.setOffscreenPageLimit(pages.size());
        holder.mViewPager.setCurrentItem(0);

        // Indicator
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.mIndicatorRecyclerView.setLayoutManager(linearLayoutManager);
        // One dot per page, so the dot count must stay equal to pages.size().
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(pages.size());
        holder.mIndicatorRecyclerView.setAdapter(indicatorAdapter);

        // indicator listener
        holder.mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // setPosition alone does not redraw. The full refresh rebinds every dot, so the
                // old dot takes the unselected drawable and the new one the selected drawable.
                indicatorAdapter.setPosition(position);
                indicatorAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Draws a row of dot views, one per page, and marks the dot at currentPosition with the
     * selected drawable.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {

        private Drawable mSelectedDrawable;
        private Drawable mUnselectedDrawable;
        private int currentPosition = 0;
        private int bannerSize;
        private int indicatorMargin;

        public IndicatorAdapter(int bannerSize) {
            this.bannerSize = bannerSize;
            // Each adapter builds its own pair of filled oval drawables, one colour for the
            // selected dot and one for the rest.
            indicatorMargin = dp2px(6);
            if (mSelectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setCornerRadius(20);
                gradientDrawable.setColor(Color.parseColor("#5A28F3"));
                mSelectedDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
            }
            if (mUnselectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setCornerRadius(20);
                gradientDrawable.setColor(Color.parseColor("#D9D9D9"));
                mUnselectedDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
            }
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView indicator = (ImageView) holder.itemView;
            Drawable drawable = currentPosition == position ? mSelectedDrawable : mUnselectedDrawable;
            indicator.setBackground(drawable);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView indicator = new ImageView(mContext);
            // Dot size is 20 by 20 raw pixels, while the margins are density-converted: 6dp left
            // and bottom, 2dp top, none right.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(20, 20);
            lp.setMargins(indicatorMargin, dp2px(2), 0, indicatorMargin);
            indicator.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(indicator) {
            };
        }

        /**
         * Changes the dot count and redraws all dots.
         */
        public void notifyIndicator(int size) {
            bannerSize = size;
            notifyDataSetChanged();
        }

        /**
         * Only stores the index; callers must call notifyDataSetChanged for the dots to update.
         */
        public void setPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }
    }
}
