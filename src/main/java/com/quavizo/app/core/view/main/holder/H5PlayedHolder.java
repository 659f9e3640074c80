/*
 * Shows a home-page row of recently played H5 games as a horizontally scrolling strip of tiles,
 * each with an icon and a name. onBindViewHolder empties the strip and hides the whole row when
 * the data or its list is null or empty. Otherwise it builds one tile per GameInfoVo through
 * createGameItemView and adds each with fixed dp margins. Tapping a tile's container calls
 * onGameClick, which passes the game id and type to the fragment's goGameDetail when a fragment is
 * attached.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.mainpage.H5PlayedVo;
import app.util.DensityUtils;
import image.ImageLoader2;

public class H5PlayedHolder extends BaseItemHolder<H5PlayedVo, H5PlayedHolder.H5PlayedViewHolder>{

    /**
     * Pixels per dp, read once for each holder. Field initializers run after super(context)
     * returns, so mContext is read only after the base constructor has finished.
     */
    private float density = DensityUtils.getDensity(mContext);

    public H5PlayedHolder(Context context) {
        super(context);
    }


    /**
     * Caches the row root, the scroll view and the inner container that each bind refills with
     * tiles.
     */
    public class H5PlayedViewHolder extends CachedViewHolder {

        private LinearLayout rootLayout;
        private HorizontalScrollView scrollView;
        private LinearLayout gamesContainer;

        public H5PlayedViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = findViewById(R.id.ll_h5_played);
            scrollView = findViewById(R.id.horizontal_scroll_view);
            gamesContainer = findViewById(R.id.layout_games_container);
        }
    }

    /**
     * 创建游戏item视图
     */
    private View createGameItemView(final GameInfoVo gameInfo) {
        // Inflated with a null parent, so the root's XML layout params are dropped;
        // onBindViewHolder supplies the params when it adds the view.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_h5_game, null);

        LinearLayout llContainer = itemView.findViewById(R.id.ll_game_item);
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvName = itemView.findViewById(R.id.tv_name);

        // A null entry still gives a blank tile with no click listener, so onGameClick is only
        // reached with a non-null game.
        if (gameInfo != null) {
            ImageLoader2.loadImage(mContext, gameInfo.getGameicon(), ivIcon);
            tvName.setText(gameInfo.getGamename());
            llContainer.setOnClickListener(v -> onGameClick(gameInfo, v));
        }

        return itemView;
    }

    /**
     * 游戏点击事件
     */
    private void onGameClick(GameInfoVo gameInfo, View view) {
        // With no fragment attached, the tap does nothing.
        if (_mFragment != null) {
            _mFragment.goGameDetail(gameInfo.getGameid(), gameInfo.getGame_type());
        }
    }

    @Override
    public H5PlayedViewHolder createViewHolder(View itemView) {
        return new H5PlayedViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(H5PlayedViewHolder holder, H5PlayedVo h5PlayedVo) {

        // Cleared before the empty check, so a recycled row never keeps the previous data's tiles,
        // even when the row ends up hidden.
        holder.gamesContainer.removeAllViews();

        // 检查数据是否为空，如果为空则不显示当前item
        if (h5PlayedVo == null || h5PlayedVo.getData() == null || h5PlayedVo.getData().isEmpty()) {
            holder.rootLayout.setVisibility(View.GONE);
            return;
        }

        // 数据不为空时显示
        holder.rootLayout.setVisibility(View.VISIBLE);

        // 屏幕宽度
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        // The scroll view is a FrameLayout, so its child takes FrameLayout params. The width
        // wraps the games so the row can scroll.
        FrameLayout.LayoutParams contentLayoutParams =new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        holder.gamesContainer.setLayoutParams(contentLayoutParams);

        // 添加游戏item
        for (int i = 0; i < h5PlayedVo.getData().size(); i++) {
            GameInfoVo gameInfo = h5PlayedVo.getData().get(i);
            View gameItemView = createGameItemView(gameInfo);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            itemParams.gravity = Gravity.CENTER;

            // 8dp
            int rightMargin = (int) (8 * density);

            // Only the first tile gets a 5dp left margin; every tile gets 8dp on the right and 5dp
            // top and bottom. For example, at density 3 the first tile's margins are 15, 15, 24,
            // 15 px and each later tile's are 0, 15, 24, 15 px.
            itemParams.setMargins(
                    i == 0 ? (int) (5 * density) : 0,
                    (int) (5 * density),
                    rightMargin,
                    (int) (5 * density)
            );
            holder.gamesContainer.addView(gameItemView, itemParams);
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_h5_played;
    }

}
