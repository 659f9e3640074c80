package com.quavizo.app.core.view.game;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.mvvm.base.TabFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import java.util.Map;
import java.util.TreeMap;

import app.adapter.GameInfoAdapter;
import app.util.ToastUtils;
import callback.HttpCallback;
import view.holder.EmptyDataHolder;
import viewmodel.GameListViewModel;

/**
 * The game library's paged list of one game type (1 BT, 2 discount, 3 H5), of one genre when a
 * genre id is given; a game's row and its action button open the game.
 */
public class GameListFragment extends TabFragment<GameListViewModel> {

    private int gameType;
    private int genreId;
    private int page = 1;

    public static GameListFragment newInstance(int gameType, int genreId) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("game_type", gameType);
        bundle.putInt("genre_id", genreId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameInfoAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.game_a, this);
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof GameInfoVo) {
                onGameActionClick((GameInfoVo) data);
            }
        });
        return adapter;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            gameType = getArguments().getInt("game_type", 1);
            genreId = getArguments().getInt("genre_id", 0);
        }
        mRecyclerView.setLoadingMoreEnabled(true);
        loadGames();
    }

    /** The action button of a game's row: opens the game. */
    public void onGameActionClick(GameInfoVo vo) {
        goGameDetail(vo.getGameid(), vo.getGame_type());
    }

    /** The "more" link of a block in the list: false lets the list page on. */
    public void setShowMore(boolean showMore) {
        setLoadingMoreEnabled(!showMore);
    }

    private void loadGames() {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new TreeMap<>();
        map.put("game_type", String.valueOf(gameType));
        if (genreId > 0) {
            map.put("genre_ids", String.valueOf(genreId));
        }
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(getPageCount()));
        final int requestedPage = page;
        mViewModel.getGameList(map, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data == null) {
                    return;
                }
                if (!data.isStateOK()) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                    return;
                }
                page = requestedPage;
                if (page == 1) {
                    clearData();
                }
                if (data.getData() != null && !data.getData().isEmpty()) {
                    addAllData(data.getData());
                } else {
                    if (page == 1) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                    setListNoMore(true);
                }
                notifyData();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter comes before onSuccess: the page steps back here and onSuccess takes it
                // again when its games came.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadGames();
    }
}
