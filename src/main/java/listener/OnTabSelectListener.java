package listener;

import com.quavizo.app.core.data.model.tab.SlidingTabVo;

/**
 * Hears the taps on a SlidingTabLayout's tabs: a newly selected tab with its model, or the
 * selected tab tapped again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position, SlidingTabVo tab);

    void onTabReselect(int position);
}
