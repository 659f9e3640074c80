/*
 * Shows one paged news list, fetched page by page through the view model's getNews and drawn by a
 * multi-type adapter. Pages start at 1, and onLoadMore increments page and requests it.
 * setNewsList clears the list on page 1 and appends later pages. Once an empty page arrives it
 * sets page to -1, which stops further loads. The first request comes from lazyLoad, after
 * initView has set up the adapter.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtils;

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

import callback.HttpCallback2;

import view.holder.EmptyDataHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XGNew2Fragment extends BaseFragment<OYMainViewModel> {
    private static final Logger log = LoggerFactory.getLogger(XGNew2Fragment.class);
    private MultiTypeAdapter mAdapter;
    private TextView tab1, tab2;
    private XRecyclerView recyclerView;
    /**
     * Page to request next; -1 marks the end of the list and makes onLoadMore return at once.
     */
    int page = 1;
    int type = 1;
    /**
     * Launch type read from the arguments; 0 hides the back button and any other value shows it.
     */
    int ptype;
    String title;

    @Override
    public Object getStateEventKey() {
        return null;
    }

    private void getData() {

        mViewModel.getNews(page, new HttpCallback2<NewsListVo>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onBefore() {
                // Closes any running load-more state before the request; onFailure and onSuccess
                // close it again when the request ends.
                if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                    }
             }


            @Override
            public void onFailure(String msg) {
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                // page is not stepped back here, so after a failed load-more the next scroll asks
                // for the page after the failed one. For example, if page 3 fails, the next
                // request is page 4.
                ToastUtils.showRedToast(_mActivity, msg);
            }

            @Override
            public void onSuccess(NewsListVo vo) {
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
                // setNewsList reads the current page field, not the page this request used.
                setNewsList(vo);
            }

        });
    }

    public static XGNew2Fragment newInstance(int type, String title) {
        XGNew2Fragment fragment = new XGNew2Fragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void setNewsList(NewsListVo data) {
        if (data != null) {
            // A not-OK response shows its message and leaves both the list and page unchanged.
            if (!data.isStateOK()) {
                ToastUtils.showRedToast(_mActivity,data.getMsg());
                return;
            }
            if (data.getData() == null || data.getData().isEmpty()) {
                // Only page 1 is a start page here. An empty first page replaces the list with a
                // placeholder padded by 24 times density.
                if (page == 1) {
                    mAdapter.clear();
                    EmptyDataVo vo = new EmptyDataVo(
                            R.mipmap.img_empty_data_2)
                            .setLayout(2)
                            .setPaddingTop((int) (24 * density))
                            .setWhiteBg(true);
                    mAdapter.addData(vo);
                } else {
                    // An empty later page keeps the items loaded so far and appends a no-more
                    // footer.
                    mAdapter.addData(new NoMoreDataVo());
                }
                // Load-more stays blocked until page is reset to a start value.
                page = -1;
                recyclerView.setNoMore(true);
            } else {
                // Page 1 replaces the list. No page limit is checked, so loading goes on until an
                // empty page arrives.
                if (page == 1) {
                    mAdapter.clear();
                }
                mAdapter.addAllData(data.getData());
            }
            // A full refresh covers clearing, the placeholder and appended items alike.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentResId() {
        return 2131296936;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_news2_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            ptype = getArguments().getInt("type", 0);
            title = getArguments().getString("title", "新闻");
        }
        super.initView(savedInstanceState);
        showSuccess();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setVisibility(ptype == 0 ? View.GONE : View.VISIBLE );
        findViewById(R.id.iv_back).setOnClickListener(v->pop());

        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);



        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setPullRefreshEnabled(false);
        // Maps each item type to its holder: news beans, the empty placeholder and the no-more
        // footer.
        mAdapter = new MultiTypeAdapter.Builder<>()
                .bind(DataBean.class, new XGNewsItem1(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tv_do, this);
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only resets the page; no request is made here.
                page = 1;
                }

            @Override
            public void onLoadMore() {
                // -1 is the end-of-list marker set in setNewsList.
                if (page == -1) return;
                // For example, page 1 becomes 2 and page 2 is requested.
                page ++;
                getData();
            }
        });
        // Passes a news item's URL to XGBrowserActivity. Items with a null or empty URL, and the
        // placeholder rows, do nothing on click.
        mAdapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof DataBean) {
                DataBean news = (DataBean) item;
                if (news.getUrl() != null && !news.getUrl().isEmpty() ) {
                    XGBrowserActivity.newInstance(_mActivity,news.getUrl());
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load requests page 1, the field's starting value.
        getData();
    }


}
