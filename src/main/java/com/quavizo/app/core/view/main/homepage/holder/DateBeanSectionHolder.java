package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * A home-page section holding one DateBean: its title, description and entries, either image entries
 * one under another (a tap performs the entry's jump) or games side by side (a tap opens the game).
 */
public abstract class DateBeanSectionHolder<T> extends AppJumpAdapter<T, DateBeanSectionHolder<T>.ViewHolder> {
    private final boolean sideBySide;

    protected DateBeanSectionHolder(Context context, boolean sideBySide) {
        super(context);
        this.sideBySide = sideBySide;
    }

    /** The section's DateBean of the row. */
    protected abstract MainHomePageDataVo.DateBean dateBean(T vo);

    @Override
    public int getLayoutResId() {
        return R.layout.layout_main_home_page_list_holder;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, T vo) {
        MainHomePageDataVo.DateBean dateBean = dateBean(vo);
        holder.title.setText(dateBean.getTitle());
        holder.title.setVisibility(TextUtils.isEmpty(dateBean.getTitle()) ? View.GONE : View.VISIBLE);
        holder.description.setText(dateBean.getDescription());
        holder.description.setVisibility(TextUtils.isEmpty(dateBean.getDescription()) ? View.GONE : View.VISIBLE);
        holder.recyclerView.setLayoutManager(sideBySide
                ? new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                : new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(MainHomePageDataVo.ImageDataBean.class, sideBySide
                        ? new GameImageHolder(mContext, true) : new ImageDataItemBinder(mContext))
                .build()
                .setTag(R.id.tag_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        adapter.addAllData(dateBean.getData());
    }

    public class ViewHolder extends CachedViewHolder {
        private final TextView title;
        private final TextView description;
        private final RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            description = view.findViewById(R.id.tv_description);
            recyclerView = view.findViewById(R.id.recycler_view);
        }
    }
}
