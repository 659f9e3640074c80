/*
 * Shows the server list of one game in a two-column grid inside a pull-to-refresh layout. The game
 * id comes from the "gameid" argument. initView binds the views, builds the grid and loads at
 * once, and each refresh gesture loads again through the view model. Servers are sorted by begin
 * time, and the earliest one not yet open is flagged as newest. An empty response is replaced by a
 * single placeholder row.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameServerDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.HttpCallback;
import delegate.ServerListItemDelegate;
import viewmodel.GameViewModel;

public class GameServerListFragment extends BaseFragment<GameViewModel> {

    /**
     * Stays 0 when the argument is absent, and then getGameInfoPartBase sends no request.
     */
    int gameId;

    ImageView backButton;
    SwipeRefreshLayout swipeRefreshLayout;

    private MultiTypeAdapter adapter;

    private XRecyclerView recyclerView;

    public static GameServerListFragment newInstance(int gameId) {

        Bundle args = new Bundle();
        args.putInt("gameid", gameId);
        GameServerListFragment fragment = new GameServerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_server_list;
    }

    @Override
    public int getContentResId() {
        return R.id.refreshLayout_container;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
        }
        super.initView(state);


        bindViews();
    }

    private void bindViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout_container);
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // init must run before the first load, because the load callback writes into the adapter
        // it creates.
        init();
        swipeRefreshLayout.setOnRefreshListener(()->{
            reloadGameInfo();
        });
        reloadGameInfo();
    }

    private void reloadGameInfo(){
        getGameInfoPartBase();
    }

    private void getGameInfoPartBase() {
        if (mViewModel != null && gameId != 0) {
            mViewModel.getGameServerList(gameId, new HttpCallback<GameServerDataVo>() {
                @Override
                public void onSuccess(GameServerDataVo data) {
                    // Runs first, so the page leaves its loading state even when the response is
                    // not OK and the grid keeps its rows.
                    showSuccess();
                    if (data != null && data.isStateOK()) {
                        if (null != data.getData() && data.getData().size() > 0) {
                            List<GameInfoVo.ServerListBean> server_list = data.getData();


                            // Ascending begin time, so the first future server met in the loop
                            // below is the soonest to open.
                            Collections.sort(server_list, (o1, o2) -> compareByBeginTime(o1, o2));

                            // only the first server that has not opened yet is marked as the newest
                            boolean hasNewest = false;
                            for (GameInfoVo.ServerListBean it : server_list) {
                                // Begin times are in seconds and the 1000L factor converts them to
                                // milliseconds in long arithmetic. For example, begintime 5
                                // becomes 5000 ms and is compared with the current clock.
                                if (it.getBegintime() * 1000L > System.currentTimeMillis()) {
                                    if (!hasNewest) {
                                        hasNewest = true;
                                        it.setTheNewest(true);
                                    }else{
                                        it.setTheNewest(false);
                                    }
                                }else{
                                    it.setTheNewest(false);
                                }
                            }

                            adapter.setDatas(server_list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing list becomes one placeholder with begin time 0
                            // and a notice as its name, so the grid is never blank; it skips the
                            // newest-flag loop.
                            List<GameInfoVo.ServerListBean> server_list = new ArrayList<>();
                            GameInfoVo.ServerListBean bean = new GameInfoVo.ServerListBean();
                            bean.setServerid("000");
                            bean.setBegintime(0L);
                            bean.setServername("请以游戏内实际开服为准");
                            server_list.add(bean);

                            adapter.setDatas(server_list);
                            adapter.notifyDataSetChanged();
                        }


                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // Failure also leaves the loading state, and the grid keeps its previous rows.
                    showSuccess();
                }

            });
        }
    }


    /**
     * Long.compare avoids the int overflow that subtracting two long times and casting could
     * cause.
     */
    private static int compareByBeginTime(GameInfoVo.ServerListBean o1, GameInfoVo.ServerListBean o2) {
        return Long.compare(o1.getBegintime(), o2.getBegintime());
    }

    private void init() {
        // The recycler is built in code and added to the swipe layout at the end of init, so the
        // swipe gesture wraps it.
        recyclerView = new XRecyclerView(_mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        // setPadding takes pixels, so this leaves 20 px above the first row.
        recyclerView.setPadding(0, 20, 0, 0);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.ServerListBean.class, new ServerListItemDelegate(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_first, this);
        recyclerView.setAdapter(adapter);
        // Inflated with a null parent, so the header gets default layout parameters.
        recyclerView.addHeaderView(LayoutInflater.from(_mActivity).inflate(R.layout.layout_no_more_data_footer, null));
        // The XRecyclerView's own pull refresh is off, leaving the pull gesture to the
        // SwipeRefreshLayout.
        recyclerView.setPullRefreshEnabled(false);
        swipeRefreshLayout.addView(recyclerView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }
}
