// Stand-in for Minecraft 1.18.2's Entity (not the game): a position in a level, no physics.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public Level f_19853_;
    private final EntityType<?> type;
    private double x;
    private double y;
    private double z;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getXRot; the stand-in's entities look straight ahead. */
    public float m_146909_() {
        return 0.0F;
    }

    /** getYRot */
    public float m_146908_() {
        return 0.0F;
    }

    /** spawnAtLocation: the stack becomes an item entity here, in the level. */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity drop = new ItemEntity(f_19853_, x, y, z, stack);
        f_19853_.m_7967_(drop);
        return drop;
    }

    /** discard */
    public void m_146870_() {
        removed = true;
        f_19853_.entities.remove(this);
    }

    /** isRemoved */
    public boolean m_146910_() {
        return removed;
    }
}
