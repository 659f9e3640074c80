/*
 * Builds one home section: a title above a nested three-column grid of game tiles drawn by
 * OyTopHolder. Each bind creates a new grid layout manager and MultiTypeAdapter and fills it from
 * the HomeTopVo list. A tapped item is passed to the OyHomeClick given at construction.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;

import java.util.List;

public class OyTopHolderItem extends BaseItemHolder<HomeTopVo, OyTopHolderItem.ViewHolder> {

    /**
     * Click receiver, which may be null; when it is null, taps on grid items are ignored.
     */
    OyHomeClick mCall;

    public OyTopHolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131493913;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeTopVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());
        // Three spans per row, so 7 items lay out as rows of 3, 3 and 1.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().register(DataBean.class, new OyTopHolder(mContext)).configure().build(2131298354, _mFragment);

        List<DataBean> dataList = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(dataList);

        // Inside the lambda, getClass() refers to this holder item, so the source tag sent is
        // always "OyTopHolderItem". position indexes the same list that was passed to addAllData.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                mCall.onClickCall(getClass().getSimpleName(), data.getList().get(position));
            }
        });

    }

    public class ViewHolder extends CachedViewHolder {

        private final TextView title;
        private final RecyclerView recycler;

        public ViewHolder(View view) {
            super(view);
            recycler = (RecyclerView) findViewById(R.id.recycler);
            title = (TextView) findViewById(R.id.title);
        }
    }
}
