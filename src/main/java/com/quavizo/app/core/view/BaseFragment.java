package com.quavizo.app.core.view;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.view.browser.BrowserActivity;

/**
 * Base of the screens that take a payment: doPay opens the order's pay page; the screen names
 * what it sells with getPayAction() and hears onPaySuccess() when a payment is confirmed.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends com.quavizo.app.base.BaseFragment<VM> {

    /** The chosen way to pay: 1 Alipay, 2 WeChat. */
    protected int PAY_TYPE = 1;

    protected abstract int getPayAction();

    protected void onPaySuccess() {
    }

    protected void doPay(PayInfoVo.DataBean payInfo) {
        BrowserActivity.newInstance2(_mActivity, payInfo.getPay_url(), false, true);
    }
}
