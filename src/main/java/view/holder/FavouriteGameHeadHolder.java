/*
 * Supplies a fixed header row for a favourite-game list, built only from the
 * layout_item_favourite_game_head layout through FavouriteGameHeadViewHolder. The
 * FavouriteGameHeadVo is never read, so binding leaves the inflated views exactly as they are.
 */
package view.holder;

import android.content.Context;
import android.view.View;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;

public class FavouriteGameHeadHolder extends BaseItemHolder<FavouriteGameHeadVo, FavouriteGameHeadHolder.FavouriteGameHeadViewHolder> {
    public FavouriteGameHeadHolder(Context context) {
        super(context);
    }

    @Override
    public FavouriteGameHeadViewHolder createViewHolder(View view) {
        return new FavouriteGameHeadViewHolder(view);
    }

    /**
     * Nothing is bound, so every instance of this header looks identical whatever data it is
     * given.
     */
    @Override
    protected void onBindViewHolder(FavouriteGameHeadViewHolder holder, FavouriteGameHeadVo data) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_favourite_game_head;
    }

    public class FavouriteGameHeadViewHolder extends CachedViewHolder {

        public FavouriteGameHeadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
