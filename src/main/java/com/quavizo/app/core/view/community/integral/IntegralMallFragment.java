package com.quavizo.app.core.view.community.integral;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.integral.IntegralMallListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.integral.ui.IntegralProductAdapter;
import app.util.ToastUtils;
import callback.HttpCallback;
import view.holder.EmptyDataHolder;
import viewmodel.CommunityViewModel;

/**
 * 积分商城: the products that points can be exchanged for, two to a row.
 */
public class IntegralMallFragment extends BaseFragment<CommunityViewModel> {

    private BaseRecyclerAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("积分商城");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        mAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(IntegralMallListVo.ProductsListVo.class, new IntegralProductAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(mAdapter);
        getProductList();
    }

    private void getProductList() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getMallProductList(new HttpCallback<IntegralMallListVo>() {
            @Override
            public void onSuccess(IntegralMallListVo data) {
                if (data == null) {
                    return;
                }
                if (data.isStateOK()) {
                    mAdapter.clear();
                    if (data.getData() == null || data.getData().isEmpty()) {
                        mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    } else {
                        mAdapter.addAllData(data.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }
}
