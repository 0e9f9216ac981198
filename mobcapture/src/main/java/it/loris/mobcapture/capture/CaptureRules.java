/*
 * Turns an entity id, a spawn-egg flag and a random roll into a capture decision. Every decide
 * overload first resolves a base chance through captureChance, where null means no attempt is
 * made, and a roll succeeds only when it is strictly below the final chance. Overloads taking a
 * plain double wrap it in a constant supplier, and the health-aware overload without a multiplier
 * passes 1.0. Configured values come through suppliers read on each call, so newly loaded settings
 * apply without rebuilding this object.
 */
package it.loris.mobcapture.capture;

import java.util.Map;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Decides the outcome of a capture attempt.
 *
 * <p>Entities without a spawn egg, or whose resolved chance is not positive, are never attempted.
 * Missing health adds up to the configured bonus on top of the multiplied chance, capped at 1.0.</p>
 */
public final class CaptureRules {
    /**
     * Each supplier is queried on every decision, never cached, so the values always come from the
     * latest source.
     */
    private final Supplier<Map<ResourceLocation, Double>> chances;
    private final DoubleSupplier defaultCaptureChance;
    private final DoubleSupplier missingHealthBonusMax;

    public CaptureRules(
            final Supplier<Map<ResourceLocation, Double>> chances,
            final DoubleSupplier defaultCaptureChance,
            final DoubleSupplier missingHealthBonusMax) {
        this.chances = chances;
        this.defaultCaptureChance = defaultCaptureChance;
        this.missingHealthBonusMax = missingHealthBonusMax;
    }

    public CaptureDecision decide(
            final ResourceLocation entityId,
            final boolean hasSpawnEgg,
            final double randomValue) {
        return decide(entityId, hasSpawnEgg, () -> randomValue);
    }

    /**
     * Uses the resolved chance unchanged: no health bonus and no multiplier. The roll supplier is
     * not called when no attempt is made.
     */
    public CaptureDecision decide(
            final ResourceLocation entityId,
            final boolean hasSpawnEgg,
            final DoubleSupplier randomValue) {
        var resolvedChance = captureChance(entityId, hasSpawnEgg);
        if (resolvedChance == null) {
            return CaptureDecision.NO_ATTEMPT;
        }

        // Strict comparison: a roll of 0.25 against a chance of 0.25 fails, while a chance of 1.0
        // beats any roll below 1.0.
        return randomValue.getAsDouble() < resolvedChance
                ? CaptureDecision.SUCCESS
                : CaptureDecision.FAILURE;
    }

    public CaptureDecision decide(
            final ResourceLocation entityId,
            final boolean hasSpawnEgg,
            final double healthFraction,
            final double randomValue) {
        return decide(entityId, hasSpawnEgg, healthFraction, () -> randomValue);
    }

    public CaptureDecision decide(
            final ResourceLocation entityId,
            final boolean hasSpawnEgg,
            final double healthFraction,
            final DoubleSupplier randomValue) {
        // A multiplier of 1.0 leaves the base chance unchanged, so only the health bonus is added.
        return decide(entityId, hasSpawnEgg, healthFraction, 1.0D, randomValue);
    }

    public CaptureDecision decide(
            final ResourceLocation entityId,
            final boolean hasSpawnEgg,
            final double healthFraction,
            final double captureMultiplier,
            final double randomValue) {
        return decide(entityId, hasSpawnEgg, healthFraction, captureMultiplier, () -> randomValue);
    }

    public CaptureDecision decide(
            final ResourceLocation entityId,
            final boolean hasSpawnEgg,
            final double healthFraction,
            final double captureMultiplier,
            final DoubleSupplier randomValue) {
        var resolvedChance = captureChance(entityId, hasSpawnEgg);
        if (resolvedChance == null) {
            return CaptureDecision.NO_ATTEMPT;
        }

        // Clamped to 0..1: a healthFraction above 1.0 gives no bonus, and a negative one gives the
        // full bonus.
        var missingHealth = Math.max(0.0D, Math.min(1.0D, 1.0D - healthFraction));
        var bonus = missingHealth * missingHealthBonusMax.getAsDouble();
        // Example: base 0.25, multiplier 1.5, healthFraction 0.4, bonus max 0.5 gives missing 0.6
        // and bonus 0.3, so the chance is min(1.0, 0.375 + 0.3) = 0.675.
        var successChance = Math.min(1.0D, resolvedChance * captureMultiplier + bonus);
        return randomValue.getAsDouble() < successChance
                ? CaptureDecision.SUCCESS
                : CaptureDecision.FAILURE;
    }

    /**
     * Returns null when the entity has no spawn egg, or when the resolved chance is zero or
     * negative. A configured entry wins over the default even when it is 0.0, so listing an entity
     * at 0.0 turns its captures off.
     */
    private Double captureChance(final ResourceLocation entityId, final boolean hasSpawnEgg) {
        if (!hasSpawnEgg) {
            return null;
        }

        var configuredChance = chances.get().get(entityId);
        var resolvedChance = configuredChance == null
                ? defaultCaptureChance.getAsDouble()
                : configuredChance;
        return resolvedChance > 0.0D ? resolvedChance : null;
    }
}
