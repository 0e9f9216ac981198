/*
 * Builds CaptureOrbProjectiles by hand with a fixed roll and calls their hit handler directly. It
 * checks the action-bar text, the mob's removal, where an egg or a refund ends up, and the last
 * sound and particle. All tests share one game, one player and one set of mob types through
 * @BeforeAll, and the inventory is cleared before each test. hit and dropped take what they
 * inspect out of the shared lists, so leftovers from one check do not reach the next.
 */
package it.loris.mobcapture.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.loris.mobcapture.MobCaptureMod;
import it.loris.mobcapture.TestGame;
import it.loris.mobcapture.capture.CaptureRules;

import com.mojang.authlib.GameProfile;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayerFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/** What an orb does with what it hits, with a chosen roll. */
class CaptureOrbProjectileTest {
    @TempDir
    static Path gameDir;
    static GameHost game;
    static ServerPlayer player;
    static EntityType<Mob> zombie;
    static EntityType<Mob> golem;
    static EntityType<Mob> ghost;
    static Item zombieEgg;
    static Item golemEgg;

    @BeforeAll
    static void boot() throws Exception {
        // Written before boot. It gives every mob a default chance of 0.5, maps golem to the
        // golem_egg registered below, and maps ghost to an item that is not a spawn egg.
        game = TestGame.boot(gameDir, """
                default_capture_chance = 0.5
                [capture_egg_overrides]
                "test:golem" = "test:golem_egg"
                "test:ghost" = "minecraft:nether_star"
                """);
        zombie = TestGame.mob("test:zombie", "test:zombie_spawn_egg");
        zombieEgg = SpawnEggItem.m_43213_(zombie);
        // Neither golem nor ghost has an egg of its own, so only their overrides matter.
        golem = TestGame.mob("test:golem", null);
        ghost = TestGame.mob("test:ghost", null);
        // An egg with no entity type, there only to be the golem's override item.
        golemEgg = TestGame.register("test:golem_egg", new SpawnEggItem(null, 0, 0, new Item.Properties()));
        player = game.join("Player");
    }

    @BeforeEach
    void emptyInventory() {
        // Resets the 36 slots that the full-inventory check fills.
        for (int slot = 0; slot < 36; slot++) {
            player.m_150109_().m_6836_(slot, ItemStack.f_41583_);
        }
    }

    /** Throws an orb from the owner, 5 blocks off, that hits with the roll. */
    static String hit(LivingEntity owner, HitResult result, double roll) {
        // The rules read the loader's current values, and the roll supplier always returns the
        // given roll, so the outcome is chosen. With the 0.5 default, 0.0 captures and 0.99 fails.
        CaptureOrbProjectile orb = new CaptureOrbProjectile(game.level, owner, new CaptureRules(
                MobCaptureMod.CAPTURE_CONFIG::current,
                MobCaptureMod.CAPTURE_CONFIG::defaultCaptureChance,
                MobCaptureMod.CAPTURE_CONFIG::missingHealthBonusMax), null, () -> roll);
        // Placed at x 5 so that a drop at the orb can be told apart from one at the player's x
        // 0.0.
        orb.m_6034_(5.0D, 0.0D, 0.0D);
        orb.m_6532_(result);
        // Every hit removes the orb, whatever the outcome.
        assertTrue(orb.m_146910_());
        List<Component> messages = player.actionBar;
        // Reads and removes the joined player's last action-bar line, whoever threw the orb;
        // returns null if that player got none.
        return messages.isEmpty() ? null : messages.remove(messages.size() - 1).getString();
    }

    static EntityHitResult spawn(EntityType<Mob> type) {
        Mob mob = type.m_20615_(game.level);
        game.level.m_7967_(mob);
        return new EntityHitResult(mob);
    }

