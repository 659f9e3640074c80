/*
 * Renders a Video31XGVo section as a header with a title and an optional description, above a
 * horizontally scrolling row of DataBean cards drawn by XGHomeItemStyle31. Each onBindViewHolder
 * call sets the header and gives the RecyclerView a new layout manager. It also fills a new
 * MultiTypeAdapter from the bean's list and installs a tap listener that forwards the tapped
 * DataBean to the OyHomeClick callback. The views themselves are looked up once in ViewHolder.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Video31XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGHomeVideo31Holder extends BaseItemHolder<Video31XGVo, XGHomeVideo31Holder.ViewHolder> {
    OyHomeClick mCall;

    public XGHomeVideo31Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494933;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Video31XGVo bean) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(bean.getTitleVo().getTitle());
        // An empty string counts the same as null: both collapse the description container with
        // View.GONE, so it takes no space.
        if (bean.getTitleVo().getDescription() == null || bean.getTitleVo().getDescription().isEmpty()) {
            holder.shadowlayout.setVisibility(View.GONE);
        } else {
            holder.shadowlayout.setVisibility(View.VISIBLE);
            holder.description.setText(bean.getTitleVo().getDescription());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        // The chain ends with setTag, which stores the inherited _mFragment on the adapter under a
        // fixed key; its result is the adapter used below.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(DataBean.class, new XGHomeItemStyle31(mContext)).build().setTag(2131298354, this._mFragment);
        List<DataBean> list = bean.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // A new listener per bind captures this bean, so a recycled row reports items from the
        // bean it now shows. The DataBean at the tapped position is marked with style 4 and sent
        // with the source name "XGHomeVideo31Holder".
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
