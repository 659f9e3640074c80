/*
 * Binds a Rent7XGVo as a titled section with an optional right-hand description and a horizontal
 * strip of DataBean rows drawn by XGHomeItemStyle7. The description area is shown only when the
 * title object has non-empty description text. A new MultiTypeAdapter is built on each bind, and
 * row clicks go to the OyHomeClick callback with the row restyled to the section style.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Rent7XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGRent7HolderItem extends BaseItemHolder<Rent7XGVo, XGRent7HolderItem.ViewHolder> {
    OyHomeClick mCall;
    public XGRent7HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494941;
    }

    @Override
    public XGRent7HolderItem.ViewHolder createViewHolder(View view) {
        return new XGRent7HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Rent7XGVo data) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // A null or empty description hides the whole shadowlayout container, while text such as
        // "New" makes it visible and is written into description. The text is written only in the
        // visible branch, and both branches set visibility, so a recycled holder doesn't keep the
        // old visibility.
        if (data.getTitleVo().getDescription()!=null && !data.getTitleVo().getDescription().isEmpty()){
            holder.shadowlayout.setVisibility(View.VISIBLE);
            //设置右侧描述文字
            holder.description.setText(data.getTitleVo().getDescription());
        }else {
            holder.shadowlayout.setVisibility(View.GONE);
        }

        // Horizontal orientation puts the rows in a single sideways-scrolling line.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);

        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .bind(DataBean.class, new XGHomeItemStyle7(mContext))
                .build().setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // The row is fetched through data.getList() when the click happens, rather than from the
        // local list, and its style is overwritten before it is sent under "XGRent7HolderItem".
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
         * Field initializers run after super(itemView), so each lookup searches the view passed to
         * the constructor.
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
