/*
 * Binds a Video33XGVo section made of a title, an optional description and a sideways-scrolling
 * list of DataBean items drawn by XGHomeItemStyle33. The header comes from the bean's title
 * object. The list is loaded into a MultiTypeAdapter that is built anew on each bind. Item taps
 * are turned into OyHomeClick calls carrying the tapped DataBean. ViewHolder caches the views so
 * binds only set content.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Video33XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGHomeVideo33Holder extends BaseItemHolder<Video33XGVo, XGHomeVideo33Holder.ViewHolder> {
    OyHomeClick mCall;

    public XGHomeVideo33Holder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494935;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Video33XGVo bean) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(bean.getTitleVo().getTitle());
        // Either a null or an empty description hides the container; bean.getTitleVo() must be
        // non-null for this check to run.
        if (bean.getTitleVo().getDescription() == null || bean.getTitleVo().getDescription().isEmpty()) {
            holder.shadowlayout.setVisibility(View.GONE);
        } else {
            holder.shadowlayout.setVisibility(View.VISIBLE);
            holder.description.setText(bean.getTitleVo().getDescription());
        }

        // A new horizontal manager replaces any earlier one on every bind, so a recycled row
        // always scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        // XGHomeItemStyle33 is bound to DataBean, so it draws every entry of the list; the
        // inherited _mFragment is attached to the adapter under a fixed tag key.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(
                DataBean.class, new XGHomeItemStyle33(mContext)).build().setTag(2131298354, this._mFragment);
        List<DataBean> list = bean.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // The lambda reads bean.getList() again instead of the item argument, so position must
        // match the order given to addAllData; position 0 sends the first DataBean after its style
        // is set to 4.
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
