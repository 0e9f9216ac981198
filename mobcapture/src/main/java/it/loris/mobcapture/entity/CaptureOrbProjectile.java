/*
 * Thrown orb entity that, on hitting a mob, asks CaptureRules for a decision and then acts on it.
 * The decision uses the mob's entity id, whether a spawn egg exists for it, its m_21223_ to
 * m_21233_ ratio, the orb's multiplier and a roll. SUCCESS calls m_146870_ on the mob and awards
 * the egg, NO_ATTEMPT passes a copy of the orb stack to m_19983_, and FAILURE gives nothing back.
 * Block hits and non-mob hits count as NO_ATTEMPT. Every outcome goes through the FeedbackSink,
 * which by default plays a sound, sends particles and messages the owning player.
 */
package it.loris.mobcapture.entity;

import it.loris.mobcapture.MobCaptureMod;
import it.loris.mobcapture.capture.CaptureDecision;
import it.loris.mobcapture.capture.CaptureRules;

import java.util.function.DoubleSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

public final class CaptureOrbProjectile extends ThrowableItemProjectile {
    /**
     * Rules, sink and roll are fixed per entity. The public constructors wire them to
     * CAPTURE_CONFIG and the level's f_46441_, while the package-private ones let a caller inject
     * them.
     */
    private final CaptureRules rules;
    private final FeedbackSink feedback;
    private final DoubleSupplier roll;
    /**
     * Only the three-argument public constructor sets a value other than 1.0; the injecting
     * constructors always use 1.0.
     */
    private final double captureMultiplier;

    public CaptureOrbProjectile(EntityType<CaptureOrbProjectile> entityType, Level level) {
        super(entityType, level);
        this.rules = new CaptureRules(
            MobCaptureMod.CAPTURE_CONFIG::current,
            MobCaptureMod.CAPTURE_CONFIG::defaultCaptureChance,
            MobCaptureMod.CAPTURE_CONFIG::missingHealthBonusMax
        );
        this.feedback = this::emitServerFeedback;
        this.roll = level.f_46441_::nextDouble;
        this.captureMultiplier = 1.0D;
    }

    public CaptureOrbProjectile(Level level, LivingEntity owner) {
        this(level, owner, 1.0D);
    }

    public CaptureOrbProjectile(Level level, LivingEntity owner, double captureMultiplier) {
        super(MobCaptureMod.CAPTURE_ORB_PROJECTILE.get(), owner, level);
        this.rules = new CaptureRules(
            MobCaptureMod.CAPTURE_CONFIG::current,
            MobCaptureMod.CAPTURE_CONFIG::defaultCaptureChance,
            MobCaptureMod.CAPTURE_CONFIG::missingHealthBonusMax
        );
        this.feedback = this::emitServerFeedback;
        this.roll = level.f_46441_::nextDouble;
        this.captureMultiplier = captureMultiplier;
    }

    CaptureOrbProjectile(Level level, LivingEntity owner, CaptureRules rules) {
        this(level, owner, rules, null, level.f_46441_::nextDouble);
    }

    CaptureOrbProjectile(
        Level level,
        LivingEntity owner,
        CaptureRules rules,
        FeedbackSink feedback
    ) {
        this(level, owner, rules, feedback, level.f_46441_::nextDouble);
    }

    CaptureOrbProjectile(
        Level level,
        LivingEntity owner,
        CaptureRules rules,
        FeedbackSink feedback,
        DoubleSupplier roll
    ) {
        super(MobCaptureMod.CAPTURE_ORB_PROJECTILE.get(), owner, level);
        this.rules = rules;
        // A null sink falls back to the server feedback path, so the two shorter injecting
        // constructors get the default output.
        this.feedback = feedback == null ? this::emitServerFeedback : feedback;
        this.roll = roll;
        this.captureMultiplier = 1.0D;
    }

