// Stand-in for Minecraft 1.18.2's LootContext (not the game): the stand-in's tables read only its
// random.
package net.minecraft.world.level.storage.loot;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
    private final Random random;

    private LootContext(Random random) {
        this.random = random;
    }

    /** getRandom */
    public Random m_78933_() {
        return random;
    }

    public static class Builder {
        private Random random;

        public Builder(ServerLevel level) {
            this.random = level.f_46441_;
        }

        /** withRandom */
        public Builder m_78977_(Random random) {
            this.random = random;
            return this;
        }

        /** withParameter */
        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            // Drops the parameter, as withOptionalParameter and withLuck drop theirs.
            return this;
        }

        /** withOptionalParameter */
        public <T> Builder m_78984_(LootContextParam<T> param, T value) {
            return this;
        }

        /** withLuck */
        public Builder m_78963_(float luck) {
            return this;
        }

        /** create */
        public LootContext m_78975_(LootContextParamSet params) {
            // Ignores the set, so a missing required parameter never throws as in the game.
            return new LootContext(random);
        }
    }
}
