/*
 * Registers two capture orb items and one projectile entity type through deferred registers, and
 * loads the capture settings into one shared loader. The constructor binds both registers to the
 * mod event bus and queues the config load for common setup, so the registry suppliers below run
 * later, when Forge fires its registry events. The reinforced orb reads its multiplier from the
 * shared loader through a method reference, so it follows whatever values the loader holds when it
 * is read. A failed config load is logged, and the game continues with whatever the loader already
 * holds.
 */
package it.loris.mobcapture;

import it.loris.mobcapture.config.CaptureConfigLoader;
import it.loris.mobcapture.entity.CaptureOrbProjectile;
import it.loris.mobcapture.item.CaptureOrbItem;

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

/**
 * Registers the mod's items and entity types and loads the capture configuration.
 */
@Mod(MobCaptureMod.MOD_ID)
public final class MobCaptureMod {
    /**
     * Serves as the namespace of every registration below and as the prefix of the config file
     * name.
     */
    public static final String MOD_ID = "mobcapture";

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Single loader shared by the whole mod; its fields keep their initial values until the
     * common-setup load replaces them.
     */
    public static final CaptureConfigLoader CAPTURE_CONFIG = new CaptureConfigLoader();

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * The supplier runs only when the item registry event fires, not when this class is loaded.
     */
    public static final RegistryObject<Item> CAPTURE_ORB = ITEMS.register(
            "capture_orb",
            () -> new CaptureOrbItem(new Item.Properties()
                    .m_41491_(CreativeModeTab.f_40753_)
                    .m_41487_(16)));

    /**
     * Passing a method reference rather than the current number means a later load changes the
     * multiplier this item sees without re-registering it.
     */
    public static final RegistryObject<Item> REINFORCED_CAPTURE_ORB = ITEMS.register(
            "reinforced_capture_orb",
            () -> new CaptureOrbItem(new Item.Properties()
                    .m_41491_(CreativeModeTab.f_40753_)
                    .m_41487_(16), CAPTURE_CONFIG::reinforcedCaptureMultiplier));

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, MOD_ID);

    /**
     * Shares the path "capture_orb" with the item; they live in separate registries, so the ids do
     * not clash.
     */
    public static final RegistryObject<EntityType<CaptureOrbProjectile>> CAPTURE_ORB_PROJECTILE =
            ENTITY_TYPES.register("capture_orb",
                    () -> EntityType.Builder
                            .<CaptureOrbProjectile>m_20704_(CaptureOrbProjectile::new, MobCategory.MISC)
                            .m_20699_(0.25F, 0.25F)
                            .m_20702_(4)
                            .m_20717_(10)
                            .m_20712_("capture_orb"));

    /**
     * Both registers must be attached to the mod bus here, before registry events fire; otherwise
     * their suppliers never run and each RegistryObject.get() fails.
     */
    public MobCaptureMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        modEventBus.addListener(this::loadCaptureConfiguration);
    }

    /**
     * Resolves to the file "mobcapture-server.toml" in the config directory; catching Exception
     * also covers parse errors as well as IOException.
     */
    private void loadCaptureConfiguration(final FMLCommonSetupEvent event) {
        try {
            CAPTURE_CONFIG.load(FMLPaths.CONFIGDIR.get().resolve(MOD_ID + "-server.toml"));
        } catch (Exception exception) {
            LOGGER.error("Unable to load mob capture configuration", exception);
        }
    }
}
