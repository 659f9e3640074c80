/*
 * Collects character, skill and enemy figures from text fields, checkboxes and two radio groups,
 * converts them to calculator units, and shows four damage figures from a
 * StarRailDamageCalculator. initView builds the calculator, looks up the views and writes the
 * default figures, and only then attaches the range-clamping watchers. Two preset buttons rewrite
 * every field, and the calculate button reads all of them back, passing percentages as fractions.
 * A field that does not parse as a number stops the whole calculation with a toast and leaves the
 * earlier results on screen.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.tool.StarRailDamageCalculator;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import app.util.ToastUtils;

/**
 * Implements OyBaseVoClick only through an empty onClickCall; all interaction is wired through
 * view click listeners and text watchers.
 */
public class XGStarRailNumericalFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {

    private EditText etCharacterLevel;
    private EditText etAttack;
    private EditText etDefense;
    private EditText etHealth;
    private EditText etSpeed;
    private EditText etCritRate;
    private EditText etCritDamage;
    private EditText etBreakEffect;
    private EditText etElementBonus;
    private EditText etSkillDamageBonus;
    private EditText etSkillMultiplier;
    private EditText etEnemyLevel;
    private EditText etEnemyDefense;
    private EditText etEnemyResistance;
    private CheckBox cbWeaknessHit;
    private CheckBox cbIsBroken;
    private EditText etBreakDamageMulti;
    private RadioGroup rgElementType;
    private RadioGroup rgSkillType;

    private TextView tvExpectedDamage;
    private TextView tvCritDamage;
    private TextView tvNonCritDamage;
    private TextView tvBreakDamage;

    /**
     * Created once in initView and reused by every calculation; each calculateDamage run sets its
     * character, enemy, break and skill inputs again before asking for a result.
     */
    private StarRailDamageCalculator calculator;

    @Override
    public int getLayoutResId() {
        return 2131494834;
    }

    /**
     * Passes an empty argument Bundle; nothing is read from it later.
     */
    public static XGStarRailNumericalFragment newInstance() {
        XGStarRailNumericalFragment fragment = new XGStarRailNumericalFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        getArguments();
        super.initView(state);
        showSuccess();

        View view = findViewById(2131297184);
        view.setOnClickListener(v -> pop());

        calculator = new StarRailDamageCalculator();

        // Order matters: initViews must assign the fields before setDefaultValues writes to them,
        // and setupListeners runs last, so the first default texts are set without passing through
        // limitValueRange.
        initViews();
        setDefaultValues();
        setupListeners();
    }

    @Override
    public int getContentResId() {
        return R.id.content;
    }

    private void initViews() {
        etCharacterLevel = findViewById(R.id.et_character_level);
        etAttack = findViewById(R.id.et_attack);
        etDefense = findViewById(R.id.et_defense);
        etHealth = findViewById(R.id.et_health);
        etSpeed = findViewById(R.id.et_speed);
        etCritRate = findViewById(R.id.et_crit_rate);
        etCritDamage = findViewById(R.id.et_crit_damage);
        etBreakEffect = findViewById(R.id.et_break_effect);
        etElementBonus = findViewById(R.id.et_element_bonus);
        etSkillDamageBonus = findViewById(R.id.et_skill_damage_bonus);
        etSkillMultiplier = findViewById(R.id.et_skill_multiplier);
        etEnemyLevel = findViewById(R.id.et_enemy_level);
        etEnemyDefense = findViewById(R.id.et_enemy_defense);
        etEnemyResistance = findViewById(R.id.et_enemy_resistance);
        cbWeaknessHit = findViewById(R.id.cb_weakness_hit);
        cbIsBroken = findViewById(R.id.cb_is_broken);
        etBreakDamageMulti = findViewById(R.id.et_break_damage_multi);

        tvExpectedDamage = findViewById(R.id.tv_expected_damage);
        tvCritDamage = findViewById(R.id.tv_crit_damage);
        tvNonCritDamage = findViewById(R.id.tv_non_crit_damage);
        tvBreakDamage = findViewById(R.id.tv_break_damage);

        rgElementType = findViewById(R.id.rg_element_type);
        rgSkillType = findViewById(R.id.rg_skill_type);

        // The calculate button is the only path into calculateDamage; the other two buttons reset
        // every field to the default or the high preset without recalculating, so the result views
        // keep their old figures until calculate is pressed again.
        findViewById(R.id.btn_calculate).setOnClickListener(v -> calculateDamage());
        findViewById(2131296502).setOnClickListener(v -> setDefaultValues());
        findViewById(2131296543).setOnClickListener(v -> setMaxValues());
    }

