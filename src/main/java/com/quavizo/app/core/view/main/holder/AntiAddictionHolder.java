package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.mainpage.AntiAddictionVo;

/**
 * The anti-addiction notice of the main page.
 */
public class AntiAddictionHolder extends BaseItemHolder<AntiAddictionVo, CachedViewHolder> {

    public AntiAddictionHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_anti_addiction;
    }

    @Override
    public CachedViewHolder createViewHolder(View view) {
        return new CachedViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CachedViewHolder holder, AntiAddictionVo data) {
        ((TextView) holder.findViewById(R.id.tv_content)).setText(data.getContent());
    }
}
