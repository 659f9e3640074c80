/*
 * Renders a Rent10XGVo section as a heading, a "more" control and a horizontal row of DataBean
 * cells drawn by XGHomeItemStyle10, which is given the title's suffix. Both kinds of tap go to the
 * OyHomeClick passed at construction. The "more" control sends a new, otherwise empty DataBean
 * under the tag "more". A cell tap sends the list's own bean under the tag "XGRent10HolderItem".
 * In both cases the title style is stored as the bean style, whereas the XGOversea holders store
 * it as the jump type.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent10XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGRent10HolderItem extends BaseItemHolder<Rent10XGVo, XGRent10HolderItem.ViewHolder> {
    OyHomeClick mCall;

    public XGRent10HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494923;
    }

    @Override
    public XGRent10HolderItem.ViewHolder createViewHolder(View view) {
        return new XGRent10HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGRent10HolderItem.ViewHolder viewHolder, Rent10XGVo vo) {
        RecyclerView recyclerView = viewHolder.recycler;
        viewHolder.title.setText(vo.getTitleVo().getTitle());
        // The description view acts as the "more" control; the fresh DataBean carries only the
        // section's style, which tells the receiver which section the tap belongs to.
        viewHolder.description.setOnClickListener(v -> {
            if (mCall!=null){
                DataBean objectData = new DataBean();
                objectData.setBeanStyle(vo.getTitleVo().getStyle());
                mCall.onClickCall("more", objectData);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .register(DataBean.class, new XGHomeItemStyle10(mContext,vo.getTitleVo().getTitle_suffix()))
                .build()
                .bindFragment(2131298354, _mFragment);
        List<DataBean> list = vo.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);
        adapter.setOnItemClickListener((cellView, position, object) -> {
            if (mCall != null) {
                // The position indexes vo.getList(), matching the adapter's order because the
                // adapter was filled from that list; tapping the first cell reads get(0).
                DataBean objectData = vo.getList().get(position);
                objectData.setBeanStyle(vo.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), objectData);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        private final RecyclerView recycler;
        private final TextView title;
        private final TextView description;
        private final View shadowlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.recycler = findViewById(R.id.recycler);
            this.title = findViewById(R.id.title);
            this.description = findViewById(R.id.description);
            this.shadowlayout = findViewById(R.id.shadowlayout);
        }
    }
}
