/*
 * Shows one home section as a title, a tappable description and a two-column grid of DataBean
 * cards drawn by XGDCHomeItemStyle11. onBindViewHolder fills everything from a Rent11XGDCVo. Taps
 * go to the OyHomeClick passed in: key "more" for the description and this class's simple name for
 * a card, each after the section style is set on the bean.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent11XGDCVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGDCRent11HolderItem extends BaseItemHolder<Rent11XGDCVo, XGDCRent11HolderItem.ViewHolder> {

    OyHomeClick mCall;

    public XGDCRent11HolderItem(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xgdc_item_rent11;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final Rent11XGDCVo data) {
        final RecyclerView recyclerView = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // The new bean carries only the style, so the receiver learns the section but no item.
        holder.description.setOnClickListener(v -> {
            if (mCall != null) {
                DataBean dataBean = new DataBean();
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more", dataBean);
            }
        });
        // The grid scrolls vertically and fills two spans per row in order, so five items give
        // rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The title suffix goes to the card style, and the inherited _mFragment is attached to the
        // adapter under R.id.tag_fragment.
        CardRecyclerAdapter adapter = new CardRecyclerAdapter.Builder<>()
                .bind(DataBean.class, new XGDCHomeItemStyle11(mContext,data.getTitleVo().getTitle_suffix()))
                .build() .setTag(R.id.tag_fragment,_mFragment);
        final List<DataBean> list = data.getList();
        recyclerView.setAdapter(adapter);
        adapter.addAllData(list);

        // The adapter position indexes data.getList() again. This matches the card only while that
        // list keeps the order it had at addAllData. The bean is changed in place before it is
        // handed on.
        adapter.setOnItemClickListener((v, position, object) -> {
            if (mCall != null) {
                DataBean dataBean = data.getList().get(position);
                dataBean.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(), dataBean);
            }
        });
    }

    /**
     * Non-static inner class, so each ViewHolder holds a reference to its XGDCRent11HolderItem.
     * Views are found once, in the constructor.
     */
    public class ViewHolder extends CachedViewHolder {
        private final TextView title ;
        private final TextView description;
        private final RecyclerView recycler;
        private final View shadowlayout;

        public ViewHolder(View view) {
            super(view);
            recycler = findViewById(R.id.recycler);
            title = findViewById(R.id.title);
            description = findViewById(R.id.description);
            shadowlayout = findViewById(R.id.shadowlayout);
        }
    }
}
