package app.reserve;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import app.util.ToastUtils;
import callback.HttpCallback;

/**
 * 我的游戏's "favourite" tab: the user's favourite games; a long press takes a game off them.
 */
public class FavoriteGamesFragment extends AllGamesFragment {

    @Override
    protected int getTab() {
        return 1;
    }

    @Override
    protected GameInfoHolder createGameHolder() {
        return new GameInfoHolder(_mActivity) {
            @Override
            public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo game) {
                super.onBindViewHolder(holder, game);
                holder.mLlRootview.setOnLongClickListener(v -> {
                    cancelFavorite(game);
                    return true;
                });
            }
        };
    }

    private void cancelFavorite(GameInfoVo game) {
        mViewModel.favorite(game.getGameid(), new HttpCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null && data.isStateOK()) {
                    ToastUtils.showGreenToast(_mActivity, "已取消收藏");
                    loadGames();
                } else if (data != null) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }
}
