/*
 * Renders an XGOverseaVo4 section as two lists: a horizontal strip of MainGameType tabs from
 * vo.getList(), and a three-column grid of MainGame entries from vo.getList2().
 * XGOverseaHolderItemTab4 draws the tabs; it gets the same OyObjectClick and reports tab taps
 * itself, while grid taps are reported here. Both adapters are rebuilt on every bind, and the
 * grid's contents are set only at that point, from vo.getList2().
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.audit_xiaoguo.data.XGOverseaVo4;
import com.quavizo.app.audit_xiaoguo.view.call.OyObjectClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGOverseaHolderItem4 extends BaseItemHolder<XGOverseaVo4, XGOverseaHolderItem4.ViewHolder> {
    /**
     * Shared with the tab cells, so one receiver handles both MainGameType and MainGame taps and
     * tells them apart by the tag.
     */
    OyObjectClick mCall;

    public XGOverseaHolderItem4(Context context,OyObjectClick  call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494915;
    }

    @Override
    public XGOverseaHolderItem4.ViewHolder createViewHolder(View view) {
        return new XGOverseaHolderItem4.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseaHolderItem4.ViewHolder viewHolder, XGOverseaVo4 vo) {
        RecyclerView recyclerView = viewHolder.recycler;
        RecyclerView recycler_tab = viewHolder.recycler_tab;

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_tab.setLayoutManager(layoutManager);
        // With three columns, 7 games fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);


        List<MainGameType> list = vo.getList();

        // The tab adapter gets no item click listener; taps are handled by each tab cell's own
        // content_layout listener.
        final MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .register(MainGameType.class, new XGOverseaHolderItemTab4(mContext,mCall))
                .build()
                .bindFragment(2131298354,_mFragment);

        recycler_tab.setAdapter(adapter);
        adapter.addAllData(list);


        MultiTypeAdapter adapter4 = new MultiTypeAdapter.Builder<>()
                .register(MainGame.class, new XGOverseasItemStyle4(mContext))
                .build()
                .bindFragment(2131298354, _mFragment);
        recyclerView.setAdapter(adapter4);

        // If list2 is null or empty, the grid adapter gets no data, so the grid shows no cells and
        // no grid tap can happen.
        if (vo.getList2() != null && !vo.getList2().isEmpty()) {
            adapter4.addAllData(vo.getList2());
        }
        adapter4.setOnItemClickListener((cellView, position, object) -> {
            if (mCall != null) {
                // The position maps straight into list2 because the grid adapter was filled from
                // it in order; a tap can only happen if list2 was non-empty.
                MainGame data = vo.getList2().get(position);
                mCall.onObjectClickCall(getClass().getSimpleName(), data);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        private final RecyclerView recycler;
        private final RecyclerView recycler_tab;

        public ViewHolder(View itemView) {
            super(itemView);
            this.recycler = findViewById(R.id.recycler);
            this.recycler_tab = findViewById(R.id.recycler_tab);
        }
    }
}
