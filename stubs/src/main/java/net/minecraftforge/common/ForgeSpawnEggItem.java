// Stand-in for Forge's ForgeSpawnEggItem (not Forge): a spawn egg whose type is resolved late.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private static final List<ForgeSpawnEggItem> EGGS = new ArrayList<>();
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
            int highlightColor, Item.Properties properties) {
        super(null, backgroundColor, highlightColor, properties);
        this.type = type;
        EGGS.add(this);
    }

    @Override
    public EntityType<?> m_43228_(CompoundTag tag) {
        return type.get();
    }

    /** The egg of a type, Forge's first, else the game's; null when it has none. */
    public static SpawnEggItem fromEntityType(EntityType<?> type) {
        for (ForgeSpawnEggItem egg : EGGS) {
            if (egg.type.get() == type) {
                return egg;
            }
        }
        return SpawnEggItem.m_43213_(type);
    }
}
