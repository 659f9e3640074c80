package com.quavizo.app.audit_xiaoguo.view.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The damage tools' formulas, on values worked out by hand from the code. */
@RunWith(RobolectricTestRunner.class)
public class DamageCalculatorsTest {

    private static final float D = 0.01f;

    @Test
    public void genshinDefaultsAndCritBounds() {
        DamageCalculator c = new DamageCalculator();
        DamageCalculator.DamageResult r = c.calculateDamage();
        // 1000 × defence 190/380 × resistance (1 − 0.1)
        assertEquals(450f, r.nonCritDamage, D);
        assertEquals(675f, r.critDamage, D);
        assertEquals(562.5f, r.expectedDamage, D);

        // crit rate above 1 is held at 1, crit damage below 1 at 1; physical bonus 0.5 applies
        c.setCharacterAttributes(90, 1000, 2f, 0.5f, 100, 0.5f, 0f);
        r = c.calculateDamage();
        assertEquals(675f, r.nonCritDamage, D);
        assertEquals(675f, r.expectedDamage, D);
        assertTrue(r.isCrit);
        c.setCharacterAttributes(80, 1000, -1f, 1.5f, 100, 0f, 0f);
        r = c.calculateDamage();
        assertFalse(r.isCrit);
        assertEquals(1000f * 180f / 370f * 0.9f, r.nonCritDamage, D);
    }

    @Test
    public void genshinReactions() {
        DamageCalculator c = new DamageCalculator();
        c.setDamageType(DamageCalculator.DamageType.PYRO);
        c.setReaction(DamageCalculator.Reaction.VAPORIZE);
        assertEquals(675f, c.calculateDamage().nonCritDamage, D);
        c.setDamageType(DamageCalculator.DamageType.CRYO);
        assertEquals(900f, c.calculateDamage().nonCritDamage, D);
        c.setReaction(DamageCalculator.Reaction.MELT);
        assertEquals(675f, c.calculateDamage().nonCritDamage, D);
        c.setReaction(DamageCalculator.Reaction.OVERLOADED);   // 2 × (1 + 200·100/1500)
        assertEquals(12900f, c.calculateDamage().nonCritDamage, 0.5f);
        c.setReaction(DamageCalculator.Reaction.SWIRL);        // 1.2 × (1 + 13.33) × 1.2
        assertEquals(450f * 1.2f * (1 + 200f / 15f) * 1.2f, c.calculateDamage().nonCritDamage, 0.5f);
        c.setReaction(DamageCalculator.Reaction.QUICKEN);
        assertEquals(562.5f, c.calculateDamage().nonCritDamage, D);
        c.setReaction(DamageCalculator.Reaction.AGGRAVATE);    // 1.15 + 140·100/1500
        assertEquals(4717.5f, c.calculateDamage().nonCritDamage, 0.5f);
    }

    @Test
    public void genshinResistanceCurve() {
        DamageCalculator c = new DamageCalculator();
        c.setEnemyAttributes(90, 1000, -0.2f);
        assertEquals(550f, c.calculateDamage().nonCritDamage, D);
        c.setEnemyAttributes(90, 1000, 0.75f);
        assertEquals(125f, c.calculateDamage().nonCritDamage, D);
        c.setEnemyAttributes(90, 1000, 5f);       // held at 1: 1 / 5
        assertEquals(100f, c.calculateDamage().nonCritDamage, D);
        c.setEnemyAttributes(90, 1000, -2f);      // held at −0.75: 1.375
        assertEquals(687.5f, c.calculateDamage().nonCritDamage, D);
        c.setSkillMultiplier(-1f);
        assertEquals(0f, c.calculateDamage().nonCritDamage, D);
    }

