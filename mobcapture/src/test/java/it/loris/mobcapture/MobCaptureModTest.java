/*
 * Boots the mod once for both tests, after registering five entity types under the the_vault
 * namespace. It then checks what loading and common setup leave behind: both orb items, the orb
 * entity type with its four numeric settings, its renderer, the extra tooltip line on a spawn egg,
 * and the default configuration file. gameDir and game are static and set in @BeforeAll, so both
 * tests share one booted game and one config file.
 */
package it.loris.mobcapture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.loris.mobcapture.entity.CaptureOrbProjectile;
import it.loris.mobcapture.item.CaptureOrbItem;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/** Loading the mod, its default configuration, and its renderer. */
class MobCaptureModTest {
    @TempDir
    static Path gameDir;
    static GameHost game;
    /**
     * Kept for the tooltip check; the other vault eggs only shape the generated overrides.
     */
    static Item wolfEgg;

    @BeforeAll
    static void boot() throws Exception {
        // Vault entities as their mod registers them; only t3_wolf qualifies for an override line.
        wolfEgg = vault("t3_wolf", MobCategory.MONSTER, "wolf_egg");
        vault("t2_ghost", MobCategory.MONSTER, null);
        vault("t6_bear", MobCategory.MONSTER, "bear_egg");
        vault("t3_", MobCategory.MONSTER, "_egg");
        vault("t1_drone", MobCategory.MISC, "drone_egg");
        // A null config writes no file first, so common setup creates the default one that the
        // second test reads.
        game = TestGame.boot(gameDir, null);
    }

    static Item vault(String path, MobCategory category, String egg) {
        // The factory returns null: these types are only registered for the config scan and never
        // spawned.
        EntityType<Mob> type = EntityType.Builder.<Mob>m_20704_((t, level) -> null, category).m_20712_(path);
        ForgeRegistries.ENTITIES.register(type.setRegistryName(new ResourceLocation("the_vault", path)));
        // The egg also lives in the the_vault namespace, and its type supplier points back to this
        // type.
        return egg == null ? null : TestGame.register("the_vault:" + egg,
                new ForgeSpawnEggItem(() -> type, 0, 0, new Item.Properties()));
    }

    @Test
    void loadRegistersItemsEntityTypeAndSubscribers() {
        for (String orb : new String[] {"capture_orb", "reinforced_capture_orb"}) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(MobCaptureMod.MOD_ID, orb));
            assertInstanceOf(CaptureOrbItem.class, item);
            assertEquals(16, item.m_41459_());
            assertEquals(CreativeModeTab.f_40753_, item.m_41471_());
        }
        // The entity type is looked up under the literal spawnbound namespace, while the items go
        // through MOD_ID.
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("spawnbound:capture_orb"));
        assertEquals(MobCategory.MISC, type.m_20674_());
        assertEquals(0.25F, type.m_20678_());
        assertEquals(0.25F, type.m_20679_());
        assertEquals(4, type.m_20681_());
        assertEquals(10, type.m_20682_());
        assertInstanceOf(CaptureOrbProjectile.class, type.m_20615_(game.level));
        // MobCaptureClient, on the mod bus, drew the orb with the thrown-item renderer.
        assertInstanceOf(ThrownItemRenderer.class, game.renderers.get(type).m_174009_(null));
        // SpawnEggLootTooltipEvents, on the Forge bus, adds to a spawn egg's tooltip.
        assertEquals(2, game.hover(new ItemStack(wolfEgg)).size());
    }

    @Test
    void commonSetupWritesTheDefaultConfiguration() throws Exception {
        String config = Files.readString(gameDir.resolve("config/spawnbound-server.toml"));
        // The three scalar keys lead the file, in this exact order and with these defaults.
        assertTrue(config.startsWith("default_capture_chance = 0.25\nmissing_health_bonus_max = 0.5\n"
                + "reinforced_capture_multiplier = 1.5\n"));
        assertTrue(config.contains("\"minecraft:wither\" = 0.1\n"));
        assertTrue(config.contains("\"minecraft:iron_golem\" = \"cagerium:iron_golem_spawn_egg\"\n"));
        // The only vault override is written last.
        assertTrue(config.endsWith("\"the_vault:t3_wolf\" = \"the_vault:wolf_egg\"\n"));
        // The pattern t3_ followed by a quote matches only a key that ends right after t3_, so
        // t3_wolf does not trip it; the other three look for their bare paths.
        for (String left : new String[] {"t2_ghost", "t6_bear", "t3_\"", "t1_drone"}) {
            assertFalse(config.contains(left), left);
        }
        // After setup, the loader's value equals the written default.
        assertEquals(0.25D, MobCaptureMod.CAPTURE_CONFIG.defaultCaptureChance());
    }
}
