/*
 * Checks the drop preview that CageriumLootTableDrops.find builds from the server's loot tables
 * for an entity type, returned as item translation keys. It boots a test game in a temporary
 * folder, adds two tables to the server, and registers a mob whose own table is not its
 * entities/<path> one. It then asks about five types: the game's wither and ender dragon, the
 * skeleton with its table, that mob, and the mod's capture orb projectile.
 */
package it.loris.mobcapture.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.loris.mobcapture.MobCaptureMod;
import it.loris.mobcapture.TestGame;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/** The drop preview that the server computes. */
class CageriumLootTableDropsTest {
    @TempDir
    Path gameDir;

    @Test
    void findsTheDropsOfEachKindOfEntity() throws Exception {
        GameHost game = TestGame.boot(gameDir, null);
        ItemStack bone = new ItemStack(TestGame.item("test:bone"));
        ItemStack arrow = new ItemStack(TestGame.item("test:arrow"));
        // The skeleton's table has bone in both of its lists, so the set comparison below cannot
        // tell whether find drops repeats.
        game.server.m_129898_().put(new ResourceLocation("test:entities/skeleton"),
                new LootTable(List.of(List.of(bone, arrow), List.of(bone))));
        game.server.m_129898_().put(new ResourceLocation("test:custom"), new LootTable(List.of(List.of(arrow))));
        EntityType<?> skeleton = TestGame.mob("test:skeleton", null);
        // A mob with no entities/<path> table, whose own table is another.
        EntityType<Mob> stray = EntityType.Builder.<Mob>m_20704_((type, level) -> new Mob(type, level) {
            @Override
            public ResourceLocation m_5743_() {
                return new ResourceLocation("test:custom");
            }
        }, MobCategory.MONSTER).m_20712_("stray");
        ForgeRegistries.ENTITIES.register(stray.setRegistryName(new ResourceLocation("test:stray")));

        assertEquals(List.of("item.minecraft.nether_star"), CageriumLootTableDrops.find(game.server, EntityType.f_20496_));
        assertEquals(List.of("item.minecraft.dragon_egg"), CageriumLootTableDrops.find(game.server, EntityType.f_20565_));
        assertEquals(Set.of("item.test.bone", "item.test.arrow"), Set.copyOf(CageriumLootTableDrops.find(game.server, skeleton)));
        // Only test:custom holds an arrow, and no test:entities/stray table exists, so this passes
        // only if find uses the table the mob itself reports.
        assertEquals(List.of("item.test.arrow"), CageriumLootTableDrops.find(game.server, stray));
        // No table is added for the projectile, so an empty list is expected.
        assertEquals(List.of(), CageriumLootTableDrops.find(game.server, MobCaptureMod.CAPTURE_ORB_PROJECTILE.get()));
    }
}
