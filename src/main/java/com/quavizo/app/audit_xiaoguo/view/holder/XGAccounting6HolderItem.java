/*
 * Builds a home section with a title and a vertical list of Accounting6TwoXGVo entries drawn by
 * XGHomeAccountingStyle6. The section's style value and the OyHomeClick go to that renderer. No
 * item click listener is set here, so any click forwarding happens inside the renderer. Each bind
 * creates a new layout manager and adapter from the Accounting6XGVo list.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.Accounting6TwoXGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting6XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

public class XGAccounting6HolderItem extends BaseItemHolder<Accounting6XGVo, XGAccounting6HolderItem.ViewHolder> {

    /**
     * Passed through to XGHomeAccountingStyle6; this class never calls it directly.
     */
    OyHomeClick mCall;

    public XGAccounting6HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494850;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Accounting6XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so the outer page keeps the scroll gesture.
        recycler.setNestedScrollingEnabled(false);
        // Registers a different item type from the other accounting sections: entries are
        // Accounting6TwoXGVo, not DataBean, so the list given to the adapter must hold that type.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().register(Accounting6TwoXGVo.class, new XGHomeAccountingStyle6(mContext, data.getTitleVo().getStyle(), mCall)).configure().build(2131298354, _mFragment);

        List<Accounting6TwoXGVo> dataList = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(dataList);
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
