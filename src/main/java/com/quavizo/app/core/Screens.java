package com.quavizo.app.core;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * The screens that the base classes open (login, game detail, customer service) are reached by
 * name, so that the base classes build without every screen those screens lead to.
 */
public final class Screens {
    public static final String AUDIT_LOGIN = "com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity";
    public static final String GAME_DETAIL = "com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment";
    public static final String GAME_DETAIL_1 = "com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment1";
    public static final String KEFU = "com.quavizo.app.core.view.kefu.KefuFragment";

    private Screens() {
    }

    /** The screen made by its static newInstance(arg). */
    public static ISupportFragment newInstance(String className, int arg) {
        try {
            return (ISupportFragment) Class.forName(className).getMethod("newInstance", int.class).invoke(null, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Screen not available: " + className, e);
        }
    }
}
