// Stand-in for Minecraft 1.18.2's DamageSource (not the game).
package net.minecraft.world.damagesource;

public class DamageSource {
    /** GENERIC */
    public static final DamageSource f_19318_ = new DamageSource("generic");

    public DamageSource(String msgId) {
    }
}
