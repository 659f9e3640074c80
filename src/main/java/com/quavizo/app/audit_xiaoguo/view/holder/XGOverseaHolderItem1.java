/*
 * Renders one XGOverseaVo1 section as a heading above a horizontally scrolling row of DataBean
 * cells, which XGOverseasItemStyle1 draws. Each bind builds a fresh MultiTypeAdapter, fills it
 * from vo.getList(), and sends cell taps back to the OyHomeClick given at construction. Before a
 * tap is forwarded, the tapped bean is stamped with the section's title style as its jump type, so
 * the receiver can tell which section the tap came from.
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

public class XGOverseaHolderItem1 extends BaseItemHolder<XGOverseaVo1, XGOverseaHolderItem1.ViewHolder> {
    /**
     * Receiver for cell taps; it may be null, and then taps are ignored.
     */
    OyHomeClick mCall;

    public XGOverseaHolderItem1(Context context,OyHomeClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494913;
    }

    @Override
    public XGOverseaHolderItem1.ViewHolder createViewHolder(View view) {
        return new XGOverseaHolderItem1.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseaHolderItem1.ViewHolder viewHolder, XGOverseaVo1 vo) {
        RecyclerView recyclerView = viewHolder.recycler;

        // vo.getTitleVo() is read here and again when a cell is tapped, so it must be non-null.
        viewHolder.title.setText(vo.getTitleVo().getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .register(DataBean.class, new XGOverseasItemStyle1(mContext))
                .build()
                .bindFragment(2131298354, _mFragment);
        List<DataBean> list = vo.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);

        // The position indexes vo.getList() directly. This works because the adapter was filled
        // from that same list in the same order; for example, tapping the second cell reads
        // vo.getList().get(1).
        adapter.setOnItemClickListener((cellView, position, object) -> {
            if (mCall != null) {
                DataBean objectData = vo.getList().get(position);
                // This writes into the bean held in vo's list, so the jump type stays set on that
                // object after the call.
                objectData.setJump_type(vo.getTitleVo().getStyle());
                // The tag is the simple class name, "XGOverseaHolderItem1" here, which lets one
                // OyHomeClick tell this row type apart from others.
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
