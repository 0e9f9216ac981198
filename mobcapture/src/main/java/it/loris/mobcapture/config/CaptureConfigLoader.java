/*
 * Reads a TOML file into per-entity capture chances, spawn-egg overrides and three numeric
 * settings, and writes generated default text first when the file is absent. load parses into
 * local maps, then swaps immutable copies into volatile fields, so another thread sees either the
 * old map or the new one, never a half-filled one. Each bad entry is logged and dropped on its own
 * rather than failing the whole load. The getters return the last published values, or the field
 * initialisers before any load.
 */
package it.loris.mobcapture.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loads the TOML capture configuration, writing a generated default file when none exists.
 *
 * <p>The returned chances are per-entity capture probabilities in the inclusive range 0.0 to 1.0.
 */
public final class CaptureConfigLoader {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Produces the text of a new config file; the public constructor uses generateDefaultConfig,
     * which reads the Forge registries, while the package-private one accepts any supplier.
     */
    private final Supplier<String> defaultConfigSupplier;
    /**
     * Always replaced as a whole by an immutable copy, never changed in place.
     */
    private volatile Map<ResourceLocation, Double> current = Map.of();
    private volatile Map<ResourceLocation, ResourceLocation> eggOverrides = Map.of();
    /**
     * Starts at 0.0 and is reset to 0.0 by any load whose file lacks a valid value.
     */
    private volatile double defaultCaptureChance;
    /**
     * Unlike the other numbers, it is assigned directly during parsing and never reset. Example:
     * after loading 0.8, a later file without the key leaves 0.8 in place rather than returning to
     * 0.5.
     */
    private volatile double missingHealthBonusMax = 0.5D;
    private volatile double reinforcedCaptureMultiplier = 1.5D;

    public CaptureConfigLoader() {
        this(CaptureConfigLoader::generateDefaultConfig);
    }

    CaptureConfigLoader(final Supplier<String> defaultConfigSupplier) {
        this.defaultConfigSupplier = defaultConfigSupplier;
    }

    /**
     * Returns the same map that current() returns afterwards. It throws if the default file cannot
     * be written or the file cannot be read.
     */
    public Map<ResourceLocation, Double> load(final Path path) throws IOException {
        createDefaultConfigIfMissing(path);

        var parsed = new HashMap<ResourceLocation, Double>();
        var parsedOverrides = new HashMap<ResourceLocation, ResourceLocation>();
        // These locals set the value a load uses when a key is missing or invalid: 0.0 for the
        // default chance and 1.5 for the multiplier.
        var parsedDefaultCaptureChance = 0.0D;
        var parsedReinforcedCaptureMultiplier = 1.5D;
        // try-with-resources closes the file config even when parsing throws.
        try (var config = CommentedFileConfig.builder(path).sync().build()) {
            config.load();
            UnmodifiableConfig chances = config.get("capture_chances");
            // A missing table leaves the chance map empty rather than failing the load.
            if (chances != null) {
                // Quoted TOML keys such as "minecraft:wither" arrive here as the plain string with
                // its colon.
                for (var entry : chances.valueMap().entrySet()) {
                    addValidEntry(parsed, entry.getKey(), entry.getValue());
                }
            }

            UnmodifiableConfig overrides = config.get("capture_egg_overrides");
            if (overrides != null) {
                for (var entry : overrides.valueMap().entrySet()) {
                    addValidEggOverride(parsedOverrides, entry.getKey(), entry.getValue());
                }
            }

            Object defaultChance = config.get("default_capture_chance");
            // Uses the same inclusive 0..1 check as the per-entity chances; a value such as 1.2
            // leaves the default at 0.0.
            if (isValidChance(defaultChance)) {
                parsedDefaultCaptureChance = ((Number) defaultChance).doubleValue();
            }

            Object bonus = config.get("missing_health_bonus_max");
            // Checked only for being finite and not negative, with no upper bound, so 2.0 is
            // accepted.
            if (bonus instanceof Number number
                    && Double.isFinite(number.doubleValue())
                    && number.doubleValue() >= 0.0D) {
                missingHealthBonusMax = number.doubleValue();
            }

            Object multiplier = config.get("reinforced_capture_multiplier");
            // Likewise unbounded above; 0.0 is accepted.
            if (multiplier instanceof Number number
                    && Double.isFinite(number.doubleValue())
                    && number.doubleValue() >= 0.0D) {
                parsedReinforcedCaptureMultiplier = number.doubleValue();
            }
        }

        // Publishing happens only after parsing succeeds; if parsing throws, none of these four
        // fields change.
        current = Map.copyOf(parsed);
        eggOverrides = Map.copyOf(parsedOverrides);
        defaultCaptureChance = parsedDefaultCaptureChance;
        reinforcedCaptureMultiplier = parsedReinforcedCaptureMultiplier;
        return current;
    }

