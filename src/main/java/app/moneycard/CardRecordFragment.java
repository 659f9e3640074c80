package app.moneycard;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;

import app.util.ToastUtils;
import callback.HttpCallback;
import listitem.MoneyCardChangeAdapter;
import usermodel.MoneyCardViewModel;
import view.holder.EmptyDataHolder;

/**
 * 变更记录: the changes of the user's money card, newest first.
 */
public class CardRecordFragment extends BaseFragment<MoneyCardViewModel> {

    private XRecyclerView recyclerView;
    private CardRecyclerAdapter adapter;
    /** The page to request next; -1 once the last page has come. */
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_welfare_activity;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("变更记录", true);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder<>()
                .bind(MoneyCardChangeVo.CardChangeInfo.class, new MoneyCardChangeAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNetWorkData();
            }

            @Override
            public void onLoadMore() {
                if (page < 0) {
                    return;
                }
                page++;
                getNetWorkData();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getNetWorkData();
    }

    private void getNetWorkData() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCardChangeLog(page, new HttpCallback<MoneyCardChangeVo>() {
            @Override
            public void onSuccess(MoneyCardChangeVo vo) {
                if (vo == null) {
                    return;
                }
                if (!vo.isStateOK()) {
                    ToastUtils.show(_mActivity, vo.getMsg());
                    return;
                }
                if (vo.getData() != null && !vo.getData().isEmpty()) {
                    if (page == 1) {
                        adapter.clear();
                    }
                    adapter.addAllData(vo.getData());
                } else if (page == 1) {
                    adapter.clear();
                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                } else {
                    page = -1;
                    recyclerView.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }
}
