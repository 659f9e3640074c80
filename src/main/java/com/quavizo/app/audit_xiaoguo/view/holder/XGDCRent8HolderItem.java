/*
 * Binds a titled section whose DataBean items are laid out in a four-column grid drawn by
 * XGDCHomeItemStyle8. The title text comes from the payload's title object. A tap on a grid cell
 * sends that item to the OyHomeClick callback, with the section style written into the item, under
 * this holder's simple class name. Nothing happens on a tap when the callback is null.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent8XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.CardRecyclerAdapter;

import java.util.List;

public class XGDCRent8HolderItem extends BaseItemHolder<Rent8XGDCVo, XGDCRent8HolderItem.ViewHolder> {


    /**
     * Click callback set once in the constructor. It may be null.
     */
    OyHomeClick mCall;

    public XGDCRent8HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xgdc_8;
    }

    @Override
    public XGDCRent8HolderItem.ViewHolder createViewHolder(View view) {
        return new XGDCRent8HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGDCRent8HolderItem.ViewHolder holder, Rent8XGDCVo data) {
        RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());

        XGDCHomeItemStyle8 cardBinder = new XGDCHomeItemStyle8(mContext);
        // Four columns: items fill the grid row by row. For example, 6 items take two rows, four
        // in the first and two in the second, and the last row is left partly empty.
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(manager);

        // A new adapter is built on each bind with the style-8 binder for DataBean, so a recycled
        // holder does not carry over the previous grid.
        CardRecyclerAdapter adapter = new CardRecyclerAdapter
                .CardRecyclerAdapterBuilder()
                .bind(DataBean.class, cardBinder)
                .build()
                .setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);
        // The item at the tapped position is read again through data.getList(). Its style is then
        // overwritten with the section style before it is handed to the callback.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                DataBean dataBean = data.getList().get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(XGDCRent8HolderItem.this.getClass().getSimpleName(), dataBean);
            }
        });
    }


    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title, description;
        private final View shadowlayout;

        public ViewHolder(View view) {
            super(view);
            recycler = (RecyclerView) findViewById(R.id.recycler);
            title = (TextView) findViewById(R.id.title);
            description = (TextView) findViewById(R.id.description);
            shadowlayout = findViewById(R.id.shadowlayout);
        }
    }

}
