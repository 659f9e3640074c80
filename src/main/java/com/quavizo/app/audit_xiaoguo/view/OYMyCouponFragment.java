/*
 * Shows the current user's coupons from local LitePal storage in a list that loads more as you
 * scroll, with no network request. initView reads all stored OYNewCouponListBean rows and keeps
 * those whose user id matches the logged-in uid in userCoupons. It then calls getData for the
 * first page, and each load-more scroll raises page and calls getData again. The page field also
 * marks the end: -1 stops further loads.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.CouponNavigationVo;
import com.quavizo.app.audit_xiaoguo.data.OYNewCouponListBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.holder.OYNewGameCouponListItemHolder1;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import user.UserManager;
import view.holder.EmptyDataHolder;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class OYMyCouponFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {
    private CardRecyclerAdapter mAdapter;
    private List<CouponNavigationVo> gameNavigationVoList;
    private XRecyclerView recyclerView;
    /**
     * Current page, starting at 1. It becomes -1 once the last coupons or the end footer are
     * shown, and onLoadMore then does nothing.
     */
    int page = 1;
    int type = 1;
    int genre_id = 0;

    @Override
    public int getContentResId() {
        return R.id.content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_base_xrecycleview;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Switches straight to the content state, since nothing here waits on a request.
        this.showSuccess();
        ((TextView) this.findViewById(R.id.tv_title)).setText("我的领券");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        recyclerView = this.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Pull-to-refresh is disabled, so only load-more drives paging here.
        recyclerView.setPullRefreshEnabled(false);
        // Each item class is bound to the holder that draws it, and this fragment is attached to
        // the adapter under the R.id.root tag.
        mAdapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder()
                .bind(OYNewCouponListBean.class, new OYNewGameCouponListItemHolder1(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.root, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
            }

            @Override
            public void onLoadMore() {
                // -1 means the whole list has already been shown.
                if (page == -1) return;
                page++;
                getData();
            }
        });


        // Coupons are stored locally; keep only those of the current user
        try {
            List<OYNewCouponListBean> storedCoupons = LitePal.findAll(OYNewCouponListBean.class);
            // A fresh list replaces the field. If a later step throws, the catch keeps whatever
            // was collected so far, and an empty list makes getData show the empty view.
            userCoupons = new ArrayList<>();
            int uid = UserManager.getInstance().getUserInfo().getUid();
            for (OYNewCouponListBean dto : storedCoupons)
                if (dto.getUserid() == uid)
                    userCoupons.add(dto);

        } catch (Exception e) {

        }

        getData();

    }

    /**
     * Starts empty so that getData still works if the lookup in initView fails before it is
     * reassigned.
     */
    List<OYNewCouponListBean> userCoupons = new ArrayList<>();

    // Shows the local list ten items per page
    private void getData() {
        if (userCoupons.size() != 0) {
            // Ten or fewer coupons fit on one page, so all of them are added at once with the
            // no-more footer, and paging stops.
            if (userCoupons.size() <= 10) {
                mAdapter.addAllData(userCoupons);
                mAdapter.addData(new NoMoreDataVo());
                page = -1;
                recyclerView.setNoMore(true);
                mAdapter.notifyDataSetChanged();
            } else {
                List<OYNewCouponListBean> pageCoupons = new ArrayList<>();
                // Takes indices (page-1)*10 up to page*10. With 23 coupons, page 2 takes 10..19
                // and page 3 takes 20..22. Those 3 items are not 10, so the footer is added. With
                // exactly 20 coupons, page 3 is empty, which also ends paging.
                for (int a = (page - 1) * 10; a < Math.min(userCoupons.size(), page * 10); a++) {
                    pageCoupons.add(userCoupons.get(a));
                }
                mAdapter.addAllData(pageCoupons);
                if (pageCoupons.size() != 10) {
                    page = -1;
                    recyclerView.setNoMore(true);
                    mAdapter.addData(new NoMoreDataVo());
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // No coupons at all. The first page clears the list and shows an empty-state card with
            // top padding scaled from 24 by density. A later page only appends the footer.
            if (page == 1) {
                mAdapter.clear();
                EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_2)
                        .setLayout(2)
                        .setPaddingTop(((int) (24 * density)))
                        .setWhiteBg(true);
                mAdapter.addData(emptyDataVo);
            } else
                mAdapter.addData(new NoMoreDataVo());
            // Paging ends in both branches, so load-more will not call back in.
            page = -1;
            recyclerView.setNoMore(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Click actions from rows are ignored.
     */
    @Override
    public void onClickCall(String action, BaseVo baseVo) {

    }
}
