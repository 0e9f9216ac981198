/*
 * Builds the default TOML text from plain values, without touching any registry: three numeric
 * settings, fixed chances and egg overrides for three vanilla bosses, then one egg override for
 * each non-MISC entity in the THE_VAULT namespace whose derived egg id appears in the given set.
 * Entities are sorted by id string, so the same inputs always give the same text. Entities added
 * only as overrides get no chance line, so they fall back to the default chance.
 */
package it.loris.mobcapture.config;

import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;

final class CaptureDefaultConfigGenerator {
    /**
     * Namespace used both to filter entities and to guard genericEggId.
     */
    private static final String THE_VAULT = "the_vault";

    private CaptureDefaultConfigGenerator() {
    }

    static String generate(
            final Collection<RegisteredEntity> entities,
            final Set<ResourceLocation> forgeSpawnEggIds) {
        var vaultEntities = entities.stream()
                .filter(entity -> THE_VAULT.equals(entity.id().m_135827_()))
                .filter(entity -> entity.category() != MobCategory.MISC)
                .sorted(Comparator.comparing(entity -> entity.id().toString()))
                .toList();

        // The text block ends with a newline after the table header, so the lines appended next
        // fall under [capture_chances].
        var config = new StringBuilder("""
                default_capture_chance = 0.25
                missing_health_bonus_max = 0.5
                reinforced_capture_multiplier = 1.5

                [capture_chances]
                """);
        config.append("\"minecraft:iron_golem\" = 0.15\n")
                .append("\"minecraft:wither\" = 0.1\n")
                .append("\"minecraft:ender_dragon\" = 0.05\n");
        // The generated overrides are appended after the three fixed ones, under this same table.
        config.append("\n[capture_egg_overrides]\n");
        config.append("\"minecraft:iron_golem\" = \"cagerium:iron_golem_spawn_egg\"\n")
                .append("\"minecraft:wither\" = \"cagerium:wither_spawn_egg\"\n")
                .append("\"minecraft:ender_dragon\" = \"cagerium:ender_dragon_spawn_egg\"\n");

        for (var entity : vaultEntities) {
            var genericEggId = genericEggId(entity.id());
            // A line is written only when the derived egg id is a registered spawn egg; any other
            // entity gets no override line.
            if (genericEggId != null && forgeSpawnEggIds.contains(genericEggId)) {
                config.append('"')
                        .append(entity.id())
                        .append("\" = \"")
                        .append(genericEggId)
                        .append("\"\n");
            }
        }

        return config.toString();
    }

    /**
     * Maps a tiered vault entity path such as {@code t3_name} to the egg id {@code the_vault:name_egg}.
     */
    private static ResourceLocation genericEggId(final ResourceLocation entityId) {
        // Repeats the namespace filter from generate, so the method rejects other namespaces on
        // its own.
        if (!THE_VAULT.equals(entityId.m_135827_())) {
            return null;
        }

        var path = entityId.m_135815_();
        // Needs 't', a digit from 0 to 5, '_', and at least one more character. Example: "t2_"
        // fails the length check, and "t7_bat" fails on its digit.
        if (path.length() <= 3
                || path.charAt(0) != 't'
                || path.charAt(2) != '_'
                || path.charAt(1) < '0'
                || path.charAt(1) > '5') {
            return null;
        }

        // Throws NullPointerException rather than returning null if the built string is not
        // accepted as an id.
        return Objects.requireNonNull(ResourceLocation.m_135820_("the_vault:" + path.substring(3) + "_egg"));
    }

    /**
     * Carries just the id and category so generate can work on plain values.
     */
    record RegisteredEntity(ResourceLocation id, MobCategory category) {
    }
}
