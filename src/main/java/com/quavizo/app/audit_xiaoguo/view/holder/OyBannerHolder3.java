/*
 * Binds a HomeBannerVo2 into a row that holds a Banner carousel and search entry points. The
 * constructor keeps the click callback, createViewHolder looks the views up once, and
 * onBindViewHolder runs on every bind. Each bind builds a fresh BImageAdapter over the item's
 * DataBean list and passes the same callback to it, so taps on slides reach that callback; it then
 * attaches a new CircleIndicator. Both the search bar and lin1 open XGGameSearchFragment through
 * _mFragment.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.HomeBannerVo2;
import com.quavizo.app.audit_xiaoguo.view.XGGameSearchFragment;
import com.quavizo.app.audit_xiaoguo.view.adapter.BImageAdapter;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

public class OyBannerHolder3 extends BaseItemHolder<HomeBannerVo2, OyBannerHolder3.ViewHolder> {
    /**
     * Callback passed in once through the constructor and handed to the banner adapter created on
     * every bind.
     */
    OyHomeClick mCall;
    public OyBannerHolder3(Context context,OyHomeClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131493890;
    }

    @Override
    public OyBannerHolder3.ViewHolder createViewHolder(View view) {
        return new OyBannerHolder3.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OyBannerHolder3.ViewHolder holder, HomeBannerVo2 data) {
        // Either value of c_type hides lin1, pic1 and lin2, so these three views end up gone after
        // every bind.
        if(data.getC_type()==1){
            holder.lin1.setVisibility(View.GONE);
            holder.pic1.setVisibility(View.GONE);
            holder.lin2.setVisibility(View.GONE);
        }else{
            holder.lin1.setVisibility(View.GONE);
            holder.pic1.setVisibility(View.GONE);
            holder.lin2.setVisibility(View.GONE);
        }
        List<DataBean> list=data.getList();
        // A new adapter is built for each bind, so a recycled row never keeps the slides of the
        // item it showed before.
        BImageAdapter adapter = new BImageAdapter(list,mCall);
        holder.banner.setAdapter(adapter);
        CircleIndicator indicator=new CircleIndicator(mContext);
        holder.banner.setIndicator(indicator);
        holder.banner.setBannerGalleryEffect(0,0);
        // Listeners are set again on each bind, and each tap creates a new search fragment
        // instance.
        holder.lin_search1.setOnClickListener(v->{
            _mFragment.startFragment(new XGGameSearchFragment());
        });
        holder.lin1.setOnClickListener(v->{
            _mFragment.startFragment(new XGGameSearchFragment());
        });
    }
    public class ViewHolder extends CachedViewHolder {
        Banner banner;
        LinearLayout lin_search1;
        LinearLayout lin1;
        LinearLayout lin2;
        ImageView pic1;
        public ViewHolder(View itemView) {
            super(itemView);
            lin_search1=(LinearLayout)itemView.findViewById(R.id.lin_search1);
            lin1 = (LinearLayout)itemView.findViewById(R.id.lin1);
            lin2 =(LinearLayout)itemView.findViewById(R.id.lin2);
            pic1 = (ImageView) itemView.findViewById(R.id.pic1);
            banner = (Banner)itemView.findViewById(R.id.banner);
        }

    }
}
