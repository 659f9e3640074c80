/*
 * Binds the top bar from a HomeTopVo1. The search box text comes from the module info, and taps on
 * the search box and on the profile image are reported to the OyHomeClick callback. Nothing is
 * bound unless that info is present.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo1;
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

public class XGTopHolder1 extends BaseItemHolder<HomeTopVo1, XGTopHolder1.ViewHolder> {
    OyHomeClick mCall;
    public XGTopHolder1(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494945;
    }

    @Override
    public XGTopHolder1.ViewHolder createViewHolder(View view) {
        return new XGTopHolder1.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTopVo1 data) {
        MarketPageBean.ModulesBean info = data.getInfo();
        // With null info nothing is touched, so a recycled holder keeps the text and listeners
        // from its earlier bind.
        if (info!=null){
            holder.tv_search.setText(info.getSelect_txt());
            // Both taps send a null payload, so only the key, "search" or "ToMe", tells the
            // receiver which one was tapped.
            holder.ll_search.setOnClickListener(v -> {
                if (mCall!=null){
                    mCall.onClickCall("search",null);
                }
            });
            holder.iv_me.setOnClickListener(v -> {
                if (mCall!=null){
                    mCall.onClickCall("ToMe",null);
                }
            });
        }

    }

    public class ViewHolder extends CachedViewHolder {
        /**
         * Field initializers run after super(itemView), so these lookups search the view passed to
         * the constructor.
         */
        private final LinearLayout ll_search = findViewById(2131297759);
        private final ShapeableImageView iv_me = findViewById(2131297291);
        private final TextView tv_search = findViewById(2131299175);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
