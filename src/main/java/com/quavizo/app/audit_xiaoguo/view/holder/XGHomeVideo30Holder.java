/*
 * Binds a Video30XGVo section: a title, an optional description block, and a horizontal list of
 * DataBean items drawn by XGHomeItemStyle30. onBindViewHolder fills the header from the bean's
 * title object. It then builds a new MultiTypeAdapter for the bean's list and sends item taps to
 * the OyHomeClick callback given to the constructor. ViewHolder caches the four views once per
 * inflated item, so each bind only sets data.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Video30XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGHomeVideo30Holder extends BaseItemHolder<Video30XGVo, XGHomeVideo30Holder.ViewHolder> {
    /**
     * May be null; taps are then ignored, because the listener below checks it before use.
     */
    OyHomeClick mCall;

    public XGHomeVideo30Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494932;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Video30XGVo bean) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(bean.getTitleVo().getTitle());
        // Null and empty descriptions both hide the whole shadow container; bean.getTitleVo()
        // itself is assumed non-null here.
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
                DataBean.class, new XGHomeItemStyle30(mContext)).build().setTag(2131298354, this._mFragment);
        List<DataBean> list = bean.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // position indexes bean.getList(), the same list passed to addAllData, so both must keep
        // one order; tapping the third card sends list.get(2). Style 4 is written onto that
        // DataBean before it goes out. The lambda's getClass() is this holder's class, so the
        // source name sent is "XGHomeVideo30Holder".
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
