/*
 * Shows one coupon's header (balance, title and expiry) above a paged list of its detail rows
 * loaded through the view model. newInstance stores the coupon in the arguments, and initView
 * reads it back, fills the header and wires pull-to-refresh and load-more. lazyLoad and
 * onStateRefresh both restart at page 1. getNetWorkData then replaces the list on page 1 or
 * appends later pages. The shared pageNo field carries the paging state: it is set to -1 once a
 * short or empty page arrives, which stops further load-more requests.
 */
package app.reserve;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import callback.HttpCallback;
import constants.StateEventKeys;
import app.util.ToastUtils;
import view.holder.EmptyDataHolder;
import view.holder.MyCouponDetailHolder;
import viewmodel.GameViewModel;

public class CouponDetailFragment extends BaseFragment<GameViewModel> {

    private XRecyclerView recyclerView;
    private CardRecyclerAdapter adapter;

    /**
     * Page number for the next request, starting at 1; -1 marks that the last page has been
     * reached.
     */
    private int pageNo = 1;
    /**
     * The "item" key must match the key initView reads the coupon back from.
     */
    public static CouponDetailFragment newInstance(UserCombineVo.CombineBean combineBean) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", combineBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read from the arguments in initView; its id goes into every detail request.
     */
    private UserCombineVo.CombineBean combineBean;
    private TextView balanceText, titleText, expiryText;

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.COUPON_DETAIL;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_details;
    }

    @Override
    protected String getUmengPageName() {
        return "我的代金券";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initView expects the coupon to have been supplied through newInstance, since the header
        // lines below read it unconditionally.
        if (getArguments() != null) {
            combineBean = (UserCombineVo.CombineBean) getArguments().getSerializable("item");
        }
        initActionBackBarAndTitle("使用详情", true);

        balanceText = (TextView) findViewById(R.id.tv_balance);
        titleText = (TextView) findViewById(R.id.tv_title);
        expiryText = (TextView) findViewById(R.id.tv_expiry);

        // Example: a balance of "100.00" is shown as "100", while "12.50" is shown unchanged.
        if (combineBean.getBalance().contains(".00")) {
            balanceText.setText(combineBean.getBalance().replace(".00", ""));
        } else {
            balanceText.setText(combineBean.getBalance());
        }
        titleText.setText(combineBean.getTitle());
        expiryText.setText(combineBean.getExpiry());

        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter picks a holder by item class, so detail rows and the empty-data placeholder
        // can share one list; the fragment itself is attached as a tag under that id key.
        adapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder<>()
                .bind(MyCouponDetailVo.DataBean.class, new MyCouponDetailHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.iv_close_gift, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 so that the response replaces the list
                // instead of appending to it.
                pageNo = 1;
                getNetWorkData();
            }

            @Override
            public void onLoadMore() {
                // A negative page means the end was already reached, so no request is sent.
                if (pageNo < 0) {
                    return;
                }
                pageNo += 1;
                getNetWorkData();
            }
        });
        recyclerView.setRefreshTimeVisible(true);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        initData();
    }

    private void initData() {
        pageNo = 1;
        getNetWorkData();
    }

    private void getNetWorkData() {
        // No request is made while the view model is absent, so no callback runs and the loading
        // indicators are not reset here.
        if (mViewModel != null) {
            mViewModel.getCouponDetail(pageNo, combineBean.getId(), new HttpCallback<MyCouponDetailVo>() {
                @Override
                public void onSuccess(MyCouponDetailVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                // Page 1 clears and replaces the list; later pages append to it.
                                if (pageNo == 1) {
                                    adapter.clear();
                                    adapter.setDatas(data.getData());
                                } else {
                                    adapter.addAllData(data.getData());
                                }
                                // A page with fewer than 12 rows is treated as the last one. For
                                // example, 12 rows leave paging on, while 7 rows set pageNo to -1
                                // and show the no-more footer.
                                if (data.getData().size() < 12) {
                                    pageNo = -1;
                                    recyclerView.setNoMore(true);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty first page shows the placeholder item; an empty later
                                // page just ends paging.
                                if (pageNo == 1) {
                                    adapter.clear();
                                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    pageNo = -1;
                                    recyclerView.setNoMore(true);
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-OK state only shows the returned message and leaves the
                            // current list as it was.
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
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
}
