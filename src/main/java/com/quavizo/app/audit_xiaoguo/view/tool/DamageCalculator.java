/*
 * Computes a single hit's damage from character, enemy, skill and reaction values held in fields
 * with inline defaults. calculateDamage multiplies base damage by a bonus, a level-based defense
 * factor, a piecewise resistance factor and a reaction multiplier. It then derives the crit and
 * expected values and rolls Math.random for the actual hit, so actualDamage and isCrit can vary
 * between identical calls. The reaction multiplier is either a fixed amplifier or grows with
 * elemental mastery through calculateEMBonus. Level, attack and mastery are stored by the setters
 * as given, without clamping.
 */
package com.quavizo.app.audit_xiaoguo.view.tool;

import android.util.Log;

/**
 * 原神游戏伤害计算工具类
 * 用于计算角色对敌人的伤害
 */
public class DamageCalculator {
    // 日志标签
    private static final String TAG = "DamageCalculator";

    // 角色属性
    private int characterLevel = 90;                      // 角色等级
    private float attack = 1000.0f;                       // 攻击力
    private float critRate = 0.5f;                        // 暴击率
    private float critDamage = 1.5f;                      // 暴击伤害
    private float elementMastery = 100.0f;                // 元素精通
    private float physicalBonus = 0.0f;                   // 物理伤害加成
    private float elementBonus = 0.0f;                    // 元素伤害加成

    // 敌人属性
    private int enemyLevel = 90;                          // 敌人等级
    private float enemyDefense = 1000.0f;                 // 敌人防御
    private float enemyResistance = 0.1f;                 // 敌人元素抗性(负数表示增伤)

    // 技能相关
    private float skillMultiplier = 1.0f;                 // 技能倍率
    private DamageType damageType = DamageType.PHYSICAL;  // 伤害类型
    private Reaction reaction = Reaction.NONE;            // 元素反应类型

    // 元素反应类型
    public enum Reaction {
        NONE,           // 无反应
        VAPORIZE,       // 蒸发
        MELT,           // 融化
        OVERLOADED,     // 超载
        ELECTROCHARGED, // 感电
        SUPERCONDUCT,   // 超导
        SHATTER,        // 碎冰
        SWIRL,          // 扩散
        BURNING,        // 燃烧
        QUICKEN,        // 激化
        AGGRAVATE,      // 超激化
        QUENCH          // 烈绽放
    }

    // 伤害类型枚举
    public enum DamageType {
        PHYSICAL,   // 物理
        PYRO,       // 火
        HYDRO,      // 水
        ANEMO,      // 风
        ELECTRO,    // 雷
        DENDRO,     // 草
        CRYO,       // 冰
        GEO         // 岩
    }

    /**
     * 计算防御减免系数
     */
    private float calculateDefenseReduction() {
        // Depends only on the two levels: (character + 100) / (character + 100 + enemy + 100). The
        // defaults of 90 and 90 give 190 / 380 = 0.5. A character at 90 against an enemy at 70
        // gives 190 / 360 ≈ 0.528.
        return (characterLevel + 100) / (float)(characterLevel + 100 + enemyLevel + 100);
    }

    /**
     * 计算元素精通加成系数
     */
    private float calculateEMBonus(float formula) {
        // Scales formula by mastery / (mastery + 1400); the default mastery of 100 gives 200 × 100
        // / 1500 ≈ 13.33 and 140 × 100 / 1500 ≈ 9.33.
        return formula * elementMastery / (elementMastery + 1400);
    }

    /**
     * 计算特定反应伤害倍率
     */
    private float calculateReactionDamage(float base) {
        // Multiplies base by 1 plus the 200-based mastery bonus; at mastery 100 that factor is
        // about 14.33, so a base of 2.0 yields about 28.67.
        return base * (1 + calculateEMBonus(200));
    }

    /**
     * 计算元素反应倍率
     */
    private float calculateReactionMultiplier() {
        // VAPORIZE uses 1.5 for PYRO and MELT uses 1.5 for CRYO; each uses 2.0 for any other type.
        // The other amplifying cases scale through calculateReactionDamage, with SWIRL taking an
        // extra 1.2. QUICKEN is a flat 1.25, AGGRAVATE and QUENCH add the 140-based mastery bonus
        // to 1.15, and NONE falls to 1.0. A null reaction throws NullPointerException at this
        // switch.
        switch (reaction) {
            case VAPORIZE:
                return damageType == DamageType.PYRO ? 1.5f : 2.0f;
            case MELT:
                return damageType == DamageType.CRYO ? 1.5f : 2.0f;
            case OVERLOADED:
                return calculateReactionDamage(2.0f);
            case ELECTROCHARGED:
                return calculateReactionDamage(1.2f);
            case SUPERCONDUCT:
                return calculateReactionDamage(0.8f);
            case SHATTER:
                return calculateReactionDamage(1.5f);
            case SWIRL:
                return calculateReactionDamage(1.2f) * 1.2f;
            case BURNING:
                return calculateReactionDamage(0.25f);
            case QUICKEN:
                return 1.25f;
            case AGGRAVATE:
                return 1.15f + calculateEMBonus(140);
            case QUENCH:
                return 1.15f + calculateEMBonus(140);
            default:
                return 1.0f;
        }
    }

