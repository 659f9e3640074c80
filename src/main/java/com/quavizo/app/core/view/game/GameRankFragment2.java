/*
 * Shows a ranked game list fetched through the view model, with a horizontal row of rank-type tabs
 * above it and pull-to-refresh around a scroll view. The first load comes from lazyLoad. Later
 * loads come from refresh, tab clicks, a matching event and a finished reservation, each calling
 * loadRankData, which sends the current rankType as the "type" parameter when it is set. Each
 * response clears and refills the multi-type adapter and numbers the games from 1. It also selects
 * the tab matching the returned type and stores that type in rankType, so later loads keep the
 * same tab. updateAppointment toggles a reservation and reloads the list on success.
 */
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

import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.GameAppointmentHolder;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import callback.HttpCallback;
import constants.StateEventKeys;
import app.game.holder.GameInfoItemDelegate;
import view.holder.EmptyDataHolder;
import event.EventMessage;
import app.util.ToastUtils;
import viewmodel.GameViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏排行
 */
public class GameRankFragment2 extends BaseFragment<GameViewModel> {

    /**
     * Read from the "hasTitle" argument and decides whether the title container is shown;
     * newInstance always passes false.
     */
    private boolean hasTitle;

    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private RecyclerView tabRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView scrollView;
    private TextView emptyView;

