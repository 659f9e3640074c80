package com.quavizo.app.core.view.community.integral;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.integral.IntegralDetailListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.integral.ui.IntegralDetailAdapter;
import app.util.ToastUtils;
import callback.HttpCallback;
import view.holder.EmptyDataHolder;
import viewmodel.CommunityViewModel;

/**
 * 积分明细: the points earned and spent, newest first, twenty a page; the next page loads when
 * the list is scrolled to its end.
 */
public class IntegralRecordFragment extends BaseFragment<CommunityViewModel> {

    private BaseRecyclerAdapter mAdapter;
    private int page = 1;
    private final int pageCount = 20;
    private boolean isLoading;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("积分明细");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(IntegralDetailListVo.DataBean.class, new IntegralDetailAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A negative page means the last page is in.
                if (dy > 0 && !isLoading && page > 0 && !recyclerView.canScrollVertically(1)) {
                    page++;
                    getIntegralLog();
                }
            }
        });
        getIntegralLog();
    }

    private void getIntegralLog() {
        if (mViewModel == null) {
            return;
        }
        isLoading = true;
        final int requestedPage = page;
        mViewModel.getIntegralLog(page, pageCount, new HttpCallback<IntegralDetailListVo>() {
            @Override
            public void onSuccess(IntegralDetailListVo data) {
                if (data == null) {
                    return;
                }
                if (data.isStateOK()) {
                    page = requestedPage;
                    if (data.getData() == null || data.getData().isEmpty()) {
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        }
                        page = -1;
                    } else {
                        if (page == 1) {
                            mAdapter.clear();
                        }
                        mAdapter.addAllData(data.getData());
                        if (data.getData().size() < pageCount) {
                            page = -1;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                isLoading = false;
                // onAfter comes before onSuccess: the page steps back here and onSuccess takes it
                // again when its records came.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
