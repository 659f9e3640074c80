package com.quavizo.app.audit_xiaoguo.view.call;

import com.quavizo.app.audit_xiaoguo.data.DataBean;

/**
 * Click callback that feed holders hand their item (a DataBean) to; the key names the holder or
 * action.
 */
public interface OyHomeClick<T extends DataBean> {
    void onClickCall(String key, T dataBean);
}
