/*
 * Shows a scrollable page built from server-defined modules and routes taps on its items to other
 * screens. initView wires the pull-to-refresh spinner, builds a MultiTypeAdapter that pairs each
 * model class with a holder, and then calls getMarketPage. getMarketPage fetches the page for
 * pageId and turns each module into at most one adapter item, chosen by the module's type string.
 * A GameTypeCustom module is kept in xgOverseaVo4 and, together with typeid, drives a second
 * request, getMainGame, whose games go into that same item. Holders report taps through
 * onClickCall and onObjectClickCall, which choose the next fragment or activity from the click
 * type, jump_type, bean style or page_type.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.Accounting1TwoXGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting1XGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting2XGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting3XGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting4XGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting5XGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting6TwoXGVo;
import com.quavizo.app.audit_xiaoguo.data.Accounting6XGVo;
import com.quavizo.app.audit_xiaoguo.data.Banner16XGVo;
import com.quavizo.app.audit_xiaoguo.data.Banner21XGVo;
import com.quavizo.app.audit_xiaoguo.data.Banner29XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Banner30XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Banner31XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Banner5XGVo;
import com.quavizo.app.audit_xiaoguo.data.Banner6XGVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.HomeTitleVo;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo1;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo2;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo3;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo4;
import com.quavizo.app.audit_xiaoguo.data.HomeTopVo5;
import com.quavizo.app.audit_xiaoguo.data.MainDeal1XGVo;
import com.quavizo.app.audit_xiaoguo.data.MainDeal2XGVo;
import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.audit_xiaoguo.data.MainGame1XGVo;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.audit_xiaoguo.data.MarketPageBean;
import com.quavizo.app.audit_xiaoguo.data.Pic17XGVo;
import com.quavizo.app.audit_xiaoguo.data.Pic18XGVo;
import com.quavizo.app.audit_xiaoguo.data.Pic19XGVo;
import com.quavizo.app.audit_xiaoguo.data.Pic20XGVo;
import com.quavizo.app.audit_xiaoguo.data.Pic25XGVo;
import com.quavizo.app.audit_xiaoguo.data.Pic26XGVo;
import com.quavizo.app.audit_xiaoguo.data.Pic27XGVo;
import com.quavizo.app.audit_xiaoguo.data.Pic28XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent10XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent10XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent11XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent11XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent12XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent12XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent13XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent13XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent14XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent16XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent16XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent22XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent22XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent23XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent23XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent24XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent24XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent37XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent37XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent38XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent38XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent7XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent7XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent8XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent8XGVo;
import com.quavizo.app.audit_xiaoguo.data.Rent9XGDCVo;
import com.quavizo.app.audit_xiaoguo.data.Rent9XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video29XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video30XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video31XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video32XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video33XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video34XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video35XGVo;
import com.quavizo.app.audit_xiaoguo.data.Video36XGVo;
import com.quavizo.app.audit_xiaoguo.data.XGOverseaVo1;
import com.quavizo.app.audit_xiaoguo.data.XGOverseaVo2;
import com.quavizo.app.audit_xiaoguo.data.XGOverseaVo4;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.call.OyObjectClick;
import com.quavizo.app.audit_xiaoguo.view.holder.XGAccounting1HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGAccounting2HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGAccounting3HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGAccounting4HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGAccounting5HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGAccounting6HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCHomeBanner29Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCHomeBanner30Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCHomeBanner31Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent10HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent11HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent12HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent13HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent16HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent22HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent23HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent24HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent37HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent38HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent7HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent8HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDCRent9HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeBanner16Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeBanner21Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeBanner5Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeBanner6Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomePic17Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomePic18Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomePic20Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomePic25Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomePic26Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomePic27Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomePic28Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo29Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo30Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo31Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo32Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo33Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo34Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo35Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeVideo36Holder;
import com.quavizo.app.audit_xiaoguo.view.holder.XGMainDeal1HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGMainDeal2HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGMainGameHolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGOverseaHolderItem1;
import com.quavizo.app.audit_xiaoguo.view.holder.XGOverseaHolderItem2;
import com.quavizo.app.audit_xiaoguo.view.holder.XGOverseaHolderItem4;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent10HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent11HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent12HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent13HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent14HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent16HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent22HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent23HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent24HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent37HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent38HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent7HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent8HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGRent9HolderItem;
import com.quavizo.app.audit_xiaoguo.view.holder.XGTopHolder1;
import com.quavizo.app.audit_xiaoguo.view.holder.XGTopHolder2;
import com.quavizo.app.audit_xiaoguo.view.holder.XGTopHolder3;
import com.quavizo.app.audit_xiaoguo.view.holder.XGTopHolder4;
import com.quavizo.app.audit_xiaoguo.view.holder.XGTopHolder5;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.video.VideoPlayActivity;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.util.DensityUtils;

import callback.HttpCallback;
import callback.HttpCallback2;

import view.holder.EmptyDataHolder;

/**
 * 首页
 * 包含:
 * 首页
 */

public class XGHomeFragment extends BaseFragment< OYMainViewModel> implements OyHomeClick, OyObjectClick {

    /**
     * Image behind the list. Within this class only the PageHead_1 and XgDcBanner_1 cases change
     * its picture, and nothing here sets it back, so the image chosen by one load stays in place
     * after later refreshes. When both modules appear on one page, the one that comes later in
     * module order sets the final image.
     */
    ImageView img_top_bg;
    private RecyclerView recyclerView;
    /**
     * Holds every item of the page. getMarketPage clears and refills it on each successful load.
     * getMainGame and onObjectClickCall find the game-type item in it with indexOf, so that lookup
     * only works while the adapter still holds the very object that xgOverseaVo4 refers to.
     */
    private MultiTypeAdapter mAdapter2;
    /**
     * Page identifier sent with every getMarketPage request, read from the "pageId" argument in
     * initView. If the fragment was created without arguments it stays null, and String.valueOf
     * then sends the four-letter text "null" rather than failing.
     */
    String pageId;
    /**
     * Pull-to-refresh container. Its listener is set in initView, and the callbacks of
     * getMarketPage stop its spinner; each use checks it for null first.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * View behind the list that receives the top-to-bottom gradient built by the XgSelect_1,
     * XgSelect_3 and XgSelect_4 cases. Those cases also change its layout height to nine tenths of
     * the screen height.
     */
    View view_top_bg;

