/*
 * Shows the user's orders for good type "6" in a single-column list with pull-to-refresh. initView
 * starts auto-login through the view model, sets the title, binds order rows and an empty
 * placeholder, and makes the first request. getMarketPage sends the request, and the page field
 * decides how the answer is used. On page 1 the list is replaced and scrolled to the top. On later
 * pages rows are appended, and an empty later answer sets page to -1 and adds a no-more marker.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.os.Bundle;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.OrderVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.holder.MiniOrderListHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;
import view.holder.EmptyDataHolder;

import callback.HttpCallback;

import app.util.ToastUtils;

public class XGMyGoodsFragment extends BaseFragment<OYMainViewModel> {
    /**
     * Click callback held only for the host, through the accessors at the end.
     */
    private OyHomeClick toMeClick;

    private MultiTypeAdapter mAdapter;
    private XRecyclerView recyclerView;

    /**
     * Empty argument bundle; this screen reads no arguments.
     */
    public static XGMyGoodsFragment newInstance() {
        XGMyGoodsFragment fragment = new XGMyGoodsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xg_my_goods;
    }


    @Override
    public int getContentResId() {
        return 2131297561;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Auto-login is requested only when the view model exists.
        if (null != mViewModel) {
            mViewModel.authAutoLogin();
        }
        initActionBackBarAndTitle("我的订单");
        showSuccess();
        recyclerView = this.findViewById(R.id.recyclerView);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MultiTypeAdapter.Builder()
                .bind(OrderVo.class, new MiniOrderListHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build().setTag(R.id.onEmptyViewOnClick, this);
        recyclerView.setAdapter(mAdapter);
        // The order list comes whole in one answer (the request carries no page), so there is
        // nothing more to load at its end.
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next answer replace the rows instead of
                // appending, and it also clears a -1 end marker.
                page = 1;
                getMarketPage();
            }

            @Override
            public void onLoadMore() {
                // -1 means the end was reached, so further load-more calls send no request.
                if (page == -1) return;
                page++;
                getMarketPage();
            }
        });

        // Item clicks are not handled in this list
        mAdapter.setOnItemClickListener((view, position, data) -> {
        });
        getMarketPage();
    }

    /**
     * 1 means replace the rows, above 1 means append, and -1 means no more data.
     */
    int page = 1;

    private void getMarketPage() {
        // The request sends the good type "6" and no page number, so each answer is the whole list.
        mViewModel.tradeOrderList("6",new HttpCallback<OrderVo>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {
                // Both pull indicators are stopped once the request finishes, whatever its result;
                // the null check covers a destroyed view.
                super.onAfter();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(OrderVo readData) {
                showSuccess();
                // A null answer changes nothing. A not-OK state leaves the rows as they are and
                // shows the server message.
                if (readData != null) {
                    if (readData.isStateOK()) {
                        if (readData.getData() != null && !readData.getData().isEmpty()) {
                            // Only page 1 discards the old rows, so a refresh replaces the list
                            // and later pages add to it.
                            if (page == 1) {
                                mAdapter.clear();
                            }
                            mAdapter.addAllData(readData.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the placeholder with its grey word. An
                            // empty later page marks the end with -1 and a NoMoreDataVo row.
                            if (page == 1) {
                                mAdapter.clear();
                                EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_2);
                                emptyDataVo.setEmptyWord("无订单");
                                emptyDataVo.setEmptyWordColor(Color.parseColor("#666666"));
                                mAdapter.addData(emptyDataVo);
                            } else {
                                page = -1;
                                mAdapter.addData(new NoMoreDataVo());
                            }
                            mAdapter.notifyDataSetChanged();
                            // Any empty answer also sets the list's no-more state.
                            recyclerView.setNoMore(true);
                        }
                        // Page 1 scrolls back to the top, including when only the placeholder is
                        // shown.
                        if (page == 1) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        ToastUtils.showToast(readData.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the message is shown, and rows already listed stay.
                ToastUtils.showToast(msg);
            }
        });
    }


    public OyHomeClick getToMeClick() {
        return toMeClick;
    }

    public void setToMeClick(OyHomeClick toMeClick) {
        this.toMeClick = toMeClick;
    }
}
