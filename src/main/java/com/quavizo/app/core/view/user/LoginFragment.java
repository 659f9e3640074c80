package com.quavizo.app.core.view.user;

import android.os.Bundle;

import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginFragment;

/**
 * The login screen started inside a screen's fragment stack when no user is logged in. The
 * tree's login screen is the audit one, so this is AuditLoginFragment, which closes itself
 * after a successful login and so returns to the screen that started it.
 */
public class LoginFragment extends AuditLoginFragment {

    /**
     * The audit login screen reads no arguments, so the flag and the text passed here change
     * nothing in it.
     */
    public static LoginFragment newInstance(boolean flag, String text) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