    /** The stack that the last hit left lying at x, taken out of the level; else null. */
    static ItemStack dropped(double x) {
        // Only the last entity is checked, and its x must match exactly. A match is removed so the
        // next check does not see it again.
        Entity last = game.level.entities.get(game.level.entities.size() - 1);
        if (last instanceof ItemEntity item && item.m_20185_() == x) {
            game.level.entities.remove(item);
            return item.m_32055_();
        }
        return null;
    }

    @Test
    void successRemovesTheMobAndAwardsItsEgg() {
        EntityHitResult target = spawn(zombie);
        // Roll 0.0 lies below the 0.5 default, so the zombie is captured and the egg goes into the
        // emptied slot 0.
        assertEquals("Captured!", hit(player, target, 0.0D));
        assertTrue(target.m_82443_().m_146910_());
        assertEquals(zombieEgg, player.m_150109_().m_8020_(0).m_41720_());
        assertEquals(SoundEvents.f_11871_, game.level.playedSounds.get(game.level.playedSounds.size() - 1));
        assertEquals(ParticleTypes.f_123748_, game.level.sentParticles.get(game.level.sentParticles.size() - 1));

        // A full inventory: the egg drops at the player. A thrower that is no player: at the orb.
        for (int slot = 0; slot < 36; slot++) {
            // Fills all 36 slots with stacks of 64 so the egg has nowhere to go.
            player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42686_, 64));
        }
        hit(player, spawn(zombie), 0.0D);
        // 0.0 is where the player stands, not the orb's 5.0.
        assertEquals(zombieEgg, dropped(0.0D).m_41720_());
        Mob thrower = (Mob) spawn(zombie).m_82443_();
        hit(thrower, spawn(zombie), 0.0D);
        // A thrower that is not a player receives nothing, so the egg lies at the orb's x 5.0.
        assertEquals(zombieEgg, dropped(5.0D).m_41720_());
    }

    @Test
    void failureSpendsTheOrbAndNoAttemptsGiveItBack() {
        EntityHitResult target = spawn(zombie);
        // 0.99 is not below 0.5, so the mob stays, the orb is spent, and nothing lies at the orb.
        assertEquals("The capture failed and the orb is spent.", hit(player, target, 0.99D));
        assertFalse(target.m_82443_().m_146910_());
        assertEquals(null, dropped(5.0D));

        // No egg; an override that is no egg; a block; an entity that is no mob.
        for (HitResult result : new HitResult[] {spawn(ghost),
                new BlockHitResult(Vec3.m_82512_(BlockPos.f_121853_), Direction.UP, BlockPos.f_121853_, false),
                new EntityHitResult(player)}) {
            // hit never gives the orb a stack, and each refund here is the plain capture orb.
            assertEquals("Nothing to capture: the orb comes back.", hit(player, result, 0.0D));
            assertEquals(MobCaptureMod.CAPTURE_ORB.get(), dropped(5.0D).m_41720_());
        }
        assertEquals(SoundEvents.f_12490_, game.level.playedSounds.get(game.level.playedSounds.size() - 1));
    }

    @Test
    void anOverrideEggIsAwardedEvenToAMobWithoutOne() {
        // The golem's chance is the 0.5 default and roll 0.0 wins it; the egg comes from the
        // override, since the golem has none of its own.
        EntityHitResult target = spawn(golem);
        hit(player, target, 0.0D);
        assertTrue(target.m_82443_().m_146910_());
        assertEquals(golemEgg, player.m_150109_().m_8020_(0).m_41720_());
    }

    @Test
    void onlyAJoinedPlayerIsTold() {
        // A player from FakePlayerFactory that never joined. hit returns null because the joined
        // player got no line, and the fake's own list stays empty as well.
        ServerPlayer fake = FakePlayerFactory.get(game.level, new GameProfile(UUID.randomUUID(), "fake"));
        assertEquals(null, hit(fake, spawn(zombie), 0.0D));
        assertTrue(fake.actionBar.isEmpty());
    }
}
