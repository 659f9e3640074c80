/*
 * Binds a titled block of the day's games: a vertical RecyclerView filled through a
 * MultiTypeAdapter, plus an optional more button. The adapter renders each GameInfoVo with
 * GameInfoHolder. Each bind builds a fresh adapter that carries the fragment under
 * R.id.tag_fragment and loads the block's game list into it. The more button appears only when
 * isShowMore is true, and it routes through onMoreClick.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.view.main.MainPageFragment;
import com.quavizo.app.widget.TitleTextView;

public class TodayGamesHolder extends BaseItemHolder<GameMainPageTodayVo, TodayGamesHolder.TodayGamesViewHolder> {

    /**
     * Holds the adapter built by the most recent bind. It is replaced on every onBindViewHolder
     * call, so it belongs to the last row bound.
     */
    MultiTypeAdapter adapter;

    public TodayGamesHolder(Context context) {
        super(context);
    }

    @Override
    public TodayGamesViewHolder createViewHolder(View itemView) {
        return new TodayGamesViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(TodayGamesViewHolder holder, GameMainPageTodayVo gameMainPageTodayVo) {
        holder.titleView.setText(gameMainPageTodayVo.getMainTitle());

        // The layout manager and adapter are both set anew on every bind, so the list never keeps
        // the adapter of the block it showed before.
        holder.gamesList.setLayoutManager(new LinearLayoutManager(mContext));
        // Registers only GameInfoHolder, for GameInfoVo items, and passes this holder's fragment
        // to the adapter under R.id.tag_fragment.
        adapter = new MultiTypeAdapter.Builder<>()
                .register(GameInfoVo.class, new GameInfoHolder(mContext, true))
                .build()
                .setTag(R.id.tag_fragment, _mFragment);
        holder.gamesList.setAdapter(adapter);
        adapter.clear();
        adapter.addAllData(gameMainPageTodayVo.getGameInfoVoList());

        if (gameMainPageTodayVo.isShowMore()) {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setOnClickListener(v -> onMoreClick(gameMainPageTodayVo, v));
        } else {
            // A listener set by an earlier bind stays on the button, but a GONE view receives no
            // taps.
            holder.moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * A route listener on the data wins. Without one, the tap opens the genre list by the block's
     * game type and genre id, and only when the fragment is a MainPageFragment. With neither, the
     * tap does nothing.
     */
    private void onMoreClick(GameMainPageTodayVo gameMainPageTodayVo, View view) {
        GameMainPageTodayVo.CustomRouteListener mCustomRouteListener = gameMainPageTodayVo.mCustomRouteListener;
        if (mCustomRouteListener != null) {
            mCustomRouteListener.onRoute();
        } else if (_mFragment != null && _mFragment instanceof MainPageFragment) {
            ((MainPageFragment) _mFragment).openGenreList(gameMainPageTodayVo.getGame_type(), gameMainPageTodayVo.getGenre_id());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_today_games;
    }

    public class TodayGamesViewHolder extends CachedViewHolder {
        private TitleTextView titleView;
        private RecyclerView gamesList;
        private TextView moreButton;

        public TodayGamesViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = findViewById(R.id.tv_title);
            gamesList = findViewById(R.id.rv_games);
            moreButton = findViewById(R.id.tv_more);
        }
    }
}
