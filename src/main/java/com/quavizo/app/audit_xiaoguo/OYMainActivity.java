/*
 * Opens the main screen, hosts OYFragment as its root fragment, and handles back presses while
 * that fragment is on top: the first press shows a toast and a second within 2000 ms exits through
 * ActivityManager.
 */
package com.quavizo.app.audit_xiaoguo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseActivity;

import app.util.ToastUtils;

import org.litepal.R;

public class OYMainActivity extends BaseActivity<OYMainViewModel> {

    private long exitTime;

    private static final int BACK_OFF_INTERVAL_TIME = 2000;
    /**
     * Starts this activity from the given activity with an explicit intent.
     */
    public static void toActivity(Activity activity){
        Intent intent=new Intent();
        intent.setClass(activity, OYMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // layout yy_activity_main
        return 2131493917;
    }

    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        showSuccess();
        // container id flayout_content
        loadRootFragment(2131296936, OYFragment.newInstance());
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        // Other keys, and back presses while another fragment is on top, go to the default
        // handling at the end.
        if (getTopFragment() != null && getTopFragment() instanceof OYFragment) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Example: a press at time t shows the toast and records t; a press at t+1500
                // exits, while one at t+2500 shows the toast again.
                if ((System.currentTimeMillis() - exitTime) > BACK_OFF_INTERVAL_TIME) {
                    ToastUtils.showToast("再按一次退出" + getResources().getString(R.string.app_name));
                    exitTime = System.currentTimeMillis();
                } else {
                    com.quavizo.app.utils.ActivityManager.getInstance().exitApp();
                }
                // Returning true consumes the back press so the default back handling does not
                // run.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
