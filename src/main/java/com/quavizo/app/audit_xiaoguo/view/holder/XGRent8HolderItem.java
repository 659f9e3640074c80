/*
 * Binds a Rent8XGVo as a titled four-column grid of DataBean rows drawn by XGHomeItemStyle8. Each
 * bind sets the title and installs a new grid layout manager and a new MultiTypeAdapter. Row
 * clicks are forwarded to the OyHomeClick callback with the row restyled to the section's title
 * style.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent8XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGRent8HolderItem extends BaseItemHolder<Rent8XGVo, XGRent8HolderItem.ViewHolder> {
    OyHomeClick mCall;
    public XGRent8HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494942;
    }

    @Override
    public XGRent8HolderItem.ViewHolder createViewHolder(View view) {
        return new XGRent8HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Rent8XGVo data) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());

        // Four spans in vertical orientation fill each row left to right, so for example 10 items
        // lay out as rows of 4, 4 and 2. The final false keeps the normal top-to-bottom order.
        RecyclerView.LayoutManager manager = new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .bind(DataBean.class, new XGHomeItemStyle8(mContext))
                .build().setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // position indexes data.getList() as read at click time; the row is restyled in place and
        // sent under the key "XGRent8HolderItem".
        adapter.setOnItemClickListener((view, position, content) -> {

            if (mCall!=null){
                DataBean rowVo = data.getList().get(position);

                rowVo.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall(getClass().getSimpleName(),rowVo);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        /**
         * These initializers run after super(itemView), so the lookups search the item view given
         * to the constructor.
         */
        private final RecyclerView recycler = findViewById(2131298089);
        private final TextView title = findViewById(R.id.title);
        private final TextView description = findViewById(2131296733);
        private final View shadowlayout = findViewById(2131298265);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
