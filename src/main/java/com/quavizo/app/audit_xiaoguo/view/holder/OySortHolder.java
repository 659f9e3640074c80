package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.HomeSortVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

/**
 * Binds a titled grid of DataBean entries drawn by OySortHolderItem. A tapped cell reports this
 * class's simple name and its entry to the callback.
 */
public class OySortHolder extends BaseItemHolder<HomeSortVo, OySortHolder.ViewHolder> {


    public OySortHolder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title;

        public ViewHolder(View rootView) {
            super(rootView);
            this.recycler = findViewById(2131298089);
            this.title = findViewById(R.id.title);
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131493911;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    OyHomeClick mCall;

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeSortVo data) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // Four columns per row, so 10 entries lay out as rows of 4, 4 and 2.
        recycler.setLayoutManager(new GridLayoutManager(mContext,4));
        MultiTypeAdapter mAdapter = new MultiTypeAdapter.Builder<>()
                .bind(DataBean.class, new OySortHolderItem(mContext))
                .build()
                .setTag(2131298354, _mFragment);
        // The position indexes the same list passed to addAllData, so clicks line up with the
        // cells shown. With no callback set, clicks do nothing.
        mAdapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                mCall.onClickCall(this.getClass().getSimpleName(), data.getList().get(position));
            }
        });
        List<DataBean> list = data.getList();
        recycler.setAdapter(mAdapter);
        mAdapter.addAllData(list);
    }
}
