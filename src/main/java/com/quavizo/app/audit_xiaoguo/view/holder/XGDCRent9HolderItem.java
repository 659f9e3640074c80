/*
 * Binds a titled section whose DataBean items scroll sideways in one row drawn by
 * XGDCHomeItemStyle9. It also has a "more" link whose label comes from the payload's more object.
 * Tapping the link sends a DataBean that holds only the section style under the key "more".
 * Tapping an item sends that item, restyled with the section style, under this holder's simple
 * class name. Both paths go through the OyHomeClick callback and do nothing when it is null.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent9XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.CardRecyclerAdapter;

import java.util.List;

public class XGDCRent9HolderItem extends BaseItemHolder<Rent9XGDCVo, XGDCRent9HolderItem.ViewHolder> {


    /**
     * Click callback set once in the constructor. It may be null.
     */
    OyHomeClick mCall;

    public XGDCRent9HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xgdc_9;
    }

    @Override
    public XGDCRent9HolderItem.ViewHolder createViewHolder(View view) {
        return new XGDCRent9HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGDCRent9HolderItem.ViewHolder holder, Rent9XGDCVo data) {
        RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // The link label is read from getMoreVo(), not from the title suffix, so the payload must
        // carry a more object.
        holder.description.setText(data.getMoreVo().getText());
        // The link sends a new bean that carries only the section style, so the receiver gets no
        // list item for "more".
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean bean = new DataBean();
                bean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", bean);
            }
        });
        XGDCHomeItemStyle9 cardBinder = new XGDCHomeItemStyle9(mContext);
        // Horizontal orientation puts the items in a single row that scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        // A new adapter is built on each bind with the style-9 binder for DataBean.
        CardRecyclerAdapter adapter = new CardRecyclerAdapter
                .CardRecyclerAdapterBuilder()
                .bind(DataBean.class, cardBinder)
                .build()
                .setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // The item at the tapped position is fetched again through data.getList(). It is
                // restyled with the section style before it goes to the callback.
                DataBean dataBean = data.getList().get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(XGDCRent9HolderItem.this.getClass().getSimpleName(), dataBean);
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
