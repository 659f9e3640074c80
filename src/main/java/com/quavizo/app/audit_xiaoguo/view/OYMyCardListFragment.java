package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import view.holder.EmptyDataHolder;
import view.holder.MyGiftCardHolder;

import constants.StateEventKeys;

import callback.HttpCallback;

import app.util.ToastUtils;

/**
 * 我的礼包: the gift cards the user claimed, twelve per page, each with its copyable code.
 */
public class OYMyCardListFragment extends BaseFragment<OYMainViewModel> {
    private CardRecyclerAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    private int page = 1;
    private int loadedPage = 0;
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
        return StateEventKeys.MY_GIFT_CARD;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        TextView tv_title = findViewById(R.id.title);
        tv_title.setText("我的礼包");
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        mRecyclerView = findViewById(R.id.recycler_view_rent);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder()
                .bind(MyGiftCardListVo.DataBean.class, new MyGiftCardHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.root, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMyGiftCardData();
            }

            @Override
            public void onLoadMore() {
                if (page < 0) {
                    return;
                }
                page = loadedPage + 1;
                getMyGiftCardData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        page = 1;
        getMyGiftCardData();
    }

    private void getMyGiftCardData() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getMyGiftCardData(page, pageCount, new HttpCallback<MyGiftCardListVo>() {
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
            public void onSuccess(MyGiftCardListVo data) {
                if (data != null && data.isStateOK()) {
                    loadedPage = page;
                    if (null == data.getData() || data.getData().isEmpty()) {
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        } else {
                            //无更多了
                            page = -1;
                            mRecyclerView.setNoMore(true);
                        }
                    } else {
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.setDatas(data.getData());
                        } else {
                            mAdapter.addAllData(data.getData());
                        }
                        if (data.getData().size() < pageCount) {
                            //无更多了
                            page = -1;
                            mRecyclerView.setNoMore(true);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (data != null) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }
}
