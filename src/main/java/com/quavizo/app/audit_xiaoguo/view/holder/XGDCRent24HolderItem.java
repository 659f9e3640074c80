/*
 * Binds one home-section card whose payload holds a title object and a list of DataBean items. The
 * header text comes from the title object, and the items fill a nested vertical RecyclerView
 * through a CardRecyclerAdapter that draws each DataBean with XGDCHomeItemStyle24. Taps on the
 * description view and taps on items both go to the OyHomeClick callback given at construction.
 * Each event carries the section's style so the receiver can tell where it came from. When the
 * callback is null, every tap does nothing.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent24XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.CardRecyclerAdapter;

import java.util.List;

public class XGDCRent24HolderItem extends BaseItemHolder<Rent24XGDCVo, XGDCRent24HolderItem.ViewHolder> {

    /**
     * Receives every click from this card. It is set once in the constructor and may be null, in
     * which case both listeners below skip their work.
     */
    OyHomeClick mCall;

    public XGDCRent24HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xgdc_24;
    }

    @Override
    public XGDCRent24HolderItem.ViewHolder createViewHolder(View view) {
        return new XGDCRent24HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGDCRent24HolderItem.ViewHolder holder, Rent24XGDCVo data) {
        RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // The description view works as a "more" link. It sends a new DataBean that holds only the
        // section style, under the key "more", and no list item.
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean bean = new DataBean();
                bean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", bean);
            }
        });
        // The binder, layout manager and adapter are all built again on each bind. A recycled
        // holder therefore gets a new adapter with this section's items.
        XGDCHomeItemStyle24 cardBinder = new XGDCHomeItemStyle24(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        CardRecyclerAdapter adapter = new CardRecyclerAdapter
                .CardRecyclerAdapterBuilder()
                .bind(DataBean.class, cardBinder)
                .build()
                .setTag(2131298354, _mFragment);
        // The item listener below reads the tapped item from this captured list by position.
        List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                DataBean dataBean = list.get(position);
                // The tapped item is changed in place: its style is overwritten with the section
                // style before the callback gets it. The key is this holder's simple class name.
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(XGDCRent24HolderItem.this.getClass().getSimpleName(), dataBean);
            }
        });
    }


    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title, description;
        private final View shadowlayout;
        private final Banner banner;

        public ViewHolder(View view) {
            super(view);
            recycler = (RecyclerView) findViewById(R.id.recycler);
            title = (TextView) findViewById(R.id.title);
            description = (TextView) findViewById(R.id.description);
            shadowlayout = findViewById(R.id.shadowlayout);
            banner = (Banner) findViewById(R.id.banner);
        }
    }

}
