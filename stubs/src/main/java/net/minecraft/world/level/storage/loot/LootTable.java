// Stand-in for Minecraft 1.18.2's LootTable (not the game): pools of stacks; each draw takes one
// stack of each pool with the context's random.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    /** EMPTY */
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<List<ItemStack>> pools;

    public LootTable(List<List<ItemStack>> pools) {
        this.pools = pools;
    }

    /** getRandomItems */
    public List<ItemStack> m_79129_(LootContext context) {
        List<ItemStack> drops = new ArrayList<>();
        for (List<ItemStack> pool : pools) {
            drops.add(pool.get(context.m_78933_().nextInt(pool.size())).m_41777_());
        }
        return drops;
    }
}
