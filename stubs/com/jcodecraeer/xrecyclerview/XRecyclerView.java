// Stand-in for the unserved XRecyclerView library (com.jcodecraeer.xrecyclerview): a RecyclerView
// with pull-to-refresh, header views and load-more at the end of the list.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The list shows, in order: the refresh header (while pull-to-refresh is enabled), the views
 * given to addHeaderView, the items of the adapter given to setAdapter, and the load-more footer
 * (while load-more is enabled). Dragging down at the top pulls the refresh header out; releasing
 * it past its full height calls onRefresh until refreshComplete. When a scroll stops at the end
 * of a list longer than the screen, onLoadMore is called until loadMoreComplete or setNoMore.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float DRAG_RATE = 2f;

    private final ViewsAdapter mHeaderAdapter = new ViewsAdapter();
    private final ViewsAdapter mFooterAdapter = new ViewsAdapter();
    private final RefreshHeader mRefreshHeader;
    private final TextView mLoadingFooter;

    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mLoadingData;
    private boolean mNoMore;
    private float mLastY = -1;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new RefreshHeader(context);
        mHeaderAdapter.add(mRefreshHeader);

        mLoadingFooter = new TextView(context);
        mLoadingFooter.setText("正在加载...");
        mLoadingFooter.setGravity(Gravity.CENTER);
        mLoadingFooter.setTextColor(Color.GRAY);
        int padding = dp(12);
        mLoadingFooter.setPadding(0, padding, 0, padding);
        mLoadingFooter.setVisibility(GONE);
        mFooterAdapter.add(mLoadingFooter);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        super.setAdapter(new ConcatAdapter(mHeaderAdapter, adapter, mFooterAdapter));
        applySpanSizeLookup();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanSizeLookup();
    }

    /** Header and footer rows take a whole row of a grid. */
    private void applySpanSizeLookup() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        if (lookup instanceof WholeRowLookup) {
            lookup = ((WholeRowLookup) lookup).mItems;
        }
        grid.setSpanSizeLookup(new WholeRowLookup(grid, lookup));
    }

    private class WholeRowLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mGrid;
        private final GridLayoutManager.SpanSizeLookup mItems;

        WholeRowLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup items) {
            mGrid = grid;
            mItems = items;
        }

        @Override
        public int getSpanSize(int position) {
            int headers = mHeaderAdapter.getItemCount();
            int total = getAdapter() == null ? 0 : getAdapter().getItemCount();
            if (position < headers || position >= total - mFooterAdapter.getItemCount()) {
                return mGrid.getSpanCount();
            }
            return mItems.getSpanSize(position - headers);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderAdapter.add(view);
    }

    public void removeHeaderView(View view) {
        mHeaderAdapter.remove(view);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (enabled) {
            mHeaderAdapter.add(0, mRefreshHeader);
        } else {
            mRefreshHeader.reset();
            mHeaderAdapter.remove(mRefreshHeader);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (enabled) {
            mFooterAdapter.add(mLoadingFooter);
        } else {
            mLoadingData = false;
            mLoadingFooter.setVisibility(GONE);
            mFooterAdapter.remove(mLoadingFooter);
        }
    }

    public void setRefreshTimeVisible(boolean visible) {
        mRefreshHeader.mTimeText.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Ends a refresh started by pulling: the header goes back and records the time. */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    /** Ends a load started at the end of the list. */
    public void loadMoreComplete() {
        mLoadingData = false;
        mLoadingFooter.setVisibility(GONE);
    }

    /** With true, reaching the end of the list no longer loads more. */
    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        mLoadingFooter.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !mLoadingMoreEnabled
                || mLoadingData || mNoMore || mRefreshHeader.mState == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastVisible = lastVisiblePosition(layoutManager);
        if (lastVisible >= layoutManager.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            mLoadingData = true;
            mLoadingFooter.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = e.getRawY();
                }
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (canPull() && (deltaY > 0 || mRefreshHeader.visibleHeight() > 0)) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.visibleHeight() > 0) {
                        // The drag pulls the header; the list itself does not scroll.
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (canPull() && mRefreshHeader.releaseAction()) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Pulling works at the top of the list, when a listener can take the refresh. */
    private boolean canPull() {
        return mPullRefreshEnabled && mLoadingListener != null && mRefreshHeader.getParent() != null
                && mRefreshHeader.mState != RefreshHeader.STATE_REFRESHING;
    }

    /** An adapter showing a list of fixed views, one per row. */
    private static class ViewsAdapter extends Adapter<ViewHolder> {
        /** Every view ever added, so a view keeps one view type. */
        private final List<View> mKnown = new ArrayList<>();
        private final List<View> mViews = new ArrayList<>();

        void add(View view) {
            add(mViews.size(), view);
        }

        void add(int index, View view) {
            if (mViews.contains(view)) {
                return;
            }
            if (!mKnown.contains(view)) {
                mKnown.add(view);
            }
            mViews.add(index, view);
            notifyItemInserted(index);
        }

        void remove(View view) {
            int index = mViews.indexOf(view);
            if (index >= 0) {
                mViews.remove(index);
                notifyItemRemoved(index);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mKnown.indexOf(mViews.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mKnown.get(viewType);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (!(params instanceof LayoutParams)) {
                view.setLayoutParams(new LayoutParams(params));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // A header or footer row spans every column of a staggered grid.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }

        @Override
        public int getItemCount() {
            return mViews.size();
        }
    }

    /** The header pulled out at the top: a status line and the time of the last refresh. */
    private static class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;

        private final TextView mStatusText;
        final TextView mTimeText;
        private final int mRefreshHeight;
        int mState = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
            mStatusText = new TextView(context);
            mStatusText.setTextColor(Color.GRAY);
            mStatusText.setText("下拉刷新");
            addView(mStatusText);
            mTimeText = new TextView(context);
            mTimeText.setTextColor(Color.GRAY);
            mTimeText.setVisibility(GONE);
            addView(mTimeText);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int visibleHeight() {
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void onMove(float delta) {
            setVisibleHeight(visibleHeight() + (int) delta);
            setState(visibleHeight() > mRefreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        /** On release: true when the header was pulled far enough and refreshing starts. */
        boolean releaseAction() {
            if (mState == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                setVisibleHeight(mRefreshHeight);
                return true;
            }
            setVisibleHeight(0);
            return false;
        }

        void refreshComplete() {
            mTimeText.setText("上次更新：" + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
            reset();
        }

        void reset() {
            setState(STATE_NORMAL);
            setVisibleHeight(0);
        }

        private void setState(int state) {
            mState = state;
            if (state == STATE_RELEASE_TO_REFRESH) {
                mStatusText.setText("释放立即刷新");
            } else if (state == STATE_REFRESHING) {
                mStatusText.setText("正在刷新...");
            } else {
                mStatusText.setText("下拉刷新");
            }
        }
    }
}
