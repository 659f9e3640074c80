package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.quavizo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks the tools rest on: empty and invalid fields, limits of the inputs, and the custom
 * category without a note.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolErrorPathsTest extends GameSteps {

    @Test
    public void calculatorsRefuseAnEmptyFieldAndKeepTheirLimits() throws Exception {
        View genshin = openTool("幻境旅人 伤害计算");
        genshin.findViewById(R.id.cb_btn).performClick();
        type(genshin, R.id.et_attack, "");
        genshin.findViewById(R.id.cb_btn).performClick();
        assertEquals("请输入有效的数值", lastToast());
        assertEquals(" 563", text(genshin, R.id.tv_expectedDamage));
        type(genshin, R.id.et_crit_rate, "150");
        assertEquals("暴击率最高100%", lastToast());
        assertEquals("100", text(genshin, R.id.et_crit_rate));

        main.onBackPressed();
        idle(2);
        View arknights = openToolCard("方舟守望 伤害计算");
        arknights.findViewById(R.id.btn_reset).performClick();
        type(arknights, R.id.et_attack_interval, "0");
        arknights.findViewById(R.id.btn_calculate).performClick();
        assertEquals("攻击间隔必须大于0", lastToast());
        assertEquals("0", text(arknights, R.id.et_attack_interval));
    }

    @Test
    public void theArknightsIntervalMayStartWithADecimalPoint() throws Exception {
        View arknights = openTool("方舟守望 伤害计算");
        arknights.findViewById(R.id.btn_reset).performClick();
        type(arknights, R.id.et_attack_interval, ".");
        type(arknights, R.id.et_attack_interval, ".8");
        arknights.findViewById(R.id.btn_calculate).performClick();
        assertEquals("250.0", text(arknights, R.id.tv_dps));
    }

    @Test
    public void theDrawSimulatorRefusesABadCount() throws Exception {
        View draw = openTool("星穹列车长 抽卡模拟");
        draw.findViewById(R.id.btn_1).performClick();
        type(draw, R.id.et_top_4, "1.5");
        draw.findViewById(R.id.btn_simulate).performClick();
        assertEquals("请输入有效的抽卡次数", lastToast());
        type(draw, R.id.et_top_4, "0");
        draw.findViewById(R.id.btn_simulate).performClick();
        assertEquals("抽的次数不能为0", lastToast());
        idle(3);
        assertEquals(0, ((ViewGroup) draw.findViewById(R.id.result_container)).getChildCount());
    }

    @Test
    public void theTallyNeedsAPriceAndACustomNote() throws Exception {
        tabs("[{\"id\": 45, \"title\": \"工具\"}, {\"id\": 48, \"title\": \"我的\"}]");
        logIn("player02", "pass1002");
        tapText(main.findViewById(R.id.sliding_tab_layout), "工具");
        idle(2);
        View tally = openToolCard("游戏记账本");
        tally.findViewById(R.id.btn_save_tally).performClick();
        assertEquals("请填写金额", lastToast());
        tally.findViewById(R.id.tv_type4).performClick();
        type(tally, R.id.et_price, "25");
        tally.findViewById(R.id.btn_save_tally).performClick();
        assertEquals("自定义时,请填写备注", lastToast());
        assertTrue(waitForList(tally.findViewById(R.id.recyclerView), texts -> true).contains("无记录"));
    }
}
