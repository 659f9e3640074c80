/*
 * Binds a home-section card that shows only a sideways row of DataBean items, with no header text
 * and no "more" link. On each bind, a new CardRecyclerAdapter that draws items with
 * XGDCHomeItemStyle37 is filled from the payload's list. Tapping an item passes that item to the
 * OyHomeClick callback under this holder's simple class name, with the section's style written
 * into the item first.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent37XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.CardRecyclerAdapter;

import java.util.List;

public class XGDCRent37HolderItem extends BaseItemHolder<Rent37XGDCVo, XGDCRent37HolderItem.ViewHolder> {

    /**
     * Click callback set once in the constructor. When it is null, item taps do nothing.
     */
    OyHomeClick mCall;

    public XGDCRent37HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xgdc_37;
    }

    @Override
    public XGDCRent37HolderItem.ViewHolder createViewHolder(View view) {
        return new XGDCRent37HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGDCRent37HolderItem.ViewHolder holder, Rent37XGDCVo data) {
        RecyclerView recyclerView = holder.recycler;

        XGDCHomeItemStyle37 cardBinder = new XGDCHomeItemStyle37(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation puts the items in one row that scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        // The adapter maps DataBean to the style-37 binder. A new adapter is made on every bind,
        // so a recycled holder shows only the current payload's items.
        CardRecyclerAdapter adapter = new CardRecyclerAdapter
                .CardRecyclerAdapterBuilder()
                .bind(DataBean.class, cardBinder)
                .build()
                .setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);
        // Taps are handled only when a callback exists. The item is taken from the captured list
        // at the tapped position.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                DataBean dataBean = list.get(position);
                // The title object is still read here even though no title is shown. Its style
                // overwrites the tapped item's style before the item is handed on.
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(XGDCRent37HolderItem.this.getClass().getSimpleName(), dataBean);
            }
        });
    }


    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final View shadowlayout;
        private final Banner banner;

        public ViewHolder(View view) {
            super(view);
            recycler = (RecyclerView) findViewById(R.id.recycler);

            shadowlayout = findViewById(R.id.shadowlayout);
            banner = (Banner) findViewById(R.id.banner);
        }
    }

}
