/*
 * Binds a HomeTopVo3 item into item_xg_top3. When module info is present, it shows the search hint
 * and loads the module thumbnail into the header image. Search-box and avatar taps are passed to
 * OyHomeClick with the keys "search" and "ToMe".
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo3;
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGTopHolder3 extends BaseItemHolder<HomeTopVo3, XGTopHolder3.ViewHolder> {

    OyHomeClick mCall;

    public XGTopHolder3(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xg_top3;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeTopVo3 data) {
        MarketPageBean.ModulesBean info = data.getInfo();
        // The hint and the header image are both set only when info exists; otherwise those views
        // keep their previous content.
        if (info != null) {
            holder.tv_search.setText(info.getSelect_txt());
            // The thumbnail URL from the module info is loaded into title_pic through
            // ImageLoader2, using the holder's mContext.
            ImageLoader2.loadImage(mContext, info.getThumb(), holder.title_pic);
        }
        // Each bind installs fresh listeners. Each callback passes null as its second argument and
        // is skipped if mCall is null when tapped.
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

        private final ImageView title_pic;   //头部的图片
        private final LinearLayout ll_search; // 搜索框
        private final ShapeableImageView iv_me; // 用户头像

        private final TextView tv_search;   // 搜索框提示

        public ViewHolder(View itemView) {
            super(itemView);
            title_pic = findViewById(R.id.title_pic);
            ll_search = findViewById(R.id.ll_search);
            iv_me = findViewById(R.id.iv_me);
            tv_search = findViewById(R.id.tv_search);
        }
    }

}
