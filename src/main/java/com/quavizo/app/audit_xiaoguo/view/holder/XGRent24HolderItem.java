/*
 * Binds a Rent24XGVo as a titled section with a more-link and a vertical nested list of DataBean
 * rows drawn by XGHomeItemStyle24. onBindViewHolder sets the title, wires the link and builds a
 * new MultiTypeAdapter on every bind. Both kinds of click go to the OyHomeClick callback stored at
 * construction, and each first stamps the section's title style onto the DataBean it sends.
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
import com.quavizo.app.audit_xiaoguo.data.Rent24XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGRent24HolderItem extends BaseItemHolder<Rent24XGVo, XGRent24HolderItem.ViewHolder> {
    /**
     * Receives every click from this section; it may be null, and each handler here checks it
     * before calling.
     */
    OyHomeClick mCall;
    public XGRent24HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494931;
    }

    @Override
    public XGRent24HolderItem.ViewHolder createViewHolder(View view) {
        return new XGRent24HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Rent24XGVo data) {
        RecyclerView recycler = holder.recycler;

        holder.title.setText(data.getTitleVo().getTitle());
        // The link sends a new DataBean that carries only the section style, under the key "more",
        // not any row from the list.
        holder.description.setOnClickListener(v -> {
            if (mCall!=null){
                DataBean rowVo;
                rowVo=new DataBean();
                rowVo.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more",rowVo);
            }
        });
        // A new layout manager and adapter are made on each bind, so a recycled holder shows only
        // the rows of the data it is bound to now.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .bind(DataBean.class, new XGHomeItemStyle24(mContext))
                .build().setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // The row is read from the list captured at bind time, with position used directly as its
        // index, and its style is overwritten in place before it is sent under this class's simple
        // name, "XGRent24HolderItem".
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
         * Field initializers run right after super(itemView) returns, so each lookup searches the
         * item view passed to the constructor.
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
