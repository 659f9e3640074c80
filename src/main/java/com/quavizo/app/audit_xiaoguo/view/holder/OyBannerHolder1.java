/*
 * Binds a home-page banner item. The item's c_type decides which of two header blocks is shown.
 * Its DataBean list goes into a Banner carousel through a BImageAdapter that receives the
 * OyHomeClick callback. Tapping the search area opens XGGameSearchFragment through the base
 * holder's _mFragment. The ViewHolder sets three title labels once, based on
 * AppConfig.isAuditVersion.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.HomeBannerVo1;
import com.quavizo.app.audit_xiaoguo.view.XGGameSearchFragment;
import com.quavizo.app.audit_xiaoguo.view.adapter.BImageAdapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import transformer.BannerPageTransformer;

public class OyBannerHolder1 extends BaseItemHolder<HomeBannerVo1, OyBannerHolder1.ViewHolder> {
     /**
      * Callback from the constructor, passed into every BImageAdapter that onBindViewHolder
      * creates.
      */
     OyHomeClick mCall;

    public OyBannerHolder1(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_banner_home;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HomeBannerVo1 data) {
        // A c_type of 1 shows lin1 together with pic1. Any other value, such as 0 or 2, hides both
        // and shows lin2 instead.
        if (data.getC_type() == 1) {
            holder.lin1.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.VISIBLE);
            holder.lin2.setVisibility(View.GONE);
        } else {
            holder.lin1.setVisibility(View.GONE);
            holder.pic1.setVisibility(View.GONE);
            holder.lin2.setVisibility(View.VISIBLE);
        }
        List<DataBean> dataBeans=data.getList();
        // A new adapter is built on every bind, so a recycled holder shows the new item's list
        // rather than the previous one.
        holder.banner.setAdapter(new BImageAdapter(dataBeans, mCall));
        // The indicator is also created fresh on each bind, using the holder's context.
        CircleIndicator indicator = new CircleIndicator(mContext);

        //指示器  点
        holder.banner.setIndicator(indicator);
        // 轮播 间距
        holder.banner.setBannerGalleryEffect(50, 0);
        // Adds a BannerPageTransformer on top of the gallery layout set just above, to animate
        // pages during scrolling.
        holder.banner.addPageTransformer(new BannerPageTransformer());

        // Listeners are set again on each bind. Both lin_search1 and lin1 open the same search
        // fragment.
        holder.lin_search1.setOnClickListener(v -> {
            _mFragment.startFragment(new XGGameSearchFragment());
        });
        holder.lin1.setOnClickListener(v -> {
            _mFragment.startFragment(new XGGameSearchFragment());
        });


    }

    public class ViewHolder extends CachedViewHolder {
        LinearLayout lin_search1,lin1,lin2;
        ImageView pic1;
        Banner banner;
        public ViewHolder(View itemView) {
            super(itemView);
            lin_search1=itemView.findViewById(R.id.lin_search1);
            lin1=itemView.findViewById(R.id.lin1);
            lin2=itemView.findViewById(R.id.lin2);
            pic1=itemView.findViewById(R.id.pic1);
            banner = itemView.findViewById(R.id.banner);

            // The titles depend only on the global audit flag, not on the bound item, so they are
            // set once when the holder is created rather than on every bind.
            if (AppConfig.isAuditVersion) {
                ((TextView) itemView.findViewById(R.id.tv_tit_1)).setText("极品特价号");
                ((TextView) itemView.findViewById(R.id.tv_tit_2)).setText("万元氪金号");
                ((TextView) itemView.findViewById(R.id.tv_tit_3)).setText("极速发货");
            } else {
                ((TextView) itemView.findViewById(R.id.tv_tit_1)).setText("极品特权号");
                ((TextView) itemView.findViewById(R.id.tv_tit_2)).setText("万元氪金号");
                ((TextView) itemView.findViewById(R.id.tv_tit_3)).setText("免费领号");
            }
        }
    }

}
