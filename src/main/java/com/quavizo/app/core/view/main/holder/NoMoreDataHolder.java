package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;

/**
 * The last row of a list with nothing more to load, showing the item's notice.
 */
public class NoMoreDataHolder extends BaseItemHolder<NoMoreDataVo, NoMoreDataHolder.ViewHolder> {

    public NoMoreDataHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_no_more_data_footer;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, NoMoreDataVo data) {
        holder.msgText.setText(data.msg);
    }

    public class ViewHolder extends CachedViewHolder {
        private final TextView msgText;

        public ViewHolder(View itemView) {
            super(itemView);
            msgText = findViewById(R.id.tv_no_more_data);
        }
    }
}
