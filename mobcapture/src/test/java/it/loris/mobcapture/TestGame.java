package it.loris.mobcapture;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import standin.GameHost;

/** Loads the mod in the stand-in game, and adds game content as the game or another mod would. */
public final class TestGame {
    private TestGame() {
    }

    /** Boots with config/spawnbound-server.toml holding config, when it is not null. */
    public static GameHost boot(Path gameDir, String config) throws Exception {
        if (config != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/spawnbound-server.toml"), config);
        }
        return GameHost.boot(MobCaptureMod.class, gameDir);
    }

    /** A monster type, with a spawn egg of its own when eggId is not null. */
    public static EntityType<Mob> mob(String id, String eggId) {
        EntityType<Mob> type = EntityType.Builder.<Mob>m_20704_((t, level) -> new Mob(t, level) { },
                MobCategory.MONSTER).m_20712_(id);
        type.setRegistryName(new ResourceLocation(id));
        ForgeRegistries.ENTITIES.register(type);
        if (eggId != null) {
            register(eggId, new SpawnEggItem(type, 0, 0, new Item.Properties()));
        }
        return type;
    }

    public static <T extends Item> T register(String id, T item) {
        item.setRegistryName(new ResourceLocation(id));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    public static Item item(String id) {
        return register(id, new Item(new Item.Properties()));
    }
}
