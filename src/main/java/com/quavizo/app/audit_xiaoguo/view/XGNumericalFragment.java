/*
 * Reads six numeric stats typed by the user and turns the percentage fields into fractions. It
 * loads them, with fixed level and enemy values, into a DamageCalculator and shows the non-crit,
 * crit and expected damage when the calculate button is tapped. initView looks up the views and
 * creates the calculator once, and every later tap reuses that instance, so its setters overwrite
 * earlier state. While the user types, text watchers keep crit rate at or below 100 and enemy
 * resistance between -75 and 100. Two buttons refill the fields with preset default or maximum
 * values.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.audit_xiaoguo.view.tool.DamageCalculator;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import app.util.ToastUtils;

/**
 * @功能:原神数值
 */
public class XGNumericalFragment extends BaseFragment<OYMainViewModel> implements OyBaseVoClick {

    /**
     * Crit rate, crit damage, skill multiplier and resistance are typed as percentages, while
     * attack and elemental mastery are typed as plain numbers.
     */
    private EditText etAttack, etCritRate, etCritDamage, etElementMastery, etSkillMultiplier, etEnemyResistance;
    private TextView tv_expectedDamage, tv_critDamage, tv_nonCritDamage;
    private RadioGroup rgDamageType, rgReaction;
    /**
     * Created once in initView and reused for every calculation, so any setting not overwritten on
     * a tap keeps its previous value.
     */
    private DamageCalculator calculator;

    /**
     * Parses all six fields before touching the calculator. An empty or non-numeric field
     * therefore aborts before any setter runs, and the result views keep their last text.
     */
    private void calculateDamage() {
        try {
            float attack = Float.parseFloat(etAttack.getText().toString());
            // Percent inputs become fractions: the default crit rate 50 gives 0.5, crit damage 150
            // gives 1.5, and resistance 10 gives 0.1.
            float critRate = Float.parseFloat(etCritRate.getText().toString()) / 100;
            float critDamage = Float.parseFloat(etCritDamage.getText().toString()) / 100;
            float elementMastery = Float.parseFloat(etElementMastery.getText().toString());
            float skillMultiplier = Float.parseFloat(etSkillMultiplier.getText().toString()) / 100;
            float enemyResistance = Float.parseFloat(etEnemyResistance.getText().toString()) / 100;

            // Level 90 and the two trailing zeros are fixed here, not read from any input.
            calculator.setCharacterAttributes(90, attack, critRate, critDamage, elementMastery, 0, 0);
            calculator.setEnemyAttributes(90, 1000, enemyResistance);
            calculator.setSkillMultiplier(skillMultiplier);

            // 设置伤害类型和反应
            setDamageTypeFromRadioGroup();
            setReactionFromRadioGroup();

            // Runs only after every setter above, so the result uses the numbers and radio choices
            // read on this tap.
            DamageCalculator.DamageResult result = calculator.calculateDamage();

            // %.0f rounds each value to a whole number, e.g. 1234.6 shows as " 1235" with the
            // leading space from the format string. String.format uses the default locale.
            tv_nonCritDamage.setText(String.format(
                    " %.0f",result.nonCritDamage));
            tv_critDamage.setText(String.format(
                    " %.0f", result.critDamage));
            tv_expectedDamage.setText(String.format(
                    " %.0f", result.expectedDamage));

        } catch (NumberFormatException e) {
            // Float.parseFloat throws NumberFormatException for empty text as well as non-numeric
            // text, so a cleared field also ends here.
            ToastUtils.showDarkToast("请输入有效的数值");
        }
    }

    /**
     * Maps the checked button to a damage type. getCheckedRadioButtonId returns -1 when nothing is
     * checked, and with no listed button checked the calculator keeps whatever type it already
     * had.
     */
    private void setDamageTypeFromRadioGroup() {
        int selectedId = rgDamageType.getCheckedRadioButtonId();
        if (selectedId == R.id.rb_d_1) {
            calculator.setDamageType(DamageCalculator.DamageType.PHYSICAL);
        } else if (selectedId == R.id.rb_d_2) {
            calculator.setDamageType(DamageCalculator.DamageType.PYRO);
        } else if (selectedId == R.id.rb_d_3) {
            calculator.setDamageType(DamageCalculator.DamageType.HYDRO);
        } else if (selectedId == R.id.rb_d_4) {
            calculator.setDamageType(DamageCalculator.DamageType.CRYO);
        } else if (selectedId == R.id.rb_d_5) {
            calculator.setDamageType(DamageCalculator.DamageType.ELECTRO);
        } else if (selectedId == R.id.rb_d_6) {
            calculator.setDamageType(DamageCalculator.DamageType.ANEMO);
        } else if (selectedId == R.id.rb_d_7) {
            calculator.setDamageType(DamageCalculator.DamageType.GEO);
        } else if (selectedId == R.id.rb_d_8) {
            calculator.setDamageType(DamageCalculator.DamageType.DENDRO);
        }
    }

    /**
     * Same mapping for reactions: when no listed button is checked, the previous reaction stays in
     * effect on the shared calculator.
     */
    private void setReactionFromRadioGroup() {
        int selectedId = rgReaction.getCheckedRadioButtonId();
        if (selectedId == R.id.rb_r_1) {
            calculator.setReaction(DamageCalculator.Reaction.NONE);
        } else if (selectedId == R.id.rb_r_2) {
            calculator.setReaction(DamageCalculator.Reaction.VAPORIZE);
        } else if (selectedId == R.id.rb_r_3) {
            calculator.setReaction(DamageCalculator.Reaction.MELT);
        } else if (selectedId == R.id.rb_r_4) {
            calculator.setReaction(DamageCalculator.Reaction.OVERLOADED);
        } else if (selectedId == R.id.rb_r_5) {
            calculator.setReaction(DamageCalculator.Reaction.ELECTROCHARGED);
        } else if (selectedId == R.id.rb_r_6) {
            calculator.setReaction(DamageCalculator.Reaction.SUPERCONDUCT);
        } else if (selectedId == R.id.rb_r_7) {
            calculator.setReaction(DamageCalculator.Reaction.AGGRAVATE);
        }
    }

