package com.quavizo.app.core.view.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.adapter.InformationPagerAdapter;
import com.quavizo.app.audit_xiaoguo.view.adapter.InformationSlidingTabLayout;
import com.quavizo.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main interface's tab host: a pager of the tab screens with the tab bar under it, opened on
 * the tab given as "tab_id" in the arguments (the first when none).
 */
public class MainFragment extends BaseFragment {
    private ViewPager mViewPager;
    private InformationSlidingTabLayout slidingTabLayout;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> title = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        slidingTabLayout = (InformationSlidingTabLayout) findViewById(R.id.sliding_tab_layout);
        initTabs();
    }

    /**
     * The tabs, each one screen and its title in the same order. The home page (HomePageFragment),
     * the game library (GameLibraryFragment) and the user centre (UserCenterFragment) are added
     * here once they compile.
     */
    private void initTabs() {
        InformationPagerAdapter pagerAdapter = new InformationPagerAdapter(getChildFragmentManager(),
                fragmentList, title.toArray(new String[0]));
        mViewPager.setAdapter(pagerAdapter);
        // Every tab stays alive, so switching tabs never recreates them.
        mViewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        slidingTabLayout.setViewPager(mViewPager);
        slidingTabLayout.setVisibility(title.size() <= 1 ? View.GONE : View.VISIBLE);
        int tabId = getArguments() == null ? 0 : getArguments().getInt("tab_id", 0);
        if (tabId > 0 && tabId < fragmentList.size()) {
            mViewPager.setCurrentItem(tabId);
        }
    }
}
