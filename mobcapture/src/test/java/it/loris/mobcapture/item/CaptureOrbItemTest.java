/*
 * Throws each orb through its item's use method as a player would, then hits the spawned
 * projectile directly. It checks the message, whether the mob is gone, the held stack's count and
 * the refunded item. The zombie's chance is 1.0 and the reinforced multiplier is 0.0, so the plain
 * orb must capture and the reinforced one must fail, which shows that each item applies its own
 * multiplier.
 */
package it.loris.mobcapture.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.loris.mobcapture.MobCaptureMod;
import it.loris.mobcapture.TestGame;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/** A player throws each kind of orb. */
class CaptureOrbItemTest {
    @TempDir
    Path gameDir;
    GameHost game;
    ServerPlayer player;

    @Test
    void eachOrbThrowsWithItsMultiplierAndShrinksTheStack() throws Exception {
        // A sure capture at 1.0; the reinforced orb's configured 0.0 turns it into a failure.
        game = TestGame.boot(gameDir, "reinforced_capture_multiplier = 0.0\n[capture_chances]\n\"minecraft:zombie\" = 1.0\n");
        EntityType<Mob> zombie = TestGame.mob("minecraft:zombie", "minecraft:zombie_spawn_egg");
        player = game.join("Player");

        // Never added to the level; the hit result alone carries the zombie.
        Mob first = zombie.m_20615_(game.level);
        ItemStack held = throwAt(MobCaptureMod.CAPTURE_ORB.get(), new EntityHitResult(first));
        // Shrank from 16 to 15 because the player is not in creative mode.
        assertEquals(15, held.m_41613_());
        assertTrue(first.m_146910_());
        assertEquals("Captured!", last());

        Mob second = zombie.m_20615_(game.level);
        // 1.0 × 0.0 leaves nothing to roll under, but the configured chance itself is 1.0, so the
        // orb makes an attempt and fails instead of coming back.
        throwAt(MobCaptureMod.REINFORCED_CAPTURE_ORB.get(), new EntityHitResult(second));
        assertFalse(second.m_146910_());
        assertEquals("The capture failed and the orb is spent.", last());

        // A refund gives back the kind of orb that was thrown; creative players keep theirs.
        player.m_150110_().f_35937_ = true;
        // A block hit refunds. The refund is the reinforced orb because the orb carries the stack
        // it was thrown from.
        held = throwAt(MobCaptureMod.REINFORCED_CAPTURE_ORB.get(),
                new BlockHitResult(new Vec3(0.5D, 0.5D, 0.5D), Direction.UP, BlockPos.f_121853_, false));
        // In creative mode the stack is not shrunk.
        assertEquals(16, held.m_41613_());
        ItemEntity refund = (ItemEntity) game.level.entities.get(game.level.entities.size() - 1);
        assertEquals(MobCaptureMod.REINFORCED_CAPTURE_ORB.get(), refund.m_32055_().m_41720_());
    }

    /**
     * Puts a fresh stack of 16 in slot 0 and returns that same object, so the caller sees any
     * shrink. The orb is the last entity added, found by index and hit directly.
     */
    ItemStack throwAt(Item orb, HitResult hit) {
        ItemStack held = new ItemStack(orb, 16);
        player.m_150109_().m_6836_(0, held);
        orb.m_7203_(game.level, player, InteractionHand.MAIN_HAND);
        ((Projectile) game.level.entities.get(game.level.entities.size() - 1)).m_6532_(hit);
        return held;
    }

    String last() {
        // Throws IndexOutOfBoundsException if the player has received no action-bar line.
        return player.actionBar.get(player.actionBar.size() - 1).getString();
    }
}
