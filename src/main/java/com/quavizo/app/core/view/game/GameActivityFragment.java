/*
 * Shows one game's activities in three lists, grouped by each item's news status: "normal",
 * "strategy" and everything else. The game id comes from the arguments in initView and feeds both
 * the state-event tag and every request. lazyLoad, a state refresh and a user re-login all call
 * getNetWorkData. On success it rebuilds all three adapters from scratch, putting a placeholder
 * into each empty list. The strategy section, with its title, is hidden whenever it has no items.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.holder.GameActivityHolder;
import app.util.ToastUtils;
import constants.StateEventKeys;
import callback.HttpCallback;
import viewmodel.GameViewModel;
import view.holder.EmptyDataHolder;

import java.util.ArrayList;
import java.util.List;

public class GameActivityFragment extends BaseFragment<GameViewModel> {

    /**
     * Read from the "gameid" argument in initView; stays 0 when the fragment has no arguments.
     */
    private int gameId;

    private TextView strategyTitle;

    private RecyclerView strategyList, normalList, otherList;

    private MultiTypeAdapter strategyAdapter, normalAdapter, otherAdapter;

    private GameInfoVo.CardlistBean selectedCard = null;

    /**
     * The "gameid" key written here is the one initView reads back.
     */
    public static GameActivityFragment newInstance(int gameid) {

        GameActivityFragment fragment = new GameActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_activity;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_PAGE_KEY;
    }

    @Override
    protected String getStateEventTag() {
        // The tag is built from gameId, so each game's page gets its own tag under the shared game
        // page key.
        return String.valueOf(gameId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
        }

        initActionBackBarAndTitle("活动中心");

        strategyTitle = findViewById(R.id.cv_strategy_title);
        strategyList = findViewById(R.id.rv_strategy);
        normalList = findViewById(R.id.rv_normal);
        otherList = findViewById(R.id.rv_other);

        strategyList.setLayoutManager(new LinearLayoutManager(_mActivity));
        normalList.setLayoutManager(new LinearLayoutManager(_mActivity));
        otherList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The three adapters are built the same way: activity rows use GameActivityHolder and
        // EmptyDataVo placeholders use EmptyDataHolder. Each adapter is tagged with this fragment
        // under the item root view id.
        strategyAdapter = new MultiTypeAdapter.Builder<>()
                .bind(GameActivityListVo.ItemBean.class, new GameActivityHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.rl_root_view_game_info_item, GameActivityFragment.this);
        normalAdapter = new MultiTypeAdapter.Builder<>()
                .bind(GameActivityListVo.ItemBean.class, new GameActivityHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.rl_root_view_game_info_item, GameActivityFragment.this);
        otherAdapter = new MultiTypeAdapter.Builder<>()
                .bind(GameActivityListVo.ItemBean.class, new GameActivityHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.rl_root_view_game_info_item, GameActivityFragment.this);
        strategyList.setAdapter(strategyAdapter);
        normalList.setAdapter(normalAdapter);
        otherList.setAdapter(otherAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getNetWorkData();
    }

    private void getNetWorkData() {
        if (mViewModel != null) {
            mViewModel.getActivityList(gameId, new HttpCallback<GameActivityListVo>() {
                @Override
                public void onSuccess(GameActivityListVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            List<GameActivityListVo.ItemBean> items = data.getData();
                            // All three adapters are emptied first, so a refresh replaces the old
                            // rows instead of appending to them.
                            strategyAdapter.clear();
                            normalAdapter.clear();
                            otherAdapter.clear();
                            // These locals shadow the RecyclerView fields of the same names, which
                            // is why the views below are reached through
                            // GameActivityFragment.this.
                            List<GameActivityListVo.ItemBean> normalList = new ArrayList<>();
                            List<GameActivityListVo.ItemBean> otherList = new ArrayList<>();
                            List<GameActivityListVo.ItemBean> strategyList = new ArrayList<>();
                            if (items.size() > 0) {
                                // sort the items by news status into normal, strategy and other
                                for (GameActivityListVo.ItemBean bean : items) {
                                    // The constant is compared first, so a null status falls
                                    // through to the other bucket. For example, statuses normal,
                                    // strategy, null and "x" give one normal item, one strategy
                                    // item and two other items.
                                    if ("normal".equals(bean.getNews_status())) {
                                        normalList.add(bean);
                                    } else {
                                        if ("strategy".equals(bean.getNews_status())) {
                                            strategyList.add(bean);
                                        } else {
                                            otherList.add(bean);
                                        }
                                    }
                                }
                                if (normalList.size() == 0) {
                                    normalAdapter.clear();
                                    normalAdapter.addData(new EmptyDataVo(R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg));
                                } else {
                                    normalAdapter.setDatas(normalList);
                                }
                                if (otherList.size() == 0) {
                                    otherAdapter.clear();
                                    otherAdapter.addData(new EmptyDataVo(R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg));
                                } else {
                                    otherAdapter.setDatas(otherList);
                                }
                                // An empty strategy bucket hides both the title and the list, yet
                                // still puts a placeholder into the hidden adapter.
                                if (strategyList.size() == 0) {
                                    strategyTitle.setVisibility(View.GONE);
                                    GameActivityFragment.this.strategyList.setVisibility(View.GONE);
                                    strategyAdapter.clear();
                                    strategyAdapter.addData(new EmptyDataVo(R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg));
                                } else {
                                    strategyTitle.setVisibility(View.VISIBLE);
                                    GameActivityFragment.this.strategyList.setVisibility(View.VISIBLE);
                                    strategyAdapter.setDatas(strategyList);
                                }
                            } else {
                                // When the response has no items at all, normal and other each
                                // show a placeholder, while the strategy section is hidden and its
                                // adapter is left empty.
                                normalAdapter.clear();
                                normalAdapter.addData(new EmptyDataVo(R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg));
                                otherAdapter.clear();
                                otherAdapter.addData(new EmptyDataVo(R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg));
                                strategyTitle.setVisibility(View.GONE);
                                GameActivityFragment.this.strategyList.setVisibility(View.GONE);
                                strategyAdapter.clear();
                            }
                            // All three are notified together once every branch has finished
                            // filling its adapter.
                            strategyAdapter.notifyDataSetChanged();
                            normalAdapter.notifyDataSetChanged();
                            otherAdapter.notifyDataSetChanged();
                        } else {
                            // A response whose state is not OK only shows its message; the lists
                            // keep what they held before.
                            ToastUtils.showToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Placed in onAfter rather than onSuccess, so the page leaves its loading
                    // state even when data is null or not OK.
                    showSuccess();
                }
            });
        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Re-runs the same request, which clears and refills all three lists.
        getNetWorkData();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        // After a new login the list is fetched again with the same game id.
        getNetWorkData();
    }
}
