package com.quavizo.app.core;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.view.OYCardFragment;
import com.quavizo.app.audit_xiaoguo.view.OYWelfareFragment;
import com.quavizo.app.audit_xiaoguo.view.XGCouponFragment;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment;
import com.quavizo.app.audit_xiaoguo.view.XGGameSearchFragment;
import com.quavizo.app.audit_xiaoguo.view.XGMyGoodsFragment;
import com.quavizo.app.audit_xiaoguo.view.XGMyMainGoodsFragment;
import com.quavizo.app.audit_xiaoguo.view.XGNew2Fragment;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.audit_xiaoguo.view.XGOverseasDetailFragment;
import com.quavizo.app.audit_xiaoguo.view.XGTransactionMainDetailsFragment;
import com.quavizo.app.audit_xiaoguo.view.XWTransactionFragment;
import com.quavizo.app.audit_xiaoguo.view.XWTransactionGoodDetailFragment;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.kefu.KefuFragment;
import com.quavizo.app.core.view.login.LoginActivity;
import com.quavizo.app.core.view.user.UserCenterFragment;

import user.UserManager;

/**
 * Opens the screen a server jump names by its page_type, from the given activity: "url" the web
 * page at param.target_url, "gameinfo" the game param.gameid (as BaseFragment.goGameDetail: its audit
 * detail in the audit interface, GameDetailInfoActivity elsewhere), "kefu" the customer service centre,
 * and the page types the home feeds name (coupon, card and welfare halls, game hall and genre
 * param.game_genre_id, news, search, trade hall, trade goods param.gid, overseas game param.gameid,
 * my orders after login) on the screens the home feeds open for them, "user_center" the main
 * interface's user centre. "no_jump" and unknown types open nothing.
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
                if (activity instanceof OYMainActivity) {
                    FragmentHolderActivity.startFragment(activity, XGGameDetailsFragment.newInstance(param.getGameid()));
                } else {
                    activity.startActivity(new Intent(activity, GameDetailInfoActivity.class).putExtra("gameid", param.getGameid()));
                }
                break;
            case "kefu":
                FragmentHolderActivity.startFragment(activity, KefuFragment.newInstance(0));
                break;
            case "coupon_hall":
                FragmentHolderActivity.startFragment(activity, XGCouponFragment.newInstance(1));
                break;
            case "card_hall":
                FragmentHolderActivity.startFragment(activity, OYCardFragment.newInstance(1));
                break;
            case "fuli":
                FragmentHolderActivity.startFragment(activity, OYWelfareFragment.newInstance(1));
                break;
            case "game_hall":
                FragmentHolderActivity.startFragment(activity, XGNewMainGameFragment.newInstance(1, "大厅"));
                break;
            case "game_genre":
                FragmentHolderActivity.startFragment(activity, XGNewMainGameFragment.newInstance(1, param.getGame_genre_id(), "大厅"));
                break;
            case "trade_hall_more":
            case "trade_hall_more2":
                FragmentHolderActivity.startFragment(activity, XGNewMainGameFragment.newInstance(1, "交易", 2));
                break;
            case "trade_hall":
                FragmentHolderActivity.startFragment(activity, XWTransactionFragment.newInstance("交易", "", 1));
                break;
            case "news":
                FragmentHolderActivity.startFragment(activity, XGNew2Fragment.newInstance(1, "资讯"));
                break;
            case "user_center":
                FragmentHolderActivity.startFragment(activity, new UserCenterFragment());
                break;
            case "select":
                FragmentHolderActivity.startFragment(activity, new XGGameSearchFragment());
                break;
            case "zsz_spinfo":
                FragmentHolderActivity.startFragment(activity, XWTransactionGoodDetailFragment.newInstance(param.getGid()));
                break;
            case "spinfo":
                FragmentHolderActivity.startFragment(activity, XGTransactionMainDetailsFragment.newInstance(param.getGid()));
                break;
            case "overseas_gameinfo":
                FragmentHolderActivity.startFragment(activity, XGOverseasDetailFragment.newInstance(String.valueOf(param.getGameid())));
                break;
            case "overseas_my_order":
            case "main_my_order":
                if (!UserManager.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    FragmentHolderActivity.startFragment(activity, "main_my_order".equals(jumpInfo.getPage_type())
                            ? XGMyMainGoodsFragment.newInstance() : XGMyGoodsFragment.newInstance());
                }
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
