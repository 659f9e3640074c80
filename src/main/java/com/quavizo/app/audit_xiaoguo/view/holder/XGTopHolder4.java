/*
 * Binds a HomeTopVo4 item into item_xg_top4. When module info exists, it shows the module's search
 * hint and thumbnail header. Search-box taps go to OyHomeClick under the key "search". There is no
 * avatar view, so this is the only click path.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo4;
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGTopHolder4 extends BaseItemHolder<HomeTopVo4, XGTopHolder4.ViewHolder> {
    OyHomeClick mCall;

    public XGTopHolder4(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_top4;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeTopVo4 data) {
        MarketPageBean.ModulesBean info = data.getInfo();
        // A null info leaves both the hint text and the header image untouched.
        if (info != null) {
            holder.tv_search.setText(info.getSelect_txt());
            ImageLoader2.loadImage(mContext, info.getThumb(), holder.title_pic);
        }
        // The listener is replaced on each bind. It does nothing if the callback passed to the
        // constructor was null.
        holder.ll_search.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall("search", null);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {

        private final ImageView title_pic;   // 头部的图片
        private final LinearLayout ll_search; // 搜索框
        private final TextView tv_search;   // 搜索框提示

        public ViewHolder(View itemView) {
            super(itemView);
            title_pic = findViewById(R.id.title_pic);
            ll_search = findViewById(R.id.ll_search);
            tv_search = findViewById(R.id.tv_search);
        }
    }
}
