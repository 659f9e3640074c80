/*
 * Renders a section-title row in the new-game list. Each NewGameTitleVo's title is written into
 * the tv_title text view of the title row layout, and the holder looks up that view once when it
 * is created.
 */
package app.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.new_game.NewGameTitleVo;

public class NewGameTitleAdapter extends BaseItemHolder<NewGameTitleVo, NewGameTitleAdapter.TitleViewHolder> {

    public NewGameTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public TitleViewHolder createViewHolder(View convertView) {
        return new TitleViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(TitleViewHolder holder, NewGameTitleVo data) {
        holder.titleText.setText(data.getTitle());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_new_game_title_list;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class TitleViewHolder extends CachedViewHolder {
        private TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleText = findViewById(R.id.tv_title);
        }
    }
}
