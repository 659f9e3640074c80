package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import form.TransactionFormFragment;

/**
 * Selling a sub-account from the player market's 我要卖 entry, against the stand-in server, and
 * the refusals it rests on (a price under 6, a wrong SMS code).
 */
@RunWith(RobolectricTestRunner.class)
public class SellJobsTest extends GameSteps {

    @Test
    public void sellASubAccountAndFindItInTheMarket() throws Exception {
        View rules = fillForm("450");
        // the fee by the form's rule: 5% of the price, at least 5 yuan
        assertEquals("5%手续费", text(page, R.id.tv_sell_goods_rate));
        assertEquals("427.5元", text(page, R.id.tv_sell_goods_receive_amount));
        rules.findViewById(R.id.tv_note_get_code).performClick();
        waitUntil("code sent", () -> server.store().sentCode("13800001003") != null);
        type(rules, R.id.et_note_code, server.store().sentCode("13800001003"));
        rules.findViewById(R.id.tv_tip_confirm).performClick();
        waitUntil("submitted", () -> "提交成功，将于1~2个工作日内完成审核。".equals(lastToast()));

        // on sale in the market
        RecyclerView goods = market.findViewById(R.id.xrecyclerview);
        List<String> listed = waitForList(goods, texts -> texts.contains("星穹列车长 列车长小号"));
        assertTrue(listed.toString(), listed.contains("游戏充值1280元"));

        // its detail shows what the form sent
        tapInList(goods, "星穹列车长 列车长小号");
        idle(3);
        View detail = ((Fragment) main.getTopFragment()).getView();
        waitUntil("the good shown", () -> !text(detail, R.id.tv_good_price).isEmpty());
        assertEquals("小号-xh1003a", text(detail, R.id.tv_xh_account));
        assertEquals("此小号已创建200天，累计充值1280.0元", text(detail, R.id.tv_good_value));
        assertEquals("cz2026", text(detail, R.id.tv_secondary_password));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView_iv)).getAdapter().getItemCount());
    }

    @Test
    public void aLowPriceAndAWrongCodeAreRefused() throws Exception {
        fillForm("5");
        assertEquals("出售价不低于6元", lastToast());

        type(page, R.id.et_sell_goods_price, "300");
        page.findViewById(R.id.btn_sell_goods_submit).performClick();
        View rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rules.findViewById(R.id.ll_sell_rule_check).performClick();
        rules.findViewById(R.id.tv_note_get_code).performClick();
        waitUntil("code sent", () -> server.store().sentCode("13800001003") != null);
        type(rules, R.id.et_note_code, "000000".equals(server.store().sentCode("13800001003")) ? "111111" : "000000");
        rules.findViewById(R.id.tv_tip_confirm).performClick();
        waitUntil("refused", () -> "验证码错误".equals(lastToast()));
    }

    private View market;
    private View page;

    /**
     * Opens 我要卖 as player03, picks the sub-account, fills the form at this price with its second
     * password and three screenshots and submits it: the seller's rules, ticked (null when the form was refused).
     */
    private View fillForm(String price) throws Exception {
        tabs("[{\"id\": 49, \"title\": \"账号市场\"}, {\"id\": 48, \"title\": \"我的\"}]");
        logIn("player03", "pass1003");
        tapText(main.findViewById(R.id.sliding_tab_layout), "账号市场");
        idle(2);
        market = find(main, XWTransactionFragment.class).getView();
        market.findViewById(R.id.tv_trade_sell).performClick();
        idle(3);
        page = find(main, TransactionFormFragment.class).getView();

        page.findViewById(R.id.ll_sell_goods_select).performClick();
        idle(3);
        RecyclerView subAccounts = list((Fragment) main.getTopFragment());
        waitForList(subAccounts, texts -> texts.contains("列车长小号"));
        tapInList(subAccounts, "列车长小号");
        idle(2);
        assertEquals("星穹列车长", text(page, R.id.tv_sell_goods_game_name));

        type(page, R.id.et_sell_goods_server, "官服");
        type(page, R.id.et_sell_goods_bank_password, "cz2026");
        type(page, R.id.et_sell_goods_price, price);
        page.findViewById(R.id.rl_sell_goods_description).performClick();
        View describe = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(describe, R.id.et_description, "开拓等级50，限定角色三个");
        describe.findViewById(R.id.tv_tip_confirm).performClick();

        // three screenshots from the picker
        RecyclerView pictures = page.findViewById(R.id.rv_sell_goods_image_list);
        pictures.getChildAt(0).findViewById(R.id.iv_thumbnail).performClick();
        idle(1);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        while (pick != null && !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) {
            pick = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull("the picker", pick);
        Intent picked = new Intent();
        for (int i = 1; i <= 3; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
                    new ByteArrayInputStream(png()));
            if (picked.getClipData() == null) {
                picked.setClipData(ClipData.newRawUri("", uri));
            } else {
                picked.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitUntil("the screenshots", () -> pictures.getAdapter().getItemCount() == 4);

        page.findViewById(R.id.btn_sell_goods_submit).performClick();
        if (Integer.parseInt(price) < 6) {
            return null;
        }
        View rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rules.findViewById(R.id.ll_sell_rule_check).performClick();
        return rules;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }
}
