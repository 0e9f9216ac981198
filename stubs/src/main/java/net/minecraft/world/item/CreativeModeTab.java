// Stand-in for Minecraft 1.18.2's CreativeModeTab (not the game).
package net.minecraft.world.item;

public class CreativeModeTab {
    /** TAB_MISC */
    public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}
