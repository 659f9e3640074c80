/*
 * Builds a fragment with a collapsing app bar above a content area, filling the toolbar, header
 * and content slots from abstract hooks that subclasses implement. initView calls bindViews, which
 * looks up the layout's views, sets up pull-to-refresh and registers an app bar offset listener.
 * It then adds the toolbar and header views and either a child fragment or a plain view. As the
 * app bar scrolls, the listener allows pull-to-refresh only while the bar is fully expanded, and
 * passes a white tint whose alpha grows with collapse to overridable callbacks. setRefreshing and
 * setSwipeRefresh need bindViews to have run first.
 */
package com.quavizo.app.base.collapsing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mvvm.base.BaseViewModel;
import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;

import listener.AppBarOffsetListener;

/**
 * 滚动型头部 基类
 */

public abstract  class CollapsingToolbarFragment<T extends BaseViewModel> extends BaseFragment<T>{
    protected FrameLayout topContainer;
    protected FrameLayout bottomContainer;
    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsingToolbar;
    protected FrameLayout headerContainer;
    protected Toolbar toolbar;
    protected FrameLayout footerContainer;
    protected FrameLayout fragmentContainer;

    /**
     * Assigned in bindViews; the offset listener keeps switching its enabled state as the app bar
     * moves.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 获取Toobar View
     */
    protected abstract View getToolbarView();

    /**
     * 获取 Header View
     */
    protected abstract View getHeaderView();

    /**
     * 获取 Fragment View
     */
    protected abstract View getFragmentView();

    /**
     * 获取 Content Fragment
     */
    protected abstract BaseListFragment getContentFragment();

    /**
     * child Fragment View or Fragment
     * @return true - fragment
     *         false - view
     */
    protected boolean isFragmentContent(){
        // With the default true, setupContent adds the fragment from getContentFragment; a
        // subclass that returns false gets getFragmentView placed in fragmentContainer instead.
        return true;
    }

    /**
     * setup content
     */
    private void setupContent(){
        if (isFragmentContent()){
            // A null fragment leaves the container empty and starts no transaction.
            if (getContentFragment()!=null){
                // The child fragment manager ties the content fragment's lifecycle to this
                // fragment; commit schedules the add rather than running it at once.
                getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container,getContentFragment())
                        .commit();
            }
        }else {
            View fragmentView = getFragmentView();
            if (fragmentView != null) {
                fragmentContainer.addView(fragmentView);
            }
        }
    }

    /**
     * 是否允许 下拉刷新
     */
    protected boolean isSwipeRefreshEnabled(){
        // Read both at setup and on each offset change while the bar is fully expanded, so the
        // default keeps refresh off at all times.
        return false;
    }

    private void bindViews() {
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        // With scaling on, the spinner starts 20 px above the top and settles 100 px down.
        swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);//设置刷新色值
        // Applies the enabled state with no listener yet; subclasses call setSwipeRefresh again to
        // attach their own.
        setSwipeRefresh(null);

        topContainer = (FrameLayout)findViewById(R.id.top_container);
        bottomContainer = (FrameLayout)findViewById(R.id.bottom_container);

        appBarLayout = (AppBarLayout)findViewById(R.id.app_bar_layout);
        collapsingToolbar = (CollapsingToolbarLayout)findViewById(R.id.collapsingToolbar);

        headerContainer = (FrameLayout)findViewById(R.id.header_container);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        footerContainer = (FrameLayout)findViewById(R.id.footer_container);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);

        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarOffsetListener.AppBarState state) {
                //滑动状态的具体改变处。

                onAppBarStateChanged(state);
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                //滑动的偏移量处理
                //滑动处，设置下拉刷新，避免误刷新
                if (offset>=0){
                    // The offset is 0 only when the bar is fully expanded and negative as it
                    // collapses, so refresh is possible only at the top.
                    swipeRefreshLayout.setEnabled(isSwipeRefreshEnabled());
                }else {
                    swipeRefreshLayout.setEnabled(false);
                }
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                // Collapse fraction mapped to 0..255, e.g. a range of 200 and offset -100 gives
                // 0.5 * 255 = 127.5, rounded to 128.
                int alpha = Math.round(Math.abs(offset) / totalScrollRange * 255f);
                String hexString = Integer.toHexString(alpha).toUpperCase();
                // A single hex digit is padded so the result stays #AARRGGBB, e.g. alpha 128 gives
                // "#80FFFFFF" and alpha 0 gives "#00FFFFFF".
                String colorStr = "#"+(hexString.length()==1?("0"+hexString):hexString)+"FFFFFF";
                // parseColor throws IllegalArgumentException on a malformed string, such as an
                // alpha with more than two hex digits; that frame's callback is then skipped and
                // the trace printed.
                try {
                    onToolbarColorChanged(offset,Color.parseColor(colorStr));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Forwards to the base listener after the local handling.
                super.onOffsetChanged(appBarLayout, offset);
            }
        });

        //setup toolbar
        View toolbarView = getToolbarView();
        // A null toolbar view leaves the toolbar unchanged; the same holds for the header below.
        if (toolbarView!=null){
            toolbar.addView(toolbarView);
        }

        //setup header
        View headerView = getHeaderView();
        if (headerView !=null){
            headerContainer.addView(headerView);
        }

        //setup fragment or view
        setupContent();

    }

    /**
     * Empty hook receiving the raw offset (0 down to minus the total scroll range) and the derived
     * ARGB tint.
     */
    protected void onToolbarColorChanged(int offset,int color){

    }

    /**
     * Empty hook for subclasses; it receives each state from the listener's onStateChanged.
     */
    protected void onAppBarStateChanged(AppBarOffsetListener.AppBarState newState){

    }

    /**
     * Throws if called before initView, since the field is still null.
     */
    protected void setRefreshing(boolean refreshing){
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public int getContentResId() {
        return 2131297561;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collapsing_toolbar;
    }

    @Override
    public void initView(Bundle state) {
        // bindViews runs after the base initView, so its view lookups follow the base setup.
        super.initView(state);
        bindViews();
    }

    protected void setSwipeRefresh(SwipeRefreshLayout.OnRefreshListener listener){
        // Re-reads isSwipeRefreshEnabled on every call, so it also refreshes the enabled state.
        swipeRefreshLayout.setEnabled(isSwipeRefreshEnabled());
        swipeRefreshLayout.setOnRefreshListener(listener);
    }
}
