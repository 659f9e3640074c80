package com.quavizo.app.audit_xiaoguo.view.call;

/** Click callback for holders whose items are of any type; the key names the holder or action. */
public interface OyObjectClick {
    void onObjectClickCall(String key, Object object);
}
