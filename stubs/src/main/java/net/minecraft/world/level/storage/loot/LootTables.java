// Stand-in for Minecraft 1.18.2's LootTables (not the game): the tables the host puts in.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** get: EMPTY for an unknown id */
    public LootTable m_79217_(ResourceLocation id) {
        return tables.getOrDefault(id, LootTable.f_79105_);
    }

    public void put(ResourceLocation id, LootTable table) {
        tables.put(id, table);
    }
}
