package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.nodata.MoreGameDataVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.main.MainPageFragment;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;

/**
 * 更多游戏
 */
public class MoreGameHolder extends BaseItemHolder<MoreGameDataVo, MoreGameHolder.MoreGameViewHolder> {

    public MoreGameHolder(Context context) {
        super(context);
    }

    @Override
    public MoreGameViewHolder createViewHolder(View itemView) {
        return new MoreGameViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(MoreGameViewHolder holder, MoreGameDataVo itemData) {
        // The listener is replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.rootLayout.setOnClickListener((v) -> {
            onGameTypeClick(itemData, v);
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_holder_more_game_data;
    }

    public class MoreGameViewHolder extends CachedViewHolder {
        private LinearLayout rootLayout;

        public MoreGameViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) findViewById(R.id.ll_more_game);
        }
    }

    /**
     * Type 1 switches the host page to tab 0 instead of opening a screen, and only when the host
     * is a MainPageFragment. Any other type opens the game library of that type
     * (XGNewMainGameFragment) in its own screen. With no host fragment, nothing happens.
     */
    private void onGameTypeClick(MoreGameDataVo data, View v) {
        if (_mFragment != null) {
            int gameTypeId = data.getGame_type();
            if (gameTypeId == 1) {
                if (_mFragment instanceof MainPageFragment) {
                    ((MainPageFragment) _mFragment).switchTab(0);
                }
            } else {
                FragmentHolderActivity.startFragmentInActivity(mContext, XGNewMainGameFragment.newInstance(gameTypeId, 0, true));
            }
        }
    }
}
