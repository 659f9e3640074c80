/*
 * Binds a GameLikeListVo into a section that shows up to five liked games in a nested vertical
 * RecyclerView, plus a "more" text. Each bind builds a fresh LinearLayoutManager and
 * MultiTypeAdapter that renders GameInfoVo items through GameInfoHolder, so no items carry over
 * from an earlier bind of a recycled row. The owning fragment is handed to the inner adapter under
 * two tag keys. Tapping the more text calls setShowMore(false) on that fragment, so the fragment
 * must be a GameListFragment.
 */
package app.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameLikeListVo;
import com.quavizo.app.core.view.game.GameListFragment;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import java.util.ArrayList;
import java.util.List;

public class GameLikeListHolder extends BaseItemHolder<GameLikeListVo,GameLikeListHolder.GameLikeListViewHolder> {
    public GameLikeListHolder(Context context) {
        super(context);
    }

    @Override
    public GameLikeListViewHolder createViewHolder(View view) {
        return new GameLikeListViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GameLikeListViewHolder holder, GameLikeListVo data) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both tag keys receive the same fragment object, and the adapter starts with no items.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameInfoHolder(mContext)).build()
                .setTag(2131298354,_mFragment).setTag(2131298372,_mFragment);
        holder.recyclerView.setAdapter(adapter);
        // A null data object, a null list or an empty list leaves the adapter empty, so the nested
        // list shows no rows.
        if (data != null && data.getLike_game_list() != null && !data.getLike_game_list().isEmpty()) {
            // Show at most the first five games
            List<GameInfoVo> baseGameList = new ArrayList<>();
            // For example, eight games copy indices 0 to 4, while three games are copied whole.
            if (data.getLike_game_list().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    baseGameList.add(data.getLike_game_list().get(i));
                }
            } else {
                baseGameList.addAll(data.getLike_game_list());
            }
            adapter.addAllData(baseGameList);
        }

        // When no fragment is attached, the tap does nothing.
        holder.moreText.setOnClickListener(v -> {
            if (_mFragment != null) {
                ((GameListFragment)_mFragment).setShowMore(false);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_game_like_list_layout;
    }

    public class GameLikeListViewHolder extends CachedViewHolder{
        private List<View> views = new ArrayList<>();
        private RecyclerView recyclerView;
        private ViewPager viewPager;
        private TextView moreText;

        public GameLikeListViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
            viewPager = (ViewPager)findViewById(R.id.viewPager);
            moreText = (TextView)findViewById(R.id.moreText);
        }
    }
}
