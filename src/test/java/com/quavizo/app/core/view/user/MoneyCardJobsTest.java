package com.quavizo.app.core.view.user;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.core.view.game.GameListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.moneycard.CardRecordFragment;
import app.moneycard.MoneyCardBuyFragment;
import app.moneycard.MoneyCardFragment;

/**
 * The money card of the user centre (省钱卡) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyCardJobsTest extends UserCentreSteps {

    @Test
    public void aHolderTakesTheDailyRewardAndSeesTheCardsChanges() throws Exception {
        start("player03", "pass1003");
        View page = show(R.id.ll_money_card, MoneyCardFragment.class);
        TextView claim = page.findViewById(R.id.btn_claim);
        waitUntil("the card", () -> "领取".equals(claim.getText().toString()));
        claim.performClick();
        waitUntil("taken", () -> "领取成功".equals(lastToast()));
        assertEquals("已领", claim.getText().toString());

        page.findViewById(R.id.tv_recharge).performClick();
        idle(10);
        RecyclerView records = find(main, CardRecordFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(waitForList(records, texts -> texts.contains("省钱卡")).contains("已变更"));
    }

    @Test
    public void theCardsGamesOpenAndBuyingOneLeavesTheOrderUnpaid() throws Exception {
        start("player03", "pass1003");
        View page = show(R.id.ll_money_card, MoneyCardFragment.class);
        // the user's games the card applies to, once a day: a game opens its detail
        waitUntil("my games", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapInList(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), "幻境旅人");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("gameid", 0));

        page.findViewById(R.id.tv_buy).performClick();
        idle(10);
        View buy = find(main, MoneyCardBuyFragment.class).getView();
        buy.findViewById(R.id.tv_pay_now).performClick();
        BrowserActivity pay = open(BrowserActivity.class);
        assertTrue(pay.getIntent().getStringExtra("url").contains("/pay/money_card/"));
        try (okhttp3.Response shown = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(pay.getIntent().getStringExtra("url")).build()).execute()) {
            assertTrue(shown.body().string().contains("未支付"));
        }
        pay.finish();
        idle(5);
        // unpaid: the card's expiry is unchanged, the buying page stays
        assertTrue(find(main, MoneyCardBuyFragment.class).isVisible());
    }
}
