/*
 * Binds one feed section from a Rent14XGVo: a title, a "more" tap target, and a vertical list of
 * the section's DataBean entries drawn with XGHomeItemStyle14. Each bind creates a new layout
 * manager and a new MultiTypeAdapter, fills the adapter from the section list, and sends both
 * kinds of tap to the shared OyHomeClick. Before each tap is passed on, the section's style is
 * written onto the bean.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.youth.banner.Banner;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent14XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

public class XGRent14HolderItem extends BaseItemHolder<Rent14XGVo, XGRent14HolderItem.ViewHolder> {
    /**
     * Receiver for all taps from this section; null turns taps off.
     */
    OyHomeClick mCall;

    public XGRent14HolderItem(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494927;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Rent14XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());
        // The "more" tap sends a new, otherwise empty DataBean carrying only the section style,
        // under the key "more".
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean dataBean = new DataBean();
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", dataBean);
            }
        });
        // 设置布局管理器
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置适配器
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<DataBean>()
                .register(DataBean.class, new XGHomeItemStyle14(mContext))
                .build()
                .setTag(2131298354, (_mFragment));
        List<DataBean> list = data.getList();
        // The adapter is attached before addAllData fills it.
        recycler.setAdapter(adapter);
        // 设置数据
        adapter.addAllData(list);

        // Each bind replaces the adapter, so this listener covers only the current data.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // The position indexes the captured list, the one the adapter was filled from, so
                // row 2 is list.get(2); that bean is changed in place.
                DataBean dataBean = list.get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                // In a lambda, this is the holder item, so the key is "XGRent14HolderItem".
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
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            this.recycler = findViewById(2131298089);
            this.title = findViewById(R.id.title);
            this.description = findViewById(2131296733);
            this.shadowlayout = findViewById(2131298265);
            this.banner = findViewById(2131296431);
        }
    }
}
