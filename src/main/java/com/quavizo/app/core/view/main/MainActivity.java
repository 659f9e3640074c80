package com.quavizo.app.core.view.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.version.AppPopDataVo;
import com.quavizo.app.core.view.main.dialog.MainPopCallback;
import com.quavizo.app.core.view.main.dialog.MainPopDialogManager;

import java.util.List;

import callback.HttpCallback;
import user.UserManager;
import viewmodel.MainViewModel;

/**
 * The main interface: hosts MainFragment (on the tab named by the "tab_id" extra), performs the
 * jump the launcher hands over once shown (a tapped splash ad in "splash_jump", an SDK caller's
 * "json"), and shows the server's pop-ups (MainPopDialogManager) and, to a returning user, the
 * recall dialog; a pop-up's tap runs its server jump.
 */
public class MainActivity extends BaseActivity<MainViewModel> implements MainPopCallback {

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
            mViewModel.getPops(new HttpCallback<List<AppPopDataVo.DataBean>>() {
                @Override
                public void onSuccess(List<AppPopDataVo.DataBean> pops) {
                    MainPopDialogManager popDialogManager = new MainPopDialogManager(MainActivity.this, MainActivity.this);
                    popDialogManager.showPopups(pops);
                    if (pops != null && !pops.isEmpty() && UserManager.getInstance().isLogin()) {
                        popDialogManager.showRecallDialog(UserManager.getInstance().getUserInfo());
                    }
                }
            });
        }
    }

    public void appJump(AppBaseJumpInfoBean jumpInfo) {
        new AppJumpHelper(this).jump(jumpInfo);
    }
}
