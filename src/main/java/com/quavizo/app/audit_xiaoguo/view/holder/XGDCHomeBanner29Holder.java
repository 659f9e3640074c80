package com.quavizo.app.audit_xiaoguo.view.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.youth.banner2.Banner;
import com.youth.banner2.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.Banner29XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.adapter.XGBImageAdapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import app.util.DensityUtils;

import z9.a_2;

/**
 * Shows the list of a Banner29XGDCVo as an image carousel with a circle indicator. Image clicks
 * reach the callback through XGBImageAdapter.
 */
public class XGDCHomeBanner29Holder extends BaseItemHolder<Banner29XGDCVo, XGDCHomeBanner29Holder.ViewHolder> {

    OyHomeClick mCall;
    public XGDCHomeBanner29Holder(Context context, OyHomeClick call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494864;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onBindViewHolder(ViewHolder holder, Banner29XGDCVo vo) {
        LinearLayoutManager bannerlayoutmanager = new LinearLayoutManager(mContext);
        bannerlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        final List<DataBean> banners = vo.getList();
        // A fresh adapter is built on every bind, so the carousel always shows the current vo's
        // list.
        holder.banner.z(new XGBImageAdapter(banners, mCall));
        CircleIndicator bannerindicator = new CircleIndicator(mContext);
        holder.banner.w(false);
        holder.banner.F(bannerindicator);
        {//Indicator配置
            // The config is read from the banner only after the new CircleIndicator has been
            // passed to F. The styling below goes to the returned object.
            v9.b_2 styleConfig = holder.banner.getIndicator().getIndicatorConfig();
            styleConfig.w(Color.parseColor("#FF3000"));
            styleConfig.t(Color.parseColor("#D8D8D8"));
            styleConfig.u(aa.b_2.a(6.0F));
            styleConfig.x(aa.b_2.a(6.0F));
            // Field d receives 5 dp converted with dpToPx.
            styleConfig.f().d = DensityUtils.dpToPx(mContext, 5);
        }
        holder.banner.H(1);
        holder.banner.A(0, 0);
        holder.banner.m(new a_2());
    }

    /**
     * Caches the banner view looked up once per inflated row.
     */
    public class ViewHolder extends CachedViewHolder {
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) findViewById(R.id.banner);
        }
    }
}
