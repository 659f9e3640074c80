/*
 * Shows a search result for a game using GameInfoHolder's binding and view holder with its own
 * layout. After the shared binding runs, an offline game has its tag area swapped for a bottom
 * notice. Tapping the row opens the game's detail screen.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import app.util.DensityUtils;

import app.util.FragmentUtils;

import compat.ColorUtils;

/**
 * 游戏搜索-综合 item
 */
public class OYGameSearchComplexItemHolder extends GameInfoHolder {

    private float density = DensityUtils.getDensity(mContext);

    public OYGameSearchComplexItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_oy_game_search;
    }

    @Override
    public void onBindViewHolder(GameInfoHolder.GameInfoViewHolder holder, final GameInfoVo data) {
        super.onBindViewHolder(holder, data);
        // Only offline games are changed here; for other games the flex box and bottom text keep
        // the state set by the base binding.
        if (data.isOffline()) {
            holder.mFlexBoxLayout.setVisibility(View.GONE);
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText("即将下架");
            holder.mTvInfoBottom.setTextColor(ColorUtils.getColor(mContext, R.color.color_7F6D66));
        }
        // Opening details needs a hosting fragment, and without one the tap is ignored. After the
        // detail screen starts, the soft keyboard of the fragment's activity is hidden.
        holder.mLlRootview.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.startFragment(XGGameDetailsFragment.newInstance(data.getGameid()));
                FragmentUtils.hideSoftInput(_mFragment.getActivity());
            }
        });

    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends GameInfoHolder.GameInfoViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
