// Stand-in for Minecraft 1.18.2's SimpleParticleType (not the game).
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
    }
}
