/*
 * Extends the game list row with a rank marker. The full base binding runs first; then positions 1
 * to 3 get a medal image, and later positions get their number as text.
 */
package app.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.core.data.model.game.GameInfoVo;

public class RankingGameAdapter extends GameInfoAdapter {

    public RankingGameAdapter(Context context, boolean showBgPic) {
        super(context, showBgPic);
    }

    @Override
    public GameInfoViewHolder createViewHolder(View convertView) {
        return new RankingViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {
        super.onBindViewHolder(holder, data);

        // The cast holds because createViewHolder here only ever creates RankingViewHolder
        // instances.
        RankingViewHolder rankingViewHolder=(RankingViewHolder)holder;

        // The index is zero-based, so index 0 shows rank 1 and index 4 shows the text 5.
        int position=data.getIndexPosition()+1;

        // Both the icon and the number have their visibility set on every bind, so a reused holder
        // never shows both.
        if (position<=3){
            rankingViewHolder.rankIcon.setVisibility(View.VISIBLE);
            rankingViewHolder.rankNumberText.setVisibility(View.GONE);

            switch (position){
                case 1:
                    rankingViewHolder.rankIcon.setImageResource(R.mipmap.ic_new_game_top_ranking_1);
                    break;
                case 2:
                    rankingViewHolder.rankIcon.setImageResource(R.mipmap.ic_new_game_top_ranking_2);
                    break;
                case 3:
                    rankingViewHolder.rankIcon.setImageResource(R.mipmap.ic_new_game_top_ranking_3);
                    break;
            }
        }else {
            rankingViewHolder.rankIcon.setVisibility(View.GONE);
            rankingViewHolder.rankNumberText.setVisibility(View.VISIBLE);
            rankingViewHolder.rankNumberText.setText(String.valueOf(position));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_rank_game_list_new;
    }

    class RankingViewHolder extends GameInfoViewHolder {
        private ImageView rankIcon;
        private TextView rankNumberText;

        /**
         * The time text is set once per holder at creation, not per bind, so it stays the same
         * while the holder is reused.
         */
        public RankingViewHolder(View itemView) {
            super(itemView);

            ((TextView)itemView.findViewById(R.id.tv_time)).setText(App.getTimeText());

            rankIcon = findViewById(R.id.iv_rank);
            rankNumberText = findViewById(R.id.tv_rank_number);
        }
    }
}