    public Map<ResourceLocation, Double> current() {
        return current;
    }

    public Map<ResourceLocation, ResourceLocation> eggOverrides() {
        return eggOverrides;
    }

    public double defaultCaptureChance() {
        return defaultCaptureChance;
    }

    public double missingHealthBonusMax() {
        return missingHealthBonusMax;
    }

    public double reinforcedCaptureMultiplier() {
        return reinforcedCaptureMultiplier;
    }

    private void addValidEggOverride(
            final Map<ResourceLocation, ResourceLocation> parsed,
            final String entityId,
            final Object value) {
        // Both the key and a string value are parsed as ids, and each result is null-checked
        // below; a non-string value yields a null egg.
        var entity = ResourceLocation.m_135820_(entityId);
        var egg = value instanceof String id ? ResourceLocation.m_135820_(id) : null;
        if (entity == null || egg == null) {
            LOGGER.warn("Ignoring mob capture egg override {} -> {}", entityId, value);
            return;
        }

        // A later put for the same entity overwrites the earlier one.
        parsed.put(entity, egg);
    }

    private void addValidEntry(
            final Map<ResourceLocation, Double> parsed,
            final String entityId,
            final Object value) {
        var resourceLocation = ResourceLocation.m_135820_(entityId);
        if (resourceLocation == null) {
            LOGGER.warn("Ignoring mob capture chance with invalid entity ID: {}", entityId);
            return;
        }

        // Any Number type is accepted, so the integers 0 and 1 become 0.0 and 1.0.
        if (value instanceof Number number) {
            var chance = number.doubleValue();
            // NaN and infinities fail the finiteness test, so they are rejected along with values
            // outside 0..1.
            if (!isValidChance(number)) {
                LOGGER.warn(
                        "Ignoring mob capture chance for {} because {} is outside the inclusive range 0.0 to 1.0",
                        entityId,
                        chance);
                return;
            }

            parsed.put(resourceLocation, chance);
            return;
        }

        // Reached for strings, booleans, tables and any other non-numeric value.
        LOGGER.warn("Ignoring mob capture chance for {} because it is not numeric", entityId);
    }

    /**
     * Inclusive at both ends; 0.0 passes here, but CaptureRules later treats it as no attempt.
     */
    private static boolean isValidChance(final Object value) {
        return value instanceof Number number
                && Double.isFinite(number.doubleValue())
                && number.doubleValue() >= 0.0D
                && number.doubleValue() <= 1.0D;
    }

    /**
     * The exists check is a quick exit; CREATE_NEW makes the write fail instead of overwriting
     * when another writer creates the file between the check and the write.
     */
    private void createDefaultConfigIfMissing(final Path path) throws IOException {
        if (Files.exists(path)) {
            return;
        }

        var parent = path.getParent();
        if (parent != null) {
            // createDirectories does nothing for directories that already exist.
            Files.createDirectories(parent);
        }

        try {
            Files.writeString(
                    path,
                    defaultConfigSupplier.get(),
                    StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE_NEW);
        } catch (FileAlreadyExistsException ignored) {
            // The file was created in the meantime; keep the existing one.
        }
    }

    /**
     * Reads the item and entity registries, so it gives a complete result only once registration
     * has finished, as it has by common setup.
     */
    private static String generateDefaultConfig() {
        // Collects the ids of every registered item that is a ForgeSpawnEggItem; the generator
        // checks derived egg ids against this set.
        var forgeSpawnEggIds = ForgeRegistries.ITEMS.getEntries().stream()
                .filter(entry -> entry.getValue() instanceof ForgeSpawnEggItem)
                .map(entry -> entry.getKey().m_135782_())
                .collect(Collectors.toUnmodifiableSet());
        // Each entity is paired with the MobCategory returned by m_20674_, which the generator
        // uses to skip MISC entries.
        return CaptureDefaultConfigGenerator.generate(
                ForgeRegistries.ENTITIES.getEntries().stream()
                        .map(entry -> new CaptureDefaultConfigGenerator.RegisteredEntity(
                                entry.getKey().m_135782_(),
                                entry.getValue().m_20674_()))
                        .toList(),
                forgeSpawnEggIds);
    }
}
