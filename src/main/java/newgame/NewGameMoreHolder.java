package newgame;

import android.content.Context;
import android.view.View;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;

/**
 * The row at the end of a list that has no more pages: a line saying so.
 */
public class NewGameMoreHolder extends BaseItemHolder<NewGameMoreVo, CachedViewHolder> {

    public NewGameMoreHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_game_more;
    }

    @Override
    public CachedViewHolder createViewHolder(View view) {
        return new CachedViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CachedViewHolder holder, NewGameMoreVo data) {
    }
}
