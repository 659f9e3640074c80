/*
 * Renders a name-only xg_item_home_35 row whose shadow layout forwards clicks to the OyHomeClick
 * given to the constructor, tagging the bean before handing it on.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

public class XGHomeItemStyle35 extends BaseItemHolder<DataBean, XGHomeItemStyle35.ViewHolder> {

    /**
     * May be null; then clicks on the row do nothing.
     */
    OyHomeClick mCall;

    public XGHomeItemStyle35(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_home_35;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends CachedViewHolder {

        private final View shadowlayout;
        private final TextView name;


        public ViewHolder(View itemView) {
            super(itemView);
            this.shadowlayout = findViewById(R.id.shadowlayout);
            this.name = (TextView) findViewById(R.id.name);
        }
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean bean) {
        // A new listener replaces the previous one on each bind, so a click reports the bean last
        // bound. Style 4 is written into the bean at click time, and the callback gets this
        // holder's runtime simple class name as its tag.
        holder.shadowlayout.setOnClickListener(v -> {
            if (mCall != null) {
                bean.setBeanStyle(4);

                mCall.onClickCall(XGHomeItemStyle35.this.getClass().getSimpleName(), bean);
            }
        });
        holder.name.setText(bean.getGamename());
    }
}
