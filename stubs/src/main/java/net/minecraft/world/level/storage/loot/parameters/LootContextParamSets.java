// Stand-in for Minecraft 1.18.2's LootContextParamSets (not the game).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    /** ENTITY */
    public static final LootContextParamSet f_81415_ = new LootContextParamSet();
}
