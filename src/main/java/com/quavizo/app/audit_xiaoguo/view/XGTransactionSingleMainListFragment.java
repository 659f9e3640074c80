/*
 * Shows a paged list of market trade goods fetched through the view model's marketGoodsList call.
 * initView reads the factory arguments, sets up the title, back button and a multi-type adapter
 * holding goods, empty-placeholder and no-more rows. Pull-to-refresh and load-more both change the
 * shared page field and then call getData. The callback reads that same field to decide whether to
 * replace the list or append to it. The first fetch waits for onLazyInitView, and tapping a goods
 * row opens its details fragment.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeSingleMainTransactionHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;

import app.util.ToastUtils;

import view.holder.EmptyDataHolder;

public class XGTransactionSingleMainListFragment extends BaseFragment<OYMainViewModel> {
    int select=0;
    int type;
    String title;
    int gameid;//游戏ID
    boolean priceIsDown=false;
    private XRecyclerView recyclerView;
    private MultiTypeAdapter mAdapter;
    /**
     * An empty value sends no orderby parameter. It also chooses which branch handles a page that
     * returns no data.
     */
    private String orderby = "";
    private String scene = "normal";
    /**
     * Starts at 1 and is reused by every request. A value of -1 turns load-more into a no-op, and
     * failures step it back by one.
     */
    int page=1;

    @Override
    public int getContentResId() {
        return R.id.tv_content;
    }
    /**
     * Passes no title or gameid, so initView falls back to the default title and a gameid of 0,
     * which means no game filter.
     */
    public static XGTransactionSingleMainListFragment newInstance(int type,int select) {
        XGTransactionSingleMainListFragment fragment = new XGTransactionSingleMainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("select",select);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A gameid above 0 adds a gameid filter to every request. The select argument stays at its
     * default of 0.
     */
    public static XGTransactionSingleMainListFragment newInstance(int type, String title, int gameid) {
        XGTransactionSingleMainListFragment fragment = new XGTransactionSingleMainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_main_transaction_layout;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // Each key falls back to its own default, so either factory works. Without any arguments,
        // title stays null and the title view gets null text.
        if (getArguments() != null) {
            select = getArguments().getInt("select", 0);
            type = getArguments().getInt("type", 0);
            title = getArguments().getString("title", "交易中心");
            gameid = getArguments().getInt("gameid", 0);
        }
        super.initView(state);
        ((TextView) findViewById(R.id.title)).setText(title);
        // Type 0 hides the back button and any other type shows it. The click handler pops this
        // fragment.
        findViewById(R.id.iv_back).setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new MultiTypeAdapter.Builder()
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .register(TradeMainGoodInfoVo1.class, new XGHomeSingleMainTransactionHolder(_mActivity))
                .register(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build().setTag(R.id.main_transaction, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the success handler clear the adapter, so a refresh
                // replaces the list instead of appending to it.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Page -1 is set only after an empty later page while orderby is non-empty. It
                // blocks further requests without incrementing the page.
                if (page == -1) {
                    return;
                }
                page++;
                getData();
            }
        });
        // Only goods rows open details, so taps on the empty or no-more rows are ignored.
        mAdapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof TradeMainGoodInfoVo1) {
                startFragment(XGTransactionMainDetailsFragment.newInstance((TradeMainGoodInfoVo1) item));
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch runs here with page 1.
        getData();
    }


    private void getData() {
        // TreeMap keeps the parameters in key order, for example gameid, orderby, page, pagecount,
        // pic, scene.
        Map<String, String> stringMap = new TreeMap();
        if (gameid > 0) {
            stringMap.put("gameid",String.valueOf(gameid));
        }

        stringMap.put("scene", scene);
        if (!TextUtils.isEmpty(orderby))
            stringMap.put("orderby", orderby);
        stringMap.put("pic", "multiple");
        stringMap.put("page",String.valueOf(page));
        // Each page requests a fixed 12 items.
        stringMap.put("pagecount",String.valueOf(12));
        mViewModel.marketGoodsList(stringMap, new HttpCallback<TradeMainGoodInfoListVo1>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after every response and stops both the refresh and load-more spinners. The
                // null check covers a view that was never set up.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(TradeMainGoodInfoListVo1 data) {
                showSuccess();
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null ) {
                            // Page 1 starts from an empty adapter, and later pages append after
                            // the rows already shown.
                            if (page == 1) {
                                mAdapter.clear();
                            }
                            mAdapter.addAllData(data.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With ordering set, an empty first page shows the placeholder. An
                            // empty later page sets page to -1 and appends the no-more footer.
                            // Both cases tell the list there is no more data.
                            if (!TextUtils.isEmpty(orderby)) {
                                if (page == 1) {
                                    mAdapter.clear();
                                    mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    page = -1;
                                    mAdapter.addData(new NoMoreDataVo());
                                }
                                mAdapter.notifyDataSetChanged();
                                recyclerView.setNoMore(true);
                            } else {
                                if (page == 1) {
                                    mAdapter.clear();
                                    mAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                    mAdapter.notifyDataSetChanged();
                                    recyclerView.setNoMore(true);
                                } else {
                                    // An empty later page without ordering appends copies of rows
                                    // already in the adapter: the first 18 when at least 18 exist,
                                    // otherwise all of them. For example, 24 rows become 42 and 10
                                    // rows become 20. Page is not set to -1, so load-more stays
                                    // active.
                                    if (mAdapter.getData().size() >= 18) {
                                        mAdapter.addAllData(mAdapter.getData().subList(0, 18));
                                    } else {
                                        mAdapter.addAllData(mAdapter.getData());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // After a first-page load, the list scrolls back to the top.
                        if (page == 1) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        // A non-OK state shows the server message, leaves the list untouched and
                        // steps a load-more page back. A null response does nothing.
                        ToastUtils.showRedToast(data.getMsg());
                        if (page > 1) page--;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Stepping back lets the next load-more request the same page again. Page 1 is
                // left unchanged.
                if (page > 1) page--;
            }
        });
    }

}
