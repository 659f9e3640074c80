/*
 * Estimates the damage of one hit from character, enemy, combat-state and skill settings held in
 * mutable fields. The setters clamp their inputs into fixed ranges. calculateDamage multiplies a
 * base of attack times skill multiplier by separate factors from private helpers, then derives the
 * crit and expected values and returns them in a DamageResult. Break damage uses its own
 * health-based formula and is filled in only for the BREAK skill type. The field defaults let
 * calculateDamage run before any setter is called.
 */
package com.quavizo.app.audit_xiaoguo.view.tool;

import android.util.Log;

/**
 * 星穹铁道伤害计算器
 */
public class StarRailDamageCalculator {

    private static final String TAG = "StarRailDamageCalc";

    // 角色属性
    private int characterLevel = 80;
    private float attack = 1200f;
    private float defense = 600f;
    private float health = 8000f;
    private float speed = 100f;
    private float critRate = 0.30f;        // 暴击率
    private float critDamage = 1.50f;      // 暴击伤害（150%）
    private float breakEffect = 0.50f;     // 击破特攻（50%）
    private float elementBonus = 0.30f;    // 属性伤害提高（30%）
    private float skillDamageBonus = 0.20f; // 技能伤害提高（20%）

    // 敌方属性
    private int enemyLevel = 80;
    private float enemyDefense = 600f;
    private float enemyResistance = 0.10f;  // 属性抗性（10%）

    // 战斗状态
    private boolean isWeaknessHit = true;   // 是否弱点击中
    private boolean isBreak = false;        // 是否处于击破状态
    private float breakDamageMulti = 2.0f;  // 击破伤害倍率（默认2.0）
    // 技能参数
    private float skillMultiplier = 1.0f;   // 技能技力倍率
    private SkillType skillType = SkillType.SKILL;
    private ElementType elementType = ElementType.FIRE;

    /**
     * 技能类型
     */
    public enum SkillType {
        BASIC, SKILL, ULTIMATE, FUA, BREAK
    }

    /**
     * 属性类型
     */
    public enum ElementType {
        PHYSICAL, FIRE, ICE, THUNDER, QUANTUM, IMAGINARY
    }

    /**
     * 设置角色属性
     */
    public void setCharacterAttributes(int level, float attack, float defense, float health,
                                       float speed, float critRate, float critDamage,
                                       float breakEffect, float elementBonus, float skillDamageBonus) {
        // Clamps keep level in 1 to 80, crit rate in 0 to 1 and crit damage at least 1, so a crit
        // never lowers damage. For example, level 95 becomes 80 and a crit rate of 1.2 becomes 1.
        this.characterLevel = Math.max(1, Math.min(80, level));
        this.attack = Math.max(1f, attack);
        this.defense = Math.max(1f, defense);
        this.health = Math.max(1f, health);
        this.speed = Math.max(1f, speed);
        this.critRate = Math.max(0f, Math.min(1f, critRate));
        this.critDamage = Math.max(1f, critDamage);
        this.breakEffect = Math.max(0f, breakEffect);
        this.elementBonus = Math.max(0f, elementBonus);
        this.skillDamageBonus = Math.max(0f, skillDamageBonus);
    }

    /**
     * 设置敌方属性
     */
    public void setEnemyAttributes(int level, float defense, float resistance,
                                   boolean isWeaknessHit, boolean isBreak) {
        this.enemyLevel = Math.max(1, Math.min(80, level));
        this.enemyDefense = Math.max(1f, defense);
        // Resistance stays between -0.5 and 0.8, so the resistance factor, 1 minus resistance,
        // stays between 0.2 and 1.5.
        this.enemyResistance = Math.max(-0.5f, Math.min(0.8f, resistance)); // 支持负抗
        this.isWeaknessHit = isWeaknessHit;
        this.isBreak = isBreak;
    }

    /**
     * 设置技能参数
     */
    public void setSkillParams(float multiplier, SkillType skillType, ElementType elementType) {
        this.skillMultiplier = Math.max(0.1f, multiplier);
        // A null skillType is stored as is, and the switch in calculateSkillTypeBonus then throws
        // NullPointerException on the next calculateDamage.
        this.skillType = skillType;
        this.elementType = elementType;
    }

    /**
     * 设置击破伤害倍率（最小0.5）
     */
    public void setBreakDamageMultiplier(float multiplier) {
        // Only a lower bound is applied; large multipliers pass through.
        this.breakDamageMulti = Math.max(0.5f, multiplier);
    }

