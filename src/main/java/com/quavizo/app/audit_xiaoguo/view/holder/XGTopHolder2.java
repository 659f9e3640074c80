/*
 * Binds a HomeTopVo2 item into item_xg_top2. It tints the shadow layout's border from the item's
 * color string, shows today's date and the module's search hint, and sends taps on the search box
 * and avatar to OyHomeClick. The base holder gets the layout and view holder from getLayoutResId
 * and createViewHolder, then calls onBindViewHolder for each item.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo2;
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

public class XGTopHolder2 extends BaseItemHolder<HomeTopVo2, XGTopHolder2.ViewHolder> {

    OyHomeClick mCall;

    public XGTopHolder2(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_top2;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeTopVo2 data) {
        MarketPageBean.ModulesBean info = data.getInfo();
        // 根据传过来的色值来修改边框颜色
        int strokeColor = Color.parseColor("#fe9375"); // 默认颜色
        try {
            strokeColor = Color.parseColor(data.getColor());
        } catch (Exception e) {
        }
        holder.shadowLayout.setStrokeColor(strokeColor);    //边框颜色
        // This is the device's current date, not a date from the item, so it is read again on
        // every bind.
        holder.tv_data.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd"));
        // With no module info, the search hint keeps whatever text the view already shows.
        if (info != null) {
            holder.tv_search.setText(info.getSelect_txt());
        }
        // Each bind replaces the previous listeners. mCall is checked at tap time, so a null
        // callback makes taps do nothing, and the second argument is always null.
        holder.ll_search.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall("search", null);
            }
        });
        holder.iv_me.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall("ToMe", null);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        private final ShadowLayout shadowLayout; // 影子布局
        private final TextView tv_data;   // 日期
        private final LinearLayout ll_search; // 搜索框
        private final ShapeableImageView iv_me; // 用户头像

        private final TextView tv_search;   // 搜索框提示

        public ViewHolder(View itemView) {
            super(itemView);
            shadowLayout = findViewById(R.id.shadow_layout);
            tv_data = findViewById(R.id.tv_data);
            ll_search = findViewById(R.id.ll_search);
            iv_me = findViewById(R.id.iv_me);
            tv_search = findViewById(R.id.tv_search);
        }
    }

}