    /**
     * Stores the page id and bar title in the argument bundle under "pageId" and "barTitle", the
     * same keys initView reads back. Because Android keeps a fragment's arguments when it
     * recreates the fragment, the values are still there after recreation, which fields set by a
     * constructor would not be.
     */
    public static XGHomeFragment newInstance(String pageid, String title) {
        XGHomeFragment fragment = new XGHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageId", pageid);
        bundle.putString("barTitle", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the id of the content container. The PageHead_1 case looks up the same id with
     * findViewById to repaint the container's background.
     */
    @Override
    public int getContentResId() {
        return R.id.ly_container;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.parity_fragment_main_home;
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Nothing is loaded here. The first page request is made at the end of initView, and later
     * ones only come from pull-to-refresh.
     */
    @Override
    protected void lazyLoad() {
    }
    /**
     * Title passed in through newInstance; it defaults to the empty string. The ImageExhibit_1,
     * GameTypeCustom, GameListCustom_1 and XgDcBanner_1 cases put it into the header description
     * in place of the module's own description.
     */
    String barTitle = "";
    /**
     * Reads the arguments, starts the auto-login check when a view model exists, sets up
     * pull-to-refresh, finds the views, binds every model class to a holder and attaches the
     * adapter. The getMarketPage call has to stay last: its callback writes into mAdapter2,
     * mSwipeRefreshLayout, img_top_bg and view_top_bg, and all of them are assigned in the lines
     * before it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // Bundle.getString with a default returns that default both when the key is missing
            // and when it maps to null, so pageId falls back to the literal and barTitle to the
            // empty string only in those cases. Without any arguments the whole block is skipped
            // and pageId stays null.
            pageId = getArguments().getString("pageId", "43");
            barTitle = getArguments().getString("barTitle", "");
        }
        super.initView(savedInstanceState);

        //检查自动到授权
        if (mViewModel != null) {
            mViewModel.authAutoLogin();
        }

        showSuccess();

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Each pull runs the same page request again. The spinner is not stopped here;
        // getMarketPage's callbacks stop it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getMarketPage();
        });

        view_top_bg = findViewById(R.id.view_top_bg);
        img_top_bg = (ImageView) findViewById(R.id.img_top_bg);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Keeps up to ten off-screen item views in the view cache, so scrolling back to them
        // reuses the view without a new bind.
        recyclerView.setItemViewCacheSize(10);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);

        // Each bind pairs a model class with one holder instance, so the class of an object later
        // passed to addData selects its holder. Every holder except EmptyDataHolder receives this
        // fragment, which implements OyHomeClick and OyObjectClick. To support a new module type,
        // its model class must be bound here and also built in the switch in getMarketPage.
        mAdapter2 = new MultiTypeAdapter.Builder<>()
                .bind(HomeTopVo1.class, new XGTopHolder1(_mActivity, this))
                .bind(HomeTopVo2.class, new XGTopHolder2(_mActivity, this))
                .bind(HomeTopVo3.class, new XGTopHolder3(_mActivity, this))
                .bind(HomeTopVo4.class, new XGTopHolder4(_mActivity, this))
                .bind(HomeTopVo5.class, new XGTopHolder5(_mActivity, this))

                .bind(Banner5XGVo.class, new XGHomeBanner5Holder(_mActivity, this))
                .bind(Banner6XGVo.class, new XGHomeBanner6Holder(_mActivity, this))


                .bind(Rent7XGVo.class, new XGRent7HolderItem(_mActivity, this))
                .bind(Rent8XGVo.class, new XGRent8HolderItem(_mActivity, this))
                .bind(Rent9XGVo.class, new XGRent9HolderItem(_mActivity, this))
                .bind(Rent10XGVo.class, new XGRent10HolderItem(_mActivity, this))
                .bind(Rent11XGVo.class, new XGRent11HolderItem(_mActivity, this))
                .bind(Rent12XGVo.class, new XGRent12HolderItem(_mActivity, this))
                .bind(Rent13XGVo.class, new XGRent13HolderItem(_mActivity, this))
                .bind(Rent14XGVo.class, new XGRent14HolderItem(_mActivity, this))
                .bind(Rent16XGVo.class, new XGRent16HolderItem(_mActivity, this))

                .bind(Banner16XGVo.class, new XGHomeBanner16Holder(_mActivity, this))
                .bind(Banner21XGVo.class, new XGHomeBanner21Holder(_mActivity, this))
                .bind(Pic17XGVo.class, new XGHomePic17Holder(_mActivity, this))
                .bind(Pic18XGVo.class, new XGHomePic18Holder(_mActivity, this))

                .bind(Pic20XGVo.class, new XGHomePic20Holder(_mActivity, this))

                .bind(Pic25XGVo.class, new XGHomePic25Holder(_mActivity, this))
                .bind(Pic26XGVo.class, new XGHomePic26Holder(_mActivity, this))
                .bind(Pic27XGVo.class, new XGHomePic27Holder(_mActivity, this))
                .bind(Pic28XGVo.class, new XGHomePic28Holder(_mActivity, this))

                .bind(Video29XGVo.class, new XGHomeVideo29Holder(_mActivity, this))
                .bind(Video30XGVo.class, new XGHomeVideo30Holder(_mActivity, this))
                .bind(Video31XGVo.class, new XGHomeVideo31Holder(_mActivity, this))
                .bind(Video32XGVo.class, new XGHomeVideo32Holder(_mActivity, this))
                .bind(Video33XGVo.class, new XGHomeVideo33Holder(_mActivity, this))
                .bind(Video34XGVo.class, new XGHomeVideo34Holder(_mActivity, this))
                .bind(Video35XGVo.class, new XGHomeVideo35Holder(_mActivity, this))
                .bind(Video36XGVo.class, new XGHomeVideo36Holder(_mActivity, this))


                .bind(Rent37XGVo.class, new XGRent37HolderItem(_mActivity, this))
                .bind(Rent38XGVo.class, new XGRent38HolderItem(_mActivity, this))
                .bind(Rent22XGVo.class, new XGRent22HolderItem(_mActivity, this))
                .bind(Rent23XGVo.class, new XGRent23HolderItem(_mActivity, this))
                .bind(Rent24XGVo.class, new XGRent24HolderItem(_mActivity, this))

                .bind(Accounting1XGVo.class, new XGAccounting1HolderItem(_mActivity, this))
                .bind(Accounting2XGVo.class, new XGAccounting2HolderItem(_mActivity, this))
                .bind(Accounting3XGVo.class, new XGAccounting3HolderItem(_mActivity, this))
                .bind(Accounting4XGVo.class, new XGAccounting4HolderItem(_mActivity, this))
                .bind(Accounting5XGVo.class, new XGAccounting5HolderItem(_mActivity, this))
                .bind(Accounting6XGVo.class, new XGAccounting6HolderItem(_mActivity, this))

                .bind(MainGame1XGVo.class, new XGMainGameHolderItem(_mActivity, this))

                .bind(MainDeal1XGVo.class, new XGMainDeal1HolderItem(_mActivity, this))
                .bind(MainDeal2XGVo.class, new XGMainDeal2HolderItem(_mActivity, this))


//                dc
                .bind(Rent7XGDCVo.class, new XGDCRent7HolderItem(_mActivity, this))
                .bind(Rent8XGDCVo.class, new XGDCRent8HolderItem(_mActivity, this))
                .bind(Rent9XGDCVo.class, new XGDCRent9HolderItem(_mActivity, this))
                .bind(Rent10XGDCVo.class, new XGDCRent10HolderItem(_mActivity, this))
                .bind(Rent11XGDCVo.class, new XGDCRent11HolderItem(_mActivity, this))
                .bind(Rent12XGDCVo.class, new XGDCRent12HolderItem(_mActivity, this))
                .bind(Rent13XGDCVo.class, new XGDCRent13HolderItem(_mActivity, this))
                .bind(Rent16XGDCVo.class, new XGDCRent16HolderItem(_mActivity, this))
                .bind(Rent22XGDCVo.class, new XGDCRent22HolderItem(_mActivity, this))
                .bind(Rent23XGDCVo.class, new XGDCRent23HolderItem(_mActivity, this))
                .bind(Rent24XGDCVo.class, new XGDCRent24HolderItem(_mActivity, this))
                .bind(Rent37XGDCVo.class, new XGDCRent37HolderItem(_mActivity, this))
                .bind(Rent38XGDCVo.class, new XGDCRent38HolderItem(_mActivity, this))
                .bind(Banner29XGDCVo.class, new XGDCHomeBanner29Holder(_mActivity, this))
                .bind(Banner30XGDCVo.class, new XGDCHomeBanner30Holder(_mActivity, this))
                .bind(Banner31XGDCVo.class, new XGDCHomeBanner31Holder(_mActivity, this))

                .bind(XGOverseaVo1.class, new XGOverseaHolderItem1(_mActivity, this))
                .bind(XGOverseaVo2.class, new XGOverseaHolderItem2(_mActivity, this))
                .bind(XGOverseaVo4.class, new XGOverseaHolderItem4(_mActivity, this))

                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))


                .build()
                .setTag(R.id.tv_error,this);
        recyclerView.setAdapter(mAdapter2);



        // First load of the page. Later full reloads only come from the refresh listener above.
        getMarketPage();
    }


    /**
     * Requests the module list for pageId and rebuilds the adapter from the response. A response
     * whose state is not OK, or whose data is null, leaves the adapter untouched, so the previous
     * page stays on screen and no notify is sent. Otherwise the adapter is cleared and rebuilt,
     * followed by one notifyDataSetChanged.
     */
    private void getMarketPage() {
        mViewModel.getMarketPage(String.valueOf(pageId), new HttpCallback<MarketPageBean>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // The same guarded stop appears in onBefore, onAfter and onSuccess. After the
                // first call turns the spinner off, isRefreshing() returns false and the later
                // calls do nothing. The null check covers the case where the layout has not been
                // assigned.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(MarketPageBean data) {
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // Both conditions must hold before the list is touched. When either fails, the old
                // items remain.
                if (data.isStateOK() && data.getData() != null) {

                    // Clearing first means the page is rebuilt from scratch on every successful
                    // load. xgOverseaVo4 and typeid are not reset here. If the new page has no
                    // GameTypeCustom module, the field still refers to an item that is no longer
                    // in the adapter, indexOf returns -1 for it, and the game callback and tab
                    // handler return early.
                    mAdapter2.clear();

                    //bind模块数据
                    if (data.getData().getModules() != null) {
                        // Modules become items in server order, at most one item each. Unknown
                        // types reach default and are dropped. A module list that is present but
                        // has only unknown types leaves the page empty, because the EmptyDataVo
                        // placeholder is only added when the module list itself is null.
                        for (MarketPageBean.ModulesBean m : data.getData().getModules()) {

                            //固定描述
                            HomeTitleVo modulesBean = new HomeTitleVo();
                            // A new header object per module keeps modules from sharing title or
                            // style state. In the cases below, the `getStyle() == 0` guards only
                            // assign a style when nothing earlier in the same pass assigned one,
                            // assuming a fresh HomeTitleVo starts at 0.
                            String type = m.getType();
                            switch (type) {
                                // XgBanner_15 and XgBanner_16 share one model, Banner16XGVo. The
                                // banner, picture and video cases all follow one pattern: fixed
                                // style 1, title and suffix from the module, the module's data
                                // list passed through unchanged, and no description.
                                case "XgBanner_15":
                                case "XgBanner_16":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Banner16XGVo vb16 = new Banner16XGVo();
                                    vb16.setTitleVo(modulesBean);
                                    vb16.setList(m.getData());
                                    mAdapter2.addData(vb16);
                                    break;

                                case "XgBanner_17":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic17XGVo vo17 = new Pic17XGVo();
                                    vo17.setTitleVo(modulesBean);
                                    vo17.setList(m.getData());
                                    mAdapter2.addData(vo17);
                                    break;

                                // ImageExhibit_2 and ImageExhibit_3 are stored as Pic18XGVo, the
                                // same model as XgBanner_18.
                                case "XgBanner_18":
                                case "ImageExhibit_2":
                                case "ImageExhibit_3":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic18XGVo vo18 = new Pic18XGVo();
                                    vo18.setTitleVo(modulesBean);
                                    vo18.setList(m.getData());
                                    mAdapter2.addData(vo18);
                                    break;

                                case "XgBanner_19":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic19XGVo vo19 = new Pic19XGVo();
                                    vo19.setTitleVo(modulesBean);
                                    vo19.setList(m.getData());
                                    mAdapter2.addData(vo19);
                                    break;

                                case "XgBanner_20":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic20XGVo vo20 = new Pic20XGVo();
                                    vo20.setTitleVo(modulesBean);
                                    vo20.setList(m.getData());
                                    mAdapter2.addData(vo20);
                                    break;

                                case "XgBanner_21":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Banner21XGVo vb21 = new Banner21XGVo();
                                    vb21.setTitleVo(modulesBean);
                                    vb21.setList(m.getData());
                                    mAdapter2.addData(vb21);
                                    break;

                                case "XgBanner_25":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic25XGVo vo25 = new Pic25XGVo();
                                    vo25.setTitleVo(modulesBean);
                                    vo25.setList(m.getData());
                                    mAdapter2.addData(vo25);
                                    break;

                                case "XgBanner_26":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic26XGVo vo26 = new Pic26XGVo();
                                    vo26.setTitleVo(modulesBean);
                                    vo26.setList(m.getData());
                                    mAdapter2.addData(vo26);
                                    break;

                                case "XgBanner_27":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic27XGVo vo27 = new Pic27XGVo();
                                    vo27.setTitleVo(modulesBean);
                                    vo27.setList(m.getData());
                                    mAdapter2.addData(vo27);
                                    break;

                                case "XgBanner_28":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Pic28XGVo vo28 = new Pic28XGVo();
                                    vo28.setTitleVo(modulesBean);
                                    vo28.setList(m.getData());
                                    mAdapter2.addData(vo28);
                                    break;

                                // These three banner types are stored in the XGDC model classes,
                                // so the XGDC banner holders bound in initView display them.
                                case "XgBanner_29":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Banner29XGDCVo vb29 = new Banner29XGDCVo();
                                    vb29.setTitleVo(modulesBean);
                                    vb29.setList(m.getData());
                                    mAdapter2.addData(vb29);
                                    break;

                                case "XgBanner_30":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Banner30XGDCVo vb30 = new Banner30XGDCVo();
                                    vb30.setTitleVo(modulesBean);
                                    vb30.setList(m.getData());
                                    mAdapter2.addData(vb30);
                                    break;

                                case "XgBanner_31":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Banner31XGDCVo vb31 = new Banner31XGDCVo();
                                    vb31.setTitleVo(modulesBean);
                                    vb31.setList(m.getData());
                                    mAdapter2.addData(vb31);
                                    break;

                                // The XgDcTradeList cases copy the module description as well as
                                // the title and suffix. Since modulesBean was just created, the
                                // guard simply gives style 1 when the fresh header starts at 0.
                                case "XgDcTradeList_10":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent10XGDCVo dc10 = new Rent10XGDCVo();
                                    dc10.setTitleVo(modulesBean);
                                    dc10.setList(m.getData());
                                    mAdapter2.addData(dc10);
                                    break;

                                case "XgDcTradeList_11":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent11XGDCVo dc11 = new Rent11XGDCVo();
                                    dc11.setTitleVo(modulesBean);
                                    dc11.setList(m.getData());
                                    mAdapter2.addData(dc11);
                                    break;

                                case "XgDcTradeList_12":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent12XGDCVo dc12 = new Rent12XGDCVo();
                                    dc12.setTitleVo(modulesBean);
                                    dc12.setList(m.getData());
                                    mAdapter2.addData(dc12);
                                    break;

                                case "XgDcTradeList_13":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent13XGDCVo dc13 = new Rent13XGDCVo();
                                    dc13.setTitleVo(modulesBean);
                                    dc13.setList(m.getData());
                                    mAdapter2.addData(dc13);
                                    break;

                                case "XgDcTradeList_16":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent16XGDCVo dc16 = new Rent16XGDCVo();
                                    dc16.setTitleVo(modulesBean);
                                    dc16.setList(m.getData());
                                    mAdapter2.addData(dc16);
                                    break;

                                case "XgDcTradeList_22":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent22XGDCVo dc22 = new Rent22XGDCVo();
                                    dc22.setTitleVo(modulesBean);
                                    dc22.setList(m.getData());
                                    mAdapter2.addData(dc22);
                                    break;

                                case "XgDcTradeList_23":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent23XGDCVo dc23 = new Rent23XGDCVo();
                                    dc23.setTitleVo(modulesBean);
                                    dc23.setList(m.getData());
                                    mAdapter2.addData(dc23);
                                    break;

                                case "XgDcTradeList_24":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent24XGDCVo dc24 = new Rent24XGDCVo();
                                    dc24.setTitleVo(modulesBean);
                                    dc24.setList(m.getData());
                                    mAdapter2.addData(dc24);
                                    break;

                                case "XgDcTradeList_37":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent37XGDCVo dc37 = new Rent37XGDCVo();
                                    dc37.setTitleVo(modulesBean);
                                    dc37.setList(m.getData());
                                    mAdapter2.addData(dc37);
                                    break;

                                case "XgDcTradeList_38":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent38XGDCVo dc38 = new Rent38XGDCVo();
                                    dc38.setTitleVo(modulesBean);
                                    dc38.setList(m.getData());
                                    mAdapter2.addData(dc38);
                                    break;

                                // Only this case fills the app icon, name and description fields
                                // of the header. It also repaints the content container and swaps
                                // the top image, and no other case here undoes either change on a
                                // later load. HomeTopVo5 receives only the header, not the
                                // module's data list.
                                case "PageHead_1":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setApp_desc_text(m.getApp_desc_text());
                                    modulesBean.setApp_icon_url(m.getApp_icon_url());
                                    modulesBean.setApp_name_text(m.getApp_name_text());
                                    HomeTopVo5 vo5 = new HomeTopVo5();
                                    vo5.setTitleVo(modulesBean);
                                    findViewById(R.id.ly_container).setBackgroundColor(Color.parseColor("#F6F6F8"));
                                    img_top_bg.setImageResource(R.mipmap.xg_ic_main_oversea_bg);
                                    mAdapter2.addData(vo5);
                                    break;

                                // 资讯样式 3，交易样式 2，游戏样式 1
                                case "XgNewslist_10":
                                    // These case labels fall through on purpose. For XgNewslist_10
                                    // the style becomes 3 here; execution then continues into the
                                    // trade and game labels, whose guards see 3 and leave it
                                    // alone. XgTradeGoodsList_10 enters at the next label and gets
                                    // 2, and XgGamelist_10 gets 1. All three types end as a single
                                    // Rent10XGVo that differs only in style.
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(3);
                                case "XgTradeGoodsList_10":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_10":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);

                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent10XGVo vo10 = new Rent10XGVo();
                                    vo10.setTitleVo(modulesBean);
                                    vo10.setList(m.getData());
                                    mAdapter2.addData(vo10);
                                    break;

                                case "XgNewslist_11":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(3);
                                case "XgTradeGoodsList_11":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_11":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent11XGVo vo11 = new Rent11XGVo();
                                    vo11.setTitleVo(modulesBean);
                                    vo11.setList(m.getData());
                                    mAdapter2.addData(vo11);
                                    break;

                                case "XgNewslist_12":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(3);
                                case "XgTradeGoodsList_12":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_12":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent12XGVo vo12 = new Rent12XGVo();
                                    vo12.setTitleVo(modulesBean);
                                    vo12.setList(m.getData());
                                    mAdapter2.addData(vo12);
                                    break;

                                // Types 13, 16, 22, 23, 24, 37 and 38 have no news label, so only
                                // the trade style 2 and the game style 1 reach these items,
                                // through the same fall-through as above.
                                case "XgTradeGoodsList_13":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_13":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent13XGVo vo13 = new Rent13XGVo();
                                    vo13.setTitleVo(modulesBean);
                                    vo13.setList(m.getData());
                                    mAdapter2.addData(vo13);
                                    break;

                                case "XgNewslist_14":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(3);
                                case "XgTradeGoodsList_14":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_14":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent14XGVo vo14 = new Rent14XGVo();
                                    vo14.setTitleVo(modulesBean);
                                    vo14.setList(m.getData());
                                    mAdapter2.addData(vo14);
                                    break;

                                case "XgTradeGoodsList_16":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_16":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent16XGVo rent16Vo = new Rent16XGVo();
                                    rent16Vo.setTitleVo(modulesBean);
                                    rent16Vo.setList(m.getData());
                                    mAdapter2.addData(rent16Vo);
                                    break;

                                case "XgTradeGoodsList_22":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_22":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent22XGVo vo22 = new Rent22XGVo();
                                    vo22.setTitleVo(modulesBean);
                                    vo22.setList(m.getData());
                                    mAdapter2.addData(vo22);
                                    break;

                                case "XgTradeGoodsList_23":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_23":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent23XGVo vo23 = new Rent23XGVo();
                                    vo23.setTitleVo(modulesBean);
                                    vo23.setList(m.getData());
                                    mAdapter2.addData(vo23);
                                    break;

                                case "XgTradeGoodsList_24":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_24":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent24XGVo vo24 = new Rent24XGVo();
                                    vo24.setTitleVo(modulesBean);
                                    vo24.setList(m.getData());
                                    mAdapter2.addData(vo24);
                                    break;

                                case "XgTradeGoodsList_37":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_37":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent37XGVo vo37 = new Rent37XGVo();
                                    vo37.setTitleVo(modulesBean);
                                    vo37.setList(m.getData());
                                    mAdapter2.addData(vo37);
                                    break;

                                case "XgTradeGoodsList_38":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_38":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent38XGVo vo38 = new Rent38XGVo();
                                    vo38.setTitleVo(modulesBean);
                                    vo38.setList(m.getData());
                                    mAdapter2.addData(vo38);
                                    break;

                                // 样式取跳转类型 1~3
                                case "XgGameSelected_1":
                                    // The initial 1 survives only when jump_type is outside 1 to
                                    // 3; jump types 1, 2 and 3 overwrite it with the same number.
                                    // For example, jump_type 2 gives style 2, while 0 or 5 keeps
                                    // style 1. The selected cases copy the title and description
                                    // but not the title suffix.
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    switch (m.getJump_type()) {
                                        case 1:
                                            modulesBean.setStyle(1);
                                            break;
                                        case 2:
                                            modulesBean.setStyle(2);
                                            break;
                                        case 3:
                                            modulesBean.setStyle(3);
                                            break;
                                    }
                                    modulesBean.setDescription(m.getDescription());

                                    Accounting1XGVo accounting1 = new Accounting1XGVo();
                                    accounting1.setTitleVo(modulesBean);
                                    accounting1.setList(m.getData());
                                    mAdapter2.addData(accounting1);
                                    break;
                                case "XgGameSelected_2":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    switch (m.getJump_type()) {
                                        case 1:
                                            modulesBean.setStyle(1);
                                            break;
                                        case 2:
                                            modulesBean.setStyle(2);
                                            break;
                                        case 3:
                                            modulesBean.setStyle(3);
                                            break;
                                    }
                                    modulesBean.setDescription(m.getDescription());
                                    Accounting2XGVo accounting2 = new Accounting2XGVo();
                                    accounting2.setTitleVo(modulesBean);
                                    accounting2.setList(m.getData());
                                    mAdapter2.addData(accounting2);
                                    break;
                                case "XgGameSelected_3":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    switch (m.getJump_type()) {
                                        case 1:
                                            modulesBean.setStyle(1);
                                            break;
                                        case 2:
                                            modulesBean.setStyle(2);
                                            break;
                                        case 3:
                                            modulesBean.setStyle(3);
                                            break;
                                    }
                                    modulesBean.setDescription(m.getDescription());
                                    Accounting3XGVo accounting3 = new Accounting3XGVo();
                                    accounting3.setTitleVo(modulesBean);
                                    accounting3.setList(m.getData());
                                    mAdapter2.addData(accounting3);
                                    break;
                                case "XgGameSelected_4":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    switch (m.getJump_type()) {
                                        case 1:
                                            modulesBean.setStyle(1);
                                            break;
                                        case 2:
                                            modulesBean.setStyle(2);
                                            break;
                                        case 3:
                                            modulesBean.setStyle(3);
                                            break;
                                    }
                                    modulesBean.setDescription(m.getDescription());
                                    Accounting4XGVo accounting4 = new Accounting4XGVo();
                                    accounting4.setTitleVo(modulesBean);
                                    accounting4.setList(m.getData());
                                    mAdapter2.addData(accounting4);
                                    break;
                                case "XgGameSelected_5":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    switch (m.getJump_type()) {
                                        case 1:
                                            modulesBean.setStyle(1);
                                            break;
                                        case 2:
                                            modulesBean.setStyle(2);
                                            break;
                                        case 3:
                                            modulesBean.setStyle(3);
                                            break;
                                    }
                                    modulesBean.setDescription(m.getDescription());
                                    Accounting5XGVo accounting5 = new Accounting5XGVo();
                                    accounting5.setTitleVo(modulesBean);
                                    accounting5.setList(m.getData());
                                    mAdapter2.addData(accounting5);
                                    break;
                                case "XgGameSelected_6":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    switch (m.getJump_type()) {
                                        case 1:
                                            modulesBean.setStyle(1);
                                            break;
                                        case 2:
                                            modulesBean.setStyle(2);
                                            break;
                                        case 3:
                                            modulesBean.setStyle(3);
                                            break;
                                    }
                                    modulesBean.setDescription(m.getDescription());
                                    Accounting6XGVo accounting6 = new Accounting6XGVo();
                                    accounting6.setTitleVo(modulesBean);
                                    // Unlike the other selected cases, this one groups the data
                                    // into rows and adds its item only when the list is non-empty.
                                    // A module with null or empty data therefore adds nothing to
                                    // the page.
                                    List<DataBean> beans = m.getData();
                                    if (beans != null && !beans.isEmpty()) {
                                        // 每两项合成一行
                                        List<Accounting6TwoXGVo> rows = new ArrayList<>();
                                        // The extra i++ in the body makes the loop advance by two
                                        // per pass, so items are paired as (0,1), (2,3) and so on.
                                        // With five beans, i takes 0, 2 and 4, giving rows (0,1),
                                        // (2,3) and (4,null): three rows in total.
                                        for (int i = 0; i < beans.size(); i++) {
                                            rows.add(getAccounting6TwoXGVo(beans, i));
                                            i++;
                                        }
                                        accounting6.setList(rows);

                                        mAdapter2.addData(accounting6);
                                    }
                                    break;

                                // XgDcTradeList_1 and XgDcTradeList_2 are stored as MainDeal1XGVo
                                // and MainDeal2XGVo rather than as XGDC rent models, so the
                                // MainDeal holders bound in initView display them.
                                case "XgDcTradeList_1":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);

                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());


                                    MainDeal1XGVo deal1 = new MainDeal1XGVo();
                                    deal1.setTitleVo(modulesBean);
                                    deal1.setList(m.getData());
                                    mAdapter2.addData(deal1);
                                    break;
                                case "XgDcTradeList_2":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);

                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());


                                    MainDeal2XGVo deal2 = new MainDeal2XGVo();
                                    deal2.setTitleVo(modulesBean);
                                    deal2.setList(m.getData());
                                    mAdapter2.addData(deal2);
                                    break;
                                case "XgDcTradeList_7":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);

                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent7XGDCVo dc7 = new Rent7XGDCVo();
                                    dc7.setTitleVo(modulesBean);
                                    dc7.setList(m.getData());
                                    mAdapter2.addData(dc7);
                                    break;
                                case "XgDcTradeList_8":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);

                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent8XGDCVo dc8 = new Rent8XGDCVo();
                                    dc8.setTitleVo(modulesBean);
                                    dc8.setList(m.getData());
                                    mAdapter2.addData(dc8);
                                    break;
                                // This case sets no style, so the header keeps whatever a fresh
                                // HomeTitleVo holds. This case and the XgGamelist_9 family are the
                                // only ones that pass the module's more entry on through
                                // setMoreVo.
                                case "XgDcTradeList_9":
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent9XGDCVo dc9 = new Rent9XGDCVo();
                                    dc9.setMoreVo(m.getMore());
                                    dc9.setTitleVo(modulesBean);
                                    dc9.setList(m.getData());
                                    mAdapter2.addData(dc9);
                                    break;

                                case "XgVideo_29":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video29XGVo vt29 = new Video29XGVo();
                                    vt29.setTitleVo(modulesBean);
                                    vt29.setList(m.getData());
                                    mAdapter2.addData(vt29);
                                    break;
                                case "XgVideo_30":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video30XGVo vt30 = new Video30XGVo();
                                    vt30.setTitleVo(modulesBean);
                                    vt30.setList(m.getData());
                                    mAdapter2.addData(vt30);
                                    break;
                                case "XgVideo_31":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video31XGVo vt31 = new Video31XGVo();
                                    vt31.setTitleVo(modulesBean);
                                    vt31.setList(m.getData());
                                    mAdapter2.addData(vt31);
                                    break;
                                case "XgVideo_32":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video32XGVo vt32 = new Video32XGVo();
                                    vt32.setTitleVo(modulesBean);
                                    vt32.setList(m.getData());
                                    mAdapter2.addData(vt32);
                                    break;
                                case "XgVideo_33":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video33XGVo vt33 = new Video33XGVo();
                                    vt33.setTitleVo(modulesBean);
                                    vt33.setList(m.getData());
                                    mAdapter2.addData(vt33);
                                    break;
                                case "XgVideo_34":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video34XGVo vt34 = new Video34XGVo();
                                    vt34.setTitleVo(modulesBean);
                                    vt34.setList(m.getData());
                                    mAdapter2.addData(vt34);
                                    break;
                                case "XgVideo_35":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video35XGVo vt35 = new Video35XGVo();
                                    vt35.setTitleVo(modulesBean);
                                    vt35.setList(m.getData());
                                    mAdapter2.addData(vt35);
                                    break;
                                case "XgVideo_36":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Video36XGVo vt36 = new Video36XGVo();
                                    vt36.setTitleVo(modulesBean);
                                    vt36.setList(m.getData());
                                    mAdapter2.addData(vt36);
                                    break;

                                case "XgSelect_1":
                                    String background = m.getBackground();
                                    // White is the fallback. Color.parseColor throws for a null,
                                    // empty or unrecognised string, and the empty catch keeps the
                                    // white value. The gradient runs top to bottom and holds the
                                    // colour across its first two stops before fading to
                                    // transparent, so the upper part is solid.
                                    int color2 = Color.parseColor("#ffffff");
                                    try {
                                        color2 = Color.parseColor(background);
                                    } catch (Exception e) {
                                    }
                                    int[] custom_array = new int[]{color2, color2, getResources().getColor(android.R.color.transparent)};

                                    ViewGroup.LayoutParams p = view_top_bg.getLayoutParams();
                                    // The height becomes nine tenths of the screen height in
                                    // integer arithmetic. For example, 2400 px gives 2400 * 9 / 10
                                    // = 2160. Multiplying first matters: 9 / 10 on its own would
                                    // be 0 in integer division. The params object is changed in
                                    // place.
                                    p.height = DensityUtils.getScreenHeight(_mActivity) * 9 / 10;
                                    GradientDrawable gdYellow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, custom_array);
                                    gdYellow.setCornerRadius(0);
                                    view_top_bg.setBackground(gdYellow);

                                    HomeTopVo1 vo1 = new HomeTopVo1(m);

                                    mAdapter2.addData(vo1);
                                    break;

                                // The raw background string goes to HomeTopVo2 without any parsing
                                // here, and view_top_bg is left as it was.
                                case "XgSelect_2":
                                    String background1 = m.getBackground();
                                    HomeTopVo2 vo2 = new HomeTopVo2(m);
                                    vo2.setColor(background1);
                                    mAdapter2.addData(vo2);
                                    break;

                                case "XgSelect_3":
                                    String background2 = m.getBackground();
                                    int color = Color.parseColor("#ffffff");
                                    try {
                                        color = Color.parseColor(background2);
                                    } catch (Exception e) {
                                    }

                                    // The fixed gradient is applied only when the result is white.
                                    // That covers both an explicit white background and any string
                                    // that failed to parse. Any other colour leaves view_top_bg
                                    // untouched, and the parsed colour is not used for anything
                                    // else here.
                                    if (color == Color.parseColor("#ffffff")) {//设置背景
                                        int start_color = Color.parseColor("#BCC56D");
                                        int[] custom_array1 = new int[]{start_color, start_color, getResources().getColor(android.R.color.transparent)};
                                        ViewGroup.LayoutParams p1 = view_top_bg.getLayoutParams();
                                        p1.height = DensityUtils.getScreenHeight(_mActivity) * 9 / 10;
                                        GradientDrawable gdYellow1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, custom_array1);
                                        gdYellow1.setCornerRadius(0);
                                        view_top_bg.setBackground(gdYellow1);
                                    }
                                    HomeTopVo3 vo3 = new HomeTopVo3(m);
                                    mAdapter2.addData(vo3);
                                    break;
                                case "XgSelect_4":
                                    String background3 = m.getBackground();
                                    int color3 = Color.parseColor("#ffffff");
                                    try {
                                        color3 = Color.parseColor(background3);
                                    } catch (Exception e) {
                                    }

                                    // Same rule as XgSelect_3: only a white or unparseable
                                    // background triggers the fixed gradient, which uses a
                                    // different start colour.
                                    if (color3 == Color.parseColor("#ffffff")) {//设置背景
                                        int start_color = Color.parseColor("#5AB9F9");
                                        int[] custom_array1 = new int[]{start_color, start_color, getResources().getColor(android.R.color.transparent)};
                                        ViewGroup.LayoutParams p1 = view_top_bg.getLayoutParams();
                                        p1.height = DensityUtils.getScreenHeight(_mActivity) * 9 / 10;
                                        GradientDrawable gdYellow1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, custom_array1);
                                        gdYellow1.setCornerRadius(0);
                                        view_top_bg.setBackground(gdYellow1);
                                    }
                                    HomeTopVo4 vo4 = new HomeTopVo4(m);
                                    mAdapter2.addData(vo4);
                                    break;

