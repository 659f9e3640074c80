package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.view.game.GameRankFragment2;

import image.ImageLoader2;

/**
 * A game to be reserved: its icon, name and online time, and a button that reserves it, or
 * cancels the reservation, through the hosting ranking page.
 */
public class GameAppointmentHolder extends BaseItemHolder<GameAppointmentVo, GameAppointmentHolder.ViewHolder> {

    public GameAppointmentHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_info_view;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameAppointmentVo data) {
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.iconView);
        holder.nameView.setText(data.getGamename());
        holder.timeView.setText(data.getOnline_text());
        holder.actionView.setText(data.isReserved() ? "已预约" : "预约");
        holder.actionView.setOnClickListener(v -> {
            if (_mFragment instanceof GameRankFragment2) {
                ((GameRankFragment2) _mFragment).updateAppointment(data.getGameid(), data);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView timeView;
        private final TextView actionView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_genre);
            actionView = itemView.findViewById(R.id.tv_action);
        }
    }
}
