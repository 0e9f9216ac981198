// Stand-in for Minecraft 1.18.2's LivingEntity (not the game): health out of 20, a loot table.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = m_21233_();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth, kept within 0 and the maximum */
    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(m_21233_(), health));
    }

    /** getMaxHealth */
    public final float m_21233_() {
        return 20.0F;
    }

    /** getLootTable: entities/<path> of the type's registry name */
    public ResourceLocation m_5743_() {
        ResourceLocation id = m_6095_().getRegistryName();
        return new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }
}