    @Override
    protected Item m_7881_() {
        return MobCaptureMod.CAPTURE_ORB.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // emitServerFeedback is reached only past this check or the matching one in m_8060_, so
        // its ServerLevel cast runs only when f_46443_ is false.
        if (this.f_19853_.f_46443_) {
            return;
        }
        Entity target = result.m_82443_();
        if (target instanceof Mob mob) {
            handleMobHit(mob);
        } else {
            m_19983_(orbStack());
            emitFeedback(CaptureDecision.NO_ATTEMPT);
        }
        // Runs after every branch, so the projectile is passed to m_146870_ once per entity hit
        // whatever the decision.
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.f_19853_.f_46443_) {
            m_19983_(orbStack());
            emitFeedback(CaptureDecision.NO_ATTEMPT);
            this.m_146870_();
        }
    }

    private void handleMobHit(Mob mob) {
        ResourceLocation entityId = ForgeRegistries.ENTITIES.getKey(mob.m_6095_());
        SpawnEggItem egg = resolveEgg(entityId, mob.m_6095_());
        CaptureDecision decision = rules.decide(
            entityId,
            egg != null,
            mob.m_21223_() / mob.m_21233_(),
            captureMultiplier,
            roll
        );
        if (decision == CaptureDecision.NO_ATTEMPT) {
            m_19983_(orbStack());
        } else if (decision == CaptureDecision.SUCCESS) {
            mob.m_146870_();
            awardEgg(egg);
        }
        emitFeedback(decision);
    }

    /**
     * A configured override wins only if its id resolves to a SpawnEggItem. An unknown id or a
     * non-egg item falls back to ForgeSpawnEggItem.fromEntityType, and a null result from that
     * reaches the rules as no egg.
     */
    private SpawnEggItem resolveEgg(ResourceLocation entityId, EntityType<?> type) {
        ResourceLocation overrideId = MobCaptureMod.CAPTURE_CONFIG.eggOverrides().get(entityId);
        Item item = overrideId == null ? null : ForgeRegistries.ITEMS.getValue(overrideId);
        if (item instanceof SpawnEggItem override) {
            return override;
        }
        return ForgeSpawnEggItem.fromEntityType(type);
    }

    private ItemStack orbStack() {
        return this.m_7846_().m_41777_();
    }

    /**
     * The switch covers all three decisions with no default, so a new CaptureDecision constant
     * stops compilation here until it gets a sound, particles and a message key.
     */
    private void emitFeedback(CaptureDecision decision) {
        feedback.emit(
            switch (decision) {
                case SUCCESS -> new CaptureFeedback(
                    SoundEvents.f_11871_,
                    ParticleTypes.f_123748_,
                    "message.spawnbound.capture.success"
                );
                case FAILURE -> new CaptureFeedback(
                    SoundEvents.f_12018_,
                    ParticleTypes.f_123762_,
                    "message.spawnbound.capture.failure"
                );
                case NO_ATTEMPT -> new CaptureFeedback(
                    SoundEvents.f_12490_,
                    ParticleTypes.f_123797_,
                    "message.spawnbound.capture.no_attempt"
                );
            }
        );
    }

    /**
     * Sound and particles both use the projectile's current m_20185_, m_20186_ and m_20189_, with
     * the particles raised by 0.25 on the second coordinate.
     */
    private void emitServerFeedback(CaptureFeedback feedback) {
        ServerLevel level = (ServerLevel) this.f_19853_;
        level.m_6263_(
            null,
            this.m_20185_(),
            this.m_20186_(),
            this.m_20189_(),
            feedback.sound(),
            SoundSource.PLAYERS,
            0.8F,
            1.0F
        );
        sendParticles(level, feedback.particles());
        notifyOwner(feedback.messageKey());
    }

    private void sendParticles(ServerLevel level, ParticleOptions particles) {
        level.m_8767_(
            particles,
            this.m_20185_(),
            this.m_20186_() + 0.25D,
            this.m_20189_(),
            8,
            0.2D,
            0.2D,
            0.2D,
            0.02D
        );
    }

    private void notifyOwner(String messageKey) {
        // Owners that are not ServerPlayers, or whose f_8906_ is null, get no message, but the
        // sound and particles still play.
        if (m_37282_() instanceof ServerPlayer player && player.f_8906_ != null) {
            player.m_5661_(new TranslatableComponent(messageKey), true);
        }
    }

    private void awardEgg(SpawnEggItem egg) {
        ItemStack reward = new ItemStack(egg);
        // If m_36054_ on the player's m_150109_ returns false, the egg goes to m_36176_ instead.
        // Without a player owner, the egg goes to m_19983_ in the same way a returned orb does.
        if (m_37282_() instanceof ServerPlayer player) {
            if (!player.m_150109_().m_36054_(reward)) {
                player.m_36176_(reward, false);
            }
        } else {
            m_19983_(reward);
        }
    }

    /**
     * Single exit for every outcome, which lets same-package code replace the sound, particle and
     * message output.
     */
    interface FeedbackSink {
        void emit(CaptureFeedback feedback);
    }

    record CaptureFeedback(SoundEvent sound, ParticleOptions particles, String messageKey) {
    }
}
