// Stand-in for Minecraft 1.18.2's Inventory (not the game): 36 slots, slot 0 in hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** getSelected */
    public ItemStack m_36056_() {
        return items.get(0);
    }

    /** getContainerSize */
    public int m_6643_() {
        return items.size();
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    /**
     * add: tops up stacks of the same item, then fills empty slots. The stack keeps what did not
     * fit; true when all of it fit.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < items.size() && !stack.m_41619_(); slot++) {
            ItemStack held = items.get(slot);
            if (held.m_41619_()) {
                held = new ItemStack(stack.m_41720_(), 0);
                items.set(slot, held);
            } else if (held.m_41720_() != stack.m_41720_()) {
                continue;
            }
            int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
            held.m_41764_(held.m_41613_() + moved);
            stack.m_41774_(moved);
        }
        return stack.m_41619_();
    }
}
