/*
 * Computes a single hit's damage from character, bonus, enemy and skill values held in fields,
 * with constructor defaults and clamping setters. calculateDamage multiplies base damage by the
 * damage bonus, a defense factor, a resistance factor and a toughness factor, then derives the
 * crit and expected values. It also rolls Math.random to pick an actual hit, so repeated calls
 * with the same fields can return different actualDamage and isCrit while the other values stay
 * the same. Intermediate values are written to the debug log.
 */
package com.quavizo.app.audit_xiaoguo.view.tool;

import android.util.Log;

/**
 * 崩坏3游戏伤害计算工具类
 * 用于计算角色对敌人的伤害
 */
public class BH3DamageCalculator {
    // 日志标签
    private static final String TAG = "Honkai3DamageCalc";

    // 角色属性
    private int characterLevel;          // 角色等级
    private float attack;               // 攻击力
    private float critRate;             // 暴击率
    private float critDamage;           // 暴击伤害

    // 伤害加成
    private float physicalBonus;        // 物理伤害加成
    private float elementalBonus;       // 元素伤害加成
    private float skillTypeBonus;       // 技能类型加成

    // 敌人属性
    private int enemyLevel;             // 敌人等级
    private float enemyDefense;         // 敌人防御
    private float enemyResistance;      // 敌人元素抗性(负数表示增伤)
    private float toughness;            // 怪物韧性值
    private boolean isToughnessBroken;  // 韧性是否击破

    // 技能相关
    private float skillMultiplier;      // 技能倍率
    private SkillType skillType;        // 技能类型
    private DamageType damageType;      // 伤害类型

    public BH3DamageCalculator() {
        // 默认值设置
        this.characterLevel = 80;
        this.attack = 1500;
        this.critRate = 0.30f;
        this.critDamage = 1.50f;

        this.physicalBonus = 0.20f;
        this.elementalBonus = 0.20f;
        this.skillTypeBonus = 0.0f;

        this.enemyLevel = 80;
        this.enemyDefense = 800;
        this.enemyResistance = 0.10f;
        this.toughness = 1000;
        this.isToughnessBroken = false;

        this.skillMultiplier = 1.00f;
        this.skillType = SkillType.NORMAL;
        this.damageType = DamageType.PHYSICAL;
    }

    // 技能类型枚举
    public enum SkillType {
        NORMAL,     // 普通攻击
        CHARGED,    // 蓄力攻击
        BURST,      // 极技
        QTE        // QTE
    }

    // 伤害类型枚举
    public enum DamageType {
        PHYSICAL,   // 物理
        FIRE,       // 火
        LIGHTNING,  // 雷
        ICE        // 冰
    }

    /**
     * 计算防御削减系数
     */
    private float calculateDefenseReduction() {
        // levelDiff holds a ratio; the int level is cast to float first, so 70 / 80 gives 0.875
        // instead of integer 0. The result is 100 / (defense × 0.5 + 100) scaled by (ratio × 0.5 +
        // 0.5). With the defaults, defense 800 and equal levels of 80, that is 100 / 500 × 1.0 =
        // 0.2. The setter keeps enemyLevel at least 1, so the division never reaches zero.
        float levelDiff = (float) characterLevel / enemyLevel;
        return 100f / (enemyDefense * 0.5f + 100f) * (levelDiff * 0.5f + 0.5f);
    }

    /**
     * 计算抗性减免系数
     */
    private float calculateResistanceReduction() {
        // The setter clamps resistance to -0.5..0.8, so this factor runs from 0.2 up to 1.5;
        // negative resistance raises damage.
        return 1f - enemyResistance;
    }

    /**
     * 计算韧性加成系数
     */
    private float calculateToughnessBonus() {
        // A broken toughness multiplies damage by 1.3, otherwise by 1.
        return isToughnessBroken ? 1.3f : 1f;
    }

