/*
 * Shows a two-tab welfare list, coupons on one tab and gift cards on the other, loaded page by
 * page into a single RecyclerView. initView reads the optional type argument, which only decides
 * whether the back button shows. It then sets up the tab clicks, the adapter and load-more, and
 * requests page 1 of the coupon tab. getData picks the request from the shared type field and
 * passes the reply to setCouponVoList or setCardList, which replace or extend the adapter contents
 * depending on page. page is shared state: it goes up on load-more, returns to 1 on a tab switch,
 * goes back down on failure, and becomes -1 when a page comes back empty.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.CardVo;
import com.quavizo.app.audit_xiaoguo.data.CouponVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.holder.OyCardHolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.OyCouponHolderItem;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.DateUtils;

import app.util.ToastUtils;

import callback.HttpCallback2;
import view.holder.EmptyDataHolder;

/**
 * Implements OyBaseVoClick so the item holders and the adapter's tv_play_now binding report taps
 * to onClickCall.
 */
public class OYWelfareFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {
    /**
     * One-based page number. The value -1 marks the end of the list and makes onLoadMore return
     * early.
     */
    int page = 1;
    /**
     * Selected tab: 1 is coupons. getData requests cards for any other value, and the card tab
     * sets 2.
     */
    int type = 1;
    /**
     * Copied from the type argument. It stays 0 when the argument is missing, which hides the back
     * button.
     */
    int ptype;
    private XRecyclerView recyclerView;
    private MultiTypeAdapter mAdapter;
    private ConstraintLayout cl_view1, cl_view2;
    private TextView tv_lq, tv_lb;
    private View view1, view2;

