// Stand-in for Minecraft 1.18.2's SoundSource (not the game).
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
