/*
 * Binds a home-page banner section. Each DateHolder9 item's DateBean supplies a list of entries,
 * which feed a GameBannerAdapter inside a square Banner. onBindViewHolder hides the banner when
 * the list is null or empty. A tap on an entry goes through onBannerItemClick, which either does a
 * generic page jump or opens a game detail screen through the hosting fragment. The view holder
 * sizes the banner once, when it is created.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.home.model.DateHolder9;

import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import app.util.DensityUtils;

import yb.GameBannerAdapter;

public class HomeBannerAdapter extends AppJumpAdapter<DateHolder9, HomeBannerAdapter.HomeBannerViewHolder> {

    public HomeBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeBannerViewHolder createViewHolder(View itemView) {
        return new HomeBannerViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(HomeBannerViewHolder holder, DateHolder9 item) {
        final MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // A new GameBannerAdapter is built only for a non-null, non-empty list; otherwise the
        // banner is set GONE so it leaves no empty slot.
        if (dateBean.getData() != null && dateBean.getData().size() > 0) {
            holder.banner.setVisibility(View.VISIBLE);
            GameBannerAdapter bannerAdapter = new GameBannerAdapter(mContext, dateBean.getData());
            holder.banner.setAdapter(bannerAdapter);
            holder.banner.setOnBannerListener((data, position) -> onBannerItemClick(dateBean, data, position));
            holder.banner.setIndicator(new RectangleIndicator(mContext));
            holder.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            // The indicator sits at the right, with 10dp right and bottom margins and zero left
            // and top margins.
            holder.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, DensityUtils.dp(mContext, 10), DensityUtils.dp(mContext, 10)));
            holder.banner.isAutoLoop(false);
        } else {
            holder.banner.setVisibility(View.GONE);
        }

    }

    /**
     * An entry whose game id is 0 is treated as a generic link and handed to AppJumpHelper with
     * its page type and parameter. Any other id opens that game's detail screen. Nothing happens
     * when no fragment is attached. position indexes dateBean's list directly, so it has to line
     * up with the adapter built from that same list.
     */
    private void onBannerItemClick(MainHomePageDataVo.DateBean dateBean, Object data, int position) {
        if (_mFragment != null) {
            if (dateBean.getData().get(position).getGameid() == 0) {
                AppJumpHelper jumpHelper = new AppJumpHelper(_mFragment.getActivity());
                jumpHelper.jump(new AppBaseJumpInfoBean(dateBean.getData().get(position).getPage_type(), dateBean.getData().get(position).getParam()));
            } else {
                _mFragment.goGameDetail(dateBean.getData().get(position).getGameid(), dateBean.getData().get(position).getGame_type());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_banner_layout;
    }

    public class HomeBannerViewHolder extends CachedViewHolder {

        private Banner banner;

        public HomeBannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) findViewById(R.id.banner);
            // mContext must be a LifecycleOwner, or this cast throws ClassCastException.
            banner.addBannerLifecycleObserver((androidx.lifecycle.LifecycleOwner) mContext);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            // The banner is square: its width is the screen width minus 20dp and its height equals
            // the width. For example, a 1080px screen at density 3 gives 1080 - 60 = 1020, so the
            // banner is 1020 x 1020.
            layoutParams.width = DensityUtils.screenWidth(mContext) - DensityUtils.dp(mContext, 20);
            layoutParams.height = layoutParams.width;
            banner.setLayoutParams(layoutParams);
        }
    }
}
