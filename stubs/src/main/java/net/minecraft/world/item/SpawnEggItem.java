// Stand-in for Minecraft 1.18.2's SpawnEggItem (not the game): keeps the egg of each type.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> BY_ID = new HashMap<>();
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor,
            Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        if (type != null) {
            BY_ID.put(type, this);
        }
    }

    /** byId: the egg of a type, or null. */
    public static SpawnEggItem m_43213_(EntityType<?> type) {
        return BY_ID.get(type);
    }

    /** getType: the stand-in's stacks have no tag to name another type. */
    public EntityType<?> m_43228_(CompoundTag tag) {
        return defaultType;
    }
}
