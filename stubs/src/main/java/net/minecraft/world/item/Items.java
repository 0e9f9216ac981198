// Stand-in for Minecraft 1.18.2's Items (not the game): the game's items that the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** NETHER_STAR */
    public static final Item f_42686_ = register("nether_star");
    /** DRAGON_EGG */
    public static final Item f_42104_ = register("dragon_egg");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
