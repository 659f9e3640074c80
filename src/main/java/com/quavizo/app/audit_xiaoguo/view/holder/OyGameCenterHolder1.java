/*
 * Binds a GameCenterVo1 into a titled section whose body is a horizontal RecyclerView of ABean
 * items drawn by OyGameCenterHolderItem. Each bind sets the title from the item's title object,
 * installs a new horizontal LinearLayoutManager and a new MultiTypeAdapter attached to _mFragment,
 * then fills the adapter with the item's list.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.ABean;
import com.quavizo.app.audit_xiaoguo.data.GameCenterVo1;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

public class OyGameCenterHolder1 extends BaseItemHolder<GameCenterVo1, OyGameCenterHolder1.ViewHolder> {
    public OyGameCenterHolder1(Context context) {
        super(context);
    }
    @Override
    public int getLayoutResId() {
        return 2131493898;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameCenterVo1 data) {
        RecyclerView recycler=holder.recycler;
        // getTitleVo() must not be null, or the bind throws NullPointerException before the nested
        // list is set up.
        holder.title.setText(data.getTitleVo().getTitle());
        // A fresh layout manager and adapter on each bind mean a recycled section starts from an
        // empty nested list and never shows the previous section's games.
        LinearLayoutManager lm=new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(lm);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter.Builder<>()
                .register(ABean.class, new OyGameCenterHolderItem(mContext))
                .build()
                .attach(2131298354, _mFragment);

        List<ABean> list=data.getList();
        recycler.setAdapter(multiTypeAdapter);
        // Data is added after setAdapter, so the RecyclerView is already using this adapter when
        // addAllData fills it.
        multiTypeAdapter.addAllData(list);

    }

    public class ViewHolder extends CachedViewHolder {

        private final RecyclerView recycler;
        private final TextView title;
        public ViewHolder(View itemView) {
            super(itemView);
            recycler=(RecyclerView)itemView.findViewById(2131298089);
            title=(TextView)itemView.findViewById(R.id.title);
        }
    }
}
