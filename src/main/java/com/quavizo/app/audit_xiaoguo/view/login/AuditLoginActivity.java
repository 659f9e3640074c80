/*
 * Hosts the audit login screen: the activity uses a container layout and loads a new
 * AuditLoginFragment into its frame as the root fragment.
 */
package com.quavizo.app.audit_xiaoguo.view.login;

import android.os.Bundle;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseActivity;

public class AuditLoginActivity extends BaseActivity {
    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audit_activity_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        // The fragment is mounted into fl_container, which must exist in audit_activity_container.
        loadRootFragment(R.id.fl_container, AuditLoginFragment.newInstance());
    }
}
