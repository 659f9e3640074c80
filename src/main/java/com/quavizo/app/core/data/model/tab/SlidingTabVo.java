package com.quavizo.app.core.data.model.tab;

/**
 * A tab of SlidingTabLayout: the title it shows and the id it is selected by.
 */
public interface SlidingTabVo {
    String getTabTitle();

    int getTabId();
}
