/*
 * Binds a Pic17XGVo section: a title above a four-column grid of DataBean tiles drawn by
 * XGHomePicStyle17. Each bind builds a new GridLayoutManager and MultiTypeAdapter and fills the
 * adapter from the section's list. Taps are forwarded to the OyHomeClick callback given at
 * construction, after the tapped item is tagged with the section's style.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Pic17XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGHomePic17Holder extends BaseItemHolder<Pic17XGVo, XGHomePic17Holder.ViewHolder> {
    /**
     * Callback for tile taps. When it is null, taps are ignored.
     */
    OyHomeClick mCall;
    public XGHomePic17Holder(Context mContext, OyHomeClick mCall) {
        super(mContext);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494866;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Pic17XGVo data) {
        RecyclerView h_rv = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());

        // With four spans, a list of 6 items fills one row of 4 and a second row of 2.
        h_rv.setLayoutManager(new GridLayoutManager(mContext, 4));

        // A fresh adapter on every bind means a rebound section rebuilds its grid instead of
        // reusing the earlier adapter.
        MultiTypeAdapter.Builder builderHorizontal = new MultiTypeAdapter.Builder<>();
        MultiTypeAdapter mAdapterHorizontal = builderHorizontal
                .bind(DataBean.class, new XGHomePicStyle17(mContext))
                .build()
                .setTag(2131298354, _mFragment);

        List<DataBean> singleBeanList = data.getList();

        h_rv.setAdapter(mAdapterHorizontal);
        mAdapterHorizontal.addAllData(singleBeanList);

        // position indexes data.getList(), the same list given to addAllData, so a tap maps to the
        // matching item as long as the adapter keeps that order.
        mAdapterHorizontal.setOnItemClickListener((v, position, clickedItem) -> {
            if (mCall != null) {
                DataBean item = data.getList().get(position);
                // The section's style is written onto the DataBean itself before the callback, so
                // the receiver can tell which section the tap came from.
                item.setBeanStyle(data.getTitleVo().getStyle());
                // Inside the lambda, getClass() refers to the enclosing holder, so the tag passed
                // is "XGHomePic17Holder", or the subclass name if this class is extended.
                mCall.onClickCall(getClass().getSimpleName(), item);
            }
        });
    }

    /**
     * The recycler, title, description and shadowlayout views are resolved once in the constructor
     * and kept in final fields.
     */
    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title;
        private final TextView description;
        private final View shadowlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            recycler = findViewById(R.id.recyclerView);

            title = findViewById(com.mobile.auth.R.id.title);

            description =  findViewById(2131296733);
            shadowlayout = findViewById(2131298265);
        }
    }
}
