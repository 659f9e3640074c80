/*
 * Shows a paged list of coupons under a horizontal bar of categories, and reloads the list
 * whenever a category is picked. lazyLoad fetches the categories first. On success it marks the
 * first one selected, stores its id in genre_id and then loads page 1 of coupons, so no coupon
 * request starts until categories arrive. Paging state lives in page and genre_id, which the
 * scroll listener, the category click handler and setCouponVoList all read and change. Tapping a
 * coupon, after the login check, opens that game's coupon detail screen.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.CouponNavigationVo;
import com.quavizo.app.audit_xiaoguo.data.CouponVo;
import com.quavizo.app.audit_xiaoguo.data.OyNewGameNavigationListVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.holder.XGCouponHolderItem1;
import com.quavizo.app.audit_xiaoguo.view.holder.XGCouponNaviHolderItem;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.DateUtils;

import java.util.List;

import callback.HttpCallback2;
import view.holder.EmptyDataHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XGCouponFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {
    private static final Logger log = LoggerFactory.getLogger(XGCouponFragment.class);
    private MultiTypeAdapter mAdapter;

    private XRecyclerView recyclerView;
    private RecyclerView recyclerView_navi;
    private MultiTypeAdapter adapter_navi;
    private List<CouponNavigationVo> gameNavigationVoList;


    /**
     * Page to request next. It starts at 1 and is set to -1 once a request returns no coupons,
     * which blocks further load-more requests until a category click resets it.
     */
    int page = 1;
    int type = 1;
    /**
     * Category filter sent with each coupon request; it stays 0 until the category list has
     * loaded.
     */
    int genre_id = 0;
    /**
     * Read from the "type" argument; 0 hides the logo that acts as a back button.
     */
    int ptype;
    String title;

    @Override
    public int getLayoutResId() {
        return R.layout.xg_coupon_layout_fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.recyclerView;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // newInstance(int) puts no "title", so the default title is used; with no arguments at
        // all, ptype stays 0 and title stays null.
        if (getArguments() != null) {
            ptype = getArguments().getInt("type", 0);
            title = getArguments().getString("title", "领券中心");
        }
        super.initView(state);
        showSuccess();
        final TextView textViewTitle = (TextView) findViewById(R.id.tv_title);
        textViewTitle.setText(title);
        // The logo works as a back button: it is shown only when ptype is non-zero, and a click
        // pops this fragment.
        findViewById(R.id.iv_logo).setVisibility(ptype == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_logo).setOnClickListener(view -> {
            pop();
        });

        recyclerView_navi = (RecyclerView) findViewById(R.id.recyclerView_navi);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_navi.setLayoutManager(linearLayoutManager);

        recyclerView = (XRecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Pull refresh is off, so fetches come only from the initial category load, category
        // clicks and load-more.
        recyclerView.setPullRefreshEnabled(false);
        // Each CouponVo row gets this fragment as its click callback, which routes taps to
        // onClickCall; the two marker types show the empty placeholder and the end-of-list footer.
        mAdapter = new MultiTypeAdapter.Builder<>()
                .bind(CouponVo.class, new XGCouponHolderItem1(_mActivity, this))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build().setTag(R.id.tag_first, this);

        adapter_navi = new MultiTypeAdapter.Builder<>()
                .bind(CouponNavigationVo.class, new XGCouponNaviHolderItem(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build().setTag(R.id.tag_first, this);

        recyclerView.setAdapter(mAdapter);
        recyclerView_navi.setAdapter(adapter_navi);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only resets the page and does not fetch.
                page = 1;
            }

            @Override
            public void onLoadMore() {
                // A page of -1 means the last request returned nothing, so scrolling to the end
                // does not request again.
                if (page == -1) {
                    return;
                }
                // For example, page 2 becomes 3 before the request, so the response is treated as
                // an appended page.
                page++;
                getData();
            }
        });

        //切换分类：只选中点击的一项，并从第一页重新加载
        adapter_navi.setOnItemClickListener((view, position, item) -> {
            // Every category is unselected first so only the clicked one stays highlighted.
            for (Object it : adapter_navi.getData()) {
                if (it instanceof CouponNavigationVo) {
                    CouponNavigationVo navigationVo = (CouponNavigationVo) it;
                    navigationVo.setClick(false);
                }
            }
            if (item instanceof CouponNavigationVo) {
                CouponNavigationVo navigationVo = (CouponNavigationVo) item;
                genre_id = navigationVo.getGenre_id();
                navigationVo.setClick(true);
            }
            adapter_navi.notifyDataSetChanged();
            // Reopens paging, since the previous category may have ended with page -1 and no-more
            // set, and reloads from page 1 so the list is replaced.
            recyclerView.setNoMore(false);
            page = 1;
            getData();
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        getDataNavi();

    }

    private void getData() {

        mViewModel.getCoupon(page,
                genre_id,
                new HttpCallback2<CouponVo>() {
                    @Override
                    public void onBefore() {
                        // loadMoreComplete is called in onBefore, onSuccess and onFailure so the
                        // load-more footer stops spinning whatever the outcome.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(CouponVo vo) {
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                        }
                        setCouponVoList(vo);
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                        }
                        // On failure only a toast is shown, and page keeps the value it was
                        // advanced to.
                        ToastUtils.showRedToast(_mActivity, msg);
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * 新增游戏分类数据
     */
    private void getDataNavi() {

        mViewModel.getGameHallList(new HttpCallback2<OyNewGameNavigationListVo>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onBefore() {

            }


            @Override
            public void onSuccess(OyNewGameNavigationListVo vo) {
                // A null response, a not-OK state or missing data ends the handler without loading
                // coupons.
                if (vo != null && vo.isStateOK() && vo.getData() != null) {

                    gameNavigationVoList = vo.getData().getGenre_list();
                    // With no categories there is no filter to pick, so coupons are never
                    // requested and the list stays blank.
                    if (gameNavigationVoList == null || gameNavigationVoList.isEmpty()) {
                        return;
                    }

                    //默认选中第一条数据
                    gameNavigationVoList.get(0).setClick(true);
                    // The first category's id becomes the filter, and getData then loads page 1
                    // for it.
                    genre_id = gameNavigationVoList.get(0).getId();
                    adapter_navi.addAllData(gameNavigationVoList);
                    getData();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed category request only shows a toast, so no coupons are loaded.
                ToastUtils.showRedToast(_mActivity, msg);
            }

        });
    }

    public static XGCouponFragment newInstance(int type) {
        XGCouponFragment fragment = new XGCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static XGCouponFragment newInstance(int type, String title) {
        XGCouponFragment fragment = new XGCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page 1 replaces the list and later pages are appended. An empty result shows the placeholder
     * on page 1, or the no-more footer on a later page, then sets page to -1 and tells the list
     * that nothing more can load. For example, if page 3 comes back empty, a NoMoreDataVo is
     * appended, page becomes -1, and later load-more calls return at once. A response that is not
     * OK only toasts its message and leaves the list as it was.
     */
    private void setCouponVoList(CouponVo coupons) {
        if (coupons != null) {
            if (coupons.isStateOK()) {
                if (coupons.getData() != null && !coupons.getData().isEmpty()) {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAllData(coupons.getData());
                } else {
                    if (page == 1) {
                        mAdapter.clear();

                        EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_2)
                                .setLayout(2)
                                .setPaddingTop((int) (24 * density))
                                .setWhiteBg(true);
                        mAdapter.addData(emptyDataVo);
                    } else {
                        mAdapter.addData(new NoMoreDataVo());
                    }
                    page = -1;
                    recyclerView.setNoMore(true);

                }
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showRedToast(_mActivity, coupons.getMsg());
            }

        }
    }

    @Override
    public void onClickCall(String key, BaseVo vo) {
        // Nothing opens unless checkAuditLogin passes.
        if (!checkAuditLogin()) return;
        if (vo instanceof CouponVo) {
            CouponVo couponVo = (CouponVo) vo;
            // The detail screen gets the game id plus the game name split into two parts by
            // DateUtils.getGameName and DateUtils.getGameSuffix.
            startFragment(OYGameDetailCouponListFragment.newInstance(couponVo.getGameid(), DateUtils.getGameName(couponVo.getGamename()), DateUtils.getGameSuffix(couponVo.getGamename())));
        }

    }
}
