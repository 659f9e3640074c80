package app.reserve;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;

import app.util.ToastUtils;
import callback.HttpCallback;
import constants.StateEventKeys;
import usermodel.MyCouponViewModel;
import view.holder.EmptyDataHolder;
import view.holder.UserCouponHolder;

/**
 * 我的券包: the user's coupons of one status (usable, used, expired), picked by the tabs on top;
 * a coupon's "使用详情" opens CouponDetailFragment.
 */
public class CouponListFragment extends BaseFragment<MyCouponViewModel> {

    /** The status whose coupons are shown, read by UserCouponHolder for its colours. */
    public String couponStatus = "usable";

    private final String[] statuses = {"usable", "used", "expired"};
    private final int[] tabIds = {R.id.tv_usable, R.id.tv_used, R.id.tv_expired};

    private XRecyclerView recyclerView;
    private CardRecyclerAdapter adapter;
    /** The page to request next; -1 once the last page has come. */
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MY_COUPON_LIST;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("我的券包", true);
        for (int i = 0; i < tabIds.length; i++) {
            String status = statuses[i];
            findViewById(tabIds[i]).setOnClickListener(v -> selectStatus(status));
        }
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder<>()
                .bind(UserCombineVo.CombineBean.class, new UserCouponHolder(_mActivity))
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
        showTabs();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getNetWorkData();
    }

    private void selectStatus(String status) {
        couponStatus = status;
        showTabs();
        page = 1;
        recyclerView.setNoMore(false);
        getNetWorkData();
    }

    private void showTabs() {
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(statuses[i].equals(couponStatus)
                    ? Color.parseColor("#FF5A5A") : Color.parseColor("#999999"));
        }
    }

    private void getNetWorkData() {
        if (mViewModel == null) {
            return;
        }
        String status = couponStatus;
        mViewModel.getUserCombineList(page, status, new HttpCallback<UserCombineVo>() {
            @Override
            public void onSuccess(UserCombineVo vo) {
                if (vo == null || !status.equals(couponStatus)) {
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
