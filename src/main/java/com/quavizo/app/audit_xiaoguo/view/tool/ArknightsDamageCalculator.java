/*
 * Computes a damage estimate from operator, skill and enemy values held in fields. The constructor
 * supplies defaults, and each setter replaces a group of them with clamped values. calculateDamage
 * reads the current fields and builds a DamageResult whose four values are rounded to one decimal.
 * Setters can be called in any order beforehand, since each calculation starts again from the
 * fields.
 */
package com.quavizo.app.audit_xiaoguo.view.tool;

/**
 * 明日方舟游戏伤害计算工具类
 * 用于计算干员对敌人的技能伤害
 */
public class ArknightsDamageCalculator {
    // 攻击类型枚举
    public enum AttackType {
        NORMAL_ATTACK,    // 普通攻击
        SKILL,            // 技能伤害
        TALENT           // 天赋加成
    }

    // 伤害类型枚举
    public enum DamageType {
        PHYSICAL,         // 物理伤害
        MAGICAL,          // 术式伤害
        TRUE             // 真伤
    }

    // 干员属性
    private int operatorLevel;          // 干员等级
    private float attack;               // 攻击力
    private float attackInterval;       // 攻击间隔(秒)
    private float magicStrength;        // 法术强度
    private float critRate;             // 暴击率
    private float critDamage;           // 暴击倍率

    // 技能参数
    private float skillMultiplier;      // 技能系数
    private float damageBonus;          // 伤害加成
    private int attackCount;            // 攻击次数
    private AttackType attackType;      // 攻击类型

    // 敌人属性
    private int enemyLevel;             // 敌人等级
    private float enemyArmor;           // 护甲
    private float enemyMagicResist;     // 法抗(小数表示,如0.35表示35%)

    // 额外条件
    private boolean weaknessHit;        // 是否弱点击破
    private boolean defDown;            // 是否减防
    private DamageType damageType;      // 伤害类型

    // 构造函数
    public ArknightsDamageCalculator() {
        // 默认值设置
        this.operatorLevel = 70;
        this.attack = 600;
        this.attackInterval = 1.2f;
        this.magicStrength = 1.0f;
        this.critRate = 0.1f;
        this.critDamage = 1.5f;

        this.skillMultiplier = 1.0f;
        this.damageBonus = 0.0f;
        this.attackCount = 1;
        this.attackType = AttackType.NORMAL_ATTACK;

        this.enemyLevel = 50;
        this.enemyArmor = 200;
        this.enemyMagicResist = 0.3f;

        this.weaknessHit = false;
        this.defDown = false;
        this.damageType = DamageType.PHYSICAL;
    }

    // 计算伤害公式

    /**
     * 计算总伤害
     * @return 包含各种伤害值的结果对象
     */
    public DamageResult calculateDamage() {
        // 基础伤害计算
        float baseDamage = attack * skillMultiplier;

        // 弱点击破加成
        float vulnerabilityBonus = (weaknessHit ? 1.5f : 1.0f);

        // 根据伤害类型计算护甲/法抗减伤
        float damageReduction;
        // Picks the reduction factor by damage type. Physical uses 100 / (armor + 100), where
        // defDown first cuts armor to 70%. Magical scales base damage by magicStrength and keeps 1
        // - resistance. TRUE and any other value keep full damage. With the default armor of 200
        // the factor is 100 / 300 ≈ 0.333, or 100 / 240 ≈ 0.417 with defDown. A null damageType
        // throws NullPointerException at this switch.
        switch(damageType) {
            case PHYSICAL:
                // 物理伤害计算护甲减伤
                float actualArmor = defDown ? enemyArmor * 0.7f : enemyArmor;
                damageReduction = 100f / (actualArmor + 100f);
                break;
            case MAGICAL:
                // 术式伤害计算法术抗性减伤
                baseDamage = baseDamage * magicStrength;
                damageReduction = 1f - enemyMagicResist;
                break;
            case TRUE:
            default:
                // 真实伤害无减伤
                damageReduction = 1f;
        }

        // 应用各种伤害修正系数
        float finalDamage = baseDamage
                * vulnerabilityBonus
                * damageReduction
                * (1 + damageBonus);

        // 计算暴击伤害
        float critHitDamage = finalDamage * critDamage;

        // 考虑攻击次数的伤害
        float finalSingleDamage = finalDamage * attackCount;
        // Both totals count every hit of the skill, so the crit figure assumes all attackCount
        // hits crit.
        float finalCritDamage = critHitDamage * attackCount;

        // 计算DPS
        float dps = finalSingleDamage / attackInterval;

        // 计算实际期望伤害(考虑暴击概率)
        float expectedDamage = finalSingleDamage * (1 - critRate) + finalCritDamage * critRate;
        // Trace with the defaults (attack 600, multiplier 1, armor 200, one hit, 10% crit at 1.5x,
        // interval 1.2 s): damage 200, crit 300, DPS 200 / 1.2 ≈ 166.7, expected damage 200 × 0.9
        // + 300 × 0.1 = 210 and expected DPS 175.
        float expectedDPS = expectedDamage / attackInterval;

        // 保留一位小数
        return new DamageResult(
                Math.round(finalSingleDamage * 10f) / 10f,  // 单次伤害
                Math.round(dps * 10f) / 10f,                // DPS
                Math.round(finalCritDamage * 10f) / 10f,    // 暴击一击伤害
                Math.round(expectedDPS * 10f) / 10f         // 期望DPS
        );
    }

