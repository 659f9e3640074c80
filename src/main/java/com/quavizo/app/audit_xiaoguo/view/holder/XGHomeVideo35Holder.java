/*
 * Binds a Video35XGVo section: a title, an optional description, and the bean's DataBean items
 * laid out in a single flexbox row drawn by XGHomeItemStyle35. onBindViewHolder fills the header
 * and builds a new adapter for the list. The OyHomeClick callback is given to the item style
 * rather than set as an adapter listener. ViewHolder finds the views once per inflated item.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Video35XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGHomeVideo35Holder extends BaseItemHolder<Video35XGVo, XGHomeVideo35Holder.ViewHolder> {
    /**
     * Passed on to each new XGHomeItemStyle35; this class never calls it directly.
     */
    OyHomeClick mCall;

    public XGHomeVideo35Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494937;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Video35XGVo bean) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(bean.getTitleVo().getTitle());
        // Null or empty description hides the shadow container; otherwise it is made visible again
        // and its text set.
        if (bean.getTitleVo().getDescription() == null || bean.getTitleVo().getDescription().isEmpty()) {
            holder.shadowlayout.setVisibility(View.GONE);
        } else {
            holder.shadowlayout.setVisibility(View.VISIBLE);
            holder.description.setText(bean.getTitleVo().getDescription());
        }

        // ROW with NOWRAP keeps all items on one line in list order; no item moves to a second
        // line, however many there are.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        recycler.setLayoutManager(layoutManager);
        // Unlike the sibling holders, the callback goes into the item style's constructor, and no
        // adapter click listener is set here, so tap handling for these items lives in
        // XGHomeItemStyle35.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(
                DataBean.class, new XGHomeItemStyle35(mContext,mCall)).build().setTag(2131298354, this._mFragment);
        List<DataBean> list = bean.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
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
