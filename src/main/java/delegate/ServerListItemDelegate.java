package delegate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;

/**
 * One cell of a game's server grid: the server's name and when it opens (begin time in seconds;
 * 0: none given); the next server to open is marked.
 */
public class ServerListItemDelegate extends BaseItemHolder<GameInfoVo.ServerListBean, ServerListItemDelegate.ViewHolder> {

    public ServerListItemDelegate(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_server;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameInfoVo.ServerListBean data) {
        holder.nameText.setText(data.getServername());
        holder.timeText.setVisibility(data.getBegintime() > 0 ? View.VISIBLE : View.GONE);
        holder.timeText.setText(DateUtils.format(data.getBegintime() * 1000L, "MM-dd HH:mm")
                + (data.isTheNewest() ? " 即将开服" : ""));
        holder.timeText.setTextColor(data.isTheNewest() ? Color.parseColor("#FF6600") : Color.parseColor("#999999"));
    }

    public class ViewHolder extends CachedViewHolder {
        private final TextView nameText;
        private final TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = findViewById(R.id.tv_server_name);
            timeText = findViewById(R.id.tv_server_time);
        }
    }
}
