// Stand-in for Minecraft 1.18.2's Component (not the game): text a player sees.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
