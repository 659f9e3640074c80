package com.mvvm.base;

import com.quavizo.app.base.BaseFragment;

/** A tab screen that loads its data when first shown (lazyLoad). */
public abstract class LazyFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
}