    /**
     * Attaches an empty Bundle, so getArguments returns a non-null Bundle when initView reads it.
     */
    public static XGNumericalFragment newInstance() {
        Bundle args = new Bundle();
        XGNumericalFragment fragment = new XGNumericalFragment();
        fragment.setArguments(args);
        return fragment;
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
        // The calculator is created before setupCalculateButton wires the button whose tap uses
        // it.
        calculator = new DamageCalculator();
        // Field lookups must come before setupCalculateButton, setDefaultValues and initTextWatch,
        // which all dereference these fields.
        initInputFields();
        initResultFields();
        initRadioGroups();
        // setDefaultValues runs before initTextWatch, so the preset text is written without
        // passing through the range watchers. The preset and maximum buttons, wired last, do go
        // through them.
        setupCalculateButton();
        // 初始化时设置默认值
        setDefaultValues();
        // 输入验证监听器
        initTextWatch();
        // 设置按钮事件
        setupEventListeners();

    }

    private void initTextWatch() {

        etCritRate.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 检查暴击率不能超过100%
                String critRateStr = s.toString();
                // Empty text is skipped, so clearing the field to retype is allowed.
                if (!critRateStr.isEmpty()) {
                    float critRate;
                    try {
                        critRate = Float.parseFloat(critRateStr);
                    } catch (NumberFormatException e) {
                        // 输入尚未完成（如只有小数点或负号）
                        return;
                    }
                    // Writing "100" back fires this watcher again. It then parses 100, finds it
                    // within the limit and stops, so the reset does not loop.
                    if (critRate > 100) {
                        ToastUtils.showDarkToast("暴击率最高100%");
                        etCritRate.setText("100");
                    }
                }
            }
        });
        etEnemyResistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 检查敌人抗性范围
                String resistanceStr = s.toString();
                if (!resistanceStr.isEmpty()) {
                    float resistance;
                    try {
                        resistance = Float.parseFloat(resistanceStr);
                    } catch (NumberFormatException e) {
                        // 输入尚未完成（如只有负号）
                        return;
                    }
                    // The allowed range is -75 to 100, and the two checks cannot both hold for one
                    // value. For example, 120 becomes "100" and -80 becomes "-75", and each reset
                    // re-runs this watcher with an in-range value.
                    if (resistance > 100) {
                        ToastUtils.showDarkToast("敌人抗性最高100%");
                        etEnemyResistance.setText("100");
                    }
                    if (resistance < -75) {
                        ToastUtils.showDarkToast("敌人抗性最低-75%");
                        etEnemyResistance.setText("-75");
                    }
                }
            }
        });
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
        return R.layout.fragment_xiaoguo_shuzhi;
    }

    /**
     * 初始化所有输入框
     */
    private void initInputFields() {
        etAttack = findViewById(R.id.et_attack);
        etCritRate = findViewById(R.id.et_crit_rate);
        etCritDamage = findViewById(R.id.et_crit_damage);
        etElementMastery = findViewById(R.id.et_element_mastery);
        etSkillMultiplier = findViewById(R.id.et_skill_multiplier);
        etEnemyResistance = findViewById(R.id.et_enemy_resistance);
    }

    /**
     * 初始化所有结果显示框
     */
    private void initResultFields() {
        tv_expectedDamage = findViewById(R.id.tv_expectedDamage);
        tv_critDamage = findViewById(R.id.tv_critDamage);
        tv_nonCritDamage = findViewById(R.id.tv_nonCritDamage);
    }

    /**
     * 初始化所有单选组
     */
    private void initRadioGroups() {
        rgDamageType = findViewById(R.id.rg_d);
        rgReaction = findViewById(R.id.rg_r);
    }

    /**
     * 设置计算按钮点击事件
     */
    private void setupCalculateButton() {
        // Each tap recomputes from the text currently in the fields.
        TextView certainBtn = (TextView) findViewById(R.id.cb_btn);
        certainBtn.setOnClickListener(view -> {
            calculateDamage();
        });
    }

    /**
     * 设置默认值
     */
    private void setDefaultValues() {
        // Text set here after the watchers exist still passes through them. Every preset lies
        // inside its allowed range, so nothing is reset.
        etAttack.setText("1000");
        etCritRate.setText("50");
        etCritDamage.setText("150");
        etElementMastery.setText("100");
        etSkillMultiplier.setText("100");
        etEnemyResistance.setText("10");
    }

    /**
     * 设置事件监听器
     */
    private void setupEventListeners() {

        // 默认值按钮
        findViewById(R.id.ms_00).setOnClickListener(v -> {
            setDefaultValues();
        });

        // 填充最大值按钮
        findViewById(R.id.ms_01).setOnClickListener(v -> {
            setMaxValues();
        });
    }

    /**
     * 设置最大值
     */
    private void setMaxValues() {
        // Crit rate 100 and resistance -75 sit exactly on the watchers' bounds, so they are
        // accepted without a reset or toast.
        etAttack.setText("2000");
        etCritRate.setText("100");
        etCritDamage.setText("300");
        etElementMastery.setText("1000");
        etSkillMultiplier.setText("500");
        etEnemyResistance.setText("-75");
    }

}
