/*
 * A game-info row adapter that adds a badge image to the base row. A flag passed at construction
 * shows or hides the badge for every row this adapter binds. The same flag picks the second value
 * passed to the base class: 38 when badges show, 0 otherwise.
 */
package mainpage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

public class GameInfoBadgeAdapter extends GameInfoHolder {
    boolean showBadge;

    public GameInfoBadgeAdapter(Context mContext, boolean showBadge) {
        super(mContext, showBadge ? 38 : 0);
        this.showBadge = showBadge;
    }

    @Override
    public int getLayoutResId() {
        return 2131493257;
    }

    @Override
    public GameInfoBadgeHolder createViewHolder(View view) {
        return new GameInfoBadgeHolder(view);
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {
        // Base binding runs first, then badge visibility is set. The cast holds because
        // createViewHolder always builds a GameInfoBadgeHolder.
        super.onBindViewHolder(holder, data);
        ((GameInfoBadgeHolder) holder).badge.setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    public class GameInfoBadgeHolder extends GameInfoViewHolder {
        private ImageView badge;

        public GameInfoBadgeHolder(View itemView) {
            super(itemView);
            badge = (ImageView) findViewById(2131297353);
        }
    }
}
