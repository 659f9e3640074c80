package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The local tools, opened from the tool cards of the 工具 tab's feed (page 45).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest extends GameSteps {

    @Test
    public void theDrawSimulatorKeepsTheHardPity() throws Exception {
        View draw = openTool("幻境旅人 抽卡模拟");
        assertTrue(main.getTopFragment() instanceof XGSimulateDrawFragment);
        draw.findViewById(R.id.btn_1).performClick();
        // a hard pity of 2 after one pull padded: every second pull is five-star at the latest
        type(draw, R.id.et_top_2, "1");
        type(draw, R.id.et_top_4, "4");
        type(draw, R.id.et_bottom_1, "2");
        type(draw, R.id.et_bottom_2, "2");
        draw.findViewById(R.id.btn_simulate).performClick();
        waitUntil("the summary", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ct) != null);
        String summary = texts(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ct)).get(0);
        assertTrue(summary, summary.contains("总花费: 64.0元") && summary.contains("总抽数: 4"));
        ViewGroup pulls = draw.findViewById(R.id.result_container);
        assertEquals(4, pulls.getChildCount());
        // the first pull meets the pity: its row is the oldest, at the bottom
        assertEquals("第1抽: ★★★★★ 五星角色/武器", texts(pulls.getChildAt(3)).get(0));
    }

    @Test
    public void theGenshinCalculatorComputesTheDefaults() throws Exception {
        View calculator = openTool("幻境旅人 伤害计算");
        calculator.findViewById(R.id.cb_btn).performClick();
        assertEquals(List.of(" 563", " 675", " 450"), List.of(text(calculator, R.id.tv_expectedDamage),
                text(calculator, R.id.tv_critDamage), text(calculator, R.id.tv_nonCritDamage)));
        calculator.findViewById(R.id.rb_r_3).performClick();
        calculator.findViewById(R.id.cb_btn).performClick();
        assertEquals(" 900", text(calculator, R.id.tv_nonCritDamage));
    }

    @Test
    public void theHonkaiCalculatorComputesTheDefaults() throws Exception {
        View calculator = openTool("银翼战姬 伤害计算");
        calculator.findViewById(R.id.ms_00).performClick();
        calculator.findViewById(R.id.cb_btn).performClick();
        assertEquals(List.of(" 576", " 987", " 494"), List.of(text(calculator, R.id.tv_expectedDamage),
                text(calculator, R.id.tv_critDamage), text(calculator, R.id.tv_nonCritDamage)));
    }

    @Test
    public void theStarRailCalculatorComputesBreakDamage() throws Exception {
        View calculator = openTool("星穹列车长 伤害计算");
        calculator.findViewById(R.id.btn_default_values).performClick();
        calculator.findViewById(R.id.btn_calculate).performClick();
        assertEquals(List.of("3493", "4556", "3038", "0"), List.of(text(calculator, R.id.tv_expected_damage),
                text(calculator, R.id.tv_crit_damage), text(calculator, R.id.tv_non_crit_damage),
                text(calculator, R.id.tv_break_damage)));
        calculator.findViewById(R.id.rb_break).performClick();
        calculator.findViewById(R.id.btn_calculate).performClick();
        assertEquals("2400", text(calculator, R.id.tv_break_damage));
    }

    @Test
    public void theArknightsCalculatorComputesTheDefaults() throws Exception {
        View calculator = openTool("方舟守望 伤害计算");
        calculator.findViewById(R.id.btn_reset).performClick();
        calculator.findViewById(R.id.btn_calculate).performClick();
        assertEquals(List.of("200.0", "166.7", "300.0", "175.0"), List.of(text(calculator, R.id.tv_single_damage),
                text(calculator, R.id.tv_dps), text(calculator, R.id.tv_crit_damage),
                text(calculator, R.id.tv_expected_dps)));
    }

    @Test
    public void theTallyKeepsTheUsersRecords() throws Exception {
        tabs("[{\"id\": 45, \"title\": \"工具\"}, {\"id\": 48, \"title\": \"我的\"}]");
        logIn("player01", "pass1001");
        View tally = openToolTab("游戏记账本");
        type(tally, R.id.et_price, "30");
        tally.findViewById(R.id.btn_save_tally).performClick();
        tally.findViewById(R.id.tv_type4).performClick();
        type(tally, R.id.et_price, "68");
        type(tally, R.id.et_tips, "648");
        tally.findViewById(R.id.btn_save_tally).performClick();
        RecyclerView records = tally.findViewById(R.id.recyclerView);
        List<String> rows = waitForList(records, texts -> texts.contains("¥68"));
        assertTrue(rows.toString(), rows.containsAll(List.of("¥30", "抽卡", "¥68", "自定义", "(648)")));

        // the records are kept: a second visit lists them
        main.onBackPressed();
        idle(2);
        View again = openToolCard("游戏记账本");
        assertTrue(waitForList(again.findViewById(R.id.recyclerView), texts -> texts.contains("¥68")).contains("¥30"));
    }

    private View openToolTab(String title) throws Exception {
        tapText(main.findViewById(R.id.sliding_tab_layout), "工具");
        idle(2);
        return openToolCard(title);
    }
}
