/*
 * Shows a Video32XGVo section: a title, an optional description, and the bean's DataBean items in
 * a two-column grid drawn by XGHomeItemStyle32. onBindViewHolder fills the header, builds a new
 * adapter for the list and forwards taps to the OyHomeClick callback. ViewHolder finds the views
 * once per inflated item.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Video32XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGHomeVideo32Holder extends BaseItemHolder<Video32XGVo, XGHomeVideo32Holder.ViewHolder> {
    /**
     * Receives grid item taps; when null, taps are dropped by the check in the listener.
     */
    OyHomeClick mCall;

    public XGHomeVideo32Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494934;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Video32XGVo bean) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(bean.getTitleVo().getTitle());
        // Null and empty descriptions both hide the shadow container; otherwise it is shown again
        // and the text replaced, which matters when a recycled row had it hidden.
        if (bean.getTitleVo().getDescription() == null || bean.getTitleVo().getDescription().isEmpty()) {
            holder.shadowlayout.setVisibility(View.GONE);
        } else {
            holder.shadowlayout.setVisibility(View.VISIBLE);
            holder.description.setText(bean.getTitleVo().getDescription());
        }

        // Two spans in the default vertical orientation, so items fill rows left to right: five
        // items give three rows, the last holding one.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        recycler.setLayoutManager(layoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(DataBean.class, new XGHomeItemStyle32(mContext)).build().setTag(2131298354, this._mFragment);
        List<DataBean> list = bean.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // The DataBean at the tapped position, read from bean.getList() rather than from the item
        // argument, gets style 4. It is then passed with the source name "XGHomeVideo32Holder",
        // the runtime class name of this holder.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                DataBean dataBean = bean.getList().get(position);
                dataBean.setBeanStyle(4);
                mCall.onClickCall(getClass().getSimpleName(), dataBean);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {

        return new ViewHolder(view);
    }

    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title;
        private final TextView description;
        private final View shadowlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView) findViewById(2131298089);
            title = (TextView) findViewById(R.id.title);
            description = (TextView) findViewById(2131296733);
            shadowlayout = findViewById(2131298265);
        }
    }
}