    /**
     * Percent fields hold the number as shown on screen (30 means 30%), and calculateDamage
     * divides by 100. When this runs from its button, the watchers are already attached, but every
     * value here lies inside its clamp range, so none is rewritten.
     */
    private void setDefaultValues() {
        etCharacterLevel.setText("80");
        etAttack.setText("1200");
        etDefense.setText("600");
        etHealth.setText("8000");
        etSpeed.setText("100");
        etCritRate.setText("30");
        etCritDamage.setText("50");
        etBreakEffect.setText("50");
        etElementBonus.setText("30");
        etSkillDamageBonus.setText("20");
        etSkillMultiplier.setText("100");
        etEnemyLevel.setText("80");
        etEnemyDefense.setText("600");
        etEnemyResistance.setText("10");
        cbWeaknessHit.setChecked(true);
        cbIsBroken.setChecked(false);
        etBreakDamageMulti.setText("200");
    }

    /**
     * Enemy resistance of -50 becomes -0.5 after calculateDamage divides it by 100. Crit rate 100
     * and both levels of 80 sit exactly on their watcher limits, so they are left unchanged.
     */
    private void setMaxValues() {
        etCharacterLevel.setText("80");
        etAttack.setText("2000");
        etDefense.setText("1000");
        etHealth.setText("15000");
        etSpeed.setText("160");
        etCritRate.setText("100");
        etCritDamage.setText("200");
        etBreakEffect.setText("150");
        etElementBonus.setText("100");
        etSkillDamageBonus.setText("80");
        etSkillMultiplier.setText("500");
        etEnemyLevel.setText("80");
        etEnemyDefense.setText("400");
        etEnemyResistance.setText("-50");
        cbWeaknessHit.setChecked(true);
        cbIsBroken.setChecked(true);
        etBreakDamageMulti.setText("500");
    }