    /**
     * 计算常规伤害
     */
    public DamageResult calculateDamage() {

        // 1. 基础伤害计算
        float baseDamage = attack * skillMultiplier;

        // 2. 伤害加成：1 + 属伤 + 技伤
        float totalDamageBonus = 1f + elementBonus + skillDamageBonus;

        // 3. 防御乘区
        float defenseMultiplier = calculateDefenseReduction();

        // 4. 抗性乘区
        float resistanceMultiplier = calculateResistanceReduction();

        // 5. 环境乘区
        float weaknessMultiplier = calculateWeaknessBonus();
        // With the defaults the factors are: base 1200, bonus 1.5, defense 1, resistance 0.9,
        // weakness 1.5, break 1, skill type 1 and element 1.25. That gives non-crit 3037.5, crit
        // 4556.25 and expected 0.3 * 4556.25 + 0.7 * 3037.5 = 3493.125.
        float breakMultiplier = calculateBreakBonus();
        float skillTypeMultiplier = calculateSkillTypeBonus();
        float elementalMultiplier = calculateElementalAdvantage();

        // 6. 非暴击伤害
        float damageWithoutCrit = baseDamage * totalDamageBonus * defenseMultiplier *
                resistanceMultiplier * weaknessMultiplier * breakMultiplier *
                skillTypeMultiplier * elementalMultiplier;

        // 7. 暴击伤害
        // critDamage is the full multiplier (1.5 means 150%), not a bonus added to 1.
        float damageWithCrit = damageWithoutCrit * critDamage;

        // 8. 期望伤害 = 暴击率 * 暴击伤害 + (1-暴击率) * 非暴击伤害
        float expectedDamage = critRate * damageWithCrit + (1 - critRate) * damageWithoutCrit;

        // Each call makes a fresh Math.random draw, so actualDamage and isCritical can differ
        // between identical calls while expectedDamage stays the same.
        boolean isCritical = Math.random() < critRate;
        float actualDamage = isCritical ? damageWithCrit : damageWithoutCrit;

        // 10. 击破伤害（单独返回，不计入实际伤害）
        float breakDamage = 0f;
        if (skillType == SkillType.BREAK) {
            // With the defaults the break damage is 0.1 * 8000 * 2.0 * 1.5 * 1 = 2400; attack and
            // skill multiplier play no part in it.
            breakDamage = calculateBreakDamage();
        }

        Log.d(TAG, "基础伤害: " + baseDamage);
        Log.d(TAG, "伤害加成: " + totalDamageBonus);
        Log.d(TAG, "最终伤害: " + actualDamage);

        return new DamageResult(actualDamage, expectedDamage, isCritical,
                damageWithoutCrit, damageWithCrit, breakDamage);
    }

    /**
     * 防御乘区计算
     * 伤害 *= (角色等级+100) / (敌人等级+100) * (角色防御+500) / (敌防+500)
     */
    private float calculateDefenseReduction() {
        // Both ratios are 1 when the levels and the defenses match. An own defense of 1100 against
        // an enemy's 600 gives 1600 / 1100, about 1.45, so this factor grows with own defense and
        // can exceed 1.
        float charMultiplier = characterLevel + 100f;
        float enMultiplier = enemyLevel + 100f;
        float charDiff = defense + 500f;
        float enDiff = enemyDefense + 500f;

        // 对防率
        float factor = charDiff / enDiff;
        // 经过等级折扣的最终防御乘区
        return (charMultiplier / enMultiplier) * factor;
    }

    /**
     * 抗性乘区计算
     * 伤害 *= (1 - 敌方抗性)
     */
    private float calculateResistanceReduction() {
        return 1.0f - enemyResistance;
    }

    /**
     * 击破增伤
     * 击破状态下 伤害 *= (1+击破特攻)
     */
    private float calculateBreakBonus() {
        // breakEffect scales normal damage only while isBreak is set, but it always scales
        // calculateBreakDamage.
        return isBreak ? (1f + breakEffect) : 1f;
    }

    /**
     * 弱点乘区计算（易伤）
     * 弱点击中时 1.5 倍
     */
    private float calculateWeaknessBonus() {
        return isWeaknessHit ? 1.50f : 1.00f;
    }

    /**
     * 技能类型增伤
     */
    private float calculateSkillTypeBonus() {
        switch (skillType) {
            case ULTIMATE: return 1.20f;
            case FUA: return 1.10f;
            default: return 1.00f;
        }
    }

    /**
     * 属性克制（简化，固定 1.25 倍）
     */
    private float calculateElementalAdvantage() {
        // The same value is returned for every element, so elementType does not change the result.
        return 1.25f;
    }

    /**
     * 计算击破伤害（独立公式实现）
     * 公式：0.1 * 最大生命值 * 击破伤害倍率 * (1+击破特攻) * 等级乘区
     */
    public float calculateBreakDamage() {
        // 基础系数：最大生命值的10%

        // 等级乘区
        float levelMultiplier = (characterLevel + 100f) / (enemyLevel + 100f);

        // 击破公式

        return 0.1f * health * breakDamageMulti * (1f + breakEffect) * levelMultiplier;
    }

    /**
     * 伤害计算结果类
     */
    public static class DamageResult {
        /**
         * All fields are final and set once. critDamage holds the damage of a critical hit, not
         * the crit-damage stat, and breakDamage is 0 unless the skill type was BREAK.
         */
        public final float actualDamage;
        public final float expectedDamage;
        public final boolean isCrit;
        public final float nonCritDamage;
        public final float critDamage;
        public final float breakDamage;

        public DamageResult(float actualDamage, float expectedDamage, boolean isCrit,
                            float nonCritDamage, float critDamage, float breakDamage) {
            this.actualDamage = actualDamage;
            this.expectedDamage = expectedDamage;
            this.isCrit = isCrit;
            this.nonCritDamage = nonCritDamage;
            this.critDamage = critDamage;
            this.breakDamage = breakDamage;
        }
    }
}
