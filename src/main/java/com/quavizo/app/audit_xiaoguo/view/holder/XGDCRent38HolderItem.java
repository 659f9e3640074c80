/*
 * Binds a titled home section whose DataBean items fill a nested vertical list drawn by
 * XGDCHomeItemStyle38. The item binder is built with the OyHomeClick callback and the title
 * suffix, so it receives both values along with each item. An item listener is also set on the
 * adapter here. The description view sends a "more" event that carries only the section style. The
 * header text comes from the same title object, which is read again whenever a tap occurs.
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
import com.quavizo.app.audit_xiaoguo.data.Rent38XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.CardRecyclerAdapter;

import java.util.List;

public class XGDCRent38HolderItem extends BaseItemHolder<Rent38XGDCVo, XGDCRent38HolderItem.ViewHolder> {


    /**
     * Callback shared by this holder's listeners and passed to the item binder. It may be null.
     */
    OyHomeClick mCall;

    public XGDCRent38HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_xgdc_38;
    }

    @Override
    public XGDCRent38HolderItem.ViewHolder createViewHolder(View view) {
        return new XGDCRent38HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGDCRent38HolderItem.ViewHolder holder, Rent38XGDCVo data) {
        RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // "More" link: a new DataBean that holds only the section style is sent under the key
        // "more". No list item is involved.
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean bean = new DataBean();
                bean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", bean);
            }
        });
        // The vertical list is rebuilt on each bind, so a recycled holder does not keep the
        // earlier section's adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The binder is created inline on every bind, so it always receives the current section's
        // title suffix and callback.
        CardRecyclerAdapter adapter = new CardRecyclerAdapter
                .CardRecyclerAdapterBuilder()
                .bind(DataBean.class, new XGDCHomeItemStyle38(mContext, mCall,data.getTitleVo().getTitle_suffix()))
                .build()
                .setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);
        // The adapter-level listener takes the item from the captured list at the tapped position.
        // It stamps the section style onto that item and sends it under this holder's simple class
        // name.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (mCall != null) {
                DataBean dataBean = list.get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(XGDCRent38HolderItem.this.getClass().getSimpleName(), dataBean);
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
