package com.mvvm.base;

import com.quavizo.app.base.BaseFragment;

/** A screen shown as the content of a tab, switched with hide/show by its host. */
public abstract class ContentFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
}
