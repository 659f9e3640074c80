/*
 * Binds a titled section whose DataBean items scroll sideways in one row drawn by
 * XGDCHomeItemStyle7. A shadowlayout panel shows the title suffix. The suffix controls that panel:
 * when it is missing, the panel is removed from the layout, and otherwise the panel shows the
 * suffix text. Item taps go to OyHomeClick with the section's style written into the tapped item,
 * under this holder's class name.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent7XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.CardRecyclerAdapter;

import java.util.List;

public class XGDCRent7HolderItem extends BaseItemHolder<Rent7XGDCVo, XGDCRent7HolderItem.ViewHolder> {


    /**
     * Click callback set once in the constructor. When it is null, taps are ignored.
     */
    OyHomeClick mCall;

    public XGDCRent7HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xgdc_7;
    }

    @Override
    public XGDCRent7HolderItem.ViewHolder createViewHolder(View view) {
        return new XGDCRent7HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGDCRent7HolderItem.ViewHolder holder, Rent7XGDCVo data) {
        RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());

        // TextUtils.isEmpty treats null and "" the same way, so a missing suffix hides the panel
        // with GONE and frees its space. Visibility is set in both branches because holders are
        // recycled. For example, if a card is bound with suffix "X" and then rebound with a null
        // suffix, the panel would otherwise stay visible and still show "X".
        if(TextUtils.isEmpty(data.getTitleVo().getTitle_suffix())){
            holder.shadowlayout.setVisibility(View.GONE);
        }else {
            holder.shadowlayout.setVisibility(View.VISIBLE);
            holder.description.setText(data.getTitleVo().getTitle_suffix());
        }

        // A new binder and a horizontal manager are created on each bind, so the nested list
        // always matches the current payload.
        XGDCHomeItemStyle7 cardBinder = new XGDCHomeItemStyle7(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        CardRecyclerAdapter adapter = new CardRecyclerAdapter
                .CardRecyclerAdapterBuilder()
                .bind(DataBean.class, cardBinder)
                .build()
                .setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);
        // Taps are handled only when a callback exists. The tapped item is overwritten with the
        // section style and sent under this holder's simple class name.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                // The item is fetched again through data.getList() when the tap happens, not from
                // the list captured above.
                DataBean dataBean = data.getList().get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(XGDCRent7HolderItem.this.getClass().getSimpleName(), dataBean);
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
