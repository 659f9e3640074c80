/*
 * Renders a home-feed section with a heading, a description line, a suffix line and a horizontally
 * scrolling strip of DataBean items drawn by XGHomeMainGameStyle1. Each bind creates a new
 * horizontal layout manager and MultiTypeAdapter and fills the adapter from the section's list.
 * Tapping an item stamps the section's style into the bean's jump type. It then passes the bean to
 * the OyHomeClick callback, tagged with this class's simple name.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.MainGame1XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGMainGameHolderItem extends BaseItemHolder<MainGame1XGVo, XGMainGameHolderItem.ViewHolder> {
    /**
     * Receiver of item clicks; when it is null, taps on items do nothing.
     */
    OyHomeClick mCall;

    public XGMainGameHolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_main_game_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainGame1XGVo data) {
        RecyclerView recycler = holder.recycler;
        TextView title = holder.title;
        // A null title and an empty title both fall back to the same fixed label; only a non-empty
        // title is shown as is.
        if (data.getTitleVo().getTitle() != null) {
            title.setText(data.getTitleVo().getTitle().isEmpty() ? "交易中心" : data.getTitleVo().getTitle());
        } else {
            title.setText("交易中心");
        }
        TextView tv_title = holder.tv_title;
        // The section's description goes into tv_title, while the heading itself goes into title.
        tv_title.setText(data.getTitleVo().getDescription());
        TextView des = holder.des;
        des.setText(data.getTitleVo().getTitle_suffix());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes this strip scroll sideways, unlike the vertical lists in
        // the deal sections.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().bind(DataBean.class, new XGHomeMainGameStyle1(mContext))
                .build().setTag(R.id.xh_item_pos, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // position indexes the list given to addAllData, and the bean is changed in place
                // before the callback receives it.
                DataBean bean = data.getList().get(position);
                bean.setJump_type(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), bean);
            }
        });

    }

    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler = findViewById(R.id.recycler);
        private final TextView tv_title = findViewById(R.id.tv_title);
        private final TextView des = findViewById(R.id.des);
        private final TextView title = findViewById(R.id.title);

        public ViewHolder(View inflaterView) {
            super(inflaterView);
        }
    }
}
