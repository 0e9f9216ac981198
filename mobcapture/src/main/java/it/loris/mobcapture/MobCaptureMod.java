/*
 * Registers the two orb items and the thrown orb entity type through deferred registers bound to
 * the mod event bus. It also sets up networking and loads capture settings into one shared
 * CaptureConfigLoader during common setup. Both items are CaptureOrbItem with the same properties,
 * and only the reinforced one gets a multiplier source. The projectile and items read the static
 * CAPTURE_CONFIG, on which load is called only when the setup listener runs.
 */
package it.loris.mobcapture;

import it.loris.mobcapture.config.CaptureConfigLoader;
import it.loris.mobcapture.entity.CaptureOrbProjectile;
import it.loris.mobcapture.item.CaptureOrbItem;
import it.loris.mobcapture.network.MobCaptureNetwork;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(MobCaptureMod.MOD_ID)
public final class MobCaptureMod {
    public static final String MOD_ID = "spawnbound";

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Exists from class load, but its load method is called only in loadCaptureConfiguration.
     */
    public static final CaptureConfigLoader CAPTURE_CONFIG = new CaptureConfigLoader();

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final RegistryObject<Item> CAPTURE_ORB = ITEMS.register(
        "capture_orb",
        () -> new CaptureOrbItem(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(16))
    );
    /**
     * The multiplier is passed as a method reference, so the value is read from the loader each
     * time CaptureOrbItem invokes it rather than being fixed at registration.
     */
    public static final RegistryObject<Item> REINFORCED_CAPTURE_ORB = ITEMS.register(
        "reinforced_capture_orb",
        () -> new CaptureOrbItem(
            new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(16),
            CAPTURE_CONFIG::reinforcedCaptureMultiplier
        )
    );

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.ENTITIES, MOD_ID);
    /**
     * Uses the same path "capture_orb" as the item, but the two live in different registries, so
     * the ids do not clash.
     */
    public static final RegistryObject<EntityType<CaptureOrbProjectile>> CAPTURE_ORB_PROJECTILE =
        ENTITY_TYPES.register(
            "capture_orb",
            () -> EntityType.Builder.<CaptureOrbProjectile>m_20704_(
                    CaptureOrbProjectile::new,
                    MobCategory.MISC
                )
                .m_20699_(0.25F, 0.25F)
                .m_20702_(4)
                .m_20717_(10)
                .m_20712_("capture_orb")
        );

    public MobCaptureMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Binding the deferred registers to the mod bus is what lets the RegistryObject fields
        // resolve; their get() calls are valid only after the registry events have fired.
        ITEMS.register(modBus);
        ENTITY_TYPES.register(modBus);
        MobCaptureNetwork.register();
        modBus.addListener(this::loadCaptureConfiguration);
    }

    /**
     * Errors are logged and not rethrown, so a missing or malformed file does not stop loading;
     * the loader keeps whatever state it had before the call.
     */
    private void loadCaptureConfiguration(final FMLCommonSetupEvent event) {
        try {
            CAPTURE_CONFIG.load(FMLPaths.CONFIGDIR.get().resolve("spawnbound-server.toml"));
        } catch (Exception exception) {
            LOGGER.error("Unable to load Spawnbound configuration", exception);
        }
    }
}
