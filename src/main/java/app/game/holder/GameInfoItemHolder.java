/*
 * Reuses GameInfoHolder's game row binding with its own layout. For an offline game it replaces
 * the tag area with a "即将下架" notice, and it makes the whole row open the game's detail page.
 */
package app.game.holder;

import android.content.Context;
import android.view.View;

import app.util.DensityUtils;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import compat.ColorUtils;
import app.util.FragmentUtils;

public class GameInfoItemHolder extends GameInfoHolder {


    private float screenWidth;

    public GameInfoItemHolder(Context context) {
        super(context);

        screenWidth = DensityUtils.getScreenWidth(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return 2131493263;
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {
        // The base binding runs first, so the offline changes below override what it set.
        super.onBindViewHolder(holder, data);

        if (data.isOffline()) {
            holder.mFlexBoxLayout.setVisibility(View.GONE);
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText("即将下架");
            holder.mTvInfoBottom.setTextColor(ColorUtils.getColor(mContext, 2131099975));
        }

        // Opens the detail page by gameid and game_type, then hides the soft keyboard of the host
        // activity. A tap does nothing while there is no host fragment.
        holder.mLlRootview.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(data.getGameid(),data.getGame_type());
                FragmentUtils.hideKeyboard(_mFragment.getActivity());
            }
        });
    }

    /**
     * Adds no fields or lookups to the base holder.
     */
    public class ViewHolder extends GameInfoHolder.GameInfoViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
