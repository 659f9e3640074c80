/*
 * Serves a fixed list of fragments and their titles to a ViewPager, looked up by position.
 */
package app.mainpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 使用 ViewPager+Fragment 方案的适配器
 */

public class PagerFragmentAdapter extends FragmentPagerAdapter
{
    private String[] titles;
    private List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabTitles)
    {
        super(fm);
        this.fragments = fragments;
        this.titles = tabTitles;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // A null titles array, or a position past its end, gets an empty title instead of
        // throwing.
        return titles != null && position < titles.length ? titles[position] : "";
    }

    @Override
    public int getItemPosition(Object object)
    {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager drop and
        // re-add every page.
        return -2;
    }
}
