/*
 * Binds a Rent37XGVo as a horizontally scrolling strip of DataBean rows drawn by
 * XGHomeItemStyle37, with no title or more-link of its own. Each bind builds a new layout manager
 * and a new MultiTypeAdapter. A row click goes to the OyHomeClick callback, after the row has been
 * given the section's title style.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent37XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGRent37HolderItem extends BaseItemHolder<Rent37XGVo, XGRent37HolderItem.ViewHolder> {
    OyHomeClick mCall;

    public XGRent37HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494939;
    }

    @Override
    public XGRent37HolderItem.ViewHolder createViewHolder(View view) {
        return new XGRent37HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Rent37XGVo data) {
        RecyclerView recycler = holder.recycler;
        // Horizontal orientation lays the rows out in one sideways-scrolling line instead of
        // stacking them.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .bind(DataBean.class, new XGHomeItemStyle37(mContext))
                .build().setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // The list captured at bind time is indexed by position, and the row object itself is
        // changed by setBeanStyle, so the style stays on it after the click. The key sent is
        // "XGRent37HolderItem".
        adapter.setOnItemClickListener((view, position, content) -> {
            if (mCall!=null){
                DataBean rowVo = list.get(position);

                rowVo.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(),rowVo);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        /**
         * These initializers run after super(itemView), so the lookups search the view given to
         * the constructor.
         */
        private final RecyclerView recycler = findViewById(2131298089);

        private final View shadowlayout = findViewById(2131298265);

        private final Banner banner=findViewById(2131296431);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