    /**
     * The argument is read into ptype in initView, not into the tab field.
     */
    public static OYWelfareFragment newInstance(int type) {
        OYWelfareFragment fragment = new OYWelfareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return 2131296936;

    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_welfare;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Arguments are null-checked, so an instance created without newInstance keeps ptype at 0.
        if (getArguments() != null) {
            ptype = getArguments().getInt("type", 0);
        }
        super.initView(savedInstanceState);
        showSuccess();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("福利");
        // Back is hidden only when ptype is 0. Any other value shows it, and tapping it pops this
        // fragment.
        findViewById(R.id.left_back_view).setVisibility(ptype == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.left_back_view).setOnClickListener(view -> pop());
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        cl_view1 = (ConstraintLayout) findViewById(R.id.cl_view1);
        cl_view2 = (ConstraintLayout) findViewById(R.id.cl_view2);
        tv_lq = (TextView) findViewById(R.id.tv_lq);//领券
        tv_lb = (TextView) findViewById(R.id.tv_lb);//礼包
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        // Resets page to 1 so the reply replaces the list, then re-enables loading that an earlier
        // empty page switched off. Items from the old tab stay visible until a successful reply
        // arrives.
        cl_view1.setOnClickListener(view -> {
            type = 1;
            page = 1;
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            tv_lq.setTextColor(Color.parseColor("#5A28F3"));
            tv_lq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));   //设置为加粗
            tv_lb.setTextColor(Color.parseColor("#666666"));
            tv_lb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));   //设置为常规字体

            getData();
            recyclerView.setNoMore(false);
        });
        cl_view2.setOnClickListener(view -> {
            type = 2;
            page = 1;
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            tv_lq.setTextColor(Color.parseColor("#666666"));
            tv_lq.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));   //设置为默认常规字体
            tv_lb.setTextColor(Color.parseColor("#5A28F3"));
            tv_lb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //设置为加粗字体
            getData();
            recyclerView.setNoMore(false);
        });
        // Pull-to-refresh is off, so the list grows only through load-more. onRefresh only resets
        // page.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setPullRefreshEnabled(false);
        //设置适配器
        mAdapter = new MultiTypeAdapter.Builder<BaseVo>()
                .register(CardVo.class, new OyCardHolderItem(_mActivity, this))
                .register(CouponVo.class, new OyCouponHolderItem(_mActivity, this))
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .register(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .bindClickListener(R.id.tv_play_now, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
            }

            @Override
            public void onLoadMore() {
                // -1 means the last reply was empty. Incrementing it would request page 0, so
                // loading stays stopped until a tab click resets page.
                if (page == -1) {
                    return;
                }
                page++;
                getData();
            }
        });
        getData();
    }



    /**
     * reqType records the tab at request time. A reply for a tab the user has since left is
     * dropped, so a late coupon reply cannot fill the card tab. loadMoreComplete runs before the
     * request and in both outcomes to clear the footer spinner.
     */
    private void getData() {
        final int reqType = type;
        if (type == 1) {
            mViewModel.getCoupon(page, new HttpCallback2<CouponVo>() {

                @Override
                public void onBefore() {
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(CouponVo data) {
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                    }
                    if (reqType != type) {
                        return;
                    }
                    setCouponVoList(data);
                }

                @Override
                public void onFailure(String msg) {
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                    }
                    // Undoes onLoadMore's increment so the same page is asked for again. For
                    // example, a failed page 3 puts page back to 2, and the next load-more asks
                    // for 3 again. Page 1 is never decremented. A failure from the other tab
                    // leaves page alone, since page now belongs to the current tab.
                    if (reqType == type && page > 1) {
                        page--;
                    }
                    ToastUtils.showRedToast(_mActivity, msg);
                }

                @Override
                public void onAfter() {

                }
            });
        } else {
            mViewModel.getCard(page, new HttpCallback2<CardVo>() {

                @Override
                public void onBefore() {
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(CardVo data) {
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                    }
                    if (reqType != type) {
                        return;
                    }
                    setCardList(data);
                }

                @Override
                public void onFailure(String msg) {
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                    }
                    if (reqType == type && page > 1) {
                        page--;
                    }
                    ToastUtils.showRedToast(_mActivity, msg);
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }

    /**
     * A null response is ignored. A response whose state is not OK shows its message, leaves
     * the list untouched and steps a load-more page back so it can be requested again.
     */
    private void setCardList(CardVo data) {
        if (data != null) {
            if (data.isStateOK()) {
                // An empty first page clears the list and shows the empty placeholder, padded 24
                // dp from the top (72 px at density 3.0). An empty later page appends the no-more
                // row. Either way page becomes -1 and the footer is told there is no more data.
                if (data.getData() == null || data.getData().isEmpty()) {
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
                } else {
                    // A first page replaces the list. Later pages are appended.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAllData(data.getData());
                }
                // The adapter is notified only on an OK state. The error branch leaves its
                // contents unchanged.
                mAdapter.notifyDataSetChanged();
            } else {
                if (page > 1) {
                    page--;
                }
                ToastUtils.showRedToast(_mActivity, data.getMsg());
            }
        }
    }

    /**
     * Same flow as setCardList, for coupon replies. A null reply is ignored, and a bad state shows
     * a toast and steps page back. Otherwise the list is cleared, extended or marked as ended
     * according to page.
     */
    private void setCouponVoList(CouponVo data) {
        if (data != null) {
            if (data.isStateOK()) {
                if (data.getData() == null || data.getData().isEmpty()) {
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
                } else {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAllData(data.getData());
                }
                mAdapter.notifyDataSetChanged();
            } else {
                if (page > 1) {
                    page--;
                }
                ToastUtils.showRedToast(_mActivity, data.getMsg());
            }
        }
    }

    /**
     * Taps do nothing unless checkAuditLogin returns true. The tag names the holder that reported
     * the tap. A coupon opens its game's coupon list, with the game name split by DateUtils into
     * name and subtitle. A card opens the gift screen for its game, with an empty first argument.
     * Any other tag or item type does nothing.
     */
    @Override
    public void onClickCall(String tag, BaseVo item) {
        if (checkAuditLogin()) {
            if ("OyCouponHolderItem".equals(tag)) {//领券
                if (item instanceof CouponVo) {
                    CouponVo data = (CouponVo) item;
                    startFragment(OYGameDetailCouponListFragment.newInstance(data.getGameid(), DateUtils.formatGameName(data.getGamename())
                            , DateUtils.formatGameSubtitle(data.getGamename())));

                }
            } else if ("OyCardHolderItem".equals(tag)) {//礼包
                if (item != null && item instanceof CardVo) {
                    CardVo data = (CardVo) item;
                    startFragment(OYGameGiftActivityFragment.newInstance("", data.getGameid()));
                }

            }

        }


    }
}
