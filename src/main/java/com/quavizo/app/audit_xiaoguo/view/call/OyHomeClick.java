package com.quavizo.app.audit_xiaoguo.view.call;

import com.quavizo.app.audit_xiaoguo.data.DataBean;

/** Click callback that feed holders hand their item to; the key names the holder or action. */
public interface OyHomeClick {
    void onClickCall(String key, DataBean dataBean);
}
