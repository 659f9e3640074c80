/*
 * Extends the shared game row with a launch-time line: after GameInfoHolder binds the common
 * fields, the time text shows the online time as yyyy-MM-dd HH:mm followed by a fixed suffix.
 */
package app.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;
import com.quavizo.app.utils.DateUtils;

public class GameOnlineTimeHolder extends GameInfoHolder {
    public GameOnlineTimeHolder(Context context) {
        super(context);
    }

    @Override
    public OnlineTimeViewHolder createViewHolder(View view) {
        return new OnlineTimeViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_game_online_time_game_layout;
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {
        super.onBindViewHolder(holder, data);
        // The cast holds because createViewHolder always builds an OnlineTimeViewHolder.
        OnlineTimeViewHolder onlineHolder = (OnlineTimeViewHolder) holder;
        // The L suffix keeps the times-1000 product in long arithmetic, so 1,700,000,000 × 1000
        // does not overflow int.
        onlineHolder.timeText.setText(DateUtils.format(data.getOnline_time() * 1000L,"yyyy-MM-dd HH:mm") + "  上线");
    }

    public class OnlineTimeViewHolder extends GameInfoViewHolder {
        private TextView timeText;

        public OnlineTimeViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
