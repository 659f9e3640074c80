/*
 * Binds a MainGame into a row from xg_item_home_main_game that shows only the game name. The
 * ViewHolder finds the name view in a field initializer.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

/**
 * 首页    游戏推荐
 */
public class XGHomeMainGameHolder extends BaseItemHolder<MainGame, XGHomeMainGameHolder.ViewHolder> {
    public XGHomeMainGameHolder(Context mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_home_main_game;
    }
    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainGame data) {
        // A null name clears the TextView, because setText(null) shows empty text.
        holder.mTvGamename.setText(data.getGamename());
    }

    public class ViewHolder extends CachedViewHolder {
        private TextView mTvGamename = itemView.findViewById(R.id.tv_gamename);//游戏名称
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
