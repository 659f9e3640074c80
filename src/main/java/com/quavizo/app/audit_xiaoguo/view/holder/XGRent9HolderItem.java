/*
 * Binds a Rent9XGVo as a titled section with a tappable text link, whose text comes from its more
 * object, and a horizontal strip of DataBean rows drawn by XGHomeItemStyle9. The title, the link
 * text and a new adapter are set on every bind. The link and each row report through the
 * OyHomeClick callback, and both attach the section's title style to the DataBean they send.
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
import com.quavizo.app.audit_xiaoguo.data.Rent9XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class XGRent9HolderItem extends BaseItemHolder<Rent9XGVo, XGRent9HolderItem.ViewHolder> {
    OyHomeClick mCall;
    public XGRent9HolderItem(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494943;
    }

    @Override
    public XGRent9HolderItem.ViewHolder createViewHolder(View view) {
        return new XGRent9HolderItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Rent9XGVo data) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        //设置右侧描述文字
        holder.description.setText(data.getMoreVo().getText());
        // The link sends a new DataBean carrying only the section style under the key "more"; the
        // link text just shown is not passed along.
        holder.description.setOnClickListener(v -> {
            if (mCall!=null){
                DataBean rowVo;
                rowVo=new DataBean();
                rowVo.setBeanStyle(data.getTitleVo().getStyle());
                mCall.onClickCall("more",rowVo);
            }
        });
        // Horizontal orientation makes the rows one sideways-scrolling line.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .bind(DataBean.class, new XGHomeItemStyle9(mContext))
                .build().setTag(2131298354, _mFragment);
        List<DataBean> list = data.getList();
        recycler.setAdapter(adapter);
        adapter.addAllData(list);
        // The row at position in data.getList(), read at click time, gets the section style
        // written onto it and is sent under "XGRent9HolderItem".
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
