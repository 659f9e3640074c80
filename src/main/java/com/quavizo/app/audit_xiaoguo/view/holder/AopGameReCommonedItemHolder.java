package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;

/**
 * A block of recommended games in the game hall lists: a head (unless the list turns it off) over
 * the games, each drawn as AopNewGameNormalItemHolder draws a game row.
 */
public class AopGameReCommonedItemHolder extends BaseItemHolder<GameListVo, AopGameReCommonedItemHolder.ViewHolder> {

    private int leftSidleWidthDP;

    /**
     * leftSidleWidthDP is handed to the game rows, which take it off their name width.
     */
    public AopGameReCommonedItemHolder(Context context, int leftSidleWidthDP) {
        super(context);
        this.leftSidleWidthDP = leftSidleWidthDP;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aop_item_game_recommend_layout;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameListVo data) {
        holder.mTvHead.setVisibility(data.isShowHead() ? View.VISIBLE : View.GONE);
        // The game rows open the game detail through the same fragment as this block.
        if (holder.mAdapter == null) {
            holder.mAdapter = new MultiTypeAdapter.Builder<>()
                    .register(GameInfoVo.class, new AopNewGameNormalItemHolder(mContext, leftSidleWidthDP))
                    .build()
                    .bindTarget(R.id.tag_fragment, _mFragment);
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.mRecyclerView.setAdapter(holder.mAdapter);
        }
        holder.mAdapter.clear();
        if (data.getData() != null) {
            holder.mAdapter.addAllData(data.getData());
        }
        holder.mAdapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends CachedViewHolder {
        private TextView mTvHead;
        private RecyclerView mRecyclerView;
        private MultiTypeAdapter mAdapter;

        public ViewHolder(View view) {
            super(view);
            mTvHead = findViewById(R.id.tv_head);
            mRecyclerView = findViewById(R.id.recycler_view);
        }
    }
}
