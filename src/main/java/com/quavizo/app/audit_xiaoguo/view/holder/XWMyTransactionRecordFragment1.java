package com.quavizo.app.audit_xiaoguo.view.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.util.ToastUtils;
import callback.HttpCallback;
import refresh.Refreshable;
import view.holder.EmptyDataHolder;
import viewmodel.TransactionViewModel;

/**
 * 我的交易: the user's own trade goods, page by page, each row with its status and the actions
 * that status allows. page is 1-based; -1 means the last page has been reached.
 */
public class XWMyTransactionRecordFragment1 extends BaseListFragment<TransactionViewModel> implements Refreshable {

    private int page = 1;
    private int pageCount = 12;

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("我的交易");
        // The rows reach this fragment through both tags: for their actions and to reload it.
        return new MultiTypeAdapter.Builder<>()
                .bind(TradeGoodInfoVo.class, new XWTradeRecordItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this)
                .setTag(R.id.tag_child_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (page < 0) {
            return;
        }
        page++;
        getTradeRecordList();
    }

    @Override
    public void refreshData() {
        page = 1;
        setListNoMore(false);
        getTradeRecordList();
    }

    private void getTradeRecordList() {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new TreeMap<>();
        map.put("scene", "my");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        mViewModel.getTradeRecordList(map, new HttpCallback<List<TradeGoodInfoVo>>() {
            @Override
            public void onSuccess(List<TradeGoodInfoVo> data) {
                showSuccess();
                if (page == 1) {
                    clearData();
                }
                if (data != null && !data.isEmpty()) {
                    addAllData(data);
                } else if (page == 1) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                    setListNoMore(true);
                } else {
                    page = -1;
                    addData(new NoMoreDataVo());
                    setListNoMore(true);
                }
                notifyData();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (page > 1) {
                    page--;
                }
                showSuccess();
                ToastUtils.showRedToast(msg);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }
        });
    }
}
