package com.quavizo.app.core.view.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * The main interface: hosts MainFragment (on the tab named by the "tab_id" extra), performs the
 * jump the launcher hands over once shown (a tapped splash ad in "splash_jump", an SDK caller's
 * "json"), and runs the server jumps of its pop-ups.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        if (savedInstanceState == null) {
            MainFragment mainFragment = new MainFragment();
            Bundle args = new Bundle();
            args.putInt("tab_id", getIntent().getIntExtra("tab_id", 0));
            mainFragment.setArguments(args);
            loadRootFragment(R.id.fl_container, mainFragment);
            String splashJump = getIntent().getStringExtra("splash_jump");
            if (!TextUtils.isEmpty(splashJump)) {
                new AppJumpHelper(this).handleAction(splashJump);
            }
            String json = getIntent().getStringExtra("json");
            if (!TextUtils.isEmpty(json)) {
                new AppJumpHelper(this).handleAction(json);
            }
        }
    }

    public void appJump(AppBaseJumpInfoBean jumpInfo) {
        new AppJumpHelper(this).jump(jumpInfo);
    }
}
