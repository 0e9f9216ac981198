// Stand-in for Minecraft 1.18.2's CompoundTag (not the game): no NBT here.
package net.minecraft.nbt;

public class CompoundTag {
}
