/*
 * Collects character and enemy stats from ten input fields, converts them and passes them to a
 * BH3DamageCalculator. When the calculate button is tapped, it shows non-crit, crit and expected
 * damage. The selected damage type decides which of the calculator's two bonus slots receives the
 * single element bonus field. The selected attack type picks both the skill type and an extra
 * bonus. One calculator instance, created in initView, is reused across taps; watchers clamp crit
 * rate to 0–100 and both levels to 1–85 while typing, and two buttons fill preset default or
 * maximum values.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.tool.BH3DamageCalculator;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import app.util.ToastUtils;

/**
 * @功能:崩坏3数值计算页面
 */
public class XGNumericalFragment2 extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {

    /**
     * Crit rate, crit damage, element bonus, skill multiplier and resistance are typed as
     * percentages. The two level fields must hold whole numbers because they are parsed with
     * Integer.parseInt.
     */
    private EditText etCharacterLevel, etAttack, etCritRate, etCritDamage, etElementBonus,
            etSkillMultiplier, etElementMastery, etEnemyLevel, etEnemyDefense, etEnemyResistance;
    private TextView tv_expectedDamage, tv_critDamage, tv_nonCritDamage;
    private RadioGroup rgDamageType, rgAttackType, rgReaction;
    /**
     * Created once in initView and reused, so each tap overwrites the settings from the previous
     * one.
     */
    private BH3DamageCalculator calculator;

