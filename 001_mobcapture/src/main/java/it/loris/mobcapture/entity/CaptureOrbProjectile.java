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

/**
 * Capture orb projectile. On hit it rolls against the {@link CaptureRules}: the mob is removed on
 * success (awarding its spawn egg). Owner feedback is handled by the {@link FeedbackSink} — by
 * default sound + particles always, with an action-bar notice only when a connected
 * {@link ServerPlayer} threw the orb.
 */
public final class CaptureOrbProjectile extends ThrowableItemProjectile {

    private final CaptureRules rules;
    private final FeedbackSink feedback;
    private final DoubleSupplier roll;
    private final double captureMultiplier;

    /**
     * Constructor used by the entity type. Uses the config-live rules and the server feedback
     * emitter.
     */
    public CaptureOrbProjectile(EntityType<CaptureOrbProjectile> type, Level level) {
        super(type, level);
        this.rules = new CaptureRules(
                MobCaptureMod.CAPTURE_CONFIG::current,
                MobCaptureMod.CAPTURE_CONFIG::defaultCaptureChance,
                MobCaptureMod.CAPTURE_CONFIG::missingHealthBonusMax
        );
        this.feedback = this::emitServerFeedback;
        this.roll = level.f_46441_::nextDouble;
        this.captureMultiplier = 1.0;
    }

    /** Server throw path: config-live rules driving the real server emitter with a fresh roll. */
    public CaptureOrbProjectile(Level level, LivingEntity thrower) {
        this(level, thrower, 1.0);
    }

    /** Server throw path with a capture multiplier baked in: config-live rules + server emitter. */
    public CaptureOrbProjectile(Level level, LivingEntity thrower, double captureMultiplier) {
        super(MobCaptureMod.CAPTURE_ORB_PROJECTILE.get(), thrower, level);
        this.rules = new CaptureRules(
                MobCaptureMod.CAPTURE_CONFIG::current,
                MobCaptureMod.CAPTURE_CONFIG::defaultCaptureChance,
                MobCaptureMod.CAPTURE_CONFIG::missingHealthBonusMax
        );
        this.feedback = this::emitServerFeedback;
        this.roll = level.f_46441_::nextDouble;
        this.captureMultiplier = captureMultiplier;
    }

    /** Custom rules + server emitter with a random roll. */
    CaptureOrbProjectile(Level level, LivingEntity thrower, CaptureRules rules) {
        // Every injected-rules path keeps the capture multiplier at 1.0.
        this(level, thrower, rules, null, level.f_46441_::nextDouble);
    }

    /** Custom rules and an injected feedback sink (null means server emitter). */
    CaptureOrbProjectile(Level level, LivingEntity thrower, CaptureRules rules, FeedbackSink feedback) {
        this(level, thrower, rules, feedback, level.f_46441_::nextDouble);
    }

    /** Fully injected rules, feedback sink and roll supplier. */
    CaptureOrbProjectile(Level level, LivingEntity thrower, CaptureRules rules,
                         FeedbackSink feedback, DoubleSupplier roll) {
        super(MobCaptureMod.CAPTURE_ORB_PROJECTILE.get(), thrower, level);
        this.rules = rules;
        // A null sink falls back to the server emitter, and the three- and four-argument
        // constructors rely on that by passing null or forwarding it.
        this.feedback = feedback == null ? this::emitServerFeedback : feedback;
        this.roll = roll;
        this.captureMultiplier = 1.0;
    }

    @Override
    protected Item m_7881_() {
        return MobCaptureMod.CAPTURE_ORB.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Hits are resolved only when this flag is false, so the refund, capture and feedback
        // below never run on the other side.
        if (this.f_19853_.f_46443_) {
            return;
        }

        Entity hit = result.m_82443_();
        if (hit instanceof Mob mob) {
            handleMobHit(mob);
        } else {
            // Not a mob: refund the thrown orb.
            m_19983_(orbStack());
            emitFeedback(CaptureDecision.NO_ATTEMPT);
        }
        // The orb is removed on every entity hit, whether it was refunded, spent or used for a
        // capture.
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // The super call runs on both sides. The refund, the feedback and the removal happen only
        // when the flag is false.
        if (!this.f_19853_.f_46443_) {
            m_19983_(orbStack());
            emitFeedback(CaptureDecision.NO_ATTEMPT);
            m_146870_();
        }
    }

