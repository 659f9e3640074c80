/*
 * Binds one GameInfoVo to a list row. getLayoutResId names the row layout, and createViewHolder
 * wraps the inflated view in a GameHolder that looks up its three child views once.
 * onBindViewHolder then copies the item's icon, name and other name into those views.
 */
package listitem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import image.ImageLoader2;

public class GameInfoAdapter extends BaseItemHolder<GameInfoVo, GameInfoAdapter.GameHolder> {

    public GameInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.listitem_newgame_game_layout;
    }

    @Override
    public GameHolder createViewHolder(View view) {
        return new GameHolder(view);
    }

    @Override
    protected void onBindViewHolder(GameHolder holder, GameInfoVo data) {

        // The item's icon value and mContext go to ImageLoader2, which loads the image into
        // iconView instead of the adapter setting it directly.
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.iconView);

        holder.nameView.setText(data.getGamename());
        holder.otherNameView.setText(data.getOtherGameName());
    }

    public class GameHolder extends CachedViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView otherNameView;

        public GameHolder(View view) {
            super(view);
            // The views are looked up once per holder, in the constructor, so binding each item
            // only sets values.
            iconView = (ImageView) findViewById(R.id.iv_item_newgame_game);
            nameView = (TextView) findViewById(R.id.tv_item_newgame_game_name);
            otherNameView = (TextView) findViewById(R.id.tv_item_newgame_gamename);
        }
    }

}
