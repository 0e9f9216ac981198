// Stand-in for Minecraft 1.18.2's SoundEvents (not the game): the sounds the mod plays, each
// named here by its field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11871_ = new SoundEvent(new ResourceLocation("f_11871_"));
    public static final SoundEvent f_12018_ = new SoundEvent(new ResourceLocation("f_12018_"));
    public static final SoundEvent f_12490_ = new SoundEvent(new ResourceLocation("f_12490_"));
}
