/*
 * Shows a paged, sortable list of trade goods loaded through TransactionViewModel. It also opens
 * the service, help, search, record and detail screens from this list. initView reads the
 * arguments, binds the views and builds the adapter, and the first fetch waits for lazyLoad. The
 * fields page, scene, orderby, gameid and listTag hold the query state: every sort tab, refresh,
 * load-more and returned child result changes them and then calls getTradeGoodList. That method's
 * callback hands the response to setTradeGoodList, which merges it into the adapter.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.holder.XWMyTransactionRecordFragment1;
import com.quavizo.app.audit_xiaoguo.view.holder.XWTradeItemHolder2;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.Map;
import java.util.TreeMap;

import viewmodel.TransactionViewModel;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import app.util.ToastUtils;

import transaction.ServiceFragment;
import transaction.HelpFragment;
import transaction.GameSelectFragment;

import form.TransactionFormFragment;

import event.EventTracker;

import app.sell.FragmentRouter;

import popup.MenuPopup;

import view.holder.EmptyDataHolder;

import callback.HttpCallback;

/**
 * 交易列表
 */
public class XWTransactionFragment extends BaseFragment<TransactionViewModel>
        implements View.OnClickListener {
    public static String TAG = "TransactionFragment";

    /**
     * Request codes passed to startForResult; onFragmentResult and onActivityResult match them to
     * decide whether to filter by game or reload from page 1.
     */
    private final int action_transaction_goods = 1350;
    private final int action_transaction_record = 1366;
    private final int action_transaction_good_detail = 1382;

    private XRecyclerView mXrecyclerView;

    private Toolbar toolbar;
    private ImageView iv_back;
    private TextView tv_title;

    private LinearLayout layout_select;
    private LinearLayout layout_search;
    private LinearLayout ll_top_tips;
    private TextView top_title_tips;

    private TextView my_transaction;

    private TextView tv_transaction_need_to_know;

    private TextView tv_sort_1;
    private TextView tv_sort_2;
    private TextView tv_sort_3;
    private LinearLayout ll_sort_3;
    private LinearLayout ll_sort_2;

    private View sort_view1;
    private View sort_view2;
    private View sort_view3;


    /**
     * Chooses the list layout in initList: 1 gives a vertical list and 2 a two-column grid. It
     * stays 1 when the argument is missing.
     */
    int type = 1;
    private static final int BACK_HOME = 0x999;

    /**
     * The arguments are read back in initView; an empty sub_title makes bindView hide the tips
     * row.
     */
    public static XWTransactionFragment newInstance(String title, String sub_title, int type) {

        XWTransactionFragment fragment = new XWTransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sub_title", sub_title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Holds mixed items: trade goods, plus either an empty-data placeholder or a no-more-data
     * footer that setTradeGoodList appends.
     */
    MultiTypeAdapter mTransactionListAdapter;

    private String title;//名称
    private String sub_title;
    int selected = 1;


    /**
     * gameid is sent as a filter only when non-empty; doDefault needs both gamename and gameid set
     * before it filters by game.
     */
    private String gamename;
    private String gameid;


    /**
     * 1-based page sent to the server. It is rolled back on failure, and set to -1 after a later
     * page returns no data, which makes onLoadMore stop requesting.
     */
    private int page = 1;
    /**
     * Sent as pagecount, so each request asks for up to 12 goods.
     */
    private int pageCount = 12;


    private String orderby;  // price_up 升价 / price_down 降价


    /**
     * Sent as the scene parameter; setTradeGoodList marks each good with setIsSelled(1) for
     * "normal" or setIsSelled(2) for "trends".
     */
    private String scene = "normal";
    /**
     * The message of the last page-1 response, sent back as r_time with every later page so that
     * paging follows the same first-page response.
     */
    private String listTag = "";

    @Override
    public int getContentResId() {
        return 2131297561;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xw_fragment_transaction_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The arguments are read before bindView, which sets the title text and checks sub_title.
        if (null != getArguments()) {
            type = getArguments().getInt("type", 1);
            title = getArguments().getString("title");
            // Defaults to "" when the key is missing, so the isEmpty check in bindView hides the
            // tips row.
            sub_title = getArguments().getString("sub_title", "");
        }

        super.initView(savedInstanceState);
        bindView();
        // initList runs after bindView because it sets the layout manager and adapter on
        // mXrecyclerView, which bindView finds.
        initList();
    }

    @Override
    protected void lazyLoad() {
        // The first load is deferred to lazyLoad; doDefault then picks either the game filter or
        // the unfiltered list.
        super.lazyLoad();
        doDefault();
    }

    private void bindView() {
        mXrecyclerView = findViewById(R.id.xrecyclerview);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);

        top_title_tips = findViewById(R.id.top_title_tips);
        ll_top_tips = findViewById(R.id.ll_top_tips);

        layout_select = findViewById(R.id.layout_select);
        layout_search = findViewById(R.id.layout_search);

        my_transaction = findViewById(R.id.my_transaction);

        tv_transaction_need_to_know = findViewById(R.id.tv_transaction_need_to_know);

        tv_sort_1 = findViewById(R.id.tv_sort_1);
        tv_sort_2 = findViewById(R.id.tv_sort_2);
        tv_sort_3 = findViewById(R.id.tv_sort_3);

        ll_sort_3 = findViewById(R.id.ll_sort_3);
        ll_sort_2 = findViewById(R.id.ll_sort_2);

        sort_view1 = findViewById(R.id.sort_view1);
        sort_view2 = findViewById(R.id.sort_view2);
        sort_view3 = findViewById(R.id.sort_view3);

        // The icon and label of each trade entry, plus the search bar, all go to the onClick
        // switch below.
        for (int id : new int[]{R.id.iv_trade_service, R.id.tv_trade_service, R.id.iv_trade_help, R.id.tv_trade_help,
                R.id.iv_trade_record, R.id.tv_trade_record, R.id.iv_trade_sell, R.id.tv_trade_sell, R.id.layout_search}) {
            findViewById(id).setOnClickListener(this);
        }
        tv_transaction_need_to_know.setOnClickListener(v -> {
            BrowserActivity.newInstance(_mActivity, "https://mobile.shop.example/index.php/Index/view/?id=148183");
        });

        // Opens the user's own transaction records only after checkAuditLogin passes.
        my_transaction.setOnClickListener(v -> {
            if (checkAuditLogin()){
                start(new XWMyTransactionRecordFragment1());
            }
        });


        // Each sort tab shows its own underline, darkens its own text, greys the other two tabs,
        // and refetches from page 1 in the normal scene. orderby is null for the default order,
        // "price_up" for the second tab and "price_down" for the third. The first tab listens on
        // its TextView; the other two listen on their containers.
        tv_sort_1.setOnClickListener(v -> {

            sort_view1.setVisibility(View.VISIBLE);
            sort_view2.setVisibility(View.INVISIBLE);
            sort_view3.setVisibility(View.INVISIBLE);

            tv_sort_1.setTextColor(Color.parseColor("#03201C"));
            tv_sort_2.setTextColor(Color.parseColor("#787878"));
            tv_sort_3.setTextColor(Color.parseColor("#787878"));

            page = 1;
            scene = "normal";
            orderby = null;
            getTradeGoodList();
        });

        ll_sort_2.setOnClickListener(v -> {

            sort_view1.setVisibility(View.INVISIBLE);
            sort_view2.setVisibility(View.VISIBLE);
            sort_view3.setVisibility(View.INVISIBLE);

            tv_sort_1.setTextColor(Color.parseColor("#787878"));
            tv_sort_2.setTextColor(Color.parseColor("#03201C"));
            tv_sort_3.setTextColor(Color.parseColor("#787878"));

            page = 1;
            scene = "normal";
            orderby = "price_up";
            getTradeGoodList();
        });

        ll_sort_3.setOnClickListener(v -> {


            sort_view1.setVisibility(View.INVISIBLE);
            sort_view2.setVisibility(View.INVISIBLE);
            sort_view3.setVisibility(View.VISIBLE);

            tv_sort_1.setTextColor(Color.parseColor("#787878"));
            tv_sort_2.setTextColor(Color.parseColor("#787878"));
            tv_sort_3.setTextColor(Color.parseColor("#03201C"));

            page = 1;
            scene = "normal";
            orderby = "price_down";
            getTradeGoodList();
        });

        toolbar = findViewById(R.id.toolbar);
        tv_title.setText(title);

        // An empty sub_title hides the whole tips row instead of showing an empty line.
        if (sub_title.isEmpty()) {
            ll_top_tips.setVisibility(View.GONE);
        } else {
            top_title_tips.setText(sub_title);
        }
    }


    /**
     * fristErr records that an error header is showing, so a second failure on an empty list does
     * not add another one. The next successful load removes errLayout.
     */
    boolean fristErr = false;
    LinearLayout errLayout = null;

    /**
     * 获取商品列表
     */
    private void getTradeGoodList() {
        // A TreeMap keeps the query parameters ordered by key.
        Map<String, String> map = new TreeMap<>();
        map.clear();

        // Optional parameters are sent only when non-empty. Example: after NewTabClick, with scene
        // "normal", orderby null and gameid "", only scene, pic, page=1 and pagecount=12 are sent.
        if (!TextUtils.isEmpty(scene)) {
            map.put("scene", scene);
        }
        if (!TextUtils.isEmpty(orderby)) {
            map.put("orderby", orderby);
        }
        if (!TextUtils.isEmpty(gameid)) {
            map.put("gameid", gameid);
        }

        map.put("pic", "multiple");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));

        // A page-1 request clears the no-more flag, so load-more works again after an earlier end
        // of list. Later pages carry listTag as r_time.
        if (page == 1) {
            mXrecyclerView.setNoMore(false);
        } else {
            if (!TextUtils.isEmpty(listTag))
                map.put("r_time", listTag);
        }
        if (mViewModel != null) {
            mViewModel.getTradeGoodList1(map, new HttpCallback<TradeGoodInfoListVo1>() {
                @Override
                public void onSuccess(TradeGoodInfoListVo1 data) {
                    showSuccess();
                    // A success after an error clears the error header before the new data is
                    // shown.
                    if (fristErr) {
                        fristErr = false;
                        if (errLayout != null) {
                            mXrecyclerView.removeHeaderView(errLayout);
                            errLayout = null;
                        }

                    }
                    setTradeGoodList(data);
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    showSuccess();
                    ToastUtils.showRedToast("请求数据失败!");
                    // The page is rolled back so the next load-more asks for the same page again.
                    // Example: page 3 fails, page becomes 2, and the next onLoadMore raises it
                    // back to 3.
                    if (page > 1) page--;
                    // When items are already listed they stay in place and only the toast appears.
                    // On an empty list a full-size error image is added once as a header, and
                    // tapping it reloads from page 1.
                    if (mTransactionListAdapter.getData().size() > 0) {

                    } else {
                        if (!fristErr) {
                            fristErr = true;
                            errLayout = new LinearLayout(_mActivity);
                            errLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            errLayout.setOrientation(LinearLayout.VERTICAL);
                            errLayout.setGravity(Gravity.CENTER);

                            ImageView iv_pic = new ImageView(_mActivity);
                            Drawable pic = getResources().getDrawable(R.mipmap.empty_server);
                            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            ivParams.gravity = Gravity.CENTER;
                            iv_pic.setScaleType(ImageView.ScaleType.FIT_XY);
                            iv_pic.setLayoutParams(ivParams);
                            iv_pic.setImageDrawable(pic);
                            errLayout.addView(iv_pic);

                            mXrecyclerView.addHeaderView(errLayout);

                            errLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initData();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    mXrecyclerView.loadMoreComplete();
                    mXrecyclerView.refreshComplete();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the record form or from a good's detail reloads the list from page 1.
        if (resultCode == RESULT_OK) {
            if (requestCode == action_transaction_record) {
                initData();
            } else if (requestCode == action_transaction_good_detail) {
                initData();
            }
        }
    }

    private void initList() {
        // Both layouts use the same three holders; only the layout manager differs.
        if (type == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
            mXrecyclerView.setLayoutManager(linearLayoutManager);
            mTransactionListAdapter = new MultiTypeAdapter.Builder<>()
                    .bind(TradeGoodInfoVo1.class, new XWTradeItemHolder2(_mActivity))
                    .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                    .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                    .build();
        } else if (type == 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
            mXrecyclerView.setLayoutManager(gridLayoutManager);
            mTransactionListAdapter = new MultiTypeAdapter.Builder<>()
                    .bind(TradeGoodInfoVo1.class, new XWTradeItemHolder2(_mActivity))
                    .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                    .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                    .build();
        }

        mXrecyclerView.setAdapter(mTransactionListAdapter);
        // Pull-to-refresh restarts from page 1, and load-more asks for the next page with the
        // current filters.
        mXrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
                // -1 is the end-of-list value set by setTradeGoodList. Returning here stops
                // further requests until something resets page to 1.
                if (page < 0) {
                    return;
                }
                page++;

                getTradeGoodList();
            }
        });

        // Tapping a good opens its detail screen for a result, passing its gid and gameid.
        // Placeholder and footer items are ignored.
        mTransactionListAdapter.setOnItemClickListener((view, position, data) -> {
            if (data != null) {
                if (data instanceof TradeGoodInfoVo1) {
                    TradeGoodInfoVo1 tradeGoodInfoVo = (TradeGoodInfoVo1) data;
                    startForResult(XWTransactionGoodDetailFragment.newInstance(
                            tradeGoodInfoVo.getGid(), tradeGoodInfoVo.getGameid()), action_transaction_good_detail);
                }
            }
        });

    }


    /**
     * 按游戏筛选列表
     *
     * @param gname
     * @param gid
     */
    private void itemTabClick(String gname, String gid) {
        // Only gameid changes; scene and orderby keep whatever the current sort tab set.
        page = 1;
        this.gameid = gid;

        getTradeGoodList();

    }

    private void doDefault() {
        selected = 1;
        // Filters by game only when both name and id are known; otherwise it loads the unfiltered
        // list.
        if (!TextUtils.isEmpty(gamename) && !TextUtils.isEmpty(gameid)) {
            itemTabClick(gamename, gameid);
        } else {
            NewTabClick();
        }
    }


    private void initData() {
        // Restarts paging at 1; getTradeGoodList then clears the no-more flag and the adapter is
        // cleared when data arrives.
        page = 1;
        getTradeGoodList();
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * 设置交易号信息
     *
     * @param trans
     */
    private void setTradeGoodList(TradeGoodInfoListVo1 trans) {
        // A null response is ignored. An OK response with data clears the list on page 1 and
        // appends the goods. An OK response with no data shows the empty placeholder on page 1; on
        // a later page it adds the no-more footer and sets page to -1. A response that is not OK
        // shows its message and rolls the page back.
        if (trans == null) return;
        if (trans.isStateOK()) {
            if (trans.getData() != null) {
                if (page == 1) {
                    mTransactionListAdapter.clear();
                }
                for (TradeGoodInfoVo1 good : trans.getData()) {
                    // Marks each good according to the scene it was requested in; any other scene
                    // leaves the marker unchanged.
                    if (scene.equals("normal")) {
                        good.setIsSelled(1);
                    } else if (scene.equals("trends")) {
                        good.setIsSelled(2);
                    }
                }
                mTransactionListAdapter.addAllData(trans.getData());
                mTransactionListAdapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    mTransactionListAdapter.clear();
                    mTransactionListAdapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                } else {
                    page = -1;
                    mTransactionListAdapter.addData(new NoMoreDataVo());
                }
                mTransactionListAdapter.notifyDataSetChanged();
                // Disables further load-more in both no-data cases.
                mXrecyclerView.setNoMore(true);
            }
            // Only a first-page response refreshes listTag and scrolls to the top. After page = -1
            // this test is false, so the tag from page 1 is kept.
            if (page == 1) {
                listTag = trans.getMsg();
                mXrecyclerView.smoothScrollToPosition(0);
            }
        } else {
            ToastUtils.showRedToast(trans.getMsg());
            if (page > 1) page--;
        }
    }

    @Override
    public void onClick(View v) {
        // Each pair of case labels leads to one destination. Branches that open forms call
        // checkLogin first, and they log the tracking event only when that check passes.
        switch (v.getId()) {
            case 2131297428://服务
            case 2131297429:
                startFragment(new ServiceFragment());
                break;
            case 2131297447://帮助
            case 2131297448:
                startFragment(new HelpFragment());
                break;
            case 2131297436:
            case 2131297437:
                if (checkLogin()) {
                    checkTransaction();
                    EventTracker.getInstance().track(7, 97);
                }
                break;
            case R.id.layout_search: //快速搜索
                startForResult(new GameSelectFragment(), action_transaction_goods);
                EventTracker.getInstance().track(7, 102);
                break;
            case 2131297431:
            case 2131297432:
                if (checkLogin()) {
                    startForResult(new TransactionFormFragment(), action_transaction_record);
                    EventTracker.getInstance().track(7, 98);
                }
                break;
        }
    }


    private void checkTransaction() {
        // A loading indicator is shown in onBefore and removed in onAfter. When the server state
        // is OK and the user is still logged in, the transaction form from FragmentRouter opens.
        // Otherwise the server message is shown.
        if (mViewModel != null) {
            mViewModel.checkTransaction(new HttpCallback<BaseVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    ToastUtils.showRedToast(_mActivity, msg);
                }

                @Override
                public void onSuccess(BaseVo vo) {
                    if (null != vo) {
                        if (vo.isStateOK()) {
                            if (checkLogin()) {
                                start(FragmentRouter.getTransactionForm());
                            }
                        } else {
                            ToastUtils.showRedToast(vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示底部弹窗
     *
     * @param layoutResId
     */
    private void showPopListView(@LayoutRes int layoutResId) {
        // A zero layout id shows nothing. Otherwise the layout is inflated into a full-width,
        // non-focusable popup at the bottom of the screen, with the background darkened.
        if (layoutResId == 0) {
            return;
        }
        View contentView = LayoutInflater.from(_mActivity).inflate(layoutResId, null);
        MenuPopup popupWindow = new MenuPopup.MenuPopupBuilder(_mActivity)
                .setFocusable(false)
                .setBackgroundAlpha(0.8f)
                .enableBackgroundDark(true)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        popupWindow.showAtLocation(contentView,
                Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void start(ISupportFragment toFragment) {
        // Under MainActivity the target opens in a separate FragmentHolderActivity. When this
        // fragment is nested in a SupportFragment parent, the parent's stack takes it. Otherwise
        // the default start is used.
        if (_mActivity instanceof MainActivity) {
            FragmentHolderActivity.start(_mActivity, (SupportFragment) toFragment);
        } else {
            if (null != getParentFragment() && getParentFragment() instanceof SupportFragment) {
                ((SupportFragment) getParentFragment()).start(toFragment);
            } else {
                super.start(toFragment);
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A "back" flag in the result first pops the child fragment, and the request code is
            // still handled afterwards.
            if (null != data && "back".equals(data.getString("back", ""))) {
                Log.d("TranMainFrag", "back  popChild()");
                popChild();
            }
            switch (requestCode) {
                // The game picked on the search screen becomes the gameid filter, restarting from
                // page 1.
                case action_transaction_goods:
                    itemTabClick(data.getString("gamename"), data.getString("gameid"));
                    break;
                case action_transaction_record:
                case action_transaction_good_detail:
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换tab
     */
    private void NewTabClick() {
        // Clears any game filter and restarts at page 1. scene falls back to "normal" only if it
        // is empty; the current orderby is kept.
        page = 1;
        if (TextUtils.isEmpty(scene)) {
            scene = "normal";
        }
        gameid = "";
        getTradeGoodList();
    }
}
