/*
 * Renders one home-feed section: a title plus a nested vertical list of DataBean rows, each drawn
 * by XGHomeMainDealHolder1. Each bind builds a fresh layout manager and MultiTypeAdapter, fills
 * the adapter with the section's list and installs a click handler. A row click copies the
 * section's style into the clicked bean's jump type. It then hands the bean to the OyHomeClick
 * callback, tagged with this class's simple name.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.MainDeal1XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGMainDeal1HolderItem extends BaseItemHolder<MainDeal1XGVo, XGMainDeal1HolderItem.ViewHolder> {
    /**
     * Receiver of row clicks; when it is null, taps on rows do nothing.
     */
    OyHomeClick mCall;

    public XGMainDeal1HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_main_deal_1_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainDeal1XGVo data) {
        RecyclerView recycler = holder.recycler;
        TextView title = holder.title;
        // An empty section title falls back to a fixed default label.
        title.setText(data.getTitleVo().getTitle().isEmpty() ? "精品号" : data.getTitleVo().getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer list keeps the scroll gesture and this inner list
        // does not scroll on its own.
        recycler.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(DataBean.class, new XGHomeMainDealHolder1(mContext))
                .build().setTag(R.id.xh_item_pos, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // position indexes the same list that was handed to addAllData, so it picks the
                // tapped bean.
                DataBean bean = data.getList().get(position);
                bean.setJump_type(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), bean);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler = findViewById(R.id.recycler);
        private final TextView title = findViewById(R.id.title);
        private final TextView description = findViewById(R.id.description);
        private final View shadowlayout = findViewById(R.id.shadowlayout);

        public ViewHolder(View inflaterView) {
            super(inflaterView);
        }
    }
}
