/*
 * Renders one XGOverseaVo2 section as a five-column grid of DataBean cells drawn by
 * XGOverseasItemStyle2; no heading text is set. Each bind builds a new adapter from vo.getList().
 * Cell taps go to the OyHomeClick given at construction, after the tapped bean is stamped with the
 * section's title style as its jump type.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.XGOverseaVo2;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGOverseaHolderItem2 extends BaseItemHolder<XGOverseaVo2, XGOverseaHolderItem2.ViewHolder> {
    OyHomeClick mCall;

    public XGOverseaHolderItem2(Context context,OyHomeClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494914;
    }

    @Override
    public XGOverseaHolderItem2.ViewHolder createViewHolder(View view) {
        return new XGOverseaHolderItem2.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseaHolderItem2.ViewHolder viewHolder, XGOverseaVo2 vo) {
        RecyclerView recyclerView = viewHolder.recycler;
        // With five columns, 12 beans lay out as rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Nested scrolling is turned off, so this grid takes no part in nested scrolling with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .register(DataBean.class, new XGOverseasItemStyle2(mContext))
                .build()
                .bindFragment(2131298354, _mFragment);
        List<DataBean> list = vo.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);

        adapter.setOnItemClickListener((cellView, position, object) -> {
            if (mCall != null) {
                DataBean objectData = vo.getList().get(position);
                // No title is shown, but vo.getTitleVo() must still be non-null here because its
                // style is copied onto the tapped bean.
                objectData.setJump_type(vo.getTitleVo().getStyle());
                // The tag is the simple class name, "XGOverseaHolderItem2".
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
