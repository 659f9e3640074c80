package com.quavizo.app.core;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;

/**
 * Opens the screen a server jump names by its page_type, from the given activity: "url" the web
 * page at param.target_url, "gameinfo" the game param.gameid, "kefu" the customer service centre.
 * "no_jump" and unknown types open nothing.
 */
public class AppJumpHelper {
    private final FragmentActivity activity;

    public AppJumpHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void jump(AppBaseJumpInfoBean jumpInfo) {
        if (jumpInfo == null || TextUtils.isEmpty(jumpInfo.getPage_type())) {
            return;
        }
        AppBaseJumpInfoBean.ParamBean param = jumpInfo.getParam();
        switch (jumpInfo.getPage_type()) {
            case "url":
                BrowserActivity.newInstance(activity, param.getTarget_url());
                break;
            case "gameinfo":
                FragmentHolderActivity.startFragment(activity, (Fragment) Screens.newInstance(Screens.GAME_DETAIL, param.getGameid()));
                break;
            case "kefu":
                FragmentHolderActivity.startFragment(activity, (Fragment) Screens.newInstance(Screens.KEFU, 0));
                break;
            default:
                break;
        }
    }

    /**
     * A jump given as JSON ({"page_type": ..., "param": {...}}), as messages carry it.
     */
    public void handleAction(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        jump(new Gson().fromJson(json, AppBaseJumpInfoBean.class));
    }
}
