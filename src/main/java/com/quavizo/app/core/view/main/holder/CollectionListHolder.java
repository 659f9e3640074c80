/*
 * Binds one game collection card: a title, an optional "more" button that follows the card's
 * page_type and param through AppJumpHelper, and a nested three-column grid of games. Each bind
 * installs a new GridLayoutManager and an anonymous adapter that reads straight from the bound
 * CollectionListBean, so the grid reflects the latest bean. Clicks on the button and on grid items
 * go through the inherited _mFragment and do nothing while it is null.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import app.util.DensityUtils;

import image.ImageLoader2;

public class CollectionListHolder extends BaseItemHolder<GameHallJxHomeVo.CollectionListBean, CollectionListHolder.CollectionViewHolder> {

    public CollectionListHolder(Context context) {
        super(context);
    }

    @Override
    public CollectionViewHolder createViewHolder(View view) {
        return new CollectionViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_jx_col_item;
    }

    @Override
    protected void onBindViewHolder(CollectionViewHolder holder, GameHallJxHomeVo.CollectionListBean collectionListBean) {
        holder.titleView.setText(collectionListBean.getTitle());
        // An empty page_type or the value "no_jump" means the card has no destination, so the
        // button is removed from layout. Both branches set visibility because the holder's views
        // are reused across binds.
        if (TextUtils.isEmpty(collectionListBean.getPage_type()) || "no_jump".equals(collectionListBean.getPage_type())) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
        // The jump info is built at click time from the bean captured in this bind, and the
        // activity comes from the fragment, so a missing fragment turns the click into a no-op.
        holder.moreButton.setOnClickListener(v -> {
            if (_mFragment != null) {
                AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(collectionListBean.getPage_type(), collectionListBean.getParam());
                new AppJumpHelper(_mFragment.getActivity()).jump(jumpInfoBean);
            }
        });
        // A new layout manager and adapter replace the previous ones on every bind, so nothing
        // from the last bean's grid survives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        holder.gameList.setLayoutManager(gridLayoutManager);
        holder.gameList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_jx_col_gamelist_item, parent, false));
            }

            @Override
            public int getItemCount() {
                // The grid shows at most six games, which is two full rows of three. For example,
                // 8 games show 6, and 4 games show 4 as a row of 3 plus a row of 1.
                if (collectionListBean.getGame_list().size() > 6) {
                    return 6;
                }
                return collectionListBean.getGame_list().size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GameItemViewHolder gameItemViewHolder = (GameItemViewHolder) holder;
                GameInfoVo gameInfoVo = collectionListBean.getGame_list().get(position);
                ImageLoader2.load(mContext, gameInfoVo.getGameicon(), gameItemViewHolder.gameIcon);
                String gameName = gameInfoVo.getGamename();
                gameItemViewHolder.gameName.setText(gameName);

                // The first label takes priority over the discount. Without labels, a discount
                // shows only when it is strictly between 0 and 10, so 8.5 gives "8.5折" while 0 or
                // 10 hide the badge.
                if (gameInfoVo.getLabels() != null && gameInfoVo.getLabels().size() > 0) {
                    gameItemViewHolder.discountLabel.setVisibility(View.VISIBLE);
                    gameItemViewHolder.discountLabel.setText(gameInfoVo.getLabels().get(0));
                } else {
                    if (gameInfoVo.getDiscount() <= 0f || gameInfoVo.getDiscount() >= 10f) {
                        gameItemViewHolder.discountLabel.setVisibility(View.GONE);
                    } else {
                        gameItemViewHolder.discountLabel.setVisibility(View.VISIBLE);
                        gameItemViewHolder.discountLabel.setText(gameInfoVo.getDiscount() + "折");
                    }
                }

                // The badge background is rebuilt on each bind. setCornerRadii takes four (x, y)
                // pairs for top-left, top-right, bottom-right and bottom-left, so three corners
                // get a 100dp radius and the bottom-left corner stays square, under a
                // left-to-right two-color gradient.
                GradientDrawable gradientDrawable = new GradientDrawable();
                float radius = DensityUtils.dpToPx(mContext, 100);
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, 0, 0});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable.setColors(new int[]{Color.parseColor("#4E76FF"), Color.parseColor("#7119C4")});
                gameItemViewHolder.discountLabel.setBackground(gradientDrawable);

                // Tapping a game opens its detail page through the fragment, using the game's id
                // and game_type.
                gameItemViewHolder.itemView.setOnClickListener(v -> {
                    if (_mFragment != null) {
                        _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                    }
                });


            }

            // Caches the icon, badge and name views of one grid cell, looked up once when the cell
            // is inflated.
            class GameItemViewHolder extends RecyclerView.ViewHolder {
                private ImageView gameIcon;
                private TextView discountLabel;
                private TextView gameName;

                public GameItemViewHolder(View itemView) {
                    super(itemView);
                    gameIcon = itemView.findViewById(R.id.iv_game_icon);
                    discountLabel = itemView.findViewById(R.id.tv_game_discount);
                    gameName = itemView.findViewById(R.id.tv_gamename);
                }
            }
        });
    }

    /**
     * Holds the card's title, more button and nested game list, each looked up once when the row
     * view is created.
     */
    public class CollectionViewHolder extends CachedViewHolder {
        private TextView titleView;
        private TextView moreButton;
        private RecyclerView gameList;

        public CollectionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_col_title);
            moreButton = view.findViewById(R.id.tv_more);
            gameList = view.findViewById(R.id.rv_list);
        }
    }
}
