// Stand-in for Minecraft 1.18.2's LootContextParamSet (not the game).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
