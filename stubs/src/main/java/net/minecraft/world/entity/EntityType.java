// Stand-in for Minecraft 1.18.2's EntityType (not the game): the game's wither and ender dragon,
// and the types that a builder makes.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * The wither and the ender dragon are built from plain Mob, where the game uses WitherBoss and
     * EnderDragon. Creating one here gives a Mob with the builder's default size and settings.
     */
    public static final EntityType<Mob> f_20496_ = register("wither", Builder.m_20704_(Mob::new, MobCategory.MONSTER));
    public static final EntityType<Mob> f_20565_ =
            register("ender_dragon", Builder.m_20704_(Mob::new, MobCategory.MONSTER));

    private final Builder<T> properties;

    private EntityType(Builder<T> properties) {
        this.properties = properties;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        type.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    /** create */
    public T m_20615_(Level level) {
        return properties.factory.m_20721_(this, level);
    }

    /** getCategory */
    public MobCategory m_20674_() {
        return properties.category;
    }

    /** getWidth */
    public float m_20678_() {
        return properties.width;
    }

    /** getHeight */
    public float m_20679_() {
        return properties.height;
    }

    /** clientTrackingRange */
    public int m_20681_() {
        return properties.trackingRange;
    }

    /** updateInterval */
    public int m_20682_() {
        return properties.updateInterval;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private int trackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) {
            this.trackingRange = range;
            return this;
        }

        /** updateInterval */
        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        /** build: the id names the type for data fixing in the game; unused here. */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(this);
        }
    }
}