    /**
     * 计算总伤害
     */
    public DamageResult calculateDamage() {
        // 基础伤害计算
        float baseDamage = attack * skillMultiplier;

        // 计算元素加成
        float totalBonus = (damageType == DamageType.PHYSICAL ?
                physicalBonus : elementalBonus) + skillTypeBonus;

        // 各项减免系数
        float defReduction = calculateDefenseReduction();
        float resistReduction = calculateResistanceReduction();
        float toughnessBonus = calculateToughnessBonus();

        // 最终非暴击伤害
        float nonCritDamage = baseDamage
                * (1 + totalBonus)
                * defReduction
                * resistReduction
                * toughnessBonus;

        // 计算暴击数据
        float critDamage = nonCritDamage * this.critDamage;

        // 计算期望伤害
        float expectedDamage = nonCritDamage * (1 - critRate) + critDamage * critRate;

        // 实际是否暴击并计算最终伤害
        boolean isCrit = Math.random() < critRate;
        // Math.random() returns a value in [0, 1), so a critRate of 0 never crits and 1 always
        // does. The local critDamage shadows the field, which is read as this.critDamage. Trace
        // with defaults: base 1500, bonus 0.2 (physical bonus plus a type bonus of 0), defense
        // 0.2, resistance 0.9 and toughness 1 give 1500 × 1.2 × 0.2 × 0.9 = 324 non-crit, 486 crit
        // and expected damage 324 × 0.7 + 486 × 0.3 = 372.6.
        float actualDamage = isCrit ? critDamage : nonCritDamage;

        // 输出日志
        Log.d(TAG, "基础伤害: " + baseDamage);
        // Logs base damage, total bonus, defense factor and toughness factor at debug level under
        // TAG.
        Log.d(TAG, "总伤害加成: " + totalBonus);
        Log.d(TAG, "防御减免: " + defReduction);
        Log.d(TAG, "韧性加成: " + toughnessBonus);

        return new DamageResult(
                actualDamage,                   // 实际伤害
                expectedDamage,                 // 期望伤害
                isCrit,                        // 是否暴击
                nonCritDamage,                 // 非暴击伤害
                critDamage                     // 暴击伤害
        );
    }

    /**
     * 伤害计算结果类
     */
    public static class DamageResult {
        /**
         * Holds unrounded values from one calculateDamage call; actualDamage equals critDamage
         * when isCrit is true and nonCritDamage otherwise.
         */
        public final float actualDamage;        // 实际单次伤害
        public final float expectedDamage;      // 期望伤害
        public final boolean isCrit;            // 是否暴击
        public final float nonCritDamage;       // 非暴击伤害
        public final float critDamage;          // 暴击伤害

        public DamageResult(float actualDamage, float expectedDamage, boolean isCrit,
                            float nonCritDamage, float critDamage) {
            this.actualDamage = actualDamage;
            this.expectedDamage = expectedDamage;
            this.isCrit = isCrit;
            this.nonCritDamage = nonCritDamage;
            this.critDamage = critDamage;
        }
    }

    // Setter方法
    public void setCharacterAttributes(int level, float atk, float cRate,
                                       float cDmg, float physBonus, float eleBonus) {
        // Clamps level to 1–85, attack to at least 1, crit rate to 0–1, the crit multiplier to at
        // least 1 and both bonuses to at least 0.
        this.characterLevel = Math.max(1, Math.min(85, level));
        this.attack = Math.max(1, atk);
        this.critRate = Math.max(0, Math.min(1, cRate));
        this.critDamage = Math.max(1, cDmg);
        this.physicalBonus = Math.max(0, physBonus);
        this.elementalBonus = Math.max(0, eleBonus);
    }

    public void setEnemyAttributes(int level, float defense, float resistance) {
        // The short form resets toughness to 1000 and the broken flag to false, replacing any
        // values set earlier through the long form.
        setEnemyAttributes(level, defense, resistance, 1000, false);
    }

    public void setEnemyAttributes(int level, float defense, float resistance,
                                   float toughness, boolean isBroken) {
        // Level is kept to 1–85, which keeps the level ratio's divisor at least 1. Defense is kept
        // to at least 1, resistance to -0.5..0.8 and toughness to at least 0.
        this.enemyLevel = Math.max(1, Math.min(85, level));
        this.enemyDefense = Math.max(1, defense);
        this.enemyResistance = Math.max(-0.5f, Math.min(0.8f, resistance));
        this.toughness = Math.max(0, toughness);
        this.isToughnessBroken = isBroken;
    }

    public void setSkillParams(float multiplier, SkillType type, float typeBonus) {
        // The multiplier is floored at 0.1 and the type bonus at 0; the skill type is stored as
        // given.
        this.skillMultiplier = Math.max(0.1f, multiplier);
        this.skillType = type;
        this.skillTypeBonus = Math.max(0, typeBonus);
    }

    public void setDamageType(DamageType type) {
        // calculateDamage picks physicalBonus when this is PHYSICAL and elementalBonus for any
        // other value, null included.
        this.damageType = type;
    }
}
