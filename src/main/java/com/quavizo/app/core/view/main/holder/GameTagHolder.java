package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;
import com.quavizo.app.core.data.model.mainpage.GameTagVo;

/**
 * The game tags of the main page in a row, each shown and performed as an AppJumpHolder link.
 */
public class GameTagHolder extends BaseItemHolder<GameTagVo, CachedViewHolder> {

    public GameTagHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_tag;
    }

    @Override
    public CachedViewHolder createViewHolder(View view) {
        return new CachedViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CachedViewHolder holder, GameTagVo data) {
        RecyclerView tags = holder.findViewById(R.id.rv_tags);
        tags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .register(AppJumpInfoBean.class, new AppJumpHolder(mContext))
                .build()
                .setTag(R.id.tag_fragment, _mFragment);
        adapter.addAllData(data.getTag_list());
        tags.setAdapter(adapter);
    }
}
