/*
 * Damage calculator screen: the user fills twelve numeric fields, two checkboxes and two radio
 * groups, and the calculate button converts these inputs into the units ArknightsDamageCalculator
 * takes. It passes them through that calculator's four setters, runs calculateDamage and shows the
 * four results to one decimal place. Text watchers clamp the level and crit-rate fields, and
 * correct a negative attack interval, while the user types. The reset and max buttons fill in
 * preset values. All views are looked up in initView, so every handler depends on initView having
 * run first.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.tool.ArknightsDamageCalculator;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import app.util.ToastUtils;

/**
 * 伤害计算Fragment
 */
public class XGArknightsDamageFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {

    // UI控件
    private EditText etOperatorLevel, etAttack, etAttackInterval, etMagicStrength;
    private EditText etCritRate, etCritDamage, etSkillMultiplier, etDamageBonus;
    private EditText etAttackCount, etEnemyLevel, etEnemyArmor, etEnemyMagicResist;
    private CheckBox cbWeaknessHit, cbDefDown;
    private TextView tvSingleDamage, tvDps, tvCritDamage, tvExpectedDps;
    private RadioGroup rgDamageType, rgAttackType;
    
    /**
     * Created once in initView and reused; each calculation passes every current input through the
     * setters before computing.
     */
    private ArknightsDamageCalculator calculator;
    
    /**
     * Arguments are set to an empty Bundle; nothing is read from them.
     */
    public static XGArknightsDamageFragment newInstance() {
        XGArknightsDamageFragment xgArknightsDamageFragment = new XGArknightsDamageFragment();
        Bundle bundle = new Bundle();
        xgArknightsDamageFragment.setArguments(bundle);
        return xgArknightsDamageFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xg_details_item_arknights;
    }

    @Override
    public int getContentResId() {
        return R.id.fragment_container;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void onClickCall(String callType,BaseVo vo) {
    }

    @Override
    public void initView(Bundle state) {
        getArguments();
        super.initView(state);
        // The screen shows content right away because it loads nothing over the network.
        showSuccess();

        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            pop();
        });

        // 初始化计算器
        calculator = new ArknightsDamageCalculator();
        
        // 初始化控件
        etOperatorLevel = findViewById(R.id.et_operator_level);
        etAttack = findViewById(R.id.et_attack);
        etAttackInterval = findViewById(R.id.et_attack_interval);
        etMagicStrength = findViewById(R.id.et_magic_strength);
        etCritRate = findViewById(R.id.et_crit_rate);
        etCritDamage = findViewById(R.id.et_crit_damage);
        etSkillMultiplier = findViewById(R.id.et_skill_multiplier);
        etDamageBonus = findViewById(R.id.et_damage_bonus);
        etAttackCount = findViewById(R.id.et_attack_count);
        etEnemyLevel = findViewById(R.id.et_enemy_level);
        etEnemyArmor = findViewById(R.id.et_enemy_armor);
        etEnemyMagicResist = findViewById(R.id.et_enemy_magic_resist);
        cbWeaknessHit = findViewById(R.id.cb_weakness_hit);
        cbDefDown = findViewById(R.id.cb_def_down);
        tvSingleDamage = findViewById(R.id.tv_single_damage);
        tvDps = findViewById(R.id.tv_dps);
        tvCritDamage = findViewById(R.id.tv_crit_damage);
        tvExpectedDps = findViewById(R.id.tv_expected_dps);

        rgDamageType = findViewById(R.id.rg_damage_type);
        // The radio groups are read only when calculating. Below, setDefaultValues runs before
        // setupInputLimitations, so the first fill of the fields does not go through the watchers.
        rgAttackType = findViewById(R.id.rg_attack_type);
        
        // 设置计算按钮点击事件
        ((TextView) findViewById(R.id.btn_calculate)).setOnClickListener(v -> calculateDamage());

        // 初始化默认数据
        setDefaultValues();
        
        // 设置输入限制
        setupInputLimitations();
        
        // 重置按钮
        findViewById(R.id.btn_reset).setOnClickListener(v -> setDefaultValues());
        
