/*
 * Renders a GameListVo as a row holding its own nested vertical list of GameInfoVo items, each
 * drawn by GameInfoItemHolder through a MultiTypeAdapter. Every bind builds a new layout manager
 * and a new adapter for the inner RecyclerView, so no inner list state survives recycling. The
 * divider appears only when there are items, and the whole list container is shown or hidden by
 * the VO's head flag.
 */
package view.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;

import app.game.holder.GameInfoItemHolder;

public class GameListHolder extends AppJumpAdapter<GameListVo, GameListHolder.GameListViewHolder> {
    public GameListHolder(Context context) {
        super(context);
    }

    private BaseFragment fragment;

    @Override
    public GameListViewHolder createViewHolder(View view) {
        return new GameListViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GameListViewHolder holder, GameListVo data) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The owning fragment is handed to the inner adapter as a tag keyed by R.id.tv_game_label,
        // alongside the GameInfoItemHolder binding for GameInfoVo.
        MultiTypeAdapter itemAdapter = new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameInfoItemHolder(mContext))
                .build()
                .setTag(R.id.tv_game_label, _mFragment)
                .setTag(R.id.tv_game_label, _mFragment);
        holder.recyclerView.setAdapter(itemAdapter);
        // A null list is handled like an empty one: the fresh adapter keeps no data and the
        // divider is hidden.
        if (data.getData() != null && data.getData().size() > 0) {
            itemAdapter.setDatas(data.getData());
            itemAdapter.notifyDataSetChanged();

            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        if (data.isShowHead()) {
            holder.listContainer.setVisibility(View.VISIBLE);
        } else {
            holder.listContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_game_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The fragment is read from a tag on the inflated view under R.id.floating_fragment_type;
        // the cast throws if that tag holds anything other than a BaseFragment.
        fragment = (BaseFragment) view.getTag(R.id.floating_fragment_type);
    }

    public class GameListViewHolder extends CachedViewHolder {
        private RecyclerView recyclerView;
        private View divider;
        private LinearLayout listContainer;

        public GameListViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rcv_layout_list);
            divider = itemView.findViewById(R.id.divider);
            listContainer = itemView.findViewById(R.id.ll_list_container);
        }
    }
}
