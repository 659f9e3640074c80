/*
 * Builds a home section with a title and a vertical list of DataBean rows drawn by
 * XGHomeAccountingStyle2 with the section's style value. Each bind reads Accounting2XGVo.getList()
 * and replaces the previous layout manager and adapter with new ones. On a tap, the section style
 * is written onto the tapped bean as its jump type, and the bean goes with this class's simple
 * name to OyHomeClick.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.Accounting2XGVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

public class XGAccounting2HolderItem extends BaseItemHolder<Accounting2XGVo, XGAccounting2HolderItem.ViewHolder> {

    /**
     * Optional click receiver; when it is null, taps on rows do nothing.
     */
    OyHomeClick mCall;

    public XGAccounting2HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494846;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Accounting2XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the enclosing page handles the scroll gesture while this
        // inner list lays out inside it.
        recycler.setNestedScrollingEnabled(false);
        // The row renderer gets only the style, not the click callback, so clicks reach
        // OyHomeClick only through the listener below.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().register(DataBean.class, new XGHomeAccountingStyle2(mContext, data.getTitleVo().getStyle())).configure().build(2131298354, _mFragment);

        List<DataBean> dataList = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(dataList);

        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // position indexes data.getList(), the list just added to the adapter, so it
                // matches the tapped row as long as that list does not change in between.
                DataBean bean = data.getList().get(position);
                bean.setJump_type(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), bean);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        private final TextView title;
        private final TextView description;
        private final RecyclerView recycler;
        private final View     shadowlayout;

        public ViewHolder(View view) {
            super(view);
            recycler = (RecyclerView) findViewById(R.id.recycler);
            title = (TextView) findViewById(R.id.title);
            description = (TextView) findViewById(R.id.description);
            shadowlayout = findViewById(R.id.shadowlayout);
        }
    }
}
