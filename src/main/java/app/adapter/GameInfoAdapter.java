/*
 * Binds a game entry to a list row that shows its icon, name, optional alternate name and genre,
 * plus an action button. The button's text color and background depend on whether the entry has a
 * cloud game ID, and a tap passes the bound entry to the attached GameListFragment. The holder
 * finds each child view once by ID, so the layout from getLayoutResId must contain all five IDs.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavizo.app.core.view.game.GameListFragment;
import image.ImageLoader2;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.ClickUtils;

/**
 * 游戏信息适配器
 */

public class GameInfoAdapter extends BaseItemHolder<GameInfoVo, GameInfoAdapter.GameInfoViewHolder> {


    public GameInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public GameInfoViewHolder createViewHolder(View view) {
        return new GameInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GameInfoViewHolder holder, final GameInfoVo vo) {
        ImageLoader2.loadImage(mContext, vo.getGameicon(), holder.iconView);
        holder.nameView.setText(vo.getGamename());

        holder.otherNameView.setText(vo.getOtherGameName());
        // A null or empty alternate name is hidden and any other is shown. Both states are set
        // because rows are recycled.
        if (TextUtils.isEmpty(vo.getOtherGameName())){
            holder.otherNameView.setVisibility(View.GONE);
        }else {
            holder.otherNameView.setVisibility(View.VISIBLE);
        }

        holder.genreView.setText(vo.getGenre_str());

        // A non-empty cloud game ID, for example "12", takes the first color and background. A
        // null or empty ID takes the second.
        if (!TextUtils.isEmpty(vo.getCloud_game_id())) {
            holder.actionView.setTextColor(Color.parseColor("#5571FE"));
            holder.actionView.setBackgroundResource(R.drawable.shape_color_f7f8ff_5_stroke);
        }else {
            holder.actionView.setTextColor(Color.parseColor("#C6CFEE"));
            holder.actionView.setBackgroundResource(R.drawable.bg_btn_gray2_10_cccccc);
        }

        // The lambda captures the bound vo, so a tap acts on the entry shown at the last bind. It
        // does nothing without a fragment and returns early when ClickUtils.isFastClick() reports
        // true. It also needs the fragment to be a GameListFragment, because any other type makes
        // the cast throw ClassCastException.
        holder.actionView.setOnClickListener(v -> {
            if (_mFragment != null) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ((GameListFragment) _mFragment).onGameActionClick(vo);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_info_view;
    }

    public class GameInfoViewHolder extends CachedViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView otherNameView;

        private TextView genreView;

        private TextView actionView;

        public GameInfoViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            otherNameView = itemView.findViewById(R.id.tv_other_name);
            genreView = itemView.findViewById(R.id.tv_genre);
            actionView = itemView.findViewById(R.id.tv_action);
        }
    }
}
