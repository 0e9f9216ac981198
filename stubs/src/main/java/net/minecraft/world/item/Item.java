// Stand-in for Minecraft 1.18.2's Item (not the game).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    private final int maxStackSize;
    private final CreativeModeTab category;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.category = properties.category;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** use: does nothing unless an item says otherwise. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Always passes with the held stack, where the game's Item.use first starts eating an
        // edible item.
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return maxStackSize;
    }

    /** getItemCategory */
    public CreativeModeTab m_41471_() {
        return category;
    }

    /** getDescription: item.<namespace>.<path> */
    public Component m_41466_() {
        return new TranslatableComponent(
                "item." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_().replace('/', '.'));
    }

    @Override
    public String toString() {
        return getRegistryName().m_135815_();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private CreativeModeTab category;

        /** tab */
        public Properties m_41491_(CreativeModeTab category) {
            this.category = category;
            return this;
        }

        /** stacksTo */
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
