/*
 * Shows a vertical list of games for a parent screen that supplies the filter parameters. Two
 * entry points fill it: refreshGameList starts paged loading from page 1, with later pages fetched
 * from onLoadMore, while refreshGameListJx fetches one page with load-more disabled. Both copy the
 * caller's parameters, add paging keys, call AopSearchViewModel.getGameList and report the
 * request's start and end to an optional LoadingListener. The fields page, isJx, treeParams and
 * mLoadingListener carry state from a refresh to later load-more calls, and page becomes -1 once
 * no more data is expected.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.holder.AopGameNoMoreItemHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.AopGameReCommonedItemHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.AopNewGameNormalItemHolder;
import com.quavizo.app.audit_xiaoguo.vm.AopSearchViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;

import java.util.Map;
import java.util.TreeMap;

import view.holder.EmptyDataHolder;

import callback.HttpCallback;

import app.util.ToastUtils;

public class XGMainGameChildListFragment extends BaseListFragment<AopSearchViewModel> {

    /**
     * Next page to request, starting at 1. A value of -1 marks the end of the list, so onLoadMore
     * stops.
     */
    private int page = 1;
    /**
     * Page size, sent as pagecount and used to detect the last page: a page of 12 items keeps
     * paging, while one of 7 ends it.
     */
    private int pageCount = 12;

    private LoadingListener mLoadingListener;
    /**
     * True while the list shows a single-page result, which keeps onLoadMore from fetching.
     */
    private boolean isJx = false;

    /**
     * Filter parameters from the last refresh, reused for each later page.
     */
    Map<String, String> treeParams;

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Maps each item class to its holder: games, recommended lists, the end-of-list footer and
        // the empty placeholder. The parent fragment and this fragment are bound under two tags
        // for the holders to use.
        return new MultiTypeAdapter.Builder<>().register(GameInfoVo.class, new AopNewGameNormalItemHolder(_mActivity, 95)).register(GameListVo.class, new AopGameReCommonedItemHolder(_mActivity, 95)).register(NoMoreDataVo.class, new AopGameNoMoreItemHolder(_mActivity)).register(EmptyDataVo.class, new EmptyDataHolder(_mActivity)).build().bind(R.id.tag_fragment, getParentFragment()).bind(2131298372, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        setListViewBackgroundColor(Color.parseColor("#ffffff"));

        LinearLayout container = findViewById(R.id.container);

        // Only loading more at the bottom is enabled. Pull-to-refresh is off, so new data comes
        // only through the refresh methods.
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(true);

        if (mRecyclerView != null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
            Drawable drawable = _mActivity.getResources().getDrawable(R.drawable.more_list_item_divider);
            itemDecoration.setDrawable(drawable);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scroll events go to the base class and also drive the toolbar: any downward
                    // movement hides it, any upward movement shows it, and a dy of 0 leaves it
                    // alone.
                    onRecyclerViewScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        // 向下滚动（dy > 0），隐藏 Toolbar
                        hideToolbar();
                    }
                    if (dy < 0) {
                        // 向上滚动（dy < 0），显示 Toolbar
                        showToolbar();
                    }
                }
            });
        }
    }


    /**
     * Lets the caller show its own progress around each request.
     */
    public interface LoadingListener {
        void onLoadingBefore();

        void onLoadingAfter();
    }

    /**
     * Starts a fresh paged load. It resets page to 1, leaves single-page mode and re-enables load
     * more before requesting, so the first response clears the old items.
     */
    public void refreshGameList(Map<String, String> params, LoadingListener loadingListener) {
        treeParams = params;
        mLoadingListener = loadingListener;
        page = 1;
        isJx = false;
        setLoadingMoreEnabled(true);
        getGameList(loadingListener);
    }

    private void getGameList(LoadingListener loadingListener) {
        if (mViewModel == null) {
            return;
        }
        // The caller's map is copied into a TreeMap, so the paging keys are not added to it and
        // keys are ordered by name. Paging keys added after the copy override caller keys with the
        // same name.
        Map<String, String> params = new TreeMap<>();
        if (treeParams != null) {
            for (String key : treeParams.keySet()) {
                params.put(key, treeParams.get(key));
            }
        }
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        params.put("list_type", "game_list");
        mViewModel.getGameList(params, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            // The first page replaces the current items and later pages append. A
                            // page shorter than pageCount sets page to -1 and marks the end.
                            if (page == 1) {
                                clearData();
                            }
                            addAllData(data.getData());
                            if (data.getData().size() < pageCount) {
                                page = -1;
                                setListNoMore(true);
                            }
                            notifyData();
                        } else {
                            // An empty result on the first page shows the empty placeholder; on a
                            // later page it only ends the list.
                            if (page == 1) {
                                clearData();
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            }
                            page = -1;
                            setListNoMore(true);
                            notifyData();
                        }
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // Full-screen loading appears only for the first page, so the list stays visible
                // while loading more.
                if (page == 1) {
                    showLoading();
                }
                if (loadingListener != null) {
                    loadingListener.onLoadingBefore();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (loadingListener != null) {
                    loadingListener.onLoadingAfter();
                }
                // Clears the loading state and the refresh and load-more indicators in onAfter
                // rather than onSuccess.
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    /**
     * Shows one page of results for params with load more disabled. The page field is not reset
     * here.
     */
    public void refreshGameListJx(Map<String, String> params, LoadingListener loadingListener) {
        treeParams = params;
        mLoadingListener = loadingListener;
        isJx = true;
        setLoadingMoreEnabled(false);
        getGameListJx(treeParams, loadingListener);
    }

    private void getGameListJx(Map<String, String> params, LoadingListener loadingListener) {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> requestParams = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                requestParams.put(key, params.get(key));
            }
        }
        // Always requests page 1 with the normal page size, whatever the page field holds.
        requestParams.put("page", "1");
        requestParams.put("pagecount", String.valueOf(pageCount));
        requestParams.put("list_type", "game_list");
        mViewModel.getGameList(requestParams, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        // A non-empty result replaces the list; an empty one leaves the current
                        // items in place.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            // Results replace the current data, and the list is marked
                            // complete.
                            clearData();
                            addAllData(data.getData());
                            notifyData();
                            setListNoMore(true);
                        }
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
                if (loadingListener != null) {
                    loadingListener.onLoadingBefore();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (loadingListener != null) {
                    loadingListener.onLoadingAfter();
                }
            }
        });
        // These run right after the request is issued, before its response arrives, so the list is
        // marked complete at once.
        setListNoMore(true);
        notifyData();
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Loading stops once page is negative. Otherwise page advances, but a fetch happens only
        // in paged mode.
        if (page < 0) {
            return;
        }
        page += 1;
        if (!isJx) {
            getGameList(mLoadingListener);
        }
    }
}
