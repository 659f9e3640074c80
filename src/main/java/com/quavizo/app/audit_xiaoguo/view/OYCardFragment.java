/*
 * Shows a paged list of card items fetched through the view model, with placeholder rows for an
 * empty list and for the end of the list. initView reads the type argument, sets up the title bar,
 * builds an adapter for three row types, installs the load-more listener and then requests the
 * first page. getData sends the current page number to getCard, and setCardList either replaces or
 * appends rows. An empty page sets page to -1, which stops further load-more requests. Tapping a
 * card checks login and then opens the gift screen for that card's game id.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.CardVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.holder.OyCardHolderItem;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import view.holder.EmptyDataHolder;
import callback.HttpCallback2;

public class OYCardFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {

    private XRecyclerView recyclerView;
    private MultiTypeAdapter mAdapter;

    /**
     * Taken from the arguments; 0 hides the back button and any other value shows it.
     */
    int type;
    /**
     * One-based page counter shared by the listener, the callbacks and setCardList; -1 means the
     * last request returned no rows.
     */
    int page = 1;

    public static OYCardFragment newInstance(int type) {
        OYCardFragment fragment = new OYCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_card;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments type stays 0, so the back button is hidden.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
        super.initView(savedInstanceState);
        TextView title = (TextView) findViewById(R.id.tv_bar_title);
        title.setText("礼包");

        findViewById(R.id.ibtn_back).setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.ibtn_back).setOnClickListener(v -> pop());

        showSuccess();
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setPullRefreshEnabled(false);

        mAdapter = new MultiTypeAdapter.Builder<>()
                .bind(CardVo.class, new OyCardHolderItem(_mActivity, this))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.ll_content, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only resets the counter and sends no request; pull-to-refresh is turned off just
                // above.
                page = 1;
            }

            @Override
            public void onLoadMore() {
                // After an empty page, load-more does nothing until page is reset.
                if (page == -1) {
                    return;
                }
                // The page is incremented before the request, for example from 1 to 2 after the
                // first page has loaded, so getData asks for page 2.
                page++;
                getData();
            }
        });

        getData();

    }

    private void getData() {
        mViewModel.getCard(page, new HttpCallback2<CardVo>() {
            @Override
            public void onSuccess(CardVo data) {
                if (recyclerView != null) {
                    // Stops the load-more indicator on the list before the rows are changed.
                    recyclerView.loadMoreComplete();
                }
                setCardList(data);
            }

            @Override
            public void onFailure(String msg) {
                // Rolls back the earlier increment so the next load-more asks for the same page
                // again, for example 2 back to 1; page 1 is never lowered to 0.
                if (page > 1) {
                    page--;
                }
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                ToastUtils.showRedToast(_mActivity, msg);
            }

            @Override
            public void onBefore() {
                // Also clears the load-more indicator as soon as the request starts.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it. A null response is ignored, and a
     * failed state only shows its message, leaving the list as it was and page at the last page loaded.
     */
    private void setCardList(CardVo vo) {
        if (vo == null) {
            return;
        }
        if (vo.isStateOK()) {
            if (vo.getData() == null || vo.getData().isEmpty()) {
                if (page == 1) {
                    mAdapter.clear();
                    // The top padding is 24 multiplied by density, converted to an int.
                    EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_2)
                            .setLayout(2)
                            .setPaddingTop((int) (24 * density))
                            .setWhiteBg(true);
                    mAdapter.addData(emptyDataVo);
                } else {
                    // An empty page after the first one adds an end-of-list footer instead of
                    // clearing the existing rows.
                    mAdapter.addData(new NoMoreDataVo());
                }
                // -1 marks that there is nothing more to load
                page = -1;
                // Tells the list that no more pages will follow.
                recyclerView.setNoMore(true);
            } else {
                if (page == 1) {
                    mAdapter.clear();
                }
                // On page 1 the rows come after the clear above; on later pages they are added
                // after the existing rows.
                mAdapter.addAllData(vo.getData());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // Same rollback as in onFailure, so a failed state does not move the list past the
            // last page that loaded.
            if (page > 1) {
                page--;
            }
            ToastUtils.showRedToast(_mActivity, vo.getMsg());
        }


    }

    @Override
    public void onClickCall(String key, BaseVo vo) {
        // The tap is dropped when the login check fails, before the item is looked at.
        if (!checkAuditLogin()) {
            return;
        }
        if (vo == null) {
            return;
        }
        if (vo instanceof CardVo) {
            // Only card rows react to taps; the empty and end-of-list rows are ignored.
            startFragment(OYGameGiftActivityFragment.newInstance("", ((CardVo) vo).getGameid()));
        }

    }

}