    /**
     * Only crit rate and the two level fields are clamped; the other fields get no watcher, so no
     * range is enforced on them here.
     */
    private void setupListeners() {
        // 暴击率限制在0-100%
        etCritRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                limitValueRange(s, etCritRate, 0, 100);
            }
        });

        // 角色等级限制在1-80
        etCharacterLevel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                limitValueRange(s, etCharacterLevel, 1, 80);
            }
        });

        // 敌人等级限制在1-80
        etEnemyLevel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                limitValueRange(s, etEnemyLevel, 1, 80);
            }
        });
    }

    /**
     * Rewrites the field only when the parsed value lies outside [min, max]. Empty or unparsable
     * text is left alone so the user can keep typing. Calling setText fires afterTextChanged
     * again, but the new value equals a bound, so the second pass changes nothing. The bounds are
     * floats, so typing 120 into crit rate leaves 100.0, and typing 0 into a level leaves 1.0.
     */
    private void limitValueRange(Editable s, EditText editText, float min, float max) {
        String numStr = s.toString();
        if (!numStr.isEmpty()) {
            try {
                float value = Float.parseFloat(numStr);
                if (value < min) {
                    editText.setText(String.valueOf(min));
                    // Puts the cursor after the replaced text so typing continues at the end.
                    editText.setSelection(editText.getText().length());
                } else if (value > max) {
                    editText.setText(String.valueOf(max));
                    editText.setSelection(editText.getText().length());
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * Every field is parsed before any calculator setter runs. A single unparsable field, such as
     * a cleared one, throws before the calculator or the result views are touched, so both keep
     * the previous run. After parsing, the calculator is fed in a fixed order: character, enemy,
     * break multiplier, then skill parameters.
     */
    private void calculateDamage() {
        try {
            // 获取角色属性（等级经范围限制后可能带小数点）
            int characterLevel = (int) Float.parseFloat(etCharacterLevel.getText().toString());
            float attack = Float.parseFloat(etAttack.getText().toString());
            float defense = Float.parseFloat(etDefense.getText().toString());
            float health = Float.parseFloat(etHealth.getText().toString());
            float speed = Float.parseFloat(etSpeed.getText().toString());
            // Percent fields become fractions: crit rate 30 gives 0.3 and break effect 50 gives
            // 0.5.
            float critRate = Float.parseFloat(etCritRate.getText().toString()) / 100f;
            // Crit damage alone gets an added 1, which turns it into a total multiplier: the
            // default 50 becomes 1.5 and the high preset 200 becomes 3.0.
            float critDamage = 1 + Float.parseFloat(etCritDamage.getText().toString()) / 100f;
            float breakEffect = Float.parseFloat(etBreakEffect.getText().toString()) / 100f;
            float elementBonus = Float.parseFloat(etElementBonus.getText().toString()) / 100f;
            float skillDamageBonus = Float.parseFloat(etSkillDamageBonus.getText().toString()) / 100f;
            float skillMultiplier = Float.parseFloat(etSkillMultiplier.getText().toString()) / 100f;

            // 获取敌人属性
            int enemyLevel = (int) Float.parseFloat(etEnemyLevel.getText().toString());
            float enemyDefense = Float.parseFloat(etEnemyDefense.getText().toString());
            float enemyResistance = Float.parseFloat(etEnemyResistance.getText().toString()) / 100f;
            boolean weaknessHit = cbWeaknessHit.isChecked();
            boolean isBroken = cbIsBroken.isChecked();
            // The break multiplier is also entered as a percent: the default 200 is passed as 2.0
            // and the high preset 500 as 5.0.
            float breakDamageMulti = Float.parseFloat(etBreakDamageMulti.getText().toString()) / 100f;

            // 设置计算器参数
            calculator.setCharacterAttributes(
                    characterLevel, attack, defense, health, speed,
                    critRate, critDamage, breakEffect, elementBonus, skillDamageBonus);
            calculator.setEnemyAttributes(enemyLevel, enemyDefense, enemyResistance, weaknessHit, isBroken);
            calculator.setBreakDamageMultiplier(breakDamageMulti);
            // Skill and element choices are read from the radio groups at this moment, not tracked
            // while the user changes them.
            calculator.setSkillParams(skillMultiplier, getSelectedSkillType(), getSelectedElementType());

            // 计算伤害
            StarRailDamageCalculator.DamageResult result = calculator.calculateDamage();

            // 显示结果
            tvNonCritDamage.setText(String.format("%.0f", result.nonCritDamage));
            tvCritDamage.setText(String.format("%.0f", result.critDamage));
            tvExpectedDamage.setText(String.format("%.0f", result.expectedDamage));
            tvBreakDamage.setText(String.format("%.0f", result.breakDamage));

        } catch (NumberFormatException e) {
            ToastUtils.showDarkToast("请输入有效的数值");
        }
    }

    /**
     * Any id not listed, including -1 when no button is checked, falls back to PHYSICAL.
     */
    private StarRailDamageCalculator.ElementType getSelectedElementType() {
        int id = rgElementType.getCheckedRadioButtonId();
        if (id == R.id.rb_fire) return StarRailDamageCalculator.ElementType.FIRE;
        if (id == R.id.rb_ice) return StarRailDamageCalculator.ElementType.ICE;
        if (id == R.id.rb_thunder) return StarRailDamageCalculator.ElementType.THUNDER;
        if (id == R.id.rb_quantum) return StarRailDamageCalculator.ElementType.QUANTUM;
        if (id == R.id.rb_imaginary) return StarRailDamageCalculator.ElementType.IMAGINARY;
        return StarRailDamageCalculator.ElementType.PHYSICAL;
    }

    /**
     * Uses the same pattern as the element lookup, with BASIC as the fallback for an unmatched or
     * absent selection.
     */
    private StarRailDamageCalculator.SkillType getSelectedSkillType() {
        int id = rgSkillType.getCheckedRadioButtonId();
        if (id == R.id.rb_skill) return StarRailDamageCalculator.SkillType.SKILL;
        if (id == R.id.rb_ultimate) return StarRailDamageCalculator.SkillType.ULTIMATE;
        if (id == R.id.rb_fua) return StarRailDamageCalculator.SkillType.FUA;
        if (id == R.id.rb_break) return StarRailDamageCalculator.SkillType.BREAK;
        return StarRailDamageCalculator.SkillType.BASIC;
    }

    @Override
    public void onClickCall(String eventTag, BaseVo baseVo) {

    }
}
