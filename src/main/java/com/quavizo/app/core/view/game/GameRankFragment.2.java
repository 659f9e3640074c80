package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import event.StateEventKeys;

import java.util.HashMap;
import java.util.Map;

import callback.HttpCallback;

import app.util.DensityUtils;
import app.util.ToastUtils;

import viewmodel.GameViewModel;

import app.game.holder.GameInfoItemDelegate;

import view.holder.EmptyDataHolder;

/**
 * Game ranking screen. With a type argument it shows one rank with a fixed label; without one it
 * shows a horizontal strip of rank tabs.
 */
public class GameRankFragment extends BaseFragment<GameViewModel> {

    private RecyclerView gameListView;
    private RecyclerView tabRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    private MultiTypeAdapter adapter;
    private NestedScrollView scrollView;
    private String rankType;

    public static GameRankFragment newInstance() {
        GameRankFragment gameRankFragment = new GameRankFragment();
        Bundle bundle = new Bundle();
        gameRankFragment.setArguments(bundle);
        return gameRankFragment;
    }

    public static GameRankFragment newInstance(String type) {
        GameRankFragment gameRankFragment = new GameRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        gameRankFragment.setArguments(bundle);
        return gameRankFragment;
    }

    @Override
    public int getContentResId() {
        return R.id.layout_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_rank;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_RANK_KEY;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            rankType = getArguments().getString("type", "");
        }

        findViewById(R.id.nav_back).setOnClickListener(v -> pop());
        gameListView = (RecyclerView) findViewById(R.id.youxiphb);
        tabRecyclerView = (RecyclerView) findViewById(R.id.rv_tab);
        emptyView = (TextView) findViewById(R.id.empty_v);
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        if (!TextUtils.isEmpty(rankType)) {
            findViewById(R.id.ll_tag_top).setVisibility(View.VISIBLE);
            tabRecyclerView.setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_tag_top).setVisibility(View.GONE);
            tabRecyclerView.setVisibility(View.VISIBLE);
        }

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(
                R.color.app_red_color,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(() -> onRefresh());

        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        gameListView.setLayoutManager(linearLayoutManager);
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(GameInfoVo.class, new GameInfoItemDelegate(_mActivity, false))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.game_a, this);

        gameListView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof GameInfoVo) {
                GameInfoVo vo = (GameInfoVo) data;
                startFragment(GameListFragment.newInstance(vo.getGameid(), vo.getGame_type()));
            }
        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(_mActivity);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        tabRecyclerView.setLayoutManager(linearLayoutManager1);

        // Enables pull-to-refresh only when the scroll view is at the top, so scrolling back up
        // does not trigger a reload.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> updateRefreshEnabled());
    }

    // Pull-to-refresh is only allowed while the content is scrolled to the top
    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    private void onRefresh() {
        loadRankData();
    }

    public void loadRankData() {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // With no type the request omits the key and the server's choice is used.
        if (!TextUtils.isEmpty(this.rankType)) {
            map.put("type", this.rankType);
        }
        mViewModel.getGameRankData(map, new HttpCallback<MainGameRankDataVo>() {
            @Override
            public void onSuccess(MainGameRankDataVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.data != null) {
                            // Cleared even when the new list is empty so stale ranks never stay
                            // visible.
                            adapter.clear();

                            if (data.data.list != null && !data.data.list.isEmpty()) {
                                gameListView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // Ranks are 1-based: the first item gets 1, the second 2.
                                int i = 1;
                                for (GameInfoVo gameInfoVo : data.data.list) {
                                    gameInfoVo.setIndexPosition(i++);
                                }

                                if (data.data.ranking != null && data.data.ranking.size() > 0) {
                                    for (int k = 0; k < data.data.ranking.size(); k++) {
                                        // Requires data.data.type to be non-null whenever ranking
                                        // is non-empty. The tab matching the server's type is
                                        // marked selected.
                                        if (data.data.type.equals(data.data.ranking.get(k).type)) {

                                            data.data.ranking.get(k).isLabelSelect = true;
                                            // The label is set only in fixed-type mode, where
                                            // ll_tag_top is visible.
                                            if (!TextUtils.isEmpty(data.data.type) && findViewById(R.id.ll_tag_top).getVisibility() == View.VISIBLE) {
                                                ((TextView) findViewById(R.id.tv_tag_top)).setText(data.data.ranking.get(k).label);
                                            }
                                            // Adopts the server's type so a pull-to-refresh asks
                                            // for the same rank.
                                            rankType = data.data.type;
                                        }
                                    }
                                }
                                adapter.addAllData(data.data.list);
                            } else {
                                // On an empty list the ranking loop is skipped, so neither
                                // rankType nor the top label is updated.
                                gameListView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();

                            // New data always starts from the top of the scroll view.
                            scrollView.scrollTo(0, 0);
                            scrollView.O(0, 0);

                            // The tab adapter is built once and keeps the first response's ranking
                            // list. Later responses' ranking lists and their flags never reach it,
                            // so tab highlight after that comes only from selectTab.
                            if (tabRecyclerView.getAdapter() == null) {
                                tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                        return new RankTabViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_game_rank_tab, parent, false));
                                    }

                                    // Marks only the tapped tab, stores its type and reloads once;
                                    // the strip is redrawn at once, before the data arrives.
                                    private void selectTab(MainGameRankDataVo data, int position, View v) {
                                        for (int j = 0; j < data.data.ranking.size(); j++) {
                                            if (position == j) {
                                                data.data.ranking.get(j).isLabelSelect = true;
                                                rankType = data.data.ranking.get(j).type;
                                                loadRankData();
                                            } else {
                                                data.data.ranking.get(j).isLabelSelect = false;
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                        RankTabViewHolder rankTabViewHolder = (RankTabViewHolder) holder;
                                        rankTabViewHolder.label.setText(data.data.ranking.get(position).label);
                                        if (data.data.ranking.get(position).isLabelSelect) {
                                            rankTabViewHolder.label.setTextColor(Color.parseColor("#4E76FF"));
                                            rankTabViewHolder.label.setBackgroundResource(R.drawable.tag_rank_select_bg_1);
                                            rankTabViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                        } else {
                                            rankTabViewHolder.label.setTextColor(Color.parseColor("#666666"));
                                            rankTabViewHolder.label.setBackgroundResource(R.drawable.tag_rank_select_bg);
                                            rankTabViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                        }
                                        // The captured position stays valid because every change
                                        // redraws the whole strip with notifyDataSetChanged.
                                        holder.itemView.setOnClickListener(v -> selectTab(data, position, v));
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return data.data.ranking.size();
                                    }


                                    class RankTabViewHolder extends RecyclerView.ViewHolder {

                                        private TextView label;

                                        public RankTabViewHolder(View itemView) {
                                            super(itemView);
                                            label = itemView.findViewById(R.id.tv_label);

                                            // Every tab cell is a fixed 80x30 dp.
                                            ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
                                            layoutParams.width = DensityUtils.dp2px(_mActivity, 80);
                                            layoutParams.height = DensityUtils.dp2px(_mActivity, 30);
                                            label.setLayoutParams(layoutParams);
                                        }
                                    }
                                });
                            }


                        }
                    } else {
                        ToastUtils.showRedToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                stopRefreshing();
            }

            @Override
            public void onBefore() {
                super.onBefore();
            }
        });
    }


    private void stopRefreshing() {
        if (refreshLayout != null) {
            // The indicator is turned off only when it is showing.
            if (refreshLayout.h()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load happens here rather than in initView.
        loadRankData();
    }

    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.O(0, 0);
    }

}
