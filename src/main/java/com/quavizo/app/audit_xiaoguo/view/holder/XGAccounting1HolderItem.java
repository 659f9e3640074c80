/*
 * Builds a home section with a title and a horizontally scrolling row of DataBean cards drawn by
 * XGHomeAccountingStyle1. That renderer gets the section's style value and the same OyHomeClick.
 * Each bind makes a new layout manager and adapter from the Accounting1XGVo list. On a tap, the
 * section style is copied into the tapped bean as its jump type before the bean goes to the
 * callback.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.Accounting1XGVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

public class XGAccounting1HolderItem extends BaseItemHolder<Accounting1XGVo, XGAccounting1HolderItem.ViewHolder> {

    /**
     * Shared by the card renderer and the item click listener below; if it is null, this class
     * forwards no clicks.
     */
    OyHomeClick mCall;

    public XGAccounting1HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494845;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Accounting1XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lets the cards scroll sideways inside the vertical page.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        recycler.setLayoutManager(layoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().register(DataBean.class, new XGHomeAccountingStyle1(mContext, data.getTitleVo().getStyle(), mCall)).configure().build(2131298354, _mFragment);

        List<DataBean> dataList = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(dataList);

        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                DataBean bean = data.getList().get(position);
                // This changes the shared bean itself, so its jump type stays set to this
                // section's style after the callback returns.
                bean.setJump_type(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), bean);
            }
        });
    }

    /**
     * Declared as an inner class, so each instance keeps a reference to the enclosing holder item.
     * If the view under any looked-up id has a different type, the cast fails with
     * ClassCastException.
     */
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
