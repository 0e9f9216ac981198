// Stand-in for Minecraft 1.18.2's Direction (not the game): the face that the example and tests hit.
package net.minecraft.core;

public enum Direction {
    UP
}