    @Test
    public void honkaiDefenceToughnessAndBonuses() {
        BH3DamageCalculator c = new BH3DamageCalculator();
        BH3DamageCalculator.DamageResult r = c.calculateDamage();
        // 1500 × 1.2 × 100/(400+100) × 0.9
        assertEquals(324f, r.nonCritDamage, D);
        assertEquals(372.6f, r.expectedDamage, D);
        c.setEnemyAttributes(80, 800, 0.1f, 1000, true);
        assertEquals(421.2f, c.calculateDamage().nonCritDamage, D);
        c.setEnemyAttributes(80, 800, 2f);        // resistance held at 0.8, toughness not broken
        assertEquals(72f, c.calculateDamage().nonCritDamage, D);
        c.setEnemyAttributes(80, 800, 0.1f);
        c.setCharacterAttributes(40, 1500, 0.3f, 1.5f, 0.2f, 0.2f);   // level ratio 0.5 → × 0.75
        assertEquals(243f, c.calculateDamage().nonCritDamage, D);
        c.setCharacterAttributes(80, 1500, 0.3f, 1.5f, 0.2f, 0.5f);
        c.setDamageType(BH3DamageCalculator.DamageType.FIRE);
        c.setSkillParams(2f, BH3DamageCalculator.SkillType.BURST, 0.3f);
        assertEquals(3000f * 1.8f * 0.2f * 0.9f, c.calculateDamage().nonCritDamage, D);
    }

    @Test
    public void starRailMultipliers() {
        StarRailDamageCalculator c = new StarRailDamageCalculator();
        StarRailDamageCalculator.DamageResult r = c.calculateDamage();
        // 1200 × 1.5 × 1 × 0.9 × weakness 1.5 × 1.25
        assertEquals(3037.5f, r.nonCritDamage, D);
        assertEquals(4556.25f, r.critDamage, D);
        assertEquals(3493.125f, r.expectedDamage, D);
        assertEquals(0f, r.breakDamage, D);

        c.setSkillParams(1f, StarRailDamageCalculator.SkillType.ULTIMATE, StarRailDamageCalculator.ElementType.ICE);
        assertEquals(3645f, c.calculateDamage().nonCritDamage, D);
        c.setSkillParams(1f, StarRailDamageCalculator.SkillType.FUA, StarRailDamageCalculator.ElementType.ICE);
        assertEquals(3341.25f, c.calculateDamage().nonCritDamage, D);

        c.setSkillParams(1f, StarRailDamageCalculator.SkillType.BREAK, StarRailDamageCalculator.ElementType.ICE);
        r = c.calculateDamage();
        assertEquals(3037.5f, r.nonCritDamage, D);
        assertEquals(2400f, r.breakDamage, D);           // 0.1 × 8000 × 2 × 1.5
        c.setBreakDamageMultiplier(0.1f);                 // held at 0.5
        assertEquals(600f, c.calculateBreakDamage(), D);

        c.setEnemyAttributes(80, 600, 0.1f, false, true); // no weakness, broken: × 1.5 break effect
        assertEquals(3037.5f, c.calculateDamage().nonCritDamage, D);
        c.setEnemyAttributes(80, 600, 0.1f, false, false);
        assertEquals(2025f, c.calculateDamage().nonCritDamage, D);
        c.setCharacterAttributes(80, 1200, 100, 8000, 100, 0.3f, 1.5f, 0.5f, 0.3f, 0.2f);
        assertEquals(2025f * 600f / 1100f, c.calculateDamage().nonCritDamage, D);
    }

    @Test
    public void arknightsDamageTypes() {
        ArknightsDamageCalculator c = new ArknightsDamageCalculator();
        ArknightsDamageCalculator.DamageResult r = c.calculateDamage();
        // 600 × 100/(200+100)
        assertEquals(200f, r.singleDamage, D);
        assertEquals(166.7f, r.dps, D);
        assertEquals(300f, r.critDamage, D);
        assertEquals(175f, r.expectedDps, D);
        c.setEnemyAttributes(50, 200, 0.3f, false, true);   // armour × 0.7
        assertEquals(250f, c.calculateDamage().singleDamage, D);
        c.setDamageType(ArknightsDamageCalculator.DamageType.MAGICAL);
        c.setOperatorAttributes(70, 600, 1.2f, 1.5f, 0.1f, 1.5f);
        assertEquals(630f, c.calculateDamage().singleDamage, D);
        c.setEnemyAttributes(50, 200, 1f, false, false);     // resistance held at 0.95
        assertEquals(45f, c.calculateDamage().singleDamage, D);
        c.setDamageType(ArknightsDamageCalculator.DamageType.TRUE);
        c.setEnemyAttributes(50, 200, 0.3f, true, false);
        c.setSkillParameters(1f, 0f, 3, ArknightsDamageCalculator.AttackType.SKILL);
        assertEquals(2700f, c.calculateDamage().singleDamage, D);
    }
}
