// Stand-in for Minecraft 1.18.2's Abilities (not the game).
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative mode */
    public boolean f_35937_;
}
