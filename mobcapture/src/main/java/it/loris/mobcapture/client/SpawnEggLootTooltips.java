/*
 * Keeps a client-side map from entity id to drop names and uses it to extend spawn egg tooltips. A
 * miss sends a LootDropsRequest to the server and shows a loading line, and cache stores whatever
 * list is passed in later.
 */
package it.loris.mobcapture.client;

import it.loris.mobcapture.network.LootDropsRequest;
import it.loris.mobcapture.network.MobCaptureNetwork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Adds the cached possible-drop section to vanilla spawn egg tooltips.
 */
public final class SpawnEggLootTooltips {
    private static final int MAX_VISIBLE_DROPS = 12;
    private static final Map<ResourceLocation, List<String>> DROPS = new HashMap<>();

    private SpawnEggLootTooltips() {
    }

    /**
     * Each tooltip build for an uncached egg sends a fresh request, since nothing is stored until
     * cache is called.
     */
    static void append(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.m_41720_() instanceof SpawnEggItem egg)) {
            return;
        }

        ResourceLocation entityId = egg.m_43228_(stack.m_41783_()).getRegistryName();
        if (entityId == null) {
            return;
        }

        List<String> drops = DROPS.get(entityId);
        if (drops == null) {
            MobCaptureNetwork.CHANNEL.sendToServer(new LootDropsRequest(entityId));
            event.getToolTip().add(new TranslatableComponent("tooltip.spawnbound.possible_drops_loading"));
            return;
        }
        // A cached empty list shows no section and, because it is present in the map, stops any
        // further requests.
        if (drops.isEmpty()) {
            return;
        }

        event.getToolTip().add(new TranslatableComponent("tooltip.spawnbound.possible_drops"));
        // Shows at most 12 names; with 15 drops, 12 lines are added and more_drops receives 3.
        for (int index = 0; index < Math.min(MAX_VISIBLE_DROPS, drops.size()); index++) {
            event.getToolTip().add(new TextComponent("  - " + drops.get(index)));
        }
        if (drops.size() > MAX_VISIBLE_DROPS) {
            event.getToolTip().add(
                new TranslatableComponent("tooltip.spawnbound.more_drops", drops.size() - MAX_VISIBLE_DROPS)
            );
        }
    }

    /**
     * Replaces any earlier list stored for the same id.
     */
    public static void cache(ResourceLocation entityId, List<String> drops) {
        DROPS.put(entityId, drops);
    }
}
