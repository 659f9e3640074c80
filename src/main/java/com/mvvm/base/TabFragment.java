package com.mvvm.base;

import com.quavizo.app.base.BaseListFragment;

/** A list shown as one tab of its host (the game library), switched with hide/show. */
public abstract class TabFragment<VM extends BaseViewModel> extends BaseListFragment<VM> {
}
