/*
 * Client-only listener on the default event bus that forwards every item tooltip event to
 * SpawnEggLootTooltips.append, which is package-private and so is reached from outside only
 * through this class.
 */
package it.loris.mobcapture.client;

import it.loris.mobcapture.MobCaptureMod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MobCaptureMod.MOD_ID, value = Dist.CLIENT)
public final class SpawnEggLootTooltipEvents {
    private SpawnEggLootTooltipEvents() {
    }

    @SubscribeEvent
    public static void append(ItemTooltipEvent event) {
        SpawnEggLootTooltips.append(event);
    }
}
