/*
 * Binds a Video34XGVo section: a title, a description shown only when non-empty, and a horizontal
 * list of DataBean items drawn by XGHomeItemStyle34. onBindViewHolder reads the header from the
 * bean's title object. It then gives the RecyclerView a new layout manager and a new adapter
 * filled from the bean's list. Taps go to the constructor's OyHomeClick callback with the tapped
 * item.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Video34XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGHomeVideo34Holder extends BaseItemHolder<Video34XGVo, XGHomeVideo34Holder.ViewHolder> {
    /**
     * Optional click callback; a null value makes the listener below skip the call.
     */
    OyHomeClick mCall;

    public XGHomeVideo34Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494936;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Video34XGVo bean) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(bean.getTitleVo().getTitle());
        // Empty and null descriptions are treated alike and collapse the container with View.GONE.
        if (bean.getTitleVo().getDescription() == null || bean.getTitleVo().getDescription().isEmpty()) {
            holder.shadowlayout.setVisibility(View.GONE);
        } else {
            holder.shadowlayout.setVisibility(View.VISIBLE);
            holder.description.setText(bean.getTitleVo().getDescription());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(
                DataBean.class, new XGHomeItemStyle34(mContext)).build().setTag(2131298354, this._mFragment);
        List<DataBean> list = bean.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // The tapped DataBean comes from the bound bean's list at the adapter position and is
        // marked with style 4 before the callback. The source name sent is "XGHomeVideo34Holder",
        // because getClass() here is the enclosing holder's.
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

        /**
         * Looks up the four views once; the casts require the layout from getLayoutResId to hold a
         * RecyclerView and TextViews under these ids, otherwise construction throws
         * ClassCastException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView) findViewById(2131298089);
            title = (TextView) findViewById(R.id.title);
            description = (TextView) findViewById(2131296733);
            shadowlayout = findViewById(2131298265);
        }
    }
}