        // 最大化按钮
        findViewById(R.id.btn_max).setOnClickListener(v -> setMaxValues());
    }

    /**
     * 计算伤害
     */
    private void calculateDamage() {
        // Any empty or non-numeric field, or an integer field holding a decimal such as "1.5",
        // throws NumberFormatException. It is caught below with one toast, and no result text is
        // changed.
        try {
            // 获取输入值
            int operatorLevel = Integer.parseInt(etOperatorLevel.getText().toString());
            float attack = Float.parseFloat(etAttack.getText().toString());
            float attackInterval = Float.parseFloat(etAttackInterval.getText().toString());
            // This check sits between parses, so a zero interval shows its own message even if a
            // later field is invalid.
            if (attackInterval <= 0) {
                ToastUtils.showDarkToast("攻击间隔必须大于0");
                return;
            }
            // Percentage fields are scaled to fractions: the default 100 becomes 1.0 and 10 (crit
            // rate) becomes 0.1.
            float magicStrength = Float.parseFloat(etMagicStrength.getText().toString()) / 100f;
            float critRate = Float.parseFloat(etCritRate.getText().toString()) / 100f;
            // Crit damage is entered as a bonus percent and turned into a multiplier: 50 gives 1.5
            // and the max preset 200 gives 3.0.
            float critDamage = Float.parseFloat(etCritDamage.getText().toString()) / 100f + 1f;
            float skillMultiplier = Float.parseFloat(etSkillMultiplier.getText().toString()) / 100f;
            float damageBonus = Float.parseFloat(etDamageBonus.getText().toString()) / 100f;
            int attackCount = Integer.parseInt(etAttackCount.getText().toString());
            int enemyLevel = Integer.parseInt(etEnemyLevel.getText().toString());
            // Armor stays a flat number, unlike magic resistance, where 30 becomes 0.3.
            float enemyArmor = Float.parseFloat(etEnemyArmor.getText().toString());
            float enemyMagicResist = Float.parseFloat(etEnemyMagicResist.getText().toString()) / 100f;
            
            boolean weaknessHit = cbWeaknessHit.isChecked();
            boolean defDown = cbDefDown.isChecked();
            
            // 获取选中的伤害类型
            ArknightsDamageCalculator.DamageType damageType = getSelectedDamageType();
            
            // 获取选中的攻击类型
            ArknightsDamageCalculator.AttackType attackType = getSelectedAttackType();
            
            // 设置计算器参数
            calculator.setOperatorAttributes(operatorLevel, attack, attackInterval, magicStrength, critRate, critDamage);
            // All four setters run before calculateDamage, so the result matches what the form
            // shows at click time.
            calculator.setSkillParameters(skillMultiplier, damageBonus, attackCount, attackType);
            calculator.setEnemyAttributes(enemyLevel, enemyArmor, enemyMagicResist, weaknessHit, defDown);
            calculator.setDamageType(damageType);
            
            // 计算伤害
            ArknightsDamageCalculator.DamageResult result = calculator.calculateDamage();
            
            // 更新UI
            tvSingleDamage.setText(String.format("%.1f", result.singleDamage));
            // String.format without a locale uses the device default, so 1234.56 shows as
            // "1234.6", or with a comma where that is the decimal separator.
            tvDps.setText(String.format("%.1f", result.dps));
            tvCritDamage.setText(String.format("%.1f", result.critDamage));
            tvExpectedDps.setText(String.format("%.1f", result.expectedDps));
            
        } catch (NumberFormatException e) {
            ToastUtils.showDarkToast("请输入有效的数值");
        }
    }
    
    /**
     * A checked id that matches neither button, including -1 when nothing is checked, falls back
     * to PHYSICAL.
     */
    private ArknightsDamageCalculator.DamageType getSelectedDamageType() {
        int checkedId = rgDamageType.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_magical) {
            return ArknightsDamageCalculator.DamageType.MAGICAL;
        } else if (checkedId == R.id.rb_true) {
            return ArknightsDamageCalculator.DamageType.TRUE;
        }
        return ArknightsDamageCalculator.DamageType.PHYSICAL;
    }
    
    /**
     * As with damage type, anything other than the skill or talent button counts as a normal
     * attack.
     */
    private ArknightsDamageCalculator.AttackType getSelectedAttackType() {
        int checkedId = rgAttackType.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_skill) {
            return ArknightsDamageCalculator.AttackType.SKILL;
        } else if (checkedId == R.id.rb_talent) {
            return ArknightsDamageCalculator.AttackType.TALENT;
        }
        return ArknightsDamageCalculator.AttackType.NORMAL_ATTACK;
    }
    
    /**
     * 设置默认值
     */
    private void setDefaultValues() {
        // When called from the reset button, each setText fires the watchers, but every default
        // lies inside their limits, so nothing is corrected. The radio groups are left as they
        // are.
        etOperatorLevel.setText("70");
        etAttack.setText("600");
        etAttackInterval.setText("1.2");
        etMagicStrength.setText("100");
        etCritRate.setText("10");
        etCritDamage.setText("50");
        etSkillMultiplier.setText("100");
        etDamageBonus.setText("0");
        etAttackCount.setText("1");
        etEnemyLevel.setText("50");
        etEnemyArmor.setText("200");
        etEnemyMagicResist.setText("30");
        cbWeaknessHit.setChecked(false);
        cbDefDown.setChecked(false);
    }
    
    /**
     * 设置最大值
     */
    private void setMaxValues() {
        // These presets sit exactly on the watcher limits (level 90, enemy level 100, crit rate
        // 100), so the watchers accept them without a toast.
        etOperatorLevel.setText("90");
        etAttack.setText("1500");
        etAttackInterval.setText("0.5");
        etMagicStrength.setText("300");
        etCritRate.setText("100");
        etCritDamage.setText("200");
        etSkillMultiplier.setText("500");
        etDamageBonus.setText("200");
        etAttackCount.setText("10");
        etEnemyLevel.setText("100");
        etEnemyArmor.setText("1000");
        etEnemyMagicResist.setText("90");
        cbWeaknessHit.setChecked(true);
        cbDefDown.setChecked(true);
    }
    
    /**
     * 设置输入限制
     */
    private void setupInputLimitations() {
        // 限制干员等级不超过90
        etOperatorLevel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                // Clamps to 1..90: typing "95" is replaced with "90" and a toast.
                validateLevelInput(s, etOperatorLevel, 1, 90);
            }
        });
        
        // 限制敌人等级不超过100
        etEnemyLevel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                validateLevelInput(s, etEnemyLevel, 1, 100);
            }
        });
        
        // 限制暴击率最大为100%
        etCritRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, such as a lone "-" or ".", is left alone so a value
                // can still be typed. A value of 150 is replaced with "100". The setText call
                // fires this watcher again, but the new value is in range, so it stops there.
                String input = s.toString();
                if (!input.isEmpty()) {
                    float critRate;
                    try {
                        critRate = Float.parseFloat(input);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (critRate < 0) {
                        ToastUtils.showDarkToast("暴击率不能为负");
                        etCritRate.setText("0");
                    } else if (critRate > 100) {
                        ToastUtils.showDarkToast("暴击率上限100%");
                        etCritRate.setText("100");
                    }
                }
            }
        });
        
        // 限制攻击间隔必须大于0
        etAttackInterval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Only a negative value is corrected here; an empty or partly typed interval is
                // left for calculateDamage to reject.
                if (!input.isEmpty()) {
                    float interval;
                    try {
                        interval = Float.parseFloat(input);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A negative interval is replaced with 1.0 rather than the last valid
                    // value. Zero is allowed while typing and rejected at calculation.
                    if (interval < 0) {
                        ToastUtils.showDarkToast("攻击间隔必须大于0");
                        etAttackInterval.setText("1.0");
                    }
                }
            }
        });
    }
    
    /**
     * 验证等级输入
     */
    private void validateLevelInput(Editable s, EditText editText, int min, int max) {
        // Shared by both level fields. Empty text is skipped so the field can be cleared while
        // editing. "0" is below min 1 and becomes "1". Replacing the text fires the watcher again,
        // which then passes because the value is within range.
        String input = s.toString();
        if (!input.isEmpty()) {
            int value;
            try {
                // Text that overflows int, such as "99999999999", also throws and is left
                // unchanged here. calculateDamage then fails to parse it and shows its
                // invalid-value toast.
                value = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                return;
            }
            if (value < min) {
                ToastUtils.showDarkToast("等级最低" + min);
                editText.setText(String.valueOf(min));
            } else if (value > max) {
                ToastUtils.showDarkToast("等级最高" + max);
                editText.setText(String.valueOf(max));
            }
        }
    }
}
