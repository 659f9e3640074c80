package com.quavizo.app.core.view;

import com.mvvm.base.BaseViewModel;

/** The payment screens' base under its other name; see {@link BaseFragment}. */
public abstract class BasePayFragment<VM extends BaseViewModel> extends BaseFragment<VM> {
}
