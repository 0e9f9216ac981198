package it.loris.mobcapture.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

/** The capture rules: eligibility, the chance, the health bonus and the multiplier. */
class CaptureRulesTest {
    static final ResourceLocation ZOMBIE = new ResourceLocation("minecraft:zombie");
    static final ResourceLocation GOLEM = new ResourceLocation("minecraft:iron_golem");
    final CaptureRules rules = new CaptureRules(() -> Map.of(ZOMBIE, 0.2D, GOLEM, 0.0D), () -> 0.5D, () -> 0.4D);

    @Test
    void noEggOrNoChanceMeansNoAttempt() {
        assertEquals(CaptureDecision.NO_ATTEMPT, rules.decide(ZOMBIE, false, 0.0D));
        // A configured 0.0 wins over the positive default.
        assertEquals(CaptureDecision.NO_ATTEMPT, rules.decide(GOLEM, true, 0.0D));
        assertEquals(CaptureDecision.NO_ATTEMPT, rules.decide(GOLEM, true, 0.0D, 2.0D, 0.0D));
    }

    @Test
    void chanceIsPerEntityElseDefaultAndTheRollMustBeBelowIt() {
        assertEquals(CaptureDecision.SUCCESS, rules.decide(ZOMBIE, true, 0.19D));
        assertEquals(CaptureDecision.FAILURE, rules.decide(ZOMBIE, true, 0.2D));
        assertEquals(CaptureDecision.SUCCESS, rules.decide(new ResourceLocation("minecraft:pig"), true, 0.49D));
    }

    @Test
    void multiplierAndClampedHealthBonusAddUp() {
        // 0.2 x 1.5 + (1 - 0.5) x 0.4 = 0.5
        assertEquals(CaptureDecision.SUCCESS, rules.decide(ZOMBIE, true, 0.5D, 1.5D, 0.49D));
        assertEquals(CaptureDecision.FAILURE, rules.decide(ZOMBIE, true, 0.5D, 1.5D, 0.51D));
        // The missing health is clamped to 0..1: a fraction of -1 gives the full 0.4, of 2 none.
        assertEquals(CaptureDecision.SUCCESS, rules.decide(ZOMBIE, true, -1.0D, 0.59D));
        assertEquals(CaptureDecision.FAILURE, rules.decide(ZOMBIE, true, -1.0D, 0.61D));
        assertEquals(CaptureDecision.FAILURE, rules.decide(ZOMBIE, true, 2.0D, 0.2D));
        // The sum is capped at 1.0, so not even a roll of 1.0 lies below it.
        assertEquals(CaptureDecision.FAILURE, rules.decide(ZOMBIE, true, 0.0D, 10.0D, 1.0D));
    }
}
