/*
 * Binds a DataBean's title into the single text view of one list row. The adapter inflates the
 * layout from getLayoutResId, wraps it with createViewHolder, then calls onBindViewHolder for each
 * item.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

public class OySortHolderItem extends BaseItemHolder<DataBean, OySortHolderItem.ViewHolder> {

    public OySortHolderItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131493912;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // Only the title is shown, and this row ignores every other DataBean field.
        holder.content.setText(data.getTitle());
    }

    public class ViewHolder extends CachedViewHolder {

        private final TextView content;

        public ViewHolder(View view) {
            super(view);
            content = (TextView) findViewById(R.id.content);
        }
    }
}