    // 伤害计算结果类
    public static class DamageResult {
        /**
         * Each value arrives rounded to one decimal by Math.round(x * 10f) / 10f, so 166.666
         * becomes 1667 / 10 = 166.7.
         */
        public final float singleDamage;        // 单次攻击伤害
        public final float dps;                 // 每秒伤害
        public final float critDamage;          // 暴击一击伤害
        public final float expectedDps;         // 期望DPS(考虑暴击率)

        public DamageResult(float singleDamage, float dps, float critDamage, float expectedDps) {
            this.singleDamage = singleDamage;
            this.dps = dps;
            this.critDamage = critDamage;
            this.expectedDps = expectedDps;
        }
    }

    // Setter方法
    public void setOperatorAttributes(int level, float attack, float attackInterval,
                                      float magicStrength, float critRate, float critDamage) {
        // Clamps rather than rejects: level to 1–90, attack to at least 1 and interval to at least
        // 0.1, so the DPS divisions never divide by zero. Magic strength is kept to at least 0.1,
        // crit rate to 0–1 and the crit multiplier to at least 1, so a crit never deals less than
        // a normal hit.
        this.operatorLevel = Math.max(1, Math.min(90, level));  // 限制等级在1-90
        this.attack = Math.max(1, attack);
        this.attackInterval = Math.max(0.1f, attackInterval);
        this.magicStrength = Math.max(0.1f, magicStrength);
        this.critRate = Math.max(0, Math.min(1, critRate));     // 限制在0-1之间
        this.critDamage = Math.max(1, critDamage);
    }

    public void setSkillParameters(float skillMultiplier, float damageBonus,
                                   int attackCount, AttackType attackType) {
        // The multiplier is floored at 0.1, the bonus at 0 and the hit count at 1; attackType is
        // stored as given.
        this.skillMultiplier = Math.max(0.1f, skillMultiplier);
        this.damageBonus = Math.max(0, damageBonus);
        this.attackCount = Math.max(1, attackCount);
        this.attackType = attackType;
    }

    public void setEnemyAttributes(int level, float armor, float magicRes,
                                   boolean weaknessHit, boolean defDown) {
        // Magic resistance is capped at 0.95, so the magical factor 1 - resistance stays at least
        // 0.05. Armor is floored at 0, where the physical factor reaches its maximum of 1.
        this.enemyLevel = Math.max(1, Math.min(100, level));
        this.enemyArmor = Math.max(0, armor);
        this.enemyMagicResist = Math.max(0, Math.min(0.95f, magicRes)); // 法抗最高95%
        this.weaknessHit = weaknessHit;
        this.defDown = defDown;
    }

    public void setDamageType(DamageType type) {
        // Must not be null, because calculateDamage switches on this value and a switch on null
        // throws NullPointerException.
        this.damageType = type;
    }
}