    /**
     * 计算抗性减免系数
     */
    private float calculateResistanceReduction() {
        // Uses three ranges. Below 0, half the negative value is added, so -0.2 gives 1.1. From 0
        // up to 0.75 the factor is 1 - resistance, so 0.1 gives 0.9. From 0.75 it is 1 / (4r + 1),
        // which matches the middle branch at 0.75 (both 0.25) and gives 0.2 at the setter's cap of
        // 1.
        if (enemyResistance < 0) {
            return 1 - (enemyResistance / 2);
        } else if (enemyResistance < 0.75f) {
            return 1 - enemyResistance;
        } else {
            return 1 / (4 * enemyResistance + 1);
        }
    }

    /**
     * 计算总伤害
     */
    public DamageResult calculateDamage() {
        // 基础伤害计算
        float baseDamage = attack * skillMultiplier;

        // 计算所有加成系数
        float bonus = (damageType == DamageType.PHYSICAL ?
                physicalBonus : elementBonus);

        // 各项减免和加成系数
        float defReduction = calculateDefenseReduction();
        // With the default resistance of 0.1 this factor is 0.9, and with the default reaction
        // NONE the next one is 1.
        float resistReduction = calculateResistanceReduction();
        float reactionMultiplier = calculateReactionMultiplier();

        // 最终非暴击伤害
        float nonCritDamage = baseDamage
                * (1 + bonus)
                * defReduction
                * resistReduction
                * reactionMultiplier;

        // 计算暴击数据
        float critDamage = nonCritDamage * this.critDamage;

        // 计算期望伤害
        float expectedDamage = nonCritDamage * (1 - critRate) + critDamage * critRate;

        // 实际是否暴击并计算最终伤害
        boolean isCrit = Math.random() < critRate;
        // Math.random() returns a value in [0, 1), so a critRate of 0 never crits and 1 always
        // does. The local critDamage shadows the field, which is read as this.critDamage. Trace
        // with defaults: base 1000, physical bonus 0, defense 0.5, resistance 0.9 and no reaction
        // give 450 non-crit, 675 crit and expected damage 450 × 0.5 + 675 × 0.5 = 562.5.
        float actualDamage = isCrit ? critDamage : nonCritDamage;

        // 输出日志
        Log.d(TAG, "基础伤害: " + baseDamage);
        Log.d(TAG, "伤害加成: " + bonus);
        Log.d(TAG, "防御减免: " + defReduction);
        Log.d(TAG, "抗性减免: " + resistReduction);
        Log.d(TAG, "反应倍率: " + reactionMultiplier);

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
    public void setCharacterAttributes(int level, float atk, float cRate, float cDmg,
                                       float em, float physBonus, float eleBonus) {
        // Clamps only the crit rate (0–1), the crit multiplier (at least 1) and the two bonuses
        // (at least 0); level, attack and mastery are stored as given.
        this.characterLevel = level;
        this.attack = atk;
        this.critRate = Math.max(0, Math.min(1, cRate));      // 限制在0-1之间
        this.critDamage = Math.max(1, cDmg);
        this.elementMastery = em;
        this.physicalBonus = Math.max(0, physBonus);
        this.elementBonus = Math.max(0, eleBonus);
    }

    public void setEnemyAttributes(int level, float defense, float resistance) {
        // Level and defense are stored as given. Resistance is clamped to -0.75..1, so the
        // resistance factor stays between 0.2 and 1.375.
        this.enemyLevel = level;
        this.enemyDefense = defense;
        this.enemyResistance = Math.max(-0.75f, Math.min(1, resistance)); // 限制在-0.75到1之间
    }

    public void setDamageType(DamageType type) {
        // PHYSICAL selects physicalBonus and every other value selects elementBonus; PYRO and CRYO
        // also change the VAPORIZE and MELT multipliers.
        this.damageType = type;
    }

    public void setReaction(Reaction reaction) {
        // The reaction stays in effect for every calculateDamage call until it is replaced; NONE
        // gives a factor of 1.
        this.reaction = reaction;
    }

    public void setSkillMultiplier(float multiplier) {
        // Floors the multiplier at 0, so a multiplier of 0 makes every damage value 0.
        this.skillMultiplier = Math.max(0, multiplier);
    }
}
