/*
 * Shows a paged list of trade listings that can be filtered by game and sorted by newest or by
 * price. initView reads the arguments, wires the list, both adapters and the tab clicks, and
 * requests the game list. onLazyInitView then applies the starting sort through setSelected, which
 * resets to page 1 and fetches. getData builds its request from shared state (gameid, scene,
 * orderby, page). Its callback replaces the list on page 1 and appends on later pages, and a page
 * value of -1 marks the end. The game picker dialog is built on demand from mData once the game
 * list has loaded, and picking a game resets the paging and fetches again.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeMainGameHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeMainTransactionHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo1;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;
import callback.HttpCallback2;
import dialog.CustomDialog;
import view.holder.EmptyDataHolder;
import app.util.ToastUtils;

public class XGTransactionMainListFragment extends BaseFragment<OYMainViewModel> {
    private XRecyclerView recyclerView;
    private MultiTypeAdapter mAdapter;
    private MultiTypeAdapter gameAdapter;

    private TextView mTvOrder1, mTvOrder2, mTvOrder3;

    /**
     * Zero means no game filter. getData sends gameid only when it is above zero, and the "all
     * games" entry uses 0.
     */
    int gameid;
    /**
     * Zero hides the back button, as for an embedded tab. Any other value shows it.
     */
    int type;
    /**
     * setSelected also accepts 2, which sorts by price from high to low.
     */
    int select = 0; //选中项 0最新 1价格
    /**
     * Flipped after every tap on the price tab. The first tap sorts price_up, the next price_down,
     * and so on.
     */
    boolean priceIsDown = false; //false 降序
    String title;
    /**
     * The "all games" entry followed by the server's game list. Entries are only ever added to it.
     */
    List<MainGame> mData = new ArrayList<>();
    /**
     * Non-null only while the picker is open. Both close paths dismiss it and set it back to null.
     */
    CustomDialog mainGameDialog = null;
    private String orderby = "";    //排序 可选值：newest（默认：最新），price_up 价格从低到高，price_down 价格从高到底
    private String scene = "normal";    //交易场景，默认 normal

    /**
     * One-based page number. A value of -1 means no more pages, so onLoadMore returns early; a
     * refresh or setSelected puts it back to 1.
     */
    int page = 1;
    /**
     * No title or gameid is stored, so initView falls back to the default title and gameid 0.
     */
    public static XGTransactionMainListFragment newInstance(int type,int select) {
        XGTransactionMainListFragment fragment = new XGTransactionMainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("select", select);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static XGTransactionMainListFragment newInstance(int type,String title,int gameid) {
        XGTransactionMainListFragment fragment = new XGTransactionMainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return 2131296936;
    }

    @Override
    public int getLayoutResId() {
        return com.dalnonor.shenqi.R.layout.xg_fragment_transaction_main;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults: select and type fall back to 0, gameid to 0 (no filter), and title to the
        // fixed Chinese heading.
        if (getArguments() != null) {
            select = getArguments().getInt("select",0);
            type = getArguments().getInt("type",0);
            title = getArguments().getString("title","交易中心");
            gameid = getArguments().getInt("gameid", 0);
        }
        super.initView(savedInstanceState);
        ((TextView)findViewById(com.dalnonor.shenqi.R.id.tv_title)).setText(title);

        findViewById(com.dalnonor.shenqi.R.id.iv_back).setVisibility(type == 0? View.GONE:View.VISIBLE);
        findViewById(com.dalnonor.shenqi.R.id.iv_back).setOnClickListener((v) -> {
            pop();
        });

        mTvOrder1 = findViewById(com.dalnonor.shenqi.R.id.tab1);
        mTvOrder2 = findViewById(com.dalnonor.shenqi.R.id.tab2);
        mTvOrder3 = findViewById(com.dalnonor.shenqi.R.id.tab3);

        recyclerView = findViewById(com.dalnonor.shenqi.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // gameAdapter backs the game picker dialog, while mAdapter mixes listings with empty and
        // no-more placeholder rows.
        gameAdapter = new MultiTypeAdapter.Builder().bind(MainGame.class, new XGHomeMainGameHolder(_mActivity)).build().setTag(com.dalnonor.shenqi.R.id.tv_des, this);
        mAdapter = new MultiTypeAdapter.Builder().bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(TradeMainGoodInfoVo1.class, new XGHomeMainTransactionHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity)).build().setTag(com.dalnonor.shenqi.R.id.tv_des, this);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Once a last page has been seen, page is -1 and no more requests are made until a
                // refresh resets it.
                if (page == -1) {
                    return;
                }
                page++;
                getData();
            }
        });

        // The full listing object is passed, so the details page draws from it without fetching.
        mAdapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof TradeMainGoodInfoVo1) {
                TradeMainGoodInfoVo1 info = (TradeMainGoodInfoVo1) item;
                startFragment(XGTransactionMainDetailsFragment.newInstance(info));
            }
        });
        // The dialog is dismissed first. Then the chosen game becomes the filter and the tab
        // label, and the list restarts from page 1.
        gameAdapter.setOnItemClickListener((view, position, item) -> {
            if(mainGameDialog != null){
                mainGameDialog.dismiss();
                mainGameDialog = null;
            }
            if (item instanceof MainGame) {
                MainGame entity = (MainGame) item;
                gameid = entity.getGameid();
                mTvOrder1.setText(entity.getGamename());
                page = 1;
                getData();
            }
        });
        mTvOrder2.setOnClickListener((v) -> {
            setSelected(0);
        });
        // The icon shows the order being applied now. For example, the first tap (priceIsDown
        // false) shows the up arrow and sorts price_up, then sets priceIsDown to true so the next
        // tap sorts price_down.
        mTvOrder3.setOnClickListener((v) -> {
            if(priceIsDown){
                mTvOrder3.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.dalnonor.shenqi.R.mipmap.xg_fragment_tran_down, 0);
                setSelected(2);
            }else{
                mTvOrder3.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.dalnonor.shenqi.R.mipmap.xg_fragment_tran_up, 0);
                setSelected(1);
            }
            priceIsDown = !priceIsDown;
        });

        getMainGame();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Applies the starting sort and tab styling from the select argument.
        setSelected(select);
        getData();
    }

    /**
     * Sets orderby and scene for tabs 0, 1 and 2 and bolds the active tab. Any other value keeps
     * the current sort but still resets the page and fetches.
     */
    private void setSelected(int position) {
        if (position == 0) {
            orderby = "newest";
            scene = "normal";
            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if (position == 1) {
            orderby = "price_up";
            scene = "normal";
            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 2) {
            orderby = "price_down";
            scene = "normal";
            mTvOrder2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvOrder3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        page = 1;
        getData();
    }

    private void getData() {

        // TreeMap keeps the keys sorted. For example, game 5, newest, page 2 gives gameid=5,
        // orderby=newest, page=2, pagecount=12, pic=multiple, scene=normal.
        Map<String, String> map = new TreeMap<>();
        if(gameid > 0){
            map.put("gameid", String.valueOf(gameid));
        }

        map.put("scene", scene);
        if (!TextUtils.isEmpty(orderby)) {
            map.put("orderby", orderby);
        }
        map.put("pic", "multiple");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(12));

        mViewModel.marketGoodsList(map, new HttpCallback<TradeMainGoodInfoListVo1>() {
            @Override
            public void onSuccess(TradeMainGoodInfoListVo1 data) {
                showSuccess();
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            // Page 1 replaces the rows and later pages append.
                            if (page == 1) {
                                mAdapter.clear();
                            }
                            mAdapter.addAllData(data.getData());
                            mAdapter.notifyDataSetChanged();
                        } else if (!TextUtils.isEmpty(orderby)) {
                            if (page == 1) {
                                mAdapter.clear();
                                mAdapter.addData(new EmptyDataVo(com.dalnonor.shenqi.R.mipmap.img_empty_data_2));
                            } else {
                                page = -1;
                                mAdapter.addData(new NoMoreDataVo());
                            }
                            mAdapter.notifyDataSetChanged();
                            recyclerView.setNoMore(true);
                        } else {
                            if (page == 1) {
                                mAdapter.clear();
                                mAdapter.addData(new EmptyDataVo(com.dalnonor.shenqi.R.mipmap.img_empty_data_2));
                                mAdapter.notifyDataSetChanged();
                                recyclerView.setNoMore(true);
                            } else {
                                if(mAdapter.getData().size() >= 18){
                                    mAdapter.addAllData(mAdapter.getData().subList(0,18));
                                }else{
                                    mAdapter.addAllData(mAdapter.getData());
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // A new first page scrolls back to the top so the fresh rows are visible.
                        if (page == 1) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        ToastUtils.showRedToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Only a non-empty game list adds the "all games" entry (id 0) ahead of the server games and
     * enables the filter tab. An empty list or a failure leaves the tab with no click handler.
     */
    private void getMainGame() {
        mViewModel.marketGameList(new HttpCallback2<MainGame>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess(MainGame data) {
                if (!data.getData().isEmpty()) {
                    MainGame all = new MainGame();
                    all.setGamename("全部游戏");
                    all.setGameid(0);
                    mData.add(all);
                    mData.addAll(data.getData());

                    mTvOrder1.setOnClickListener((view) -> {
                        if(mData.size() != 0){
                            showGames(mData);
                        }else{
                            ToastUtils.showDarkToast("暂无数据");
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onAfter() {
            }
        });
    }


    /**
     * A fresh dialog is built on each open. It reuses the shared gameAdapter, so the selection
     * handler set in initView applies to it.
     */
    private void showGames(List<MainGame> data) {
        mainGameDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(com.dalnonor.shenqi.R.layout.xg_dialog_maingame, null), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                , Gravity.CENTER);
        RecyclerView recyclerView = mainGameDialog.findViewById(2131298089);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(gameAdapter);
        mainGameDialog.findViewById(com.dalnonor.shenqi.R.id.iv_close).setOnClickListener((v) -> {
            if(mainGameDialog != null){
                mainGameDialog.dismiss();
                mainGameDialog = null;
            }
        });
        // The adapter's rows are replaced with the given list before the dialog is shown.
        gameAdapter.setDatas(data);
        gameAdapter.notifyDataSetChanged();
        mainGameDialog.show();
    }
}
