package app.notice;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.util.ToastUtils;
import app.viewmodel.ActivityViewModel;
import callback.HttpCallback;
import holder.TypedActivityAdapter;
import view.holder.EmptyDataHolder;

/**
 * 福利活动: the platform's running welfare activities, page by page.
 */
public class WelfareActivityFragment extends BaseFragment<ActivityViewModel> {

    private XRecyclerView recyclerView;
    private CardRecyclerAdapter adapter;
    /** The page to request next; -1 once the last page has come. */
    private int page = 1;

    public static WelfareActivityFragment newInstance(String title) {
        WelfareActivityFragment fragment = new WelfareActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        initActionBackBarAndTitle(getArguments() == null ? "" : getArguments().getString("title"), true);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder<>()
                .bind(ActivityInfoListVo.DataBean.class, new TypedActivityAdapter(_mActivity))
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
        // every kind of activity (tag 0), the running ones (state 1)
        mViewModel.loadActivityPage(0, page, 1, new HttpCallback<ActivityInfoListVo>() {
            private final int requested = page;

            @Override
            public void onSuccess(ActivityInfoListVo vo) {
                if (vo == null) {
                    return;
                }
                if (!vo.isStateOK()) {
                    ToastUtils.show(_mActivity, vo.getMsg());
                    return;
                }
                // onAfter, which runs first, stepped back from the page asked for.
                page = requested;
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
                // Runs before onSuccess, and alone when the request fails: a page that did not
                // load is asked for again by the next load-more.
                if (requested > 1 && page == requested) {
                    page--;
                }
                showSuccess();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }
}
