package com.quavizo.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mvvm.base.BaseViewModel;
import com.quavizo.app.R;

import java.util.List;

import app.util.DensityUtils;

/**
 * A screen that is one list: an XRecyclerView with pull-to-refresh and load-more, filled through
 * the adapter that createAdapter() builds.
 */
public abstract class BaseListFragment<VM extends BaseViewModel> extends BaseFragment<VM> {

    protected XRecyclerView mRecyclerView;
    private MultiTypeAdapter adapter;

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract MultiTypeAdapter createAdapter();

    public int getPageCount() {
        return 10;
    }

    protected boolean isAddStatusBarLayout() {
        return false;
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    protected void onRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public int getContentResId() {
        return R.id.recycler_view;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (isAddStatusBarLayout()) {
            View statusBar = new View(_mActivity);
            ((LinearLayout) findViewById(R.id.layout_list_root)).addView(statusBar, 0,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.getStatusBarHeight(_mActivity)));
        }
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                BaseListFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                BaseListFragment.this.onLoadMore();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onRecyclerViewScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void clearData() {
        adapter.clear();
    }

    public void addData(Object data) {
        adapter.addData(data);
    }

    /** Adds the items and shows them (the list screens add a page and rely on it showing). */
    public void addAllData(List list) {
        adapter.addAllData(list);
        notifyData();
    }

    public void addDataWithNotifyData(Object data) {
        adapter.addData(data);
        notifyData();
    }

    /** Replaces the list with the given items (a list, or one item) and shows it. */
    public void setData(Object data) {
        adapter.clear();
        if (data instanceof List) {
            adapter.addAllData((List) data);
        } else if (data != null) {
            adapter.addData(data);
        }
        notifyData();
    }

    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    public void setListNoMore(boolean noMore) {
        mRecyclerView.setNoMore(noMore);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mRecyclerView.setLoadingMoreEnabled(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mRecyclerView.setPullRefreshEnabled(enabled);
    }

    public void refreshAndLoadMoreComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /** Reloads the list as a pull-to-refresh would. */
    public void setRefresh() {
        onRefresh();
    }

    public void setListViewBackgroundColor(int color) {
        mRecyclerView.setBackgroundColor(color);
    }

    public void addHeaderView(View view) {
        mRecyclerView.addHeaderView(view);
    }

    /** The title bar's style; the one style used (2) is the plain bar this base draws, shown. */
    public void setTitleLayout(int style) {
        setTitleBarVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        setTitleBarVisibility(View.GONE);
    }

    public void showToolbar() {
        setTitleBarVisibility(View.VISIBLE);
    }
}
