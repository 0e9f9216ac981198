// Stand-in for Minecraft 1.18.2's ServerPlayer (not the game): action-bar messages are recorded
// in actionBar, where the example and tests read them.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /** connection: set once the player joins. */
    public ServerGamePacketListenerImpl f_8906_;
    public final List<Component> actionBar = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_8924_ = server;
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) {
            this.actionBar.add(message);
        }
    }
}
