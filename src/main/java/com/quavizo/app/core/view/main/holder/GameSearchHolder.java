package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.XGGameSearchFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameSearchVo;

/**
 * The search bar of the main page; a tap opens the game search.
 */
public class GameSearchHolder extends BaseItemHolder<GameSearchVo, CachedViewHolder> {

    public GameSearchHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_search;
    }

    @Override
    public CachedViewHolder createViewHolder(View view) {
        return new CachedViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CachedViewHolder holder, GameSearchVo data) {
        holder.findViewById(R.id.tv_search).setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.startFragment(new XGGameSearchFragment());
            }
        });
    }
}