    public static XGNumericalFragment2 newInstance() {
        Bundle args = new Bundle();
        XGNumericalFragment2 fragment = new XGNumericalFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any empty or unparsable field throws before the calculator is touched, leaving its state and
     * the result views unchanged. This includes a decimal in a level field.
     */
    private void calculateDamage() {
        try {
            int charLevel = Integer.parseInt(etCharacterLevel.getText().toString());
            float attack = Float.parseFloat(etAttack.getText().toString());
            float critRate = Float.parseFloat(etCritRate.getText().toString()) / 100;
            // Crit damage becomes a multiplier with 1.5 added: the default 50 gives 0.5 + 1.5 =
            // 2.0, and the maximum 200 gives 3.5.
            float critDamage = Float.parseFloat(etCritDamage.getText().toString()) / 100 + 1.5f;
            float elementBonus = Float.parseFloat(etElementBonus.getText().toString()) / 100;
            float skillMultiplier = Float.parseFloat(etSkillMultiplier.getText().toString()) / 100;
            float elementMastery = Float.parseFloat(etElementMastery.getText().toString());
            int enemyLevel = Integer.parseInt(etEnemyLevel.getText().toString());
            float enemyDefense = Float.parseFloat(etEnemyDefense.getText().toString());
            float enemyResistance = Float.parseFloat(etEnemyResistance.getText().toString()) / 100;

            // The element bonus goes to the fifth argument for physical damage and to the sixth
            // otherwise, with 0 in the other slot. For example, bonus 20 with fire selected passes
            // 0 and 0.2.
            calculator.setCharacterAttributes(
                    charLevel,
                    attack,
                    critRate,
                    critDamage,
                    getSelectedDamageType() == BH3DamageCalculator.DamageType.PHYSICAL ? elementBonus : 0,
                    getSelectedDamageType() != BH3DamageCalculator.DamageType.PHYSICAL ? elementBonus : 0
            );

            // 1000f and false are fixed values, not taken from the inputs.
            calculator.setEnemyAttributes(enemyLevel, enemyDefense, enemyResistance, 1000f, false);
            // Skill type and its bonus both come from the same radio group through
            // getSelectedSkillType, so they always match.
            calculator.setSkillParams(skillMultiplier, getSelectedSkillType(), getSkillTypeBonus());
            calculator.setDamageType(getSelectedDamageType());

            BH3DamageCalculator.DamageResult result = calculator.calculateDamage();

            tv_nonCritDamage.setText(String.format(
                    " %.0f", result.nonCritDamage));
            tv_critDamage.setText(String.format(
                    " %.0f", result.critDamage));
            tv_expectedDamage.setText(String.format(
                    " %.0f", result.expectedDamage));

        } catch (NumberFormatException e) {
            ToastUtils.showDarkToast("请输入有效的数值");
        }
    }

    /**
     * Any other checked id, including none checked, counts as physical. That also routes the
     * element bonus to the physical slot in calculateDamage.
     */
    private BH3DamageCalculator.DamageType getSelectedDamageType() {
        int selectedId = rgDamageType.getCheckedRadioButtonId();
        if (selectedId == R.id.rb_fire) return BH3DamageCalculator.DamageType.FIRE;
        if (selectedId == R.id.rb_ice) return BH3DamageCalculator.DamageType.ICE;
        if (selectedId == R.id.rb_lightning) return BH3DamageCalculator.DamageType.LIGHTNING;
        return BH3DamageCalculator.DamageType.PHYSICAL;
    }

    /**
     * Only rb_s_0, rb_s_1 and rb_s_3 are matched; any other checked id or no selection falls back
     * to NORMAL.
     */
    private BH3DamageCalculator.SkillType getSelectedSkillType() {
        int selectedId = rgAttackType.getCheckedRadioButtonId();
        if (selectedId == R.id.rb_s_0) return BH3DamageCalculator.SkillType.CHARGED;
        if (selectedId == R.id.rb_s_1) return BH3DamageCalculator.SkillType.BURST;
        if (selectedId == R.id.rb_s_3) return BH3DamageCalculator.SkillType.QTE;
        return BH3DamageCalculator.SkillType.NORMAL;
    }

    /**
     * BURST adds 0.3 and QTE 0.2, while CHARGED and NORMAL add 0. For example, with rb_s_1 checked
     * the calculator gets BURST with a bonus of 0.3.
     */
    private float getSkillTypeBonus() {
        switch (getSelectedSkillType()) {
            case BURST: return 0.3f;
            case QTE: return 0.2f;
            default: return 0f;
        }
    }

    @Override
    public int getContentResId() {
        return R.id.fl_content;
    }

    @Override
    public void initView(Bundle state) {
        Bundle bundle = getArguments();
        super.initView(state);
        showSuccess();
        findViewById(R.id.iv_title_bar_left).setOnClickListener(v -> pop());
        calculator = new BH3DamageCalculator();
        initInputFields();
        initResultFields();
        initRadioGroups();
        setupCalculateButton();
        // Defaults are set before initTextWatch, so the watchers do not check them. Values written
        // later by the preset buttons are checked.
        setDefaultValues();
        initTextWatch();
        setupEventListeners();
    }

    // 输入验证监听器
    private void initTextWatch() {
        // 暴击率验证
        etCritRate.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (!value.isEmpty()) {
                    float rate;
                    try {
                        rate = Float.parseFloat(value);
                    } catch (NumberFormatException e) {
                        // 输入尚未完成（如只有负号）
                        return;
                    }
                    // Decimals such as 16.7 are accepted. Negatives reset to "0" and values over
                    // 100 reset to "100", and each reset re-runs the watcher with an in-range
                    // value, so it stops.
                    if (rate < 0) {
                        ToastUtils.showDarkToast("会心几率不能为负");
                        etCritRate.setText("0");
                    } else if (rate > 100) {
                        ToastUtils.showDarkToast("会心几率上限100%");
                        etCritRate.setText("100");
                    }
                }
            }
        });

        // 角色等级验证
        etCharacterLevel.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Both level fields share the 1 to 85 range through validateLevelInput.
                validateLevelInput(s, etCharacterLevel, 1, 85);
            }
        });

        // 敌人等级验证
        etEnemyLevel.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                validateLevelInput(s, etEnemyLevel, 1, 85);
            }
        });
    }

    // 等级输入验证
    private void validateLevelInput(Editable s, EditText et, int min, int max) {
        // Empty or non-integer text is ignored, e.g. "8.5" stays as typed. Out-of-range values get
        // a toast and are replaced: 0 becomes "1" and 90 becomes "85". Writing the bound back
        // fires the watcher again, which then finds the value in range.
        String value = s.toString();
        if (!value.isEmpty()) {
            int level;
            try {
                level = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // 输入尚未完成或不是整数
                return;
            }
            if (level < min) {
                ToastUtils.showDarkToast("等级最低" + min);
                et.setText(String.valueOf(min));
            } else if (level > max) {
                ToastUtils.showDarkToast("等级最高" + max);
                et.setText(String.valueOf(max));
            }
        }
    }

    // 设置事件监听
    private void setupEventListeners() {
        // Both buttons rewrite every field, and their text passes through the watchers registered
        // earlier in initView.
        findViewById(R.id.ms_00).setOnClickListener(v -> setDefaultValues());
        findViewById(R.id.ms_01).setOnClickListener(v -> setMaxValues());
    }

    // 设置默认值
    private void setDefaultValues() {
        // In calculateDamage these become fractions: crit rate 16.7 gives 0.167, and crit damage
        // 50 gives 2.0 after the added 1.5.
        etCharacterLevel.setText("80");
        etAttack.setText("800");
        etCritRate.setText("16.7");
        etCritDamage.setText("50");
        etElementBonus.setText("20");
        etSkillMultiplier.setText("200");
        etElementMastery.setText("100");
        etEnemyLevel.setText("80");
        etEnemyDefense.setText("500");
        etEnemyResistance.setText("10");
    }

    // 设置最大值
    private void setMaxValues() {
        // Level 85 sits on the watchers' upper bound and is accepted unchanged. Only crit rate and
        // the two levels are watched, so resistance -50 and the other fields are taken as written.
        etCharacterLevel.setText("85");
        etAttack.setText("1500");
        etCritRate.setText("100");
        etCritDamage.setText("200");
        etElementBonus.setText("100");
        etSkillMultiplier.setText("800");
        etElementMastery.setText("300");
        etEnemyLevel.setText("85");
        etEnemyDefense.setText("300");
        etEnemyResistance.setText("-50");
    }

    @Override
    public void onClickCall(String actionKey, BaseVo baseVo) {

    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xiaoguo_shuzhi2;
    }

    private void initInputFields() {
        etCharacterLevel = findViewById(R.id.et_character_level);
        etAttack = findViewById(R.id.et_attack);
        etCritRate = findViewById(R.id.et_crit_rate);
        etCritDamage = findViewById(R.id.et_crit_damage);
        etElementBonus = findViewById(R.id.et_element_bonus);
        etSkillMultiplier = findViewById(R.id.et_skill_multiplier);
        etElementMastery = findViewById(R.id.et_element_mastery);
        etEnemyLevel = findViewById(R.id.et_enemy_level);
        etEnemyDefense = findViewById(R.id.et_enemy_defense);
        etEnemyResistance = findViewById(R.id.et_enemy_resistance);
    }

    private void initResultFields() {
        tv_expectedDamage = findViewById(R.id.tv_expectedDamage);
        tv_critDamage = findViewById(R.id.tv_critDamage);
        tv_nonCritDamage = findViewById(R.id.tv_nonCritDamage);
    }

    private void initRadioGroups() {
        // Looks up rg_d for damage type, rg_s for attack type and rg_r for reaction.
        rgDamageType = findViewById(R.id.rg_d);
        rgAttackType = findViewById(R.id.rg_s);
        rgReaction = findViewById(R.id.rg_r);
    }

    /**
     * Each tap recomputes from the text currently in the fields and the radio buttons checked at
     * that moment.
     */
    private void setupCalculateButton() {
        TextView certainBtn = (TextView) findViewById(R.id.cb_btn);
        certainBtn.setOnClickListener(view -> {
            calculateDamage();
        });
    }


}
