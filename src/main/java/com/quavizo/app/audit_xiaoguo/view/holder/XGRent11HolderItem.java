/*
 * Binds one feed section from a Rent11XGVo: a title, a "more" tap target, and a two-column grid of
 * the section's DataBean entries. Each bind builds a new MultiTypeAdapter that draws every entry
 * with XGHomeItemStyle11, which is given the section's title suffix, and fills it from the section
 * list. Both kinds of tap go to the shared OyHomeClick after the section's style is written onto
 * the bean.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent11XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

public class XGRent11HolderItem extends BaseItemHolder<Rent11XGVo, XGRent11HolderItem.ViewHolder> {
    /**
     * Receiver for every tap in this section; when it is null, taps do nothing.
     */
    OyHomeClick mCall;

    public XGRent11HolderItem(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494924;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Rent11XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());
        // The "more" tap sends a new DataBean whose only set field is the section style, under the
        // key "more".
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean dataBean = new DataBean();
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", dataBean);
            }
        });

        // 设置布局管理器
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // 设置适配器
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<DataBean>()
                .register(DataBean.class, new XGHomeItemStyle11(mContext, data.getTitleVo().getTitle_suffix()))
                .build()
                .setTag(2131298354, (_mFragment));
        List<DataBean> list = data.getList();
        // The adapter is attached first and filled afterwards by addAllData.
        recycler.setAdapter(adapter);
        // 设置数据
        adapter.addAllData(list);

        // Each bind replaces the adapter, so listeners from an earlier bind are not kept.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // The position indexes data.getList(), the same list the adapter was filled from,
                // so row 3 maps to get(3); that bean is changed in place.
                DataBean dataBean = data.getList().get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                // Inside a lambda, this is the holder item, so the key is "XGRent11HolderItem".
                mCall.onClickCall(this.getClass().getSimpleName(), dataBean);
            }
        });
    }

    /**
     * Looks up the section's child views once, when the holder is created.
     */
    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title;
        private final TextView description;
        private final View shadowlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.recycler = findViewById(2131298089);
            this.title = findViewById(R.id.title);
            this.description = findViewById(2131296733);
            this.shadowlayout = findViewById(2131298265);
        }
    }
}
