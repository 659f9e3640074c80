package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.HomeOptimizedVo;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

/**
 * Binds a titled vertical list of DataBean rows, each drawn by OyOpimizedHolderItem, plus a more
 * button that opens XGNewMainGameFragment.
 */
public class OyOptimizedHolder extends BaseItemHolder<HomeOptimizedVo, OyOptimizedHolder.ViewHolder> {


    public OyOptimizedHolder(Context context, OyHomeClick call) {
        super(context);
        this.mCall = call;
    }

    public class ViewHolder extends CachedViewHolder {
        private final RecyclerView recycler;
        private final TextView title;
        private final LinearLayout more;

        public ViewHolder(View rootView) {
            super(rootView);
            this.recycler = findViewById(2131298089);
            this.title = findViewById(R.id.title);
            this.more = findViewById(2131297916);
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131493909;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    OyHomeClick mCall;

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeOptimizedVo data) {
        RecyclerView recycler = holder.recycler;
        holder.title.setText(data.getTitleVo().getTitle());
        // A new layout manager and adapter are created on every bind, so no adapter state carries
        // over from a previously bound block.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        MultiTypeAdapter mAdapter = new MultiTypeAdapter.Builder<>()
                .bind(DataBean.class, new OyOpimizedHolderItem(mContext))
                .build()
                .setTag(2131298354, _mFragment);
        // The position indexes data.getList(), the same list handed to addAllData below, so a
        // click reports the entry shown in that row.
        mAdapter.setOnItemClickListener((view, position, item) -> {
            // With no callback set, row clicks do nothing.
            if (mCall != null) {
                mCall.onClickCall(this.getClass().getSimpleName(), data.getList().get(position));
            }
        });
        List<DataBean> list = data.getList();
        recycler.setAdapter(mAdapter);
        mAdapter.addAllData(list);
        // The more button does not go through mCall. It always starts the fragment through
        // _mFragment.
        holder.more.setOnClickListener(v -> {
            _mFragment.startFragment(XGNewMainGameFragment.newInstance(1,"大厅"));
        });
    }
}