                                case "ImageExhibit_1":
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    // barTitle replaces the module description here, so the holder
                                    // shows the title the fragment was created with.
                                    modulesBean.setDescription((barTitle));

                                    XGOverseaVo2 overseaVo2 = new XGOverseaVo2();
                                    overseaVo2.setTitleVo(modulesBean);
                                    overseaVo2.setList(m.getData());
                                    mAdapter2.addData(overseaVo2);
                                    break;
                                case "GameTypeCustom":
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription((barTitle));
                                    // The item is kept in a field rather than a local, because
                                    // getMainGame's callback and tab taps in onObjectClickCall
                                    // find it again with indexOf. If a page has more than one
                                    // GameTypeCustom module, only the last one is remembered.
                                    xgOverseaVo4 = new XGOverseaVo4();
                                    xgOverseaVo4.setTitleVo(modulesBean);
                                    List<MainGameType> tabs = new ArrayList<>();

                                    // Each data entry becomes one tab, in server order.
                                    // game_type_id must be an integer string, because
                                    // Integer.parseInt throws for anything else, for example
                                    // "3.0".
                                    for (DataBean typeBean : m.getData()) {
                                        MainGameType tab = new MainGameType();
                                        tab.setGame_type(typeBean.getGame_type_name());
                                        tab.setGameid(Integer.parseInt(typeBean.getGame_type_id()));
                                        tabs.add(tab);
                                    }
                                    // The first tab starts selected, and its id becomes typeid,
                                    // which getMainGame sends. With no tabs, typeid keeps its
                                    // previous value: 0 on the first load, or the last chosen tab
                                    // after a refresh.
                                    if (!tabs.isEmpty()) {
                                        typeid = tabs.get(0).getGameid();
                                        tabs.get(0).setClick(true);
                                    }

