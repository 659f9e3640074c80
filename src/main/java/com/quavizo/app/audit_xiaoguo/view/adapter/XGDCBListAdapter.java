/*
 * Renders each banner page as a vertical list of DataBean rows taken from a BannerListBean, drawn
 * by a CardRecyclerAdapter with XGDCHomeItemStyle22 as the row binder. Tapping a row picks a style
 * number from the row's gid and id, writes it onto the bean, and forwards the bean to an
 * OyHomeClick callback tagged with this adapter's simple name. updateData refills the page list
 * held by the banner base class, and each page rebuilds its inner list when bound.
 */
package com.quavizo.app.audit_xiaoguo.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.audit_xiaoguo.data.BannerListBean;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCHomeItemStyle22;
import com.quavizo.app.audit_xiaoguo.view.holder.XWBListHolder;
import com.quavizo.app.base.CardRecyclerAdapter;

import java.util.List;

public class XGDCBListAdapter extends BannerAdapter<BannerListBean, XWBListHolder> {
    /**
     * May be null; row taps then do nothing.
     */
    OyHomeClick mCall;

    public XGDCBListAdapter(List<BannerListBean> mDatas, OyHomeClick mCall) {
        super(mDatas);
        this.mCall = mCall;
    }

    /**
     * The list object is kept and only its contents change, giving one page per element.
     */
    public void updateData(List<BannerListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(XWBListHolder holder, BannerListBean data, int position, int size) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // Rows stack vertically within the page.
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(manager);

        // The adapter is rebuilt on every bind, so a reused page shows only the current
        // BannerListBean's rows.
        CardRecyclerAdapter adapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder<>()
                .bind(DataBean.class, new XGDCHomeItemStyle22(holder.itemView.getContext()))
                .build();

        List<DataBean> list = data.getList();
        holder.recyclerView.setAdapter(adapter);
        adapter.addAllData(list);

        // The tapped position indexes the captured list that was given to addAllData.
        adapter.setOnItemClickListener((view, itemPosition, item) -> {
            if (mCall != null) {
                DataBean dataBean = list.get(itemPosition);
                // Rule: gid non-zero gives 2, else id zero gives 1, else the style is left as it
                // is. For example gid 5 gives 2 whatever the id, and gid 0 with id 7 is unchanged.
                // The change is written onto the shared bean.
                if (dataBean.getGid() != 0) {
                    dataBean.setBeanStyle(2);
                } else if (dataBean.getId() == 0) {
                    dataBean.setBeanStyle(1);
                }
                // getClass() in a lambda is the enclosing adapter's class, so the tag is
                // XGDCBListAdapter.
                mCall.onClickCall(getClass().getSimpleName(), dataBean);
            }
        });
    }

    @Override
    public XWBListHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page fills the banner, and its inner list scrolls inside that space.
        View view = View.inflate(parent.getContext(), 2131494844, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new XWBListHolder(view);
    }
}
