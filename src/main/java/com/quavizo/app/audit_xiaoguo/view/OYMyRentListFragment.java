/*
 * Shows a paged list of the user's account records fetched through the view model, titled by
 * AppConfig.appMode. newInstance stores a type in the arguments, initView reads it and sets up the
 * list, and lazyLoad starts the first request for page 1. Pull-to-refresh asks for page 1 again,
 * and load-more asks for loadedPage + 1. A page-1 response replaces the list and later pages
 * append to it. An empty or short page sets page to -1 to stop loading, and onAfter stops both
 * loading indicators.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.OYRentListVo;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.AppConfig;
import view.holder.EmptyDataHolder;

import constants.StateEventKeys;

import callback.HttpCallback;

import app.util.ToastUtils;

public class OYMyRentListFragment extends BaseFragment<OYMainViewModel> {
    private CardRecyclerAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Sent with every request. It comes from the "type" argument, with 0 when there are no
     * arguments.
     */
    private int type = 0;
    private int page = 1;
    /**
     * Last page that got a state-OK response. Load-more builds on this value, not on page. If
     * loadedPage is 2 and the request for page 3 fails, the next scroll asks for page 3 again.
     */
    private int loadedPage = 0;
    /**
     * Page size sent to the server. A response shorter than this marks the last page.
     */
    private int pageCount = 12;

    @Override
    public int getContentResId() {
        return R.id.ll_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_my_rent_record_layout;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MY_RENT_LIST;
    }

    @Override
    public void initView(Bundle state) {
        if (null != getArguments()) {
            type = getArguments().getInt("type", 0);
        }
        super.initView(state);


        TextView tv_title = findViewById(R.id.title);
        // Modes 1, 2 and 3 each get their own title. Any other mode keeps the title from the
        // layout.
        if (AppConfig.appMode == 1) {
            tv_title.setText("我的领号");
        } else if (AppConfig.appMode == 2) {
            tv_title.setText("我的租号");
        } else if (AppConfig.appMode == 3) {
            tv_title.setText("我的订单");
        }


        findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        mRecyclerView = findViewById(R.id.recycler_view_rent);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder()
                .bind(OYRentListVo.OYRentItemVo.class, new OYMyRentItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.root, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh sets page back to 1 even after it was -1, so paging starts over.
                page = 1;
                getNetWorkData();
            }

            @Override
            public void onLoadMore() {
                // -1 means the last page was already received.
                if (page < 0) {
                    return;
                }
                page = loadedPage + 1;
                getNetWorkData();
            }
        });
        mRecyclerView.setRefreshTimeVisible(true);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        page = 1;
        getNetWorkData();
    }

    private void getNetWorkData() {
        // No request is made until the view model exists.
        if (mViewModel != null) {
            getRentListData();
        }
    }

    private void getRentListData() {
        mViewModel.getAccountLog(page, pageCount, type, new HttpCallback<OYRentListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(OYRentListVo data) {
                if (data != null && data.isStateOK()) {
                    // Recorded before the branches below, so an empty later page still counts as
                    // loaded.
                    loadedPage = page;
                    if (null == data.getData() || data.getData().isEmpty()) {
                        // An empty first page shows the empty-state card. An empty later page only
                        // ends paging.
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        } else {
                            //无更多了
                            page = -1;
                            mRecyclerView.setNoMore(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Page 1 replaces the contents, so a refresh does not duplicate rows that
                        // are already shown.
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.setDatas(data.getData());
                        } else {
                            mAdapter.addAllData(data.getData());
                        }
                        // With pageCount 12, a page of 12 items leaves load-more on, while a page
                        // of 7 is the last.
                        if (data.getData().size() < pageCount) {
                            //无更多了
                            page = -1;
                            mRecyclerView.setNoMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (data != null) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }

    /**
     * Passes the type through the arguments bundle, and initView reads it under the same "type"
     * key.
     */
    public static OYMyRentListFragment newInstance(int type) {
        OYMyRentListFragment fragment = new OYMyRentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
