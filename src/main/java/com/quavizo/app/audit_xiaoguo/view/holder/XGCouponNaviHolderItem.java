/*
 * Binds one navigation tab label whose styling depends on whether its entry is marked clicked.
 * Clicked entries get a background drawable, bold text and a red-orange color; all others get no
 * background, normal weight and grey text.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.CouponNavigationVo;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

public class XGCouponNaviHolderItem extends BaseItemHolder<CouponNavigationVo, XGCouponNaviHolderItem.ViewHolder> {

    public XGCouponNaviHolderItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494851;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CouponNavigationVo vo) {
        // Both branches set the background, typeface and color, so a recycled label never keeps
        // the selected styling of an entry it showed before.
        if(vo.isClick()) {
            holder.content.setBackgroundResource(2131231493);
            holder.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.content.setTextColor(Color.parseColor("#FF3000"));
        } else {
            holder.content.setBackground(null);
            holder.content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.content.setTextColor(Color.parseColor("#818181"));
        }
        // The name is set after the styling in either state.
        holder.content.setText(vo.getName());
    }

    public class ViewHolder extends CachedViewHolder {
        private final TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) findViewById(R.id.content);
        }
    }
}
