/*
 * Binds a home-page banner item from a HomeBannerVo2. The c_type value picks which header block is
 * visible. The item's DataBean list goes into a Banner carousel, with OyHomeClick handling taps on
 * images through BImageAdapter. Tapping the search areas opens XGGameSearchFragment through the
 * base holder's _mFragment. Title labels are chosen once per holder from AppConfig.isAuditVersion.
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
import com.quavizo.app.audit_xiaoguo.data.HomeBannerVo2;
import com.quavizo.app.audit_xiaoguo.view.XGGameSearchFragment;
import com.quavizo.app.audit_xiaoguo.view.adapter.BImageAdapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class OyBannerHolder2 extends BaseItemHolder<HomeBannerVo2, OyBannerHolder2.ViewHolder> {
    /**
     * Held so each bind can pass it to a new BImageAdapter.
     */
    OyHomeClick mCall;
    public OyBannerHolder2(Context context, OyHomeClick mCall) {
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
    protected void onBindViewHolder(ViewHolder holder, HomeBannerVo2 data) {
        // Only c_type 1 shows lin1 and pic1. Every other value shows lin2 and hides both of them.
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
        // Replacing the adapter on each bind makes a recycled row show the current item's images.
        holder.banner.setAdapter(new BImageAdapter(dataBeans, mCall));
        // A fresh CircleIndicator is made per bind from the holder's context.
        CircleIndicator indicator = new CircleIndicator(mContext);

        //指示器  点
        holder.banner.setIndicator(indicator);
        // 轮播 间距
        holder.banner.setBannerGalleryEffect(0, 0);

        // Both lin_search1 and lin1 start the search fragment. Setting the listeners on each bind
        // replaces any earlier ones on a reused row.
        holder.lin_search1.setOnClickListener(v -> {
            _mFragment.startFragment(new XGGameSearchFragment());
        });
        holder.lin1.setOnClickListener(v -> {
            _mFragment.startFragment(new XGGameSearchFragment());
        });
    }

    /**
     * Caches the header blocks, picture and carousel found in item_banner_home.
     */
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

            // The titles do not depend on the item, so they are set during holder creation from
            // the global flag alone.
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