                                    xgOverseaVo4.setList(tabs);
                                    mAdapter2.addData(xgOverseaVo4);

                                    // The game request starts right away. The item was already
                                    // added to the adapter above, so the request's callback can
                                    // find it with indexOf.
                                    getMainGame();
                                    break;

                                case "XgBanner_5":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Banner5XGVo banner5Vo = new Banner5XGVo();
                                    banner5Vo.setTitleVo(modulesBean);
                                    banner5Vo.setList(m.getData());
                                    mAdapter2.addData(banner5Vo);
                                    break;

                                case "XgBanner_6":
                                    modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());

                                    Banner6XGVo banner6Vo = new Banner6XGVo();
                                    banner6Vo.setTitleVo(modulesBean);
                                    banner6Vo.setList(m.getData());
                                    mAdapter2.addData(banner6Vo);
                                    break;

                                case "XgTradeGoodsList_7":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_7":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);

                                    // Same fall-through as the other trade and game families:
                                    // XgTradeGoodsList_7 ends with style 2 and XgGamelist_7 with
                                    // style 1.
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent7XGVo vo7 = new Rent7XGVo();
                                    vo7.setTitleVo(modulesBean);
                                    vo7.setList(m.getData());
                                    mAdapter2.addData(vo7);
                                    break;
                                case "XgTradeGoodsList_8":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_8":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);

                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent8XGVo vo8 = new Rent8XGVo();
                                    vo8.setTitleVo(modulesBean);
                                    vo8.setList(m.getData());
                                    mAdapter2.addData(vo8);
                                    break;
                                case "XgTradeGoodsList_9":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(2);
                                case "XgGamelist_9":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(m.getDescription());

                                    Rent9XGVo vo9 = new Rent9XGVo();
                                    vo9.setMoreVo(m.getMore());
                                    vo9.setTitleVo(modulesBean);
                                    vo9.setList(m.getData());
                                    mAdapter2.addData(vo9);
                                    break;

                                case "GameListCustom_1":
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription((barTitle));

                                    XGOverseaVo1 overseaVo1 = new XGOverseaVo1();
                                    overseaVo1.setTitleVo(modulesBean);
                                    overseaVo1.setList(m.getData());
                                    mAdapter2.addData(overseaVo1);

                                    break;

                                // Besides building the item, this case swaps the top image. When
                                // the page also has PageHead_1, whichever of the two comes later
                                // in module order decides the final image.
                                case "XgDcBanner_1":
                                    if (modulesBean.getStyle() == 0)
                                        modulesBean.setStyle(1);
                                    img_top_bg.setImageResource(R.mipmap.xg_ic_home_dc_bg);
                                    modulesBean.setTitle(m.getTitle());
                                    modulesBean.setTitle_suffix(m.getTitle_suffix());
                                    modulesBean.setDescription(barTitle);
                                    MainGame1XGVo mainGame1Vo = new MainGame1XGVo();
                                    mainGame1Vo.setTitleVo(modulesBean);
                                    mainGame1Vo.setList(m.getData());
                                    mAdapter2.addData(mainGame1Vo);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        //无数据
                        mAdapter2.addData(new EmptyDataVo());
                    }
                    // A single full notify after all items are added. It also runs when the page
                    // produced no items at all, so the cleared list is shown as empty.
                    mAdapter2.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Game type id sent by getMainGame. It is set from the first tab when a GameTypeCustom module
     * loads and from the tapped tab in onObjectClickCall. Both places assign it before calling
     * getMainGame, which reads it when it builds the request.
     */
    int typeid = 0;
    /**
     * The GameTypeCustom item of the latest page that had one. It is replaced but never cleared.
     */
    XGOverseaVo4 xgOverseaVo4;

    /**
     * Fetches the games of type typeid and stores them in the GameTypeCustom item with setList2.
     * TreeMap keeps the keys sorted, so run_type comes before typeid when the map is iterated.
     * onBefore, onAfter and onFailure are empty, so a failed request leaves the previous games in
     * place and reports nothing.
     */
    public void getMainGame(){

        Map<String, String> map = new TreeMap<>();
        map.put("typeid",""+typeid);
        map.put("run_type", "3");

        mViewModel.marketGameList(map, new HttpCallback2<MainGame>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(MainGame dataBeans) {

                // An empty result is ignored, so the item keeps the games from the previous
                // request.
                if (!dataBeans.getData().isEmpty()){
                    List<MainGame> games = dataBeans.getData();
                    int index = mAdapter2.indexOf(xgOverseaVo4);
                    if (index == -1) return;
                    // The instanceof check guards the cast on the object that indexOf found.
                    // notifyItemChanged then rebinds only that row instead of the whole page.
                    Object item = mAdapter2.getData().get(index);
                    if (item instanceof XGOverseaVo4) {
                        XGOverseaVo4 tabItem = (XGOverseaVo4) item;
                        tabItem.setList2(games);
                    }
                    mAdapter2.notifyItemChanged(index);
                }
            }
        });
    }



    /**
     * Builds one two-column row from beans[i] and beans[i + 1]. i must be a valid index. When i is the
     * last index, bean2 is set to null, so the row's holder has to handle a missing second cell.
     */
    private static Accounting6TwoXGVo getAccounting6TwoXGVo(List<DataBean> beans, int i) {
        Accounting6TwoXGVo row = new Accounting6TwoXGVo();
        row.setBean1(beans.get(i));
        int nextIndex = i + 1;
        if (nextIndex < beans.size())
            row.setBean2(beans.get(nextIndex));
        else
            row.setBean2(null);
        return row;
    }

    /**
     * Builds an Accounting1TwoXGVo from beans[i] and beans[i + 1] under the same bounds rule as
     * getAccounting6TwoXGVo: i must be a valid index, and when it is the last one, bean2 is null.
     */
    private static Accounting1TwoXGVo getAccounting1TwoXGVo(List<DataBean> beans, int i) {
        Accounting1TwoXGVo row = new Accounting1TwoXGVo();
        row.setBean1(beans.get(i));
        int nextIndex = i + 1;
        if (nextIndex < beans.size())
            row.setBean2(beans.get(nextIndex));
        else
            row.setBean2(null);
        return row;
    }

    /**
     * Lets an outside object receive "ToMe" clicks, which this fragment forwards instead of
     * handling. When none is set, ToMe and user_center taps do nothing.
     */
    public void setToMeClick(OyHomeClick toMeClick) {
        this.toMeClick = toMeClick;
    }

    private OyHomeClick toMeClick;

    public OyHomeClick getToMeClick() {
        return toMeClick;
    }

    /**
     * Routes a tap from a holder. The type string is checked first for fixed screens. If none
     * matches, ToMe and more are handled and return; then a nonzero jump_type picks a tool screen
     * and returns; only after that do the bean style block and the page_type block run. Those two
     * blocks are independent, each with its own catch, so one click can open a screen from each,
     * and an exception in either is swallowed.
     */
    @Override
    public void onClickCall(String type, DataBean dataBean) {

        if ("search".equals(type)) {
            startFragment(new XGGameSearchFragment());
        } else if ("XGMainGameHolderItem".equals(type)) {
            // gameid is parsed as a float and then truncated, so "12" and "12.0" both give 12. A
            // non-numeric or null id throws here.
            _mActivity.start(XGTransactionSingleMainListFragment.newInstance(
                    1, dataBean.getGamename(),
                    (int) Float.parseFloat(dataBean.getGameid())));
        } else if ("XGMainDeal1HolderItem".equals(type)) {
            // From here to the last typed branch, every type opens the same details screen with a
            // TradeMainGoodInfoVo1 built from the bean. The branches differ only in the type
            // string they match.
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGMainDeal2HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent23HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent38HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCHomeItemStyle38".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCBListAdapter".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent24HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent13HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent8HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent11HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent12HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent9HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent7HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent16HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent10HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else if ("XGDCRent37HolderItem".equals(type)) {
            startFragment(XGTransactionMainDetailsFragment.newInstance(getTradeMainGoodInfoVo1(dataBean)));
        } else {

            // ToMe ends the click (it comes with no dataBean). more also ends the click once its
            // screen is opened.
            if ("ToMe".equals(type)) {
                if (toMeClick != null) {
                    toMeClick.onClickCall("ToMe", null);
                }
                return;
            } else if ("more".equals(type)) {
                // Beans with style 2 open the trade list screen. Every other style, including 0,
                // opens the game list screen.
                if (dataBean.getBeanStyle() == 2){
                    startFragment(XWTransactionFragment.newInstance("交易", "", 1));
                }else{
                    startFragment(XGNewMainGameFragment.newInstance(1, "更多", 1));
                }
                return;
            }

            // Any nonzero jump_type ends the click after the switch, even a value outside 1 to 3
            // that opens nothing. Style and page_type routing apply only when jump_type is 0.
            if (dataBean.getJump_type()!=0){

                switch (dataBean.getJump_type()) {
                    case 1:
                        // Only gameid values 11, 19, 9 and 22 pick another draw type. Any other
                        // gameid, including null, gives 1.
                        int drawType = 1;
                        if ("11".equals(dataBean.getGameid()))
                            drawType=1;
                        else if ("19".equals(dataBean.getGameid()))
                            drawType=2;
                        else if ("9".equals(dataBean.getGameid()))
                            drawType=3;
                        else if ("22".equals(dataBean.getGameid()))
                            drawType=4;

                        _mActivity.start(XGSimulateDrawFragment.newInstance(drawType,"",dataBean.getPic()));
                        break;
                    case 2:
                        // Only gameid 11, 14, 19 and 23 open a screen in this case; any other id
                        // opens nothing.
                        if ("11".equals(dataBean.getGameid()))
                            _mActivity.start(XGNumericalFragment.newInstance());
                        else if ("14".equals(dataBean.getGameid()))
                            _mActivity.start(XGNumericalFragment2.newInstance());
                        else if ("19".equals(dataBean.getGameid()))
                            _mActivity.start(XGStarRailNumericalFragment.newInstance());
                        else if ("23".equals(dataBean.getGameid()))
                            _mActivity.start(XGArknightsDamageFragment.newInstance());
                        break;
                    case 3:
                        // The tally screen opens only when checkAuditLogin() returns true.
                        if (checkAuditLogin())
                            _mActivity.start(XGTallyFragment.newInstance(dataBean.getGamename(),dataBean.getPic()));
                        break;
                }
                return;
            }

            Log.d("OYHomeFrag", "onClickCall   type: " + type);

            try {
                // Style 2 needs a nonzero gid, style 3 a non-empty url, and style 4 a non-empty
                // video url. Beans with any other style skip this block.
                if (dataBean.getBeanStyle() == 2){
                    if (dataBean.getGid() != 0) {//编号
                        startFragment(XWTransactionGoodDetailFragment.newInstance(
                                dataBean.getGid()+"",dataBean.getGameid()));
                    }
                }else if (dataBean.getBeanStyle() == 1){
                    // An id with a decimal point goes through Double and is truncated, for example
                    // "25.0" gives 25, because Integer.parseInt would reject it. An empty id opens
                    // nothing. A null id throws on isEmpty, and the catch below swallows it.
                    if (!dataBean.getGameid().isEmpty()){
                        if (!dataBean.getGameid().contains("."))
                            startFragment(XGGameDetailsFragment.newInstance(Integer.parseInt(dataBean.getGameid())));
                        else{
                            startFragment(XGGameDetailsFragment.newInstance((int)Double.parseDouble(dataBean.getGameid())));
                        }
                    }
                }else if (dataBean.getBeanStyle() == 3){
                    if (dataBean.getUrl() != null && !dataBean.getUrl().isEmpty())
                        XGBrowserActivity.newInstance(_mActivity,dataBean.getUrl());
                }else if (dataBean.getBeanStyle() == 4){
                    if (dataBean.getVideo_url() != null && !dataBean.getVideo_url().isEmpty())
                        VideoPlayActivity.launch(_mActivity,dataBean.getVideo_url(),dataBean.getVideo_pic());
                }
            }catch (Exception ignored) { }

            try {
                Log.d("OYHomeFrag", "onClickCall   " + "dataBean: " + dataBean.getPage_type());
                // page_type is matched against fixed names, and unknown values open nothing.
                // trade_hall_more and trade_hall_more2 open the same screen, both with the bean's
                // title.
                if ("trade_hall_more".equals(dataBean.getPage_type())) {
                    startFragment(
                            XGNewMainGameFragment.newInstance(1, dataBean.getTitle(), 2));

                } else if ("trade_hall_more2".equals(dataBean.getPage_type())) {
                    startFragment(
                            XGNewMainGameFragment.newInstance(1, dataBean.getTitle(), 2));

                }else if ("trade_hall".equals(dataBean.getPage_type())) {
                    startFragment(XWTransactionFragment.newInstance("交易", dataBean.getTitle(), 1));

                }else if ("news".equals(dataBean.getPage_type())) {

                    startFragment(XGNew2Fragment.newInstance(1,"资讯"));

                }else if ("coupon_hall".equals(dataBean.getPage_type())) {
                    startFragment(XGCouponFragment.newInstance(1));
                }else if ("select".equals(dataBean.getPage_type())) {
                    startFragment(new XGGameSearchFragment());
                } else if ("zsz_spinfo".equals(dataBean.getPage_type())) {
                    // An empty gid stops the click here. A null param or null gid throws instead,
                    // and the catch at the end of this block swallows it.
                    if (dataBean.getParam().getGid().isEmpty())
                        return;
                    startFragment(XWTransactionGoodDetailFragment.newInstance(dataBean.getParam().getGid()));
                }else if ("gameinfo".equals(dataBean.getPage_type())) {
                    // jump_target is trimmed and then parsed as an int. For example, " 42 " opens
                    // game 42, while "42.0" throws and nothing opens.
                    startFragment(XGGameDetailsFragment.newInstance(Integer.parseInt(
                            dataBean.getJump_target().trim()
                    )));

                }else if ("user_center".equals(dataBean.getPage_type())) {
                    // Same forwarding as the ToMe type, also with no bean.
                    if (toMeClick != null) {
                        toMeClick.onClickCall("ToMe", null);
                    }
                }else if ("url".equals(dataBean.getPage_type())) {

                    String url = dataBean.getJump_target().trim();

                    XGBrowserActivity.newInstance(_mActivity,url);

                }
                else if ("kefu".equals(dataBean.getPage_type())) {
                    startFragment(new AopKefuCenterFragment());
                }else if ("spinfo".equals(dataBean.getPage_type())) {
                    // TextUtils.isEmpty treats null and "" alike, so spinfo without a target opens
                    // nothing.
                    if (TextUtils.isEmpty(dataBean.getJump_target())) {
                        return;
                    }
                    startFragment(XGTransactionMainDetailsFragment.newInstance(dataBean.getJump_target()));
                } else if ("overseas_gameinfo".equals(dataBean.getPage_type())) {

                    // gameid is used when present; jump_target only when gameid is null or empty.
                    if (dataBean.getGameid() != null && !dataBean.getGameid().isEmpty()){
                        startFragment(XGOverseasDetailFragment.newInstance(dataBean.getGameid()));
                    }else{
                        startFragment(XGOverseasDetailFragment.newInstance(dataBean.getJump_target()));
                    }

                } else if ("overseas_my_order".equals(dataBean.getPage_type())) {
                    // Both order screens open only when checkAuditLogin() returns true.
                    if (checkAuditLogin())
                        startFragment(XGMyGoodsFragment.newInstance());
                }else if ("main_my_order".equals(dataBean.getPage_type())) {
                    if (checkAuditLogin())
                        startFragment(XGMyMainGoodsFragment.newInstance());
                }

            }catch (Exception e){
            }
        }
    }

    /**
     * Copies the fields the details screen uses from a list bean into a new TradeMainGoodInfoVo1.
     * The price is narrowed with a float cast. gameid must be a plain integer string, because
     * Integer.valueOf throws NumberFormatException for values such as "12.0" or null.
     */
    private static TradeMainGoodInfoVo1 getTradeMainGoodInfoVo1(DataBean dataBean){
        TradeMainGoodInfoVo1 vo1 = new TradeMainGoodInfoVo1();
        vo1.setGamename(dataBean.getGamename());
        vo1.setGameicon(dataBean.getGameicon());
        vo1.setPic1(dataBean.getPic1());
        vo1.setPic2(dataBean.getPic2());
        vo1.setPic3(dataBean.getPic3());
        vo1.setPic4(dataBean.getPic4());
        vo1.setPic5(dataBean.getPic5());
        vo1.setPic6(dataBean.getPic6());
        vo1.setPrice((float) dataBean.getPrice());
        vo1.setTradeId(dataBean.getTrade_id());
        vo1.setInfo(dataBean.getInfo());
        vo1.setIntroduce(dataBean.getIntroduce());
        vo1.setGameSummary(dataBean.getGameSummary());
        vo1.setGameid(Integer.valueOf(dataBean.getGameid()));
        return vo1;
    }

    /**
     * Handles taps that carry an object instead of a DataBean. A tab tap marks only the tab with
     * the matching game id as selected, stores that id in typeid, redraws the tab row and requests
     * its games. A game tap opens the overseas details screen. Objects of any other class, and any
     * other click type, are ignored.
     */
    @Override
    public void onObjectClickCall(String clickType, Object object) {
        if ("XGOverseaHolderItemTab4".equals(clickType)){

            if (object instanceof MainGameType) {
                int type = ((MainGameType) object).getGameid();
                if (xgOverseaVo4 != null) {
                    int index = mAdapter2.indexOf(xgOverseaVo4);
                    if (index == -1) return;
                    Object item = mAdapter2.getData().get(index);
                    if (item instanceof XGOverseaVo4) {
                        XGOverseaVo4 tabItem = (XGOverseaVo4) item;
                        // Tabs are matched by game id. For example, with tabs 3, 5 and 8, a tap on
                        // 5 leaves only tab 5 marked; two tabs sharing an id would both be marked.
                        for (MainGameType gt : tabItem.getList()) {
                            if (type == gt.getGameid())
                                gt.setClick(true);
                            else
                                gt.setClick(false);
                        }
                    }
                    // typeid must be set before getMainGame runs, because the request reads this
                    // field when it is built.
                    typeid = type;
                    mAdapter2.notifyItemChanged(index);

                    getMainGame();
                }
            }
        }else if ("XGOverseaHolderItem4".equals(clickType)) {

            if (object instanceof MainGame) {
                MainGame game = (MainGame) object;

                // Concatenating with "" turns the game id into a String, whatever its declared
                // type.
                startFragment(XGOverseasDetailFragment.newInstance(
                            game.getGameid()+""));
            }
        }
    }
}