    /**
     * Rank type sent to the server. When empty, no type is sent and the response's own type is
     * written back here; tab clicks also set it before reloading.
     */
    private String rankType;

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }

    private void reloadRankData() {
        loadRankData();
    }

    private void updateRefreshEnabled() {
        // Called from the scroll listener on each scroll change and reads the offset of the
        // NestedScrollView, not of the RecyclerView inside it.
        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    private void stopRefreshing() {
        // Does nothing when the field is unassigned or no refresh is running, so every load can
        // call it from onAfter.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Creates the fragment without a title and without a "type" argument, so the first load lets
     * the server choose the rank type.
     */
    public static GameRankFragment2 newInstance() {

        Bundle args = new Bundle();
        args.putBoolean("hasTitle", false);
        GameRankFragment2 fragment = new GameRankFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_rank2;
    }

    @Override
    public int getContentResId() {
        return R.id.swp_content;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_RANK;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            // A missing "type" becomes an empty string, which loadRankData treats as no type
            // filter.
            rankType = getArguments().getString("type", "");
            hasTitle = getArguments().getBoolean("hasTitle", false);
        }

        if (hasTitle)
            findViewById(R.id.ll_container).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.ll_container).setVisibility(View.GONE);

        findViewById(R.id.btn_back).setOnClickListener(v -> pop());

        TextView mTitleTextView = (TextView) findViewById(R.id.tv_common_title);
        mTitleTextView.setText("新游");


        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        tabRecyclerView = (RecyclerView) findViewById(R.id.tab_recycle_view);

        emptyView = (TextView) findViewById(R.id.tv_empty);

        scrollView = (NestedScrollView) findViewById(R.id.nsv_content);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout_container);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.blue_4E76FF
                , android.R.color.holo_blue_bright, android.R.color.holo_green_light
                , android.R.color.holo_orange_light, android.R.color.holo_red_light
        );
        swipeRefreshLayout.setOnRefreshListener(() -> {
            reloadRankData();
        });

        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);

        // Each row model class gets its own holder: GameInfoVo rows use GameInfoItemDelegate and
        // GameAppointmentVo rows use GameAppointmentHolder; the fragment is attached under
        // R.id.tag_first.
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(GameInfoVo.class, new GameInfoItemDelegate(_mActivity, true, false))
                .bind(GameAppointmentVo.class, new GameAppointmentHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_first, this);

        recyclerView.setAdapter(adapter);


        // Only GameInfoVo rows open the game detail; the GameAppointmentVo rows built for the
        // reservation type are ignored here.
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof GameInfoVo) {
                GameInfoVo gameInfoVo = (GameInfoVo) data;
                goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
            }
        });

        // The tab bar scrolls sideways; its adapter is set on the first successful load, not here.
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(_mActivity);

        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        tabRecyclerView.setLayoutManager(tabLayoutManager);

        // pull-to-refresh only while the content is scrolled to the top
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateRefreshEnabled());

    }

    /**
     * 预约
     */
    public void updateAppointment(int gameId, GameAppointmentVo appointment) {

        // Without a view model no request is sent and no loading indicator appears.
        if (mViewModel != null) {
            mViewModel.requestAppointment(gameId, new HttpCallback<GameAppointmentOpVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    // The loading indicator opened here is closed in onAfter.
                    loading();
                }

                @Override
                public void onSuccess(GameAppointmentOpVo data) {
                    if (null != data) {
                        if (data.isStateOK()) {
                            if (null != data.getData()) {
                                String op = data.getData().getOp();
                                // Only "reserve" and "cancel" have actions; any other value goes
                                // straight to the reload below.
                                switch (op) {
                                    case "reserve":
                                        String msg = data.getMsg();
                                        showGameAppointmentCalendarReminder(appointment, msg);
                                        break;
                                    case "cancel":
                                        cancelGameAppointmentCalendarReminder(appointment);
                                        ToastUtils.showGreenToast(_mActivity, data.getMsg());
                                        break;
                                }

                                // Reloads so the rows reflect the server's state after the change.
                                loadRankData();
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadRankData();
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Reloads only while the reservation type is current; for other types this event code is
        // ignored.
        if (event.getCode() == 20060) {
            if ("reserve".equals(rankType)) {
                loadRankData();
            }
        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    public void loadRankData() {
        if (mViewModel != null) {
            Map<String, String> map = new HashMap<>();
            // With rankType "" the map stays empty and the server picks the type; a type set by a
            // tab or an earlier response is sent as "type".
            if (!TextUtils.isEmpty(rankType)) {
                map.put("type", rankType);
            }
            mViewModel.getMainGameRank(map, new HttpCallback<MainGameRankDataVo>() {

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(MainGameRankDataVo result) {
                    if (result != null) {
                        if (result.isStateOK()) {
                            if (result.data != null) {
                                // Cleared before either branch, so an empty list leaves the
                                // adapter empty and only the empty view shows.
                                adapter.clear();

                                if (result.data.list != null && !result.data.list.isEmpty()) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);

                                    // Positions start at 1: a list of three games gets 1, 2 and 3,
                                    // stored on each GameInfoVo.
                                    int indexPosition = 1;
                                    for (GameInfoVo gameInfoVo : result.data.list
                                    ) {
                                        gameInfoVo.setIndexPosition(indexPosition);
                                        indexPosition++;
                                    }

                                    if (result.data.tabs != null && result.data.tabs.size() > 0) {
                                        for (int i = 0; i < result.data.tabs.size(); i++) {
                                            // Each tab whose type equals the returned type is
                                            // flagged selected and its type copied into rankType,
                                            // so a load without a type fixes rankType to the
                                            // server's choice. Flags are only set to true here;
                                            // other tabs keep the value the response carried.
                                            if (result.data.type.equals(result.data.tabs.get(i).type)) {
                                                result.data.tabs.get(i).isLabelSelect = true;
                                                rankType = result.data.type;
                                            }
                                        }
                                    }

                                    // For the reservation type each game is replaced by the
                                    // GameAppointmentVo it carries, so those rows render through
                                    // GameAppointmentHolder; order and count stay the same.
                                    if ("reserve".equals(result.data.type)) {
                                        List<GameAppointmentVo> list = new ArrayList<>();
                                        for (int i = 0; i < result.data.list.size(); i++) {
                                            GameAppointmentVo gameAppointmentVo = result.data.list.get(i).getGameAppointmentVo();
                                            list.add(gameAppointmentVo);
                                        }
                                        adapter.addAllData(list);
                                    } else {
                                        adapter.addAllData(result.data.list);
                                    }

                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }

                                adapter.notifyDataSetChanged();
                                // Shows the list from its top after every load, including a tab
                                // switch.
                                scrollView.scrollTo(0, 0);
                                scrollView.smoothScrollTo(0, 0);
                                // The tab adapter is created once, on the first successful load.
                                // It reads tabs from that first response, and later loads do not
                                // replace it.
                                if (null == tabRecyclerView.getAdapter()) {
                                    tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
                                        @Override
                                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                                            return new TabViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_label, parent, false));
                                        }

                                        @Override
                                        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                                            TabViewHolder holder = (TabViewHolder) viewHolder;
                                            holder.labelView.setText(result.data.tabs.get(position).label);
                                            // Both branches set color, background and weight
                                            // because a recycled holder keeps the style of the tab
                                            // it showed before.
                                            if (result.data.tabs.get(position).isLabelSelect) {
                                                holder.labelView.setTextColor(Color.parseColor("#4E76FF"));
                                                holder.labelView.setBackgroundResource(R.drawable.bg_blue_box_shape_2dp);
                                                holder.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            } else {
                                                holder.labelView.setTextColor(Color.parseColor("#666666"));
                                                holder.labelView.setBackgroundResource(R.drawable.bg_gray_box_shape_2dp_solid);
                                                holder.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                            }
                                            // A click flags only the tapped position as selected,
                                            // sets rankType to its type and starts one load.
                                            // notifyDataSetChanged then redraws every tab; for
                                            // example, tapping position 2 of 4 clears 0, 1 and 3.
                                            holder.itemView.setOnClickListener(v -> {
                                                for (int i = 0; i < result.data.tabs.size(); i++) {
                                                    if (position == i) {
                                                        result.data.tabs.get(i).isLabelSelect = true;
                                                        rankType = result.data.tabs.get(i).type;
                                                        loadRankData();
                                                    } else {
                                                        result.data.tabs.get(i).isLabelSelect = false;
                                                    }
                                                }
                                                notifyDataSetChanged();
                                            });
                                        }

                                        @Override
                                        public int getItemCount() {
                                            return result.data.tabs.size();
                                        }

                                        class TabViewHolder extends RecyclerView.ViewHolder {

                                            private TextView labelView;

                                            public TabViewHolder(View itemView) {
                                                super(itemView);
                                                labelView = itemView.findViewById(R.id.tv_label);
                                            }
                                        }

                                    });
                                }

                            }
                        } else {
                            // A response that is not OK only shows its message; the list keeps its
                            // previous rows.
                            ToastUtils.showToast(result.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Marks the page as loaded and ends any running refresh spinner.
                    showSuccess();
                    stopRefreshing();
                }
            });
        }
    }

    /** The reminder of a reservation: the server's message says when the game comes online. */
    private void showGameAppointmentCalendarReminder(GameAppointmentVo appointment, String msg) {
        ToastUtils.showGreenToast(_mActivity, msg);
    }

    /** The reminder was the message shown on reserving: nothing is left to take back. */
    private void cancelGameAppointmentCalendarReminder(GameAppointmentVo appointment) {
    }

    /**
     * Uses the same two scroll calls as the end of each load.
     */
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
    }

}
