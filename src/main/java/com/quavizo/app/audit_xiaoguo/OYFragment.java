/*
 * Builds a tabbed main screen from a page list stored as JSON under the key "pageIds" in the
 * "SP_MARKET_INIT" preferences. initMenu parses the pages and maps each known page id to a child
 * fragment and tab title. It keeps in pages only the entries that produced a tab, then wires an
 * InformationPagerAdapter into the ViewPager and the sliding tab layout. On each page change,
 * slidingTabSelected reloads the tab icons, loads the active icon for the selected tab and resizes
 * the indicator. Home tabs get this fragment as their click callback, so a "ToMe" action from them
 * moves the pager to a user tab.
 */
package com.quavizo.app.audit_xiaoguo;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.MeIconBean;
import com.quavizo.app.audit_xiaoguo.data.TemplateInitBean;
import com.quavizo.app.audit_xiaoguo.view.XGCouponFragment;
import com.quavizo.app.audit_xiaoguo.view.XGHomeFragment;
import com.quavizo.app.audit_xiaoguo.view.XGMainGameListFragment;
import com.quavizo.app.audit_xiaoguo.view.XGMainOverseasGameListFragment;
import com.quavizo.app.audit_xiaoguo.view.XGNew1Fragment;
import com.quavizo.app.audit_xiaoguo.view.XGNew2Fragment;
import com.quavizo.app.audit_xiaoguo.view.XGNew3Fragment;
import com.quavizo.app.audit_xiaoguo.view.XGNew4Fragment;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment1;
import com.quavizo.app.audit_xiaoguo.view.XGTransactionMainListFragment;
import com.quavizo.app.audit_xiaoguo.view.XGTransactionSingleMainListFragment;
import com.quavizo.app.audit_xiaoguo.view.XGUserMainFragment1;
import com.quavizo.app.audit_xiaoguo.view.XGUserMainFragment2;
import com.quavizo.app.audit_xiaoguo.view.XWTransactionFragment;
import com.quavizo.app.audit_xiaoguo.view.adapter.InformationPagerAdapter;
import com.quavizo.app.audit_xiaoguo.view.adapter.InformationSlidingTabLayout;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader2;

public class OYFragment extends BaseFragment<OYMainViewModel>  implements OyHomeClick {
    private ViewPager mViewPager;
    private InformationSlidingTabLayout slidingTabCompat;
    /**
     * Parsed pages; after initMenu this holds exactly one page per created tab, in tab order, so
     * index i supplies the icons for tab i.
     */
    private List<TemplateInitBean.DataBean.PageBean> pages = new ArrayList<>();
    /**
     * fragmentList and title are parallel lists filled together in initMenu: the same index is the
     * same tab.
     */
    List<Fragment> fragmentList;
    List<String> title;
    private long exitTime;
    private static final int BACK_OFF_INTERVAL_TIME = 2000;

