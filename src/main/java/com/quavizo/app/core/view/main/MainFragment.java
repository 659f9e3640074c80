package com.quavizo.app.core.view.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.adapter.InformationPagerAdapter;
import com.quavizo.app.audit_xiaoguo.view.adapter.InformationSlidingTabLayout;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.InitDataVo;

import java.util.ArrayList;
import java.util.List;

import com.quavizo.app.core.view.user.UserCenterFragment;

import app.homepage.HomePageFragment;
import prefs.PreferenceStore;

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
     * The tabs, each one screen and its title in the same order: the entries of the menu the
     * splash cached (APP_MAIN_PAGE_APP_MENU_JSON_KEY), "home" the home page of its page_id,
     * "main_page" the main page (MainPageFragment), "game" the game library (GameLibraryFragment),
     * "mine" the user centre (UserCenterFragment).
     */
    private void initTabs() {
        InitDataVo menu = new Gson().fromJson(new PreferenceStore("SP_COMMON_NAME")
                .getString("APP_MAIN_PAGE_APP_MENU_JSON_KEY"), InitDataVo.class);
        if (menu != null && menu.getData() != null) {
            for (InitDataVo.DataBean item : menu.getData()) {
                if ("home".equals(item.getApi())) {
                    fragmentList.add(HomePageFragment.newInstance(item.getParams().getPage_id()));
                    title.add(item.getName());
                } else if ("main_page".equals(item.getApi())) {
                    fragmentList.add(new MainPageFragment());
                    title.add(item.getName());
                } else if ("game".equals(item.getApi())) {
                    fragmentList.add(GameLibraryFragment.newInstanceByPageIndex(0));
                    title.add(item.getName());
                } else if ("mine".equals(item.getApi())) {
                    fragmentList.add(new UserCenterFragment());
                    title.add(item.getName());
                }
            }
        }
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
