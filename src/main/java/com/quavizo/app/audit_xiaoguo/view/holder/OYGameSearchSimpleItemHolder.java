package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;

import com.mobile.auth.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.search.GameSimpleInfoVo;

/**
 * 游戏搜索-简单 item: a plain search row; GameSimpleInfoVo carries no fields, so nothing is bound.
 */
public class OYGameSearchSimpleItemHolder extends BaseItemHolder<GameSimpleInfoVo, OYGameSearchSimpleItemHolder.ViewHolder> {

    public OYGameSearchSimpleItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_oy_game_search;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameSimpleInfoVo data) {
    }

    public class ViewHolder extends CachedViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
