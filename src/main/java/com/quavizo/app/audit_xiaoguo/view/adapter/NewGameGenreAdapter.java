package com.quavizo.app.audit_xiaoguo.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;

/**
 * The genre grid of OYGameListFragment: one cell per genre, showing its title.
 */
public class NewGameGenreAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public NewGameGenreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean item) {
        holder.setText(R.id.tv_genre, item.getTitle());
    }
}
