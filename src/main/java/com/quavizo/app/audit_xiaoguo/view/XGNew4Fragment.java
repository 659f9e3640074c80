/*
 * Shows a paged news list in an XRecyclerView under a title bar with two tabs, fetching each page
 * through the view model's marketNewsList_24 call. The int field page is the shared paging cursor:
 * the first tab starts it at 1, the second at 4, load-more increments it, and -1 marks the end so
 * load-more stops. getData sends the current page, and its callback hands the reply to
 * setNewsList, which clears the list on a tab's first page and appends on later ones. lazyLoad
 * issues the first request.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.NewsListVo;
import com.quavizo.app.audit_xiaoguo.view.holder.XGNewsItem1;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.Map;
import java.util.TreeMap;

import app.util.ToastUtils;
import callback.HttpCallback2;
import view.holder.EmptyDataHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XGNew4Fragment extends BaseFragment<OYMainViewModel> {

    private static final Logger log = LoggerFactory.getLogger(XGNew4Fragment.class);

    /**
     * Holds DataBean rows plus the EmptyDataVo and NoMoreDataVo placeholder rows; it is built in
     * initView, so it is null before that.
     */
    private MultiTypeAdapter mAdapter;
    private XRecyclerView recyclerView;

    /**
     * Page to request next; 1 and 4 are the first pages of the two tabs, and -1 means nothing more
     * will be loaded.
     */
    int page = 1;
    int type = 1;

    /**
     * Requests the current page; the callback and setNewsList read page again later, so tab taps
     * or load-more calls made in between change how the reply is handled.
     */
    private void getData() {

        // Ends any pending load-more or refresh indicator before the new request starts.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        // Only the page number goes into the request parameters, as a decimal string.
        Map<String, String> map = new TreeMap<>();
        map.put("page", page + "");
        // Captures the page this request is for, so the callbacks can spot a stale reply: if the
        // second tab is tapped while page 2 is loading, page becomes 4, and the page-2 reply sees
        // 2 != 4 and is dropped.
        final int reqPage = page;

        mViewModel.marketNewsList_24(map, new HttpCallback2<NewsListVo>() {
            @Override
            public void onBefore() {
                if (recyclerView != null) recyclerView.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                if (recyclerView != null) recyclerView.loadMoreComplete();
                // Steps back only if no newer request has moved page, so the next load-more asks
                // for the same page again; e.g. a failed page 3 leaves page at 2 and the next
                // scroll requests 3 again.
                if (reqPage == page) page--;
                ToastUtils.showRedToast(_mActivity, msg);
            }

            @Override
            public void onSuccess(com.quavizo.app.audit_xiaoguo.data.NewsListVo vo) {
                if (recyclerView != null) recyclerView.loadMoreComplete();
                // Replies for a page that is no longer current leave the list unchanged.
                if (reqPage != page) return;
                setNewsList(vo);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    public static XGNew4Fragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        XGNew4Fragment fragment = new XGNew4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null response is ignored. A non-OK state shows its message, leaves the list as it was and
     * steps the page back, as a failure does.
     */
    private void setNewsList(NewsListVo newsListVo) {

        if (newsListVo != null) {
            if (newsListVo.isStateOK()) {
                if (newsListVo.getData() == null || newsListVo.getData().isEmpty()) {
                    // 1 and 4 are the first pages of the two tabs; there an empty reply replaces
                    // the whole list with the empty-data placeholder, while on later pages it only
                    // appends an end-of-list row.
                    if (page == 1 || page==4) {
                        mAdapter.clear();

                        // The top padding is 24 multiplied by the inherited density field.
                        EmptyDataVo emptyVo = new EmptyDataVo(R.mipmap.img_empty_data_2).setLayout(2)
                                .setPaddingTop((int) (24 * density))
                                .setWhiteBg(true);

                        mAdapter.addData(emptyVo);
                    } else {
                        mAdapter.addData(new NoMoreDataVo());
                    }
                    // Either way the list is finished: -1 makes onLoadMore return without a
                    // request.
                    page = -1;
                    recyclerView.setNoMore(true);
                } else {
                    // A tab's first page replaces the list, including rows left from the other
                    // tab; later pages append.
                    if (page == 1 || page==4) {
                        mAdapter.clear();
                    }
                    mAdapter.addAllData(newsListVo.getData());

                    // The first tab stops after its third page: pages 1, 2 and 3 are appended,
                    // then page becomes -1. The second tab starts at 4 and counts upward, so it
                    // never hits 3 and keeps paging until an empty reply.
                    if (page == 3) {
                        page = -1;
                        recyclerView.setNoMore(true);
                    }
                }
                // Runs for both the empty and the filled case, after all adapter changes.
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showRedToast(_mActivity, newsListVo.getMsg());
                page--;
            }
        }
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return R.id.status_view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_fragment_news4;
    }

    int ptype;
    String title;

    private TextView tab1, tab2;

    /**
     * Arguments are read before super.initView; without arguments ptype stays 0 and title stays
     * null.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            ptype = getArguments().getInt("type", 0);
            title = getArguments().getString("title", "新闻");
        }
        super.initView(savedInstanceState);
        showSuccess();
        ((TextView) findViewById(2131298438)).setText(title);
        // A ptype of 0, the default, hides the back arrow.
        findViewById(R.id.iv_title_tab_back).setVisibility(ptype == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_title_tab_back).setOnClickListener(view -> pop());

        tab1 = (TextView) findViewById(R.id.tab1);
        tab2 = (TextView) findViewById(R.id.tab2);
        // Switching tabs resets page to that tab's first page and reloads; the reply then clears
        // the previous tab's rows.
        tab1.setOnClickListener(view -> {
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            page = 1;
            type = 1;
            getData();
            recyclerView.setNoMore(false);
        });

        tab2.setOnClickListener(view -> {
            tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            page = 4;
            type=2;
            recyclerView.setNoMore(false);
            getData();
        });


        recyclerView =
                (XRecyclerView) findViewById(R.id.rv_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off; paging happens only through load-more and the tab taps.
        recyclerView.setPullRefreshEnabled(false);

        // Each row type gets its own holder, and the fragment itself is attached under the
        // tv_item_news1_tag key.
        mAdapter = new MultiTypeAdapter.Builder<>()
                .bind(DataBean.class,
                        new XGNewsItem1(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tv_item_news1_tag, this);

        recyclerView.setAdapter(mAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets the cursor only; no request is made here.
                XGNew4Fragment.this.page = 1;
            }

            @Override
            public void onLoadMore() {
                // -1 means the last page has been reached, so scrolling to the end does nothing
                // more.
                if (page == -1) {
                    return;
                }
                page++;
                getData();
            }
        });

        // 设置点击
        mAdapter.setOnItemClickListener((view, position, data) -> {
            // Only news rows with a non-empty url open the browser; placeholder rows and rows
            // without a url are ignored.
            if(data instanceof DataBean){
                DataBean bean = (DataBean)data;
                if(bean.getUrl()!=null && !bean.getUrl().isEmpty()){
                    XGBrowserActivity.newInstance(_mActivity, bean.getUrl());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getData();
    }
}
