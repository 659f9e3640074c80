package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.holder.XWMyTransactionRecordFragment1;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import user.UserManager;

/**
 * The checks the trade jobs rest on: the login and real-name gates of buying, an order without
 * the agreement, offers refused, and an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeErrorPathsTest extends GameSteps {

    private static final String TABS = "[{\"id\": 90, \"title\": \"交易中心\"}, {\"id\": 49, \"title\": \"账号市场\"},"
            + " {\"id\": 48, \"title\": \"我的\"}]";

    @Test
    public void buyingAsksForALoginThenForTheRealName() throws Exception {
        tabs(TABS);
        main = openMain();
        RecyclerView list = find(main, XGTransactionMainListFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(list, texts -> texts.contains("星穹列车长"));
        tapInList(list, "星穹列车长");
        idle(2);
        View detail = ((Fragment) main.getTopFragment()).getView();
        detail.findViewById(R.id.tv_pay).performClick();
        AuditLoginActivity login = openStarted(AuditLoginActivity.class);
        submitLogin(login, "player01", "pass1001");
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());

        detail.findViewById(R.id.tv_pay).performClick();
        idle(2);
        assertEquals("请先实名", lastToast());
        assertTrue(main.getTopFragment() instanceof OYCertificationFragment);
    }

    @Test
    public void anOrderWithoutTheAgreementIsNotPlaced() throws Exception {
        openMarketAs("player03", "交易中心");
        RecyclerView list = find(main, XGTransactionMainListFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(list, texts -> texts.contains("星穹列车长"));
        tapInList(list, "星穹列车长");
        idle(2);
        ((Fragment) main.getTopFragment()).getView().findViewById(R.id.tv_pay).performClick();
        idle(2);
        ((Fragment) main.getTopFragment()).getView().findViewById(R.id.tv_audit_play).performClick();
        idle(3);

        assertEquals("请先阅读并同意协议", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(LitePal.findAll(TradeMainGoodInfoVo1.class).isEmpty());
    }

    @Test
    public void offersTooLowOrRepeatedAreRefused() throws Exception {
        openMarketAs("player03", "账号市场");
        RecyclerView list = find(main, XWTransactionFragment.class).getView().findViewById(R.id.xrecyclerview);
        waitForList(list, texts -> texts.contains("初始号 限定角色双持"));
        tapInList(list, "初始号 限定角色双持");
        idle(3);
        View detail = ((Fragment) main.getTopFragment()).getView();
        waitUntil("the good shown", () -> "168".equals(text(detail, R.id.tv_good_price)));
        detail.findViewById(R.id.btn_dicker_good).performClick();
        View offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String[][] offers = {{"5", "不可低于6元!"}, {"168", "超过原价，请直接购买!"}, {"50", "出价过低，不能低于售价的一半"},
                {"100", "议价已提交，请等待卖家回复"}};
        for (String[] step : offers) {
            type(offer, R.id.et_price, step[0]);
            offer.findViewById(R.id.btn_dicker).performClick();
            waitUntil(step[1], () -> step[1].equals(lastToast()));
        }
        detail.findViewById(R.id.btn_dicker_good).performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(again, R.id.et_price, "110");
        again.findViewById(R.id.btn_dicker).performClick();
        waitUntil("a second offer", () -> "您已议价，请等待卖家回复".equals(lastToast()));
    }

    @Test
    public void aUserWithoutTradesSeesAnEmptyRecordList() throws Exception {
        openMarketAs("player03", "账号市场");
        find(main, XWTransactionFragment.class).getView().findViewById(R.id.my_transaction).performClick();
        idle(3);
        XWMyTransactionRecordFragment1 records = find(main, XWMyTransactionRecordFragment1.class);
        idle(5);
        assertTrue(waitForList(list(records), texts -> true).isEmpty());
        assertEquals(View.VISIBLE, list(records).getVisibility());
    }

    private void openMarketAs(String username, String tab) throws Exception {
        tabs(TABS);
        logIn(username, username.replace("player", "pass10"));
        tapText(main.findViewById(R.id.sliding_tab_layout), tab);
        idle(2);
    }
}