    private void handleMobHit(Mob mob) {
        ResourceLocation typeKey = ForgeRegistries.ENTITIES.getKey(mob.m_6095_());
        SpawnEggItem egg = resolveEgg(typeKey, mob.m_6095_());

        // The third argument is a ratio, for example 5 / 20 gives 0.25. The second argument tells
        // the rules whether an egg resolved, and only a SUCCESS reaches awardEgg with that egg.
        CaptureDecision decision = rules.decide(
                typeKey,
                egg != null,
                mob.m_21223_() / mob.m_21233_(),
                captureMultiplier,
                roll
        );

        // Only NO_ATTEMPT refunds the orb. A FAILURE keeps it spent, and the orb is still removed
        // after this method returns.
        if (decision == CaptureDecision.NO_ATTEMPT) {
            // No attempt: refund the thrown orb.
            m_19983_(orbStack());
            emitFeedback(decision);
            return;
        }

        // The mob is removed before the egg is awarded, so a capture never leaves both the mob and
        // its egg.
        if (decision == CaptureDecision.SUCCESS) {
            mob.m_146870_();               // discard: no death event, no loot
            awardEgg(egg);
        }
        emitFeedback(decision);
    }

    private SpawnEggItem resolveEgg(ResourceLocation typeKey, EntityType<?> type) {
        ResourceLocation overrideId = MobCaptureMod.CAPTURE_CONFIG.eggOverrides().get(typeKey);
        Item overrideItem = overrideId == null ? null : ForgeRegistries.ITEMS.getValue(overrideId);
        // The override is used only when its id resolves to a spawn egg item. A missing entry, an
        // unknown id or a non-egg item falls through to the Forge lookup, which can yield null.
        if (overrideItem instanceof SpawnEggItem override) {
            return override;
        }
        return ForgeSpawnEggItem.fromEntityType(type);
    }

    private ItemStack orbStack() {
        return m_7846_().m_41777_();
    }

    /** Maps a capture outcome to its sound, particles and message and hands it to the sink. */
    private void emitFeedback(CaptureDecision decision) {
        // Only these three decisions emit anything. Any other value would produce no sound,
        // particles or message.
        FeedbackSink sink = feedback;
        switch (decision) {
            case SUCCESS -> sink.emit(new CaptureFeedback(
                    SoundEvents.f_11871_,
                    ParticleTypes.f_123748_,
                    "message.mobcapture.capture.success"
            ));
            case FAILURE -> sink.emit(new CaptureFeedback(
                    SoundEvents.f_12018_,
                    ParticleTypes.f_123762_,
                    "message.mobcapture.capture.failure"
            ));
            case NO_ATTEMPT -> sink.emit(new CaptureFeedback(
                    SoundEvents.f_12490_,
                    ParticleTypes.f_123797_,
                    "message.mobcapture.capture.no_attempt"
            ));
        }
    }

    /** Receives the feedback for one capture outcome. */
    interface FeedbackSink {
        void emit(CaptureFeedback feedback);
    }

    /** The sound, particles and message key for one capture outcome. */
    record CaptureFeedback(SoundEvent sound, ParticleOptions particles, String messageKey) { }

    /** Default sink: server sound + particles + an action-bar message to the owning player. */
    private void emitServerFeedback(CaptureFeedback feedback) {
        ServerLevel server = (ServerLevel) this.f_19853_;
        server.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), feedback.sound(), SoundSource.PLAYERS, 0.8f, 1.0f);
        sendParticles(server, feedback.particles());
        notifyOwner(feedback.messageKey());
    }

    /** Small particle burst just above the projectile. */
    private void sendParticles(ServerLevel server, ParticleOptions particles) {
        // This sends 8 particles 0.25 above the orb, spread 0.2 on each axis, with speed 0.02.
        server.m_8767_(particles, m_20185_(), m_20186_() + 0.25, m_20189_(), 8, 0.2, 0.2, 0.2, 0.02);
    }

    private void notifyOwner(String key) {
        // The action-bar message goes only to a ServerPlayer thrower whose f_8906_ is non-null.
        // Other throwers get only sound and particles.
        if (m_37282_() instanceof ServerPlayer player && player.f_8906_ != null) {
            player.m_5661_(new TranslatableComponent(key), true);
        }
    }

    /** Gives the egg to a player thrower; otherwise it drops in-world. */
    private void awardEgg(SpawnEggItem egg) {
        ItemStack stack = new ItemStack(egg);
        if (m_37282_() instanceof ServerPlayer player) {
            // A stack the inventory refuses is dropped at the player instead of being lost.
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
        } else {
            // When the thrower is not a ServerPlayer, the egg drops at the orb's position.
            m_19983_(stack);
        }
    }
}