    /**
     * Copies the page's title, background colour, icons and image fields into a MeIconBean, which
     * the user-page fragments for ids 47 and 48 take as their argument.
     */
    private static MeIconBean getBean(TemplateInitBean.DataBean.PageBean pageBean){
        MeIconBean meIconBean = new MeIconBean();
        meIconBean.setTitle(pageBean.getTitle());
        meIconBean.setBg_color(pageBean.getBg_color());
        meIconBean.setIcon(pageBean.getIcon());
        meIconBean.setIcon_active(pageBean.getIcon_active());
        meIconBean.setImg_my(pageBean.getImg_my());
        meIconBean.setImg_message(pageBean.getImg_message());
        meIconBean.setImg_1(pageBean.getImg_1());
        meIconBean.setImg_2(pageBean.getImg_2());
        meIconBean.setImg_3(pageBean.getImg_3());
        meIconBean.setImg_4(pageBean.getImg_4());
        meIconBean.setImg_5(pageBean.getImg_5());
        return meIconBean;
    }
    /**
     * Arguments are an empty Bundle; the fragment reads its menu from preferences, not from
     * arguments.
     */
    public static OYFragment newInstance() {
        OYFragment fragment = new OYFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 刷新首页菜单
     */
    private void initMenu() {
        // When the stored string is empty, parsing is skipped and tabs are built from whatever
        // pages already holds, which starts empty.
        String appInitStr=new PreferenceStore(_mActivity,"SP_MARKET_INIT").getString("pageIds");
        if(!TextUtils.isEmpty(appInitStr)){
            Gson mGson = new Gson();
            try {
                // The TypeToken supplies the target type to Gson; a null result or an empty
                // page_list adds no pages.
                TemplateInitBean.DataBean data = mGson.fromJson(appInitStr, new TypeToken<TemplateInitBean.DataBean>() {}.getType());
                if (data != null) {
                    List<TemplateInitBean.DataBean.PageBean> info = data.getPage_list();
                    if(info!=null&&info.size()>0){
                        for (TemplateInitBean.DataBean.PageBean pageBean:info){
                            pages.add(pageBean);
                        }
                    }

                }
            } catch (Exception e) {
                // Malformed JSON ends initMenu here, before any tab list, adapter or page listener
                // is set up.
                return;
            }
        }
        fragmentList = new ArrayList<>();
        title = new ArrayList<>();
         List<TemplateInitBean.DataBean.PageBean> tabPages = new ArrayList<>();
         for(TemplateInitBean.DataBean.PageBean pageBean:pages){
             // Size before the switch, compared after it to tell whether this page produced a tab.
             int tabCount = fragmentList.size();
             // Each listed id adds one fragment and one title, using a fixed fallback title when
             // the page title is empty; any other id adds nothing.
             switch (pageBean.getId()){
                 case 43:
                     // Ids 43 to 46 all open XGHomeFragment, differing only in the id string
                     // passed, and register this fragment so its "ToMe" action reaches
                     // onClickCall.
                     XGHomeFragment xgHomeFragment43 = XGHomeFragment.newInstance("43",pageBean.getTitle().isEmpty()?"首页":pageBean.getTitle());
                     xgHomeFragment43.setToMeClick(this);
                     fragmentList.add(xgHomeFragment43);
                     if(!pageBean.getTitle().isEmpty())
                     title.add(pageBean.getTitle());
                     else
                     title.add("首页");
                     break;
                 case 44:
                     XGHomeFragment xgHomeFragment44 = XGHomeFragment.newInstance("44",pageBean.getTitle().isEmpty()?"首页":pageBean.getTitle());
                     xgHomeFragment44.setToMeClick(this);
                      fragmentList.add(xgHomeFragment44);
                      if(!pageBean.getTitle().isEmpty())
                       title.add(pageBean.getTitle());
                      else
                          title.add("首页");
                     break;
                 case 45:
                     XGHomeFragment xgHomeFragment45 = XGHomeFragment.newInstance("45",pageBean.getTitle().isEmpty()?"首页":pageBean.getTitle());
                     xgHomeFragment45.setToMeClick(this);
                      fragmentList.add(xgHomeFragment45);
                      if(!pageBean.getTitle().isEmpty())
                       title.add(pageBean.getTitle());
                     else
                       title.add("首页");
                     break;
                 case 46:
                     XGHomeFragment xgHomeFragment46 = XGHomeFragment.newInstance("46",pageBean.getTitle().isEmpty()?"首页":pageBean.getTitle());
                     xgHomeFragment46.setToMeClick(this);
                      fragmentList.add(xgHomeFragment46);
                      if(!pageBean.getTitle().isEmpty())
                         title.add(pageBean.getTitle());
                     else
                          title.add("首页");
                     break;
                 case 47:
                      // Ids 47 and 48 hand the page's display fields to the user fragment through
                      // getBean.
                      MeIconBean meIconBean47 = getBean(pageBean);
                    fragmentList.add(XGUserMainFragment2.newInstance(meIconBean47));
                    if(!pageBean.getTitle().isEmpty())
                     title.add(pageBean.getTitle());
                     else
                          title.add("我的");
                     break;
                 case 48:
                     MeIconBean meIconBean48 = getBean(pageBean);
                     fragmentList.add(XGUserMainFragment1.newInstance(meIconBean48));
                     if(!pageBean.getTitle().isEmpty())
                      title.add(pageBean.getTitle());
                     else
                         title.add("我的");
                     break;
          case 49:
                    if(!pageBean.getTitle().isEmpty()){
                        // Only id 49 passes the page's sub title; the fallback passes an empty
                        // one.
                        fragmentList.add(XWTransactionFragment.newInstance(pageBean.getTitle(),pageBean.getSub_title(),1));
                       title.add(pageBean.getTitle());
                    }else{
                        fragmentList.add(XWTransactionFragment.newInstance("交易", "", 1));
                        title.add("交易");
                    }
                 break;
          case 50:
              if(!pageBean.getTitle().isEmpty()){
                 fragmentList.add(XGNewMainGameFragment.newInstance(0,pageBean.getTitle(),2));
                 title.add(pageBean.getTitle());
            }
              else{
                fragmentList.add(XGNewMainGameFragment.newInstance(0, "游戏大厅", 2));
                   title.add("游戏大厅");
               }
           break;
                     case 51:
                         if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGCouponFragment.newInstance(0,pageBean.getTitle()));
                             title.add(pageBean.getTitle());
                         }
                         else{
                             fragmentList.add(XGCouponFragment.newInstance(0, "领券"));
                             title.add("领券");
                         }
                    break;
                     case 52:
                         if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGNew3Fragment.newInstance(0,pageBean.getTitle()));
                             title.add(pageBean.getTitle());
                         }
                         else{
                             fragmentList.add(XGNew3Fragment.newInstance(0, "新闻"));
                             title.add("新闻");
                         }
                        break;
              case 53:
                      if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGNew1Fragment.newInstance(0,pageBean.getTitle()));
                             title.add(pageBean.getTitle());
                         }
                      else{
                             fragmentList.add(XGNew1Fragment.newInstance(0, "新闻"));
                             title.add("新闻");
                         }
                 break;
                     case 54:
                          if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGNew2Fragment.newInstance(0,pageBean.getTitle()));
                             title.add(pageBean.getTitle());
                         }
                         else{
                             fragmentList.add(XGNew2Fragment.newInstance(0, "新闻"));
                             title.add("新闻");
                         }
                            break;
                 case 89:
                     if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGMainGameListFragment.newInstance(0,pageBean.getTitle(),0));
                             title.add(pageBean.getTitle());
                         }
                     else{
                        fragmentList.add(XGMainGameListFragment.newInstance(0, "游戏大厅", 0));
                        title.add("游戏大厅");
                     }
                        break;
                 case 120:
                     if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGMainOverseasGameListFragment.newInstance(0,pageBean.getTitle(),0));
                             title.add(pageBean.getTitle());
                         }
                     else{
                         fragmentList.add(XGMainOverseasGameListFragment.newInstance(0, "海外游戏", 0));
                         title.add("海外游戏");
                     }
                        break;
                 case 105:
                     if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGNew4Fragment.newInstance(0,pageBean.getTitle()));
                             title.add(pageBean.getTitle());
                         }
                     else{
                         fragmentList.add(XGNew4Fragment.newInstance(0, "资讯"));
                         title.add("资讯");
                     }
                        break;
                 case 90:
                     if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGTransactionMainListFragment.newInstance(0,pageBean.getTitle(),0));
                             title.add(pageBean.getTitle());
                     }
                     else{
                         fragmentList.add(XGTransactionMainListFragment.newInstance(0, "交易中心", 0));
                         title.add("交易中心");
                     }
                   break;
                 case 91:
                     if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGTransactionSingleMainListFragment.newInstance(0,pageBean.getTitle(),0));
                             title.add(pageBean.getTitle());
                         }
                     else{
                         fragmentList.add(XGTransactionSingleMainListFragment.newInstance(0, "交易", 0));
                         title.add("交易");
                     }
                        break;
                 case 92:
                     if(!pageBean.getTitle().isEmpty()){
                             fragmentList.add(XGNewMainGameFragment1.newInstance(0,pageBean.getTitle(),0));
                             title.add(pageBean.getTitle());
                         }
                     else{
                         fragmentList.add(XGNewMainGameFragment1.newInstance(0, "领号大厅", 0));
                         title.add("领号大厅");
                     }
                          break;
             }
             // For example, ids [43, 99, 47] create two tabs, and id 99 is dropped here, so
             // tabPages becomes [43, 47] and lines up with the tabs.
             if (fragmentList.size() > tabCount) {
                 tabPages.add(pageBean);
             }
         }
         // Replacing pages keeps icon lookups by tab index in slidingTabSelected aligned with the
         // tabs.
         pages = tabPages;
        String[] titleA =  new String[title.size()];
        for (int i=0;i<title.size();i++){
            titleA[i] = title.get(i);
        }
        // Color.TRANSPARENT has zero alpha, so the indicator line is drawn fully transparent.
        slidingTabCompat.setIndicatorColor(Color.TRANSPARENT);
        // The adapter takes the fragments and titles in the same order, so tab i shows title i.
        InformationPagerAdapter mPagerAdapter = new InformationPagerAdapter(getChildFragmentManager(), fragmentList, titleA);
        mViewPager.setAdapter(mPagerAdapter);
        // Setting the limit to the tab count keeps every tab's fragment alive while others are
        // shown.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        slidingTabCompat.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Each selection reapplies icons and indicator width for the new position.
                slidingTabSelected(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
            // With zero or one tab the tab strip is hidden.
            if (title.size() <= 1) {
                slidingTabCompat.setVisibility(View.GONE);
            } else {
                slidingTabCompat.setVisibility(View.VISIBLE);
            }
        // Tab icons are taken from pages in order, one for each created tab.
        List<String> icons = new ArrayList<>();
        for (TemplateInitBean.DataBean.PageBean pageBean:pages){
            icons.add(pageBean.getIcon());
        }
        // Icons are passed in tab order, matching the pages list built above.
        slidingTabCompat.notifyDataSetChanged(icons);
        // Applies the selected-tab styling to the starting page, which no page-change event has
        // reported yet.
        slidingTabSelected(mViewPager.getCurrentItem());
    }
    /**
     * 选中状态
     */
    private void slidingTabSelected(int position) {
           // Guards against a call before initView has found the pager.
           if (mViewPager == null) {
                return;
            }
        int size = fragmentList.size();
        // First pass resets every tab to its normal icon; the pages.size() check skips tabs
        // without a page entry.
        for (int i = 0;i<size;i++){
          ImageView imageView = slidingTabCompat.getImageView(i);
          // initMenu keeps one page for each created tab, in the tabs' order.
          if(pages.size()>i)
           ImageLoader2.with(_mActivity).load(pages.get(i).getIcon()).into(imageView);
        }
        // Second pass styles only the selected tab and returns once it is handled; an exception on
        // one tab is printed and the loop continues.
        for (int i = 0; i < size; i++) {
            try {
                TextView titleView = slidingTabCompat.getTitleView(i);
                ImageView imageView = slidingTabCompat.getImageView(i);
                if (titleView != null) {
                    if (position == i) {
                        if(pages.size()>i)
                            ImageLoader2.with(_mActivity).load(pages.get(i).getIcon_active()).into(imageView);
                        // The width is zero before the tab has been laid out, so it is then
                        // estimated from the text.
                        int currentWidth = titleView.getRight() - titleView.getLeft();
                        if (currentWidth == 0) {
                            Paint paint = new Paint();
                            paint.setTextSize(titleView.getTextSize());
                            // Example: text measuring 80.2 px plus 0.5 gives 80.7; with 10 px
                            // padding on each side, currentWidth becomes (int) 100.7 = 100.
                            float textWidth = paint.measureText(titleView.getText().toString()) + 0.5f;
                            currentWidth = (int) (textWidth + titleView.getPaddingLeft() + titleView.getPaddingRight());
                        }
                        // Divides by density plus 0.5: a 120 px tab on a density 3.0 screen gives
                        // 120 / 3.5 = 34.28, truncated to 34.
                        int indicatorWidth = (int) (currentWidth / (getResources().getDisplayMetrics().density + 0.5));
                        slidingTabCompat.setIndicatorWidth(indicatorWidth);
                        return;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public int getContentResId() {
        return R.id.flayout_content;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.yy_fragment_main;
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        // Both views must be found before initMenu, which sets the adapter and styles the tabs
        // through them.
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        slidingTabCompat = (InformationSlidingTabLayout) findViewById(R.id.sliding_tab_layout);
        initMenu();
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void onClickCall(String action, DataBean otherDate) {
            // Only the "ToMe" action is handled; otherDate is not read.
            if("ToMe".equals(action)){
                // The first XGUserMainFragment1 found is selected and ends the search; an
                // XGUserMainFragment2 is selected but the loop continues, so a later matching tab
                // takes the selection.
                for (int i =0;i< fragmentList.size();i++){
                    Fragment fragment = fragmentList.get(i);
                    if(fragment instanceof XGUserMainFragment1){
                        mViewPager.setCurrentItem(i);
                        return;
                    }else if(fragment instanceof XGUserMainFragment2){
                        mViewPager.setCurrentItem(i);
                    }
                }
            }
    }
}
