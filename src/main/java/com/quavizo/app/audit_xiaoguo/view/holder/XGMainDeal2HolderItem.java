/*
 * Renders one home-feed section: a title, a subtitle built from the title suffix and a nested
 * vertical list of DataBean rows drawn by XGHomeMainDealHolder2. Each bind creates a new layout
 * manager and MultiTypeAdapter and loads the section's list into it. A tapped row has the
 * section's style written into its jump type before the bean goes to the OyHomeClick callback with
 * this class's simple name.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.MainDeal2XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGMainDeal2HolderItem extends BaseItemHolder<MainDeal2XGVo, XGMainDeal2HolderItem.ViewHolder> {
    /**
     * Receiver of row clicks; when it is null, taps on rows do nothing.
     */
    OyHomeClick mCall;

    public XGMainDeal2HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_main_deal_2_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainDeal2XGVo data) {
        RecyclerView recycler = holder.recycler;
        TextView title = holder.title;
        // An empty section title falls back to a fixed default label.
        title.setText(data.getTitleVo().getTitle().isEmpty() ? "种草合集" : data.getTitleVo().getTitle());
        TextView des = holder.des;
        // The suffix follows a fixed separator, so suffix "abc" displays as "  |  abc".
        des.setText("  |  " + data.getTitleVo().getTitle_suffix());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer list keeps the scroll gesture and this inner list
        // does not scroll on its own.
        recycler.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(DataBean.class, new XGHomeMainDealHolder2(mContext))
                .build().setTag(R.id.xh_item_pos, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                DataBean bean = data.getList().get(position);
                // The bean in the section's list is modified in place, so the section style stays
                // on it after the click as well as reaching the callback.
                bean.setJump_type(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), bean);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler = findViewById(R.id.recycler);
        private final TextView title = findViewById(R.id.title);
        private final TextView des = findViewById(R.id.des);
        private final View shadowlayout = findViewById(R.id.shadowlayout);

        public ViewHolder(View inflaterView) {
            super(inflaterView);
        }
    }
}
