package com.quavizo.app.audit_xiaoguo.view.call;

import com.quavizo.app.core.data.model.BaseVo;

/** Click callback for holders whose items are BaseVo models; the key names the holder or action. */
public interface OyBaseVoClick {
    void onClickCall(String key, BaseVo baseVo);
}
