package com.quavizo.app.core.view.user;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.view.community.integral.IntegralRecordFragment;
import com.quavizo.app.core.view.community.task.TaskListFragment;
import com.quavizo.app.core.view.user.newvip.MemberCardFragment;
import com.quavizo.app.core.view.user.newvip.VipFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.moneycard.MoneyCardFragment;

/**
 * The refusals the user centre's welfare jobs rest on: login gates, rewards already taken, a user
 * who is not a member, an expired money card, a points page lost to the network.
 */
@RunWith(RobolectricTestRunner.class)
public class VipErrorPathsTest extends UserCentreSteps {

    @Test
    public void aLoggedOutUserIsSentToLogIn() throws Exception {
        start(null, null);
        tapText(show(R.id.tv_new_vip, VipFragment.class), "抽现金卡");
        assertNotNull(open(AuditLoginActivity.class));
        show(R.id.ll_money_card, MoneyCardFragment.class).findViewById(R.id.tv_recharge).performClick();
        assertNotNull(open(AuditLoginActivity.class));
    }

    @Test
    public void rewardsAreTakenOnce() throws Exception {
        server.store().membership.user(1003).addProperty("lottery_day", LocalDate.now().toString());
        server.store().membership.user(1003).addProperty("birthday_year", String.valueOf(LocalDate.now().getYear()));
        start("player03", "pass1003");
        View vip = show(R.id.tv_new_vip, VipFragment.class);
        waitUntil("the membership", () -> texts(vip).toString().contains("会员有效至："));
        tapText(vip, "抽现金卡");
        assertEquals("明天再来", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm)).getText().toString());
        tapText(vip, "生日福利");
        waitUntil("the birthday dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_claim_status) != null);
        assertEquals("已领取", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_claim_status)).getText().toString());

        vip.findViewById(R.id.ll_vip_task).performClick();
        idle(10);
        View tasks = find(main, TaskListFragment.class).getView();
        tasks.findViewById(R.id.btn_sign_in).performClick();
        waitUntil("signed in", () -> String.valueOf(lastToast()).startsWith("签到成功"));
        tasks.findViewById(R.id.btn_sign_in).performClick();
        waitUntil("refused", () -> "今日已签到，明天再来".equals(lastToast()));
    }

    @Test
    public void aUserWhoIsNoMemberGetsNoMembersWelfare() throws Exception {
        start("player01", "pass1001");
        View vip = show(R.id.tv_new_vip, VipFragment.class);
        waitUntil("no membership", () -> texts(vip).contains("会员有效期：暂未开通"));
        tapText(vip, "抽现金卡");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请先开通会员", lastToast());
        tapText(vip, "生日福利");
        waitUntil("the birthday dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_birthday_reward_get) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_birthday_reward_get).performClick();
        assertEquals("请先实名哦~", lastToast());
        RecyclerView coupons = vip.findViewById(R.id.rv_coupon);
        waitForList(coupons, texts -> texts.contains("领取"));
        tapText(coupons, "领取");
        waitUntil("refused", () -> "请先开通会员".equals(lastToast()));

        // the member cards are offered; buying needs the real name first
        vip.findViewById(R.id.tv_member_card).performClick();
        idle(10);
        View cards = find(main, MemberCardFragment.class).getView();
        assertTrue(waitForList(cards.findViewById(R.id.recycler_view), texts -> texts.contains("季卡")).contains("月卡"));
        cards.findViewById(R.id.tv_buy).performClick();
        idle(10);
        assertNotNull(find(main, ProfileCompleteFragment.class));
    }

    @Test
    public void anExpiredMoneyCardIsNotOpen() throws Exception {
        server.store().membership.user(1003).addProperty("money_card_expiry", System.currentTimeMillis() / 1000 - 60);
        start("player03", "pass1003");
        View page = show(R.id.ll_money_card, MoneyCardFragment.class);
        waitUntil("the card's state", () -> texts(page).contains("有效至：当前未开通"));
        assertEquals(View.GONE, page.findViewById(R.id.layout_card_info).getVisibility());
    }

    @Test
    public void aPointsHistoryPageLostToTheNetworkIsAskedForAgain() throws Exception {
        JsonArray log = new JsonArray();
        for (int i = 30; i >= 1; i--) {
            JsonObject entry = new JsonObject();
            entry.addProperty("add_time", System.currentTimeMillis() / 1000 - i * 60);
            entry.addProperty("amount", i);
            entry.addProperty("type_name", "签到");
            entry.addProperty("remark", "每日签到奖励");
            log.add(entry);
        }
        server.store().membership.user(1001).add("points_log", log);
        start("player01", "pass1001");
        show(R.id.tv_new_vip, VipFragment.class).findViewById(R.id.ll_vip_integral_record).performClick();
        idle(10);
        RecyclerView history = find(main, IntegralRecordFragment.class).getView().findViewById(R.id.recycler_view);
        waitUntil("the first page", () -> history.getAdapter().getItemCount() == 20);

        // the second page is asked for while the network is down
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        history.scrollBy(0, 100000);
        idle(5);
        assertEquals(20, history.getAdapter().getItemCount());

        // back online, the next scroll to the end asks for that page again
        shadowOf(cm).setActiveNetworkInfo(network);
        history.scrollBy(0, -100);
        history.scrollBy(0, 100000);
        waitUntil("the second page", () -> history.getAdapter().getItemCount() == 30);
    }
}
