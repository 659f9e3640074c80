package com.quavizo.app.core.view.user;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import android.app.Dialog;
import android.widget.TextView;

import com.quavizo.app.core.view.community.integral.IntegralMallFragment;
import com.quavizo.app.core.view.community.integral.IntegralRecordFragment;
import com.quavizo.app.core.view.community.task.TaskListFragment;
import com.quavizo.app.core.view.user.newvip.GameWelfareFragment;
import com.quavizo.app.core.view.user.newvip.MemberCardFragment;
import com.quavizo.app.core.view.user.newvip.VipFragment;

import com.quavizo.app.core.view.browser.BrowserActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import app.notice.WelfareActivityFragment;
import app.reserve.CouponDetailFragment;
import app.reserve.CouponListFragment;

/**
 * The user centre's welfare jobs on the main interface against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest extends UserCentreSteps {

    @Test
    public void myCouponsByStatusAndWhereOneWasSpent() throws Exception {
        start("player01", "pass1001");
        View page = show(R.id.layout_order, CouponListFragment.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> usable = waitForList(list, texts -> texts.contains("全平台 满30减3"));
        assertTrue(usable.toString(), usable.contains("幻境旅人 满100减10"));
        assertFalse(usable.contains("星穹列车长 满50减5")); // past its expiry

        tapText(page, "已过期");
        assertTrue(waitForList(list, texts -> texts.contains("星穹列车长 满50减5")).size() > 0);
        tapText(page, "已使用");
        waitForList(list, texts -> texts.contains("龙脊传说 无门槛3元"));
        list.findViewById(R.id.tv_coupon_button).performClick();
        idle(10);
        View detail = find(main, CouponDetailFragment.class).getView();
        assertTrue(waitForList(detail.findViewById(R.id.recycler_view), texts -> texts.contains("充值 龙脊传说"))
                .contains("订单 20261120007"));
    }

    @Test
    public void aCouponNotSpentYetShowsTheEmptyPictureForWhereItWasSpent() throws Exception {
        start("player01", "pass1001");
        RecyclerView list = show(R.id.layout_order, CouponListFragment.class).findViewById(R.id.recycler_view);
        waitForList(list, texts -> texts.contains("幻境旅人 满100减10"));
        list.scrollToPosition(0);
        idle(2);
        View row = findText(list, "幻境旅人 满100减10");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_coupon_button).performClick();
        idle(10);
        View detail = find(main, CouponDetailFragment.class).getView();
        waitUntil("the empty list's picture", () -> detail.findViewById(R.id.iv_empty) != null);
    }

    @Test
    public void theRunningWelfareActivities() throws Exception {
        start(null, null);
        View page = show(R.id.ll_welfare, WelfareActivityFragment.class);
        assertTrue(texts(page).contains("福利活动"));
        List<String> shown = waitForList(page.findViewById(R.id.recycler_view), texts -> texts.contains("充值返利周"));
        assertTrue(shown.toString(), shown.contains("冬日登录送好礼"));
        assertFalse(shown.contains("秋季庆典")); // ended
    }

    @Test
    public void aMemberDrawsTheLotteryTakesTheBirthdayRewardAndACoupon() throws Exception {
        // player03 is a member and certified; born in this month
        server.store().account(1003).addProperty("id_card",
                String.format("1101051990%02d15002X", LocalDate.now().getMonthValue()));
        start("player03", "pass1003");
        View page = show(R.id.tv_new_vip, VipFragment.class);
        LocalDate expiry = LocalDate.ofInstant(Instant.ofEpochSecond(
                server.store().membership.user(1003).get("member_expiry").getAsLong()), ZoneId.systemDefault());
        waitUntil("the membership", () -> texts(page).contains("会员有效至：" + expiry));

        tapText(page, "抽现金卡");
        Dialog lottery = ShadowDialog.getLatestDialog();
        TextView draw = lottery.findViewById(R.id.btn_confirm);
        draw.performClick();
        waitUntil("drawn", () -> "明天再来".equals(draw.getText().toString()));
        waitUntil("the draw in the log", () -> ((TextView) page.findViewById(R.id.vf_lottery_list).findViewById(R.id.tv_reward))
                .getText().toString().contains("现金卡"));

        tapText(page, "生日福利");
        waitUntil("the birthday dialog", () -> ShadowDialog.getLatestDialog() != lottery);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_birthday_reward_get).performClick();
        waitUntil("the reward", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_reward) != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).contains("生日无门槛券"));

        RecyclerView coupons = page.findViewById(R.id.rv_coupon);
        waitForList(coupons, texts -> texts.contains("领取"));
        tapText(coupons, "领取");
        waitUntil("taken", () -> "领取成功".equals(lastToast()));
        assertTrue(texts(coupons).contains("去使用"));
    }

    @Test
    public void aMemberSeesTheActiveCardAndTakesTheMonthsCouponOnce() throws Exception {
        start("player03", "pass1003");
        View vip = show(R.id.tv_new_vip, VipFragment.class);
        idle(5);
        vip.findViewById(R.id.tv_member_card).performClick();
        idle(10);
        View page = find(main, MemberCardFragment.class).getView();
        TextView claim = page.findViewById(R.id.tv_month_lingqu);
        waitUntil("the active card", () -> "领取".equals(claim.getText().toString()));
        assertTrue(texts(page).toString(), texts(page).toString().contains("·自动到账：30天会员时长"));
        claim.performClick();
        waitUntil("taken", () -> "领取成功".equals(lastToast()));
        waitUntil("taken once", () -> "已领".equals(claim.getText().toString()));
    }

    @Test
    public void buyingAMemberCardOpensItsPayPageAndStaysUnpaid() throws Exception {
        server.store().account(1001).addProperty("real_name", "张三");
        server.store().account(1001).addProperty("id_card", "110105199001150018");
        start("player01", "pass1001");
        show(R.id.tv_new_vip, VipFragment.class).findViewById(R.id.tv_member_card).performClick();
        idle(10);
        View page = find(main, MemberCardFragment.class).getView();
        waitForList(page.findViewById(R.id.recycler_view), texts -> texts.contains("月卡"));
        page.findViewById(R.id.tv_buy).performClick();
        BrowserActivity pay = open(BrowserActivity.class);
        assertTrue(pay.getIntent().getStringExtra("url").contains("/pay/member/"));
        try (okhttp3.Response shown = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(pay.getIntent().getStringExtra("url")).build()).execute()) {
            assertTrue(shown.body().string().contains("未支付"));
        }
        pay.finish();
        idle(5);
        // no payment is confirmed: the cards are still offered
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_card_list).getVisibility());
    }

    @Test
    public void theVipWelfareGames() throws Exception {
        start(null, null);
        tapText(show(R.id.tv_new_vip, VipFragment.class), "游戏福利");
        idle(10);
        RecyclerView games = find(main, GameWelfareFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(waitForList(games, texts -> texts.contains("幻境旅人")).contains("星穹列车长"));
    }

    @Test
    public void signingInOnceADayEarnsPointsShownInTheirHistory() throws Exception {
        start("player01", "pass1001");
        View vip = show(R.id.tv_new_vip, VipFragment.class);
        waitUntil("the points", () -> texts(vip).contains("积分余额：120"));
        vip.findViewById(R.id.ll_vip_task).performClick();
        idle(10);
        View tasks = find(main, TaskListFragment.class).getView();
        RecyclerView list = tasks.findViewById(R.id.recycler_view_task);
        assertTrue(waitForList(list, texts -> texts.contains("每日签到")).contains("绑定手机"));
        // a task not done says what it asks for (the second row)
        list.scrollToPosition(1);
        idle(2);
        tapText(row(list, "实名认证"), "进行中");
        assertEquals("完成实名认证", lastToast());
        waitUntil("the week", () -> texts(tasks.findViewById(R.id.recycler_view_sign)).contains("7天"));
        tasks.findViewById(R.id.btn_sign_in).performClick();
        waitUntil("signed in", () -> String.valueOf(lastToast()).startsWith("签到成功，积分+"));
        list.scrollToPosition(2);
        waitUntil("the sign-in task done", () -> texts(row(list, "每日签到")).contains("领取"));
        main.onBackPressed();
        idle(5);

        vip.findViewById(R.id.ll_vip_integral_record).performClick();
        idle(10);
        View history = find(main, IntegralRecordFragment.class).getView();
        assertTrue(waitForList(history.findViewById(R.id.recycler_view), texts -> texts.contains("签到")).size() > 0);
        main.onBackPressed();
        idle(5);
        vip.findViewById(R.id.tv_integral_mall).performClick();
        idle(10);
        View mall = find(main, IntegralMallFragment.class).getView();
        assertTrue(waitForList(mall.findViewById(R.id.recycler_view), texts -> texts.contains("5元无门槛券"))
                .contains("500积分"));
    }

    /** The row of the list that shows this text (on screen). */
    private static View row(RecyclerView list, String text) {
        View view = findText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
