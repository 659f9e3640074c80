package com.quavizo.app.core.view.login;

import android.os.Bundle;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.view.user.LoginFragment;

/**
 * The main interface's login screen: hosts LoginFragment, which closes the screen after a
 * successful login.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.audit_activity_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        loadRootFragment(R.id.fl_container, LoginFragment.newInstance(false, ""));
    }
}
