/*
 * Writes a configuration with one bad value of each kind, boots the mod on it, and checks which
 * entries the loader keeps. It then rewrites the file twice and calls load directly, once with
 * text that will not parse and once with scalars out of range. The loader is MobCaptureMod's
 * shared CAPTURE_CONFIG, so each load acts on what the previous one set.
 */
package it.loris.mobcapture.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import it.loris.mobcapture.MobCaptureMod;
import it.loris.mobcapture.TestGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The configuration is read at common setup; invalid entries and files are passed over. */
class CaptureConfigLoaderTest {
    /**
     * Of the chances only zombie survives: husk's 1.5 is out of range, "high" is no number and
     * "Bad Id!" is no valid id. Of the overrides only golem survives, since 3 is no string and
     * "Bad Egg!" is no valid id.
     */
    static final String CONFIG = """
            default_capture_chance = 0.3
            missing_health_bonus_max = 0.2
            reinforced_capture_multiplier = 2.0

            [capture_chances]
            "minecraft:zombie" = 0.4
            "minecraft:husk" = 1.5
            "minecraft:pig" = "high"
            "Bad Id!" = 0.5

            [capture_egg_overrides]
            "minecraft:golem" = "minecraft:golem_egg"
            "minecraft:cow" = 3
            "minecraft:sheep" = "Bad Egg!"
            """;

    @TempDir
    Path gameDir;

    @Test
    void readsValidEntriesSkipsInvalidOnesAndKeepsValuesOnFailure() throws Exception {
        TestGame.boot(gameDir, CONFIG);
        CaptureConfigLoader config = MobCaptureMod.CAPTURE_CONFIG;
        Path file = gameDir.resolve("config/spawnbound-server.toml");
        // An existing file is read but not rewritten.
        assertEquals(CONFIG, Files.readString(file));
        assertEquals(Map.of(new ResourceLocation("minecraft:zombie"), 0.4D), config.current());
        assertEquals(Map.of(new ResourceLocation("minecraft:golem"), new ResourceLocation("minecraft:golem_egg")),
                config.eggOverrides());
        assertEquals(0.3D, config.defaultCaptureChance());
        assertEquals(0.2D, config.missingHealthBonusMax());
        assertEquals(2.0D, config.reinforcedCaptureMultiplier());

        Files.writeString(file, "default_capture_chance = [");
        // Unparsable TOML throws out of load, and every value read earlier stays as it was.
        assertThrows(RuntimeException.class, () -> config.load(file));
        assertEquals(0.3D, config.defaultCaptureChance());
        assertEquals(2.0D, config.reinforcedCaptureMultiplier());
        assertEquals(0.4D, config.current().get(new ResourceLocation("minecraft:zombie")));

        // An invalid default chance reads as 0.0 and an absent multiplier as 1.5, while an invalid
        // bonus keeps the earlier one.
        Files.writeString(file, "default_capture_chance = 1.5\nmissing_health_bonus_max = -1.0\n");
        config.load(file);
        assertEquals(0.0D, config.defaultCaptureChance());
        assertEquals(0.2D, config.missingHealthBonusMax());
        assertEquals(1.5D, config.reinforcedCaptureMultiplier());
        // With no [capture_chances] table the map is emptied rather than kept.
        assertEquals(Map.of(), config.current());
    }
}
