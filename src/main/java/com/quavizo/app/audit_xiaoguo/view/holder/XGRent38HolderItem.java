/*
 * Binds a Rent38XGVo as a titled section with a more-link and a vertical list of DataBean rows
 * drawn by XGHomeItemStyle38. The row style object itself is handed the OyHomeClick callback and
 * the title suffix, so the callback reaches it as well as this holder's own listeners. Every bind
 * rebuilds the adapter, and each DataBean this holder sends first gets the section's title style.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.youth.banner.Banner;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent38XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGRent38HolderItem extends BaseItemHolder<Rent38XGVo, XGRent38HolderItem.ViewHolder> {
    /**
     * Shared with XGHomeItemStyle38 at bind time; it may be null, and this class's own handlers
     * check it before calling.
     */
    OyHomeClick mCall;
    public XGRent38HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494940;
    }

    @Override
    public XGRent38HolderItem.ViewHolder createViewHolder(View view) {
        return new XGRent38HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Rent38XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());
        // Sends a new DataBean that holds only the section style under the key "more".
        holder.description.setOnClickListener(v -> {
            if (mCall!=null){
                DataBean rowVo;
                rowVo=new DataBean();
                rowVo.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more",rowVo);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The title suffix is read once here, so a later change to the title object reaches the
        // row style only on the next bind.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .bind(DataBean.class, new XGHomeItemStyle38(mContext,mCall,data.getTitleVo().getTitle_suffix()))
                .build().setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // Sends the bound list's item at position, restyled in place, under the key
        // "XGRent38HolderItem".
        adapter.setOnItemClickListener((view, position, content) -> {

            if (mCall!=null){
                DataBean rowVo = list.get(position);
                rowVo.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(),rowVo);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        /**
         * Field initializers run after super(itemView), so these lookups search the item view
         * passed in.
         */
        private final RecyclerView recycler = findViewById(2131298089);
        private final TextView title = findViewById(R.id.title);
        private final TextView description = findViewById(2131296733);
        private final View shadowlayout = findViewById(2131298265);


        private final Banner banner=findViewById(2131296431);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
