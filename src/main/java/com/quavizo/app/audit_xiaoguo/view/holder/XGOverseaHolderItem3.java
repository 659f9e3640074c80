/*
 * Binds an XGOverseaVo1 the same way XGOverseaHolderItem1 does: the same layout, cell style and
 * click handling, giving a heading over a horizontal row of DataBean cells. The one difference in
 * behavior is the click tag. getClass().getSimpleName() yields "XGOverseaHolderItem3", so an
 * OyHomeClick receiver can route taps from this row apart from Item1 rows.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.XGOverseaVo1;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGOverseaHolderItem3 extends BaseItemHolder<XGOverseaVo1, XGOverseaHolderItem3.ViewHolder> {
    OyHomeClick mCall;

    public XGOverseaHolderItem3(Context context,OyHomeClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        // This is the same layout id as XGOverseaHolderItem1, so both row types share one view
        // structure.
        return 2131494913;
    }

    @Override
    public XGOverseaHolderItem3.ViewHolder createViewHolder(View view) {
        return new XGOverseaHolderItem3.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseaHolderItem3.ViewHolder viewHolder, XGOverseaVo1 vo) {
        RecyclerView recyclerView = viewHolder.recycler;

        viewHolder.title.setText(vo.getTitleVo().getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // A horizontal LinearLayoutManager gives one sideways-scrolling row, however many beans
        // the list holds.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .register(DataBean.class, new XGOverseasItemStyle1(mContext))
                .build()
                .bindFragment(2131298354, _mFragment);
        List<DataBean> list = vo.getList();
        recyclerView.setAdapter(adapter);
        // Adapter positions follow list order, and the tap handler relies on this when it looks up
        // vo.getList().get(position).
        adapter.addAllData(list);

        adapter.setOnItemClickListener((cellView, position, object) -> {
            if (mCall != null) {
                DataBean objectData = vo.getList().get(position);
                // This changes the list's own bean; a second tap on the same cell just overwrites
                // the jump type with the same style.
                objectData.setJump_type(vo.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), objectData);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        private final RecyclerView recycler;
        private final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            this.recycler = findViewById(R.id.recycler);
            this.title = findViewById(R.id.title);
        }
    }
}
