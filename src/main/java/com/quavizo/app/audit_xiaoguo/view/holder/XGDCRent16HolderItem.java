/*
 * Shows one home section as a title, a tappable description and a vertical list of DataBean cards
 * drawn by XGDCHomeItemStyle16 from a Rent16XGDCVo. Taps go to the OyHomeClick given at
 * construction: key "more" with a style-only bean for the description, and this class's simple
 * name with the tapped bean for a card.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.youth.banner.Banner;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent16XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGDCRent16HolderItem extends BaseItemHolder<Rent16XGDCVo, XGDCRent16HolderItem.ViewHolder> {

    OyHomeClick mCall;

    public XGDCRent16HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xgdc_item_rent16;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final Rent16XGDCVo data) {
        final RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // A new bean with just the section style lets the receiver open that section without an
        // item.
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean dataBean = new DataBean();
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", dataBean);
            }
        });
        // A LinearLayoutManager is vertical by default. It is made fresh on each bind, so recycled
        // holders share no layout state.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // XGDCHomeItemStyle16 gets only the context. The inherited _mFragment is attached to the
        // adapter under R.id.tag_fragment.
        CardRecyclerAdapter adapter = new CardRecyclerAdapter.Builder<>()
                .bind(DataBean.class, new XGDCHomeItemStyle16(mContext))
                .build() .setTag(R.id.tag_fragment,_mFragment);
        final List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);

        // Position indexes list, the same object passed to addAllData, so a tap at position 0
        // reports the first item. The style is written onto that bean in place, and getClass()
        // yields "XGDCRent16HolderItem".
        adapter.setOnItemClickListener((v, position, object) -> {
            if (mCall != null) {
                DataBean dataBean = list.get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), dataBean);
            }
        });
    }

    /**
     * Non-static inner class holding a reference to its XGDCRent16HolderItem. Every child view is
     * looked up once, when the holder is created.
     */
    public class ViewHolder extends CachedViewHolder {
        private final TextView title ;
        private final TextView description;
        private final RecyclerView recycler;
        private final View shadowlayout;
        private final Banner banner;

        public ViewHolder(View view) {
            super(view);
            recycler = findViewById(R.id.recycler);
            title = findViewById(R.id.title);
            description = findViewById(R.id.description);
            shadowlayout = findViewById(R.id.shadowlayout);
            banner = findViewById(R.id.banner);
        }
    }
}
