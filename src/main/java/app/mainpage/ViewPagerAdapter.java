/*
 * Shows a fixed list of ready-made views as pager pages, using each view itself as the page key.
 */
package app.mainpage;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter
{
    protected List<View> views;

    public ViewPagerAdapter(List<View> views)
    {
        this.views = views;
    }

    @Override
    public int getCount()
    {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Identity works because instantiateItem returns the same view it added.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // instantiateItem and destroyItem must stay paired, because Android throws when adding a
        // view that still has a parent.
        container.addView(views.get(position));
        return views.get(position);
    }

}
