/*
 * Wide variant of the badge row adapter. It adds a badge image to the base game-info row and shows
 * or hides it for every row using the flag given at construction. It also sets the base
 * leftSidleWidthDP field to 50 and uses its own layout. As in the narrow variant, the flag picks
 * 38 or 0 as the second base constructor argument.
 */
package mainpage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

public class GameInfoWideBadgeAdapter extends GameInfoHolder {

    boolean showBadge;

    public GameInfoWideBadgeAdapter(Context mContext, boolean showBadge) {
        super(mContext, showBadge ? 38 : 0);
        // Assigned after super(...), so it replaces any value the base constructor gave this
        // field.
        this.leftSidleWidthDP = 50;
        this.showBadge = showBadge;
    }

    @Override
    public int getLayoutResId() {
        return 2131493258;
    }

    @Override
    public GameInfoWideBadgeHolder createViewHolder(View view) {
        return new GameInfoWideBadgeHolder(view);
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {
        // The base row is bound before the badge is toggled. The cast relies on createViewHolder
        // only ever returning GameInfoWideBadgeHolder.
        super.onBindViewHolder(holder, data);
        ((GameInfoWideBadgeHolder) holder).badge.setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    public class GameInfoWideBadgeHolder extends GameInfoViewHolder {
        private ImageView badge;

        public GameInfoWideBadgeHolder(View itemView) {
            super(itemView);
            badge = (ImageView) findViewById(2131297353);
        }
    }
}
