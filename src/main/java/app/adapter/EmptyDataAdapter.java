/*
 * Shows a placeholder row for an empty list whose one button calls goKefuCenter on the attached
 * fragment when tapped. The bound EmptyDataVo is never read, so binding only sets the click
 * handler.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

/**
 * 无数据 Adapter
 */

public class EmptyDataAdapter extends BaseItemHolder<EmptyDataVo, EmptyDataAdapter.EmptyViewHolder> {

    public EmptyDataAdapter(Context context) {
        super(context);
    }

    @Override
    public EmptyViewHolder createViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(EmptyViewHolder holder, EmptyDataVo emptyDataVo) {
        // The fragment is checked when the tap happens, not at bind time, so a tap made while no
        // fragment is attached does nothing. Each bind replaces the previous listener.
        holder.kefuButton.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goKefuCenter();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_empty_data_view;
    }

    public class EmptyViewHolder extends CachedViewHolder {

        private TextView kefuButton;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            kefuButton = findViewById(R.id.tv_kefu_center);
        }
    }
}
